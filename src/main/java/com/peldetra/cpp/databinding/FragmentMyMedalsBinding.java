/*
 * Binds the fragment_my_medals layout: a refresh layout, a list and an empty-state view, held as
 * final fields once bind has found all three. inflate builds the layout and passes its root to
 * bind; bind can also be called directly on an existing root. The empty-state view is not stored
 * as a plain View but wrapped in its own LayoutEmptyViewBinding, so its inner views are reached
 * through that object.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyMedalsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LayoutEmptyViewBinding emptyView;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentMyMedalsBinding(ConstraintLayout rootView, LayoutEmptyViewBinding emptyView,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMyMedalsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMyMedalsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Here the parent only shapes the root's layout params; attaching happens in the next step,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_medals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMyMedalsBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      // Looked up as a plain View because only LayoutEmptyViewBinding.bind knows its children;
      // that bind runs before the remaining lookups.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      LayoutEmptyViewBinding binding_emptyView = LayoutEmptyViewBinding.bind(emptyView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout's top element
      // to be a ConstraintLayout.
      return new FragmentMyMedalsBinding((ConstraintLayout) rootView, binding_emptyView,
          recyclerView, smartRefreshLayout);
    }
    // Converts the int id into a full resource name so the message reads, for example,
    // com.peldetra.cpp:id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
