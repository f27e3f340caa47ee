/*
 * Binds the activity_works_album layout: two sub-layouts wrapped in their own binding classes,
 * plus a ConstraintLayout, a RecyclerView, a SmartRefreshLayout and a TitleBar under a
 * ConstraintLayout root. bind looks each id up in order; for the two wrapped ids it passes the
 * found view to that binding's own bind, so those nested bindings are built, and can fail, in the
 * middle of the outer lookups. The result holds the nested bindings rather than their root views.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWorksAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nested binding for the bottom_bar view; its root is reached through this object, not
   * through a separate field.
   */
  @NonNull
  public final LayoutUserInfoBottomBarBinding bottomBar;

  /**
   * clEmptyView and emptyView are separate ids: the first is kept as a plain ConstraintLayout, the
   * second is wrapped in LayoutEmptyViewBinding.
   */
  @NonNull
  public final ConstraintLayout clEmptyView;

  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityWorksAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutUserInfoBottomBarBinding bottomBar,
      @NonNull ConstraintLayout clEmptyView, @NonNull LayoutEmptyViewBinding emptyView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.clEmptyView = clEmptyView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorksAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorksAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_works_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorksAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the view to report.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      // Looked up as a plain View, because only the nested binding below needs its children.
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // This nested bind runs before cl_empty_view is looked up, so if it throws for one of its
      // own views, the outer ids after bottom_bar are never checked.
      LayoutUserInfoBottomBarBinding bindingBottomBar = LayoutUserInfoBottomBarBinding.bind(bottomBar);

      id = R.id.cl_empty_view;
      ConstraintLayout clEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Likewise, a failure inside LayoutEmptyViewBinding.bind stops the outer lookups before
      // recycler_view.
      LayoutEmptyViewBinding bindingEmptyView = LayoutEmptyViewBinding.bind(emptyView);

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

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Stores the nested bindings, not the raw bottomBar and emptyView views found above.
      return new ActivityWorksAlbumBinding((ConstraintLayout) rootView, bindingBottomBar,
          clEmptyView, bindingEmptyView, recyclerView, smartRefreshLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
