/*
 * Binds the activity_login_clip_head_image layout, which exposes two views besides its
 * ConstraintLayout root: a ClipViewLayout and a TitleBar. inflate builds the tree from that
 * resource and calls bind. bind finds both views by id and builds the binding, or throws a
 * NullPointerException naming whichever id was not found first.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.TitleBar;
import com.peldetra.cpp.login.ClipViewLayout;

public final class ActivityLoginClipHeadImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts the view found under clipViewLayout to the login package's ClipViewLayout on
   * assignment.
   */
  @NonNull
  public final ClipViewLayout clipViewLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityLoginClipHeadImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClipViewLayout clipViewLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.clipViewLayout = clipViewLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginClipHeadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginClipHeadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, which bind
    // expects. Attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_login_clip_head_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginClipHeadImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clipViewLayout is searched first, so if both views are missing the message names
      // clipViewLayout.
      id = R.id.clipViewLayout;
      ClipViewLayout clipViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipViewLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed.
      return new ActivityLoginClipHeadImageBinding((ConstraintLayout) rootView, clipViewLayout,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
