/*
 * Binds R.layout.activity_preview_work, exposing the ConstraintLayout root and seven child views
 * as public final fields, among them a VideoView, two image views and a title bar. Instances come
 * from inflate, which builds the tree and calls bind, or from bind on an existing tree. bind looks
 * up each child by ID and either returns a complete binding or throws, naming the first ID not
 * found.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.TitleBar;

/**
 * 作品预览
 */
public final class ActivityPreviewWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final ShapeableImageView sivCover;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so every instance passes through the null checks in bind first.
   */
  private ActivityPreviewWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCover, @NonNull ImageView ivCover, @NonNull LinearLayout llInfo,
      @NonNull ShapeableImageView sivCover, @NonNull TitleBar titleBar, @NonNull TextView tvName,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.llInfo = llInfo;
    this.sivCover = sivCover;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.videoView = videoView;
  }

  /**
   * Returns the same root view that bind received, not a child of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters because attaching is left to addView below;
    // asking to attach with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_preview_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewWorkBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed check breaks out with id left at the missing view's ID. The order is
    // alphabetical by ID name, so a layout lacking both ll_info and tv_name reports ll_info.
    missingId: {
      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.siv_cover;
      // ShapeableImageView extends ImageView, but siv_cover and iv_cover are distinct IDs, and
      // each is required.
      ShapeableImageView sivCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCover == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityPreviewWorkBinding((ConstraintLayout) rootView, flCover, ivCover, llInfo,
          sivCover, titleBar, tvName, videoView);
    }
    // Turns the int ID into its resource name, e.g. com.peldetra.cpp:id/video_view, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
