/*
 * Binds the daily cup layout, whose root is a FrameLayout holding two included layouts and a
 * TitleBar. inflate creates the tree from fragment_daily_cup and hands it to bind. bind finds
 * layout_join, layout_joined and title_bar in that order, wraps the two included layouts in their
 * own binding classes, and throws naming the first id it cannot find.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.TitleBar;

public final class FragmentDailyCupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding over the included layout found under layout_join, built before layout_joined is
   * searched.
   */
  @NonNull
  public final LayoutDailyCupJoinBinding layoutJoin;

  /**
   * Binding over the included layout found under layout_joined. Both this and layoutJoin are
   * always present in a built instance.
   */
  @NonNull
  public final LayoutDailyCupJoinedBinding layoutJoined;

  @NonNull
  public final TitleBar titleBar;

  private FragmentDailyCupBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutDailyCupJoinBinding layoutJoin,
      @NonNull LayoutDailyCupJoinedBinding layoutJoined, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.layoutJoin = layoutJoin;
    this.layoutJoined = layoutJoined;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyCupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching give a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyCupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView below does the attaching and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_daily_cup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyCupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_join;
      View layoutJoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoin == null) {
        break missingId;
      }
      // Called only after layout_join was found, so the nested bind receives a real view.
      LayoutDailyCupJoinBinding binding_layoutJoin = LayoutDailyCupJoinBinding.bind(layoutJoin);

      id = R.id.layout_joined;
      View layoutJoined = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoined == null) {
        break missingId;
      }
      // As with layout_join, this runs only once layout_joined was found.
      LayoutDailyCupJoinedBinding binding_layoutJoined = LayoutDailyCupJoinedBinding.bind(layoutJoined);

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, not a ConstraintLayout as in the other bindings;
      // another type throws ClassCastException.
      return new FragmentDailyCupBinding((FrameLayout) rootView, binding_layoutJoin,
          binding_layoutJoined, titleBar);
    }
    // id holds the lookup that failed. For example, if title_bar is absent, both nested bindings
    // were already built, and R.id.title_bar is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
