/*
 * Binds the activity_local_detection layout to typed fields. inflate builds the tree from that
 * resource and calls bind, which fetches eight views by id in a fixed order and passes them with
 * the ConstraintLayout root to the private constructor. The fields are final and set only in that
 * constructor, so one binding always refers to a single tree. If any of the eight ids has no
 * matching view under the root, bind throws a NullPointerException naming the first such id.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.TitleBar;
import com.peldetra.cpp.review.BottomBgView;

public final class ActivityLocalDetectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so only View methods are reachable through this field, whatever class
   * the layout uses for anim_bg_blue.
   */
  @NonNull
  public final View animBgBlue;

  /**
   * bind casts the view found under anim_bg_pink to BottomBgView on assignment, so that id must
   * carry that class.
   */
  @NonNull
  public final BottomBgView animBgPink;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held by reference only. Nothing in this class starts, stops or releases the VideoView, so
   * playback stays with whoever uses the field.
   */
  @NonNull
  public final VideoView videoView;

  private ActivityLocalDetectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View animBgBlue, @NonNull BottomBgView animBgPink, @NonNull FrameLayout flCover,
      @NonNull ImageView ivCover, @NonNull ImageView ivScan, @NonNull TitleBar titleBar,
      @NonNull TextView tvTitle, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.animBgBlue = animBgBlue;
    this.animBgPink = animBgPink;
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.ivScan = ivScan;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's own root rather than parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_local_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalDetectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the view that was not found. For
    // example, a missing fl_cover stops the search after anim_bg_blue and anim_bg_pink succeed,
    // and iv_cover through video_view are never searched.
    missingId: {
      id = R.id.anim_bg_blue;
      View animBgBlue = ViewBindings.findChildViewById(rootView, id);
      if (animBgBlue == null) {
        break missingId;
      }

      id = R.id.anim_bg_pink;
      BottomBgView animBgPink = ViewBindings.findChildViewById(rootView, id);
      if (animBgPink == null) {
        break missingId;
      }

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

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all eight lookups have succeeded.
      return new ActivityLocalDetectionBinding((ConstraintLayout) rootView, animBgBlue, animBgPink,
          flCover, ivCover, ivScan, titleBar, tvTitle, videoView);
    }
    // Converts the id into its resource name so the exception shows a readable id instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
