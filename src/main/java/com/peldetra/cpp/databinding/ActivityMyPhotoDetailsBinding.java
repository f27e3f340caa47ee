/*
 * Binds R.layout.activity_my_photo_details, exposing twenty child views plus the root as public
 * final fields. inflate creates the view tree and always goes through bind. bind looks up each
 * child by ID under the root and throws at the first one that is absent; otherwise it hands all
 * twenty to the private constructor. Code holding an instance can therefore use any field without
 * a null check. The root must be a ConstraintLayout, and its own ID is never checked.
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

import com.google.android.flexbox.FlexboxLayout;
import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.TitleBar;

public final class ActivityMyPhotoDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final FlexboxLayout flTags;

  @NonNull
  public final ImageView ivCompositeScore;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivRatingOrder;

  @NonNull
  public final ImageView ivWinRate;

  @NonNull
  public final LinearLayout llDanmu1;

  @NonNull
  public final LinearLayout llDanmu2;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCompositeScore;

  @NonNull
  public final TextView tvCompositeScoreValue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftValue;

  @NonNull
  public final TextView tvRatingOrder;

  @NonNull
  public final TextView tvRatingOrderValue;

  @NonNull
  public final TextView tvWinRate;

  @NonNull
  public final TextView tvWinRateValue;

  @NonNull
  public final VideoView videoView;

  /**
   * Argument order must match the return statement in bind exactly. Many parameters share the
   * ImageView or TextView type, so a swapped pair would still compile; any change here must be
   * mirrored there.
   */
  private ActivityMyPhotoDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCover, @NonNull FlexboxLayout flTags,
      @NonNull ImageView ivCompositeScore, @NonNull ImageView ivCover, @NonNull ImageView ivGift,
      @NonNull ImageView ivRatingOrder, @NonNull ImageView ivWinRate,
      @NonNull LinearLayout llDanmu1, @NonNull LinearLayout llDanmu2, @NonNull TitleBar titleBar,
      @NonNull TextView tvCompositeScore, @NonNull TextView tvCompositeScoreValue,
      @NonNull TextView tvDesc, @NonNull TextView tvGift, @NonNull TextView tvGiftValue,
      @NonNull TextView tvRatingOrder, @NonNull TextView tvRatingOrderValue,
      @NonNull TextView tvWinRate, @NonNull TextView tvWinRateValue,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.flTags = flTags;
    this.ivCompositeScore = ivCompositeScore;
    this.ivCover = ivCover;
    this.ivGift = ivGift;
    this.ivRatingOrder = ivRatingOrder;
    this.ivWinRate = ivWinRate;
    this.llDanmu1 = llDanmu1;
    this.llDanmu2 = llDanmu2;
    this.titleBar = titleBar;
    this.tvCompositeScore = tvCompositeScore;
    this.tvCompositeScoreValue = tvCompositeScoreValue;
    this.tvDesc = tvDesc;
    this.tvGift = tvGift;
    this.tvGiftValue = tvGiftValue;
    this.tvRatingOrder = tvRatingOrder;
    this.tvRatingOrderValue = tvRatingOrderValue;
    this.tvWinRate = tvWinRate;
    this.tvWinRateValue = tvWinRateValue;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPhotoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPhotoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below, so the parent is only
    // used for layout parameters. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_photo_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPhotoDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit: every failed lookup breaks past it with id still
    // holding the ID searched last. IDs are checked in alphabetical order of their names, from
    // fl_cover to video_view, so if iv_gift and tv_desc are both absent the exception names
    // iv_gift.
    missingId: {
      id = R.id.fl_cover;
      // findChildViewById returns a generic type that this assignment casts, so a view with the
      // right ID but a different class throws ClassCastException here instead of breaking out.
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.fl_tags;
      FlexboxLayout flTags = ViewBindings.findChildViewById(rootView, id);
      if (flTags == null) {
        break missingId;
      }

      id = R.id.iv_composite_score;
      ImageView ivCompositeScore = ViewBindings.findChildViewById(rootView, id);
      if (ivCompositeScore == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_rating_order;
      ImageView ivRatingOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingOrder == null) {
        break missingId;
      }

      id = R.id.iv_win_rate;
      ImageView ivWinRate = ViewBindings.findChildViewById(rootView, id);
      if (ivWinRate == null) {
        break missingId;
      }

      // ll_danmu_1 and ll_danmu_2 are separate required IDs; if either is missing, binding fails.
      id = R.id.ll_danmu_1;
      LinearLayout llDanmu1 = ViewBindings.findChildViewById(rootView, id);
      if (llDanmu1 == null) {
        break missingId;
      }

      id = R.id.ll_danmu_2;
      LinearLayout llDanmu2 = ViewBindings.findChildViewById(rootView, id);
      if (llDanmu2 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A pair such as tv_composite_score and tv_composite_score_value is two separate lookups;
      // the second runs only after the first succeeds.
      id = R.id.tv_composite_score;
      TextView tvCompositeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCompositeScore == null) {
        break missingId;
      }

      id = R.id.tv_composite_score_value;
      TextView tvCompositeScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCompositeScoreValue == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_value;
      TextView tvGiftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftValue == null) {
        break missingId;
      }

      id = R.id.tv_rating_order;
      TextView tvRatingOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingOrder == null) {
        break missingId;
      }

      id = R.id.tv_rating_order_value;
      TextView tvRatingOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingOrderValue == null) {
        break missingId;
      }

      id = R.id.tv_win_rate;
      TextView tvWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRate == null) {
        break missingId;
      }

      id = R.id.tv_win_rate_value;
      TextView tvWinRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRateValue == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The last lookup: a layout lacking only video_view still runs all nineteen earlier searches
      // before failing.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the root is cast here because the
      // parameter type is View.
      return new ActivityMyPhotoDetailsBinding((ConstraintLayout) rootView, flCover, flTags,
          ivCompositeScore, ivCover, ivGift, ivRatingOrder, ivWinRate, llDanmu1, llDanmu2, titleBar,
          tvCompositeScore, tvCompositeScoreValue, tvDesc, tvGift, tvGiftValue, tvRatingOrder,
          tvRatingOrderValue, tvWinRate, tvWinRateValue, videoView);
    }
    // getResourceName resolves the int to package:type/name form, e.g.
    // com.peldetra.cpp:id/tv_win_rate_value, so the message shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
