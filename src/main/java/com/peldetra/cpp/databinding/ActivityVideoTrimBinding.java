/*
 * Binds the fourteen required child views of the activity_video_trim layout to final fields of one
 * holder object. Both inflate methods inflate that layout and pass its root to bind, and bind can
 * also be given a root inflated elsewhere. bind fills the fields in a fixed order and stops at the
 * first id it cannot find. In that case it throws a NullPointerException carrying that id's
 * resource name, so no partially filled holder ever exists. Several fields use view classes from
 * the app's camera package, and each found view must be of the declared class.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.TitleBar;
import com.peldetra.cpp.camera.TextureVideoView;
import com.peldetra.cpp.camera.ThumbnailScrollView;
import com.peldetra.cpp.camera.ThumbnailView;

/**
 * Every public field is non-null once an instance exists, since only bind constructs one.
 */
public final class ActivityVideoTrimBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the layout root to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final TextureVideoView cropTextureView;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivThumbEnd;

  @NonNull
  public final ImageView ivThumbStart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ThumbnailScrollView scrollThumbView;

  /**
   * Declared as a plain View, so callers get only View members on it without casting.
   */
  @NonNull
  public final View selectSeekMiddleBar;

  @NonNull
  public final ThumbnailView thumbView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ConstraintLayout vRed;

  @NonNull
  public final ConstraintLayout vYellow;

  /**
   * Private so that objects come only from bind, which supplies every argument already checked for
   * null.
   */
  private ActivityVideoTrimBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNextStep,
      @NonNull TextureVideoView cropTextureView, @NonNull FrameLayout flCover,
      @NonNull ImageView ivCover, @NonNull ImageView ivPlayPause, @NonNull ImageView ivThumbEnd,
      @NonNull ImageView ivThumbStart, @NonNull RecyclerView recyclerView,
      @NonNull ThumbnailScrollView scrollThumbView, @NonNull View selectSeekMiddleBar,
      @NonNull ThumbnailView thumbView, @NonNull TitleBar titleBar, @NonNull ConstraintLayout vRed,
      @NonNull ConstraintLayout vYellow) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.cropTextureView = cropTextureView;
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.ivPlayPause = ivPlayPause;
    this.ivThumbEnd = ivThumbEnd;
    this.ivThumbStart = ivThumbStart;
    this.recyclerView = recyclerView;
    this.scrollThumbView = scrollThumbView;
    this.selectSeekMiddleBar = selectSeekMiddleBar;
    this.thumbView = thumbView;
    this.titleBar = titleBar;
    this.vRed = vRed;
    this.vYellow = vYellow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated root, not parent, is returned. parent still supplies layout
    // params when given.
    View root = inflater.inflate(R.layout.activity_video_trim, parent, false);
    // A true attachToParent with a null parent reaches addView on null, so parent is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a complete binding or throws.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTrimBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a break happens it names the failed view. For
      // example, if the first seven views exist but recycler_view does not, id is left as
      // R.id.recycler_view and the last six lookups are skipped.
      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.cropTextureView;
      // The generic result is cast to TextureVideoView at this assignment. A view of another class
      // under this id therefore throws ClassCastException instead of breaking out of the block.
      TextureVideoView cropTextureView = ViewBindings.findChildViewById(rootView, id);
      if (cropTextureView == null) {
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

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_thumb_end;
      ImageView ivThumbEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbEnd == null) {
        break missingId;
      }

      id = R.id.iv_thumb_start;
      ImageView ivThumbStart = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbStart == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_thumb_view;
      ThumbnailScrollView scrollThumbView = ViewBindings.findChildViewById(rootView, id);
      if (scrollThumbView == null) {
        break missingId;
      }

      id = R.id.select_seek_middle_bar;
      View selectSeekMiddleBar = ViewBindings.findChildViewById(rootView, id);
      if (selectSeekMiddleBar == null) {
        break missingId;
      }

      id = R.id.thumb_view;
      ThumbnailView thumbView = ViewBindings.findChildViewById(rootView, id);
      if (thumbView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.v_red;
      ConstraintLayout vRed = ViewBindings.findChildViewById(rootView, id);
      if (vRed == null) {
        break missingId;
      }

      id = R.id.v_yellow;
      ConstraintLayout vYellow = ViewBindings.findChildViewById(rootView, id);
      if (vYellow == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The cast requires the layout root
      // to be a ConstraintLayout.
      return new ActivityVideoTrimBinding((ConstraintLayout) rootView, btnNextStep, cropTextureView,
          flCover, ivCover, ivPlayPause, ivThumbEnd, ivThumbStart, recyclerView, scrollThumbView,
          selectSeekMiddleBar, thumbView, titleBar, vRed, vYellow);
    }
    // getResourceName converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches the caller of bind or inflate, and no binding is returned for this
    // root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
