/*
 * Holds typed references to the nineteen views of the activity_work_publish layout and builds them
 * either by inflating that layout or by binding an already inflated view tree. Both inflate
 * overloads end in bind, which looks up each child id in a fixed order and stops at the first one
 * not found. Once built, the object only hands back the same views and the root; it keeps no other
 * state and does not change them.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.TitleBar;
import com.peldetra.cpp.camera.DashLineView;
import com.peldetra.cpp.review.BottomBgView;

public final class ActivityWorkPublishBinding implements ViewBinding {
  /**
   * The layout's top view, the same object passed to bind, after its cast; kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View animBgBlue;

  /**
   * Typed as BottomBgView, so the generic lookup in bind casts to that class; a view with this id
   * but of another class would fail with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final BottomBgView animBgPink;

  @NonNull
  public final Button btnPublish;

  /**
   * dlvPublish and dlvSticker share the DashLineView class but are found by distinct ids, so each
   * can be missing on its own.
   */
  @NonNull
  public final DashLineView dlvPublish;

  @NonNull
  public final DashLineView dlvSticker;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPublishCoat;

  @NonNull
  public final ImageView ivStickerCoat;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvPublishCoat;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSticker;

  @NonNull
  public final TextView tvStickerCoat;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityWorkPublishBinding(@NonNull ConstraintLayout rootView, @NonNull View animBgBlue,
      @NonNull BottomBgView animBgPink, @NonNull Button btnPublish,
      @NonNull DashLineView dlvPublish, @NonNull DashLineView dlvSticker,
      @NonNull EditText etDesc, @NonNull FrameLayout flCover, @NonNull ImageView ivCover,
      @NonNull ImageView ivPublishCoat, @NonNull ImageView ivStickerCoat,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar, @NonNull TextView tvPublish,
      @NonNull TextView tvPublishCoat, @NonNull TextView tvSave, @NonNull TextView tvSticker,
      @NonNull TextView tvStickerCoat, @NonNull TextView tvTag, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.animBgBlue = animBgBlue;
    this.animBgPink = animBgPink;
    this.btnPublish = btnPublish;
    this.dlvPublish = dlvPublish;
    this.dlvSticker = dlvSticker;
    this.etDesc = etDesc;
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.ivPublishCoat = ivPublishCoat;
    this.ivStickerCoat = ivStickerCoat;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvPublish = tvPublish;
    this.tvPublishCoat = tvPublishCoat;
    this.tvSave = tvSave;
    this.tvSticker = tvSticker;
    this.tvStickerCoat = tvStickerCoat;
    this.tvTag = tvTag;
    this.videoView = videoView;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout, so callers get the narrower type without
   * casting again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityWorkPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attachToParent is true, so the inflater returns the layout
    // root rather than the parent; the parent still supplies layout params. attachToParent true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_work_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout lacking a required id throws
    // even after its root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWorkPublishBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the view to report.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent the first in this list is
      // reported. For example, if only tv_save and video_view were absent, every check up to
      // tv_publish_coat passes, id becomes R.id.tv_save and the block exits there.
      id = R.id.anim_bg_blue;
      // findChildViewById searches the descendants of rootView for this id and returns null when
      // none matches.
      View animBgBlue = ViewBindings.findChildViewById(rootView, id);
      if (animBgBlue == null) {
        break missingId;
      }

      id = R.id.anim_bg_pink;
      BottomBgView animBgPink = ViewBindings.findChildViewById(rootView, id);
      if (animBgPink == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.dlv_publish;
      DashLineView dlvPublish = ViewBindings.findChildViewById(rootView, id);
      if (dlvPublish == null) {
        break missingId;
      }

      id = R.id.dlv_sticker;
      DashLineView dlvSticker = ViewBindings.findChildViewById(rootView, id);
      if (dlvSticker == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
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

      id = R.id.iv_publish_coat;
      ImageView ivPublishCoat = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishCoat == null) {
        break missingId;
      }

      id = R.id.iv_sticker_coat;
      ImageView ivStickerCoat = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerCoat == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_publish_coat;
      TextView tvPublishCoat = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishCoat == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sticker;
      TextView tvSticker = ViewBindings.findChildViewById(rootView, id);
      if (tvSticker == null) {
        break missingId;
      }

      id = R.id.tv_sticker_coat;
      TextView tvStickerCoat = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerCoat == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded; a root that is not a ConstraintLayout
      // then fails with a ClassCastException instead of the missing-view error.
      return new ActivityWorkPublishBinding((ConstraintLayout) rootView, animBgBlue, animBgPink,
          btnPublish, dlvPublish, dlvSticker, etDesc, flCover, ivCover, ivPublishCoat,
          ivStickerCoat, recyclerView, titleBar, tvPublish, tvPublishCoat, tvSave, tvSticker,
          tvStickerCoat, tvTag, videoView);
    }
    // The full resource name, such as "com.peldetra.cpp:id/video_view", goes into an unchecked
    // NullPointerException. Callers get no checked exception to handle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
