/*
 * Gives typed access to the views of the fragment_review layout, so callers need no id lookups of
 * their own. An instance comes from one of the inflate methods, which inflate the layout and pass
 * its root to bind, or from calling bind on a root the caller inflated. bind looks up each
 * required view by id in a fixed order and wraps the two included sub-layouts in their own binding
 * objects. It builds the instance only after every lookup has succeeded, and otherwise throws
 * naming the first id it could not find. All fields are final and set once in the private
 * constructor, so an instance stays tied to the one view tree it was bound from.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;
import com.peldetra.cpp.review.BottomBgView;
import com.peldetra.cpp.review.TopBgView;
import com.peldetra.cpp.review.VsBgView;

import org.libpag.PAGImageView;

public final class FragmentReviewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the passed root
   * to ConstraintLayout, so a layout whose root has another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomBgView animBgBottom;

  @NonNull
  public final TopBgView animBgTop;

  @NonNull
  public final View animBgYellow;

  @NonNull
  public final ConstraintLayout groupInfo;

  @NonNull
  public final ImageView ivCoverBottom;

  @NonNull
  public final ImageView ivCoverTop;

  @NonNull
  public final ImageView ivDanmu;

  @NonNull
  public final ImageView ivFish;

  @NonNull
  public final ImageView ivJoin;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final PAGImageView ivRibbon;

  @NonNull
  public final ImageView ivSalmon;

  @NonNull
  public final VsBgView ivVs;

  /**
   * Holds the binding object that bind builds from the included view with id
   * layout_daily_vote_task, not that view itself.
   */
  @NonNull
  public final LayoutDailyVoteTaskBinding layoutDailyVoteTask;

  /**
   * Holds the binding built from the included view with id layout_tip by
   * LayoutReviewTipViewBinding.bind, rather than the raw view.
   */
  @NonNull
  public final LayoutReviewTipViewBinding layoutTip;

  @NonNull
  public final LinearLayout llDanmuBottom1;

  @NonNull
  public final LinearLayout llDanmuBottom2;

  @NonNull
  public final LinearLayout llDanmuTop1;

  @NonNull
  public final LinearLayout llDanmuTop2;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final FrameLayout sivBottomCover;

  @NonNull
  public final FrameLayout sivTopCover;

  @NonNull
  public final TextView tvFish;

  @NonNull
  public final TextView tvFishAdd;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSalmon;

  @NonNull
  public final TextView tvSalmonAdd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWinner;

  @NonNull
  public final VideoView videoViewBottom;

  @NonNull
  public final VideoView videoViewTop;

  private FragmentReviewBinding(@NonNull ConstraintLayout rootView, @NonNull BottomBgView animBgBottom,
      @NonNull TopBgView animBgTop, @NonNull View animBgYellow,
      @NonNull ConstraintLayout groupInfo, @NonNull ImageView ivCoverBottom,
      @NonNull ImageView ivCoverTop, @NonNull ImageView ivDanmu, @NonNull ImageView ivFish,
      @NonNull ImageView ivJoin, @NonNull ImageView ivProgress, @NonNull PAGImageView ivRibbon,
      @NonNull ImageView ivSalmon, @NonNull VsBgView ivVs,
      @NonNull LayoutDailyVoteTaskBinding layoutDailyVoteTask,
      @NonNull LayoutReviewTipViewBinding layoutTip, @NonNull LinearLayout llDanmuBottom1,
      @NonNull LinearLayout llDanmuBottom2, @NonNull LinearLayout llDanmuTop1,
      @NonNull LinearLayout llDanmuTop2, @NonNull ProgressBar pbProgress,
      @NonNull FrameLayout sivBottomCover, @NonNull FrameLayout sivTopCover, @NonNull TextView tvFish,
      @NonNull TextView tvFishAdd, @NonNull TextView tvProgress, @NonNull TextView tvSalmon,
      @NonNull TextView tvSalmonAdd, @NonNull TextView tvTitle, @NonNull TextView tvWinner,
      @NonNull VideoView videoViewBottom, @NonNull VideoView videoViewTop) {
    this.rootView = rootView;
    this.animBgBottom = animBgBottom;
    this.animBgTop = animBgTop;
    this.animBgYellow = animBgYellow;
    this.groupInfo = groupInfo;
    this.ivCoverBottom = ivCoverBottom;
    this.ivCoverTop = ivCoverTop;
    this.ivDanmu = ivDanmu;
    this.ivFish = ivFish;
    this.ivJoin = ivJoin;
    this.ivProgress = ivProgress;
    this.ivRibbon = ivRibbon;
    this.ivSalmon = ivSalmon;
    this.ivVs = ivVs;
    this.layoutDailyVoteTask = layoutDailyVoteTask;
    this.layoutTip = layoutTip;
    this.llDanmuBottom1 = llDanmuBottom1;
    this.llDanmuBottom2 = llDanmuBottom2;
    this.llDanmuTop1 = llDanmuTop1;
    this.llDanmuTop2 = llDanmuTop2;
    this.pbProgress = pbProgress;
    this.sivBottomCover = sivBottomCover;
    this.sivTopCover = sivTopCover;
    this.tvFish = tvFish;
    this.tvFishAdd = tvFishAdd;
    this.tvProgress = tvProgress;
    this.tvSalmon = tvSalmon;
    this.tvSalmonAdd = tvSalmonAdd;
    this.tvTitle = tvTitle;
    this.tvWinner = tvWinner;
    this.videoViewBottom = videoViewBottom;
    this.videoViewTop = videoViewTop;
  }

  /**
   * Returns exactly the root given to bind, typed as ConstraintLayout instead of the plain View
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is left detached, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching is done by hand below, which gives bind the right root in both cases.
    View root = inflater.inflate(R.layout.fragment_review, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The @Nullable on parent holds only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed. Because each lookup runs only after all earlier ones succeed, this order
    // decides which id is reported. For example, with iv_danmu and tv_title both absent, the first
    // six checks pass, iv_danmu breaks out, and tv_title is never looked up.
    missingId: {
      id = R.id.anim_bg_bottom;
      // findChildViewById returns null when nothing under rootView has the id, which triggers the
      // break. A view with this id but of another class fails instead with a ClassCastException at
      // this assignment.
      BottomBgView animBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (animBgBottom == null) {
        break missingId;
      }

      id = R.id.anim_bg_top;
      TopBgView animBgTop = ViewBindings.findChildViewById(rootView, id);
      if (animBgTop == null) {
        break missingId;
      }

      id = R.id.anim_bg_yellow;
      View animBgYellow = ViewBindings.findChildViewById(rootView, id);
      if (animBgYellow == null) {
        break missingId;
      }

      id = R.id.group_info;
      ConstraintLayout groupInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.iv_cover_bottom;
      ImageView ivCoverBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBottom == null) {
        break missingId;
      }

      id = R.id.iv_cover_top;
      ImageView ivCoverTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverTop == null) {
        break missingId;
      }

      id = R.id.iv_danmu;
      ImageView ivDanmu = ViewBindings.findChildViewById(rootView, id);
      if (ivDanmu == null) {
        break missingId;
      }

      id = R.id.iv_fish;
      ImageView ivFish = ViewBindings.findChildViewById(rootView, id);
      if (ivFish == null) {
        break missingId;
      }

      id = R.id.iv_join;
      ImageView ivJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivJoin == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_ribbon;
      PAGImageView ivRibbon = ViewBindings.findChildViewById(rootView, id);
      if (ivRibbon == null) {
        break missingId;
      }

      id = R.id.iv_salmon;
      ImageView ivSalmon = ViewBindings.findChildViewById(rootView, id);
      if (ivSalmon == null) {
        break missingId;
      }

      id = R.id.iv_vs;
      VsBgView ivVs = ViewBindings.findChildViewById(rootView, id);
      if (ivVs == null) {
        break missingId;
      }

      id = R.id.layout_daily_vote_task;
      // The include is fetched as a plain View, because only its id is checked here and its inner
      // views are left to the nested binding.
      View layoutDailyVoteTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutDailyVoteTask == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before any later lookup. So this
      // call runs even if a view further down the list turns out to be missing.
      LayoutDailyVoteTaskBinding binding_layoutDailyVoteTask = LayoutDailyVoteTaskBinding.bind(layoutDailyVoteTask);

      id = R.id.layout_tip;
      View layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }
      // Only the wrapper from LayoutReviewTipViewBinding.bind is kept; the found view itself is
      // not stored in a field.
      LayoutReviewTipViewBinding binding_layoutTip = LayoutReviewTipViewBinding.bind(layoutTip);

      id = R.id.ll_danmu_bottom_1;
      LinearLayout llDanmuBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (llDanmuBottom1 == null) {
        break missingId;
      }

      id = R.id.ll_danmu_bottom_2;
      LinearLayout llDanmuBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (llDanmuBottom2 == null) {
        break missingId;
      }

      id = R.id.ll_danmu_top_1;
      LinearLayout llDanmuTop1 = ViewBindings.findChildViewById(rootView, id);
      if (llDanmuTop1 == null) {
        break missingId;
      }

      id = R.id.ll_danmu_top_2;
      LinearLayout llDanmuTop2 = ViewBindings.findChildViewById(rootView, id);
      if (llDanmuTop2 == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.siv_bottom_cover;
      FrameLayout sivBottomCover = ViewBindings.findChildViewById(rootView, id);
      if (sivBottomCover == null) {
        break missingId;
      }

      id = R.id.siv_top_cover;
      FrameLayout sivTopCover = ViewBindings.findChildViewById(rootView, id);
      if (sivTopCover == null) {
        break missingId;
      }

      id = R.id.tv_fish;
      TextView tvFish = ViewBindings.findChildViewById(rootView, id);
      if (tvFish == null) {
        break missingId;
      }

      id = R.id.tv_fish_add;
      TextView tvFishAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvFishAdd == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_salmon;
      TextView tvSalmon = ViewBindings.findChildViewById(rootView, id);
      if (tvSalmon == null) {
        break missingId;
      }

      id = R.id.tv_salmon_add;
      TextView tvSalmonAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvSalmonAdd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_winner;
      TextView tvWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvWinner == null) {
        break missingId;
      }

      id = R.id.video_view_bottom;
      VideoView videoViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (videoViewBottom == null) {
        break missingId;
      }

      id = R.id.video_view_top;
      VideoView videoViewTop = ViewBindings.findChildViewById(rootView, id);
      if (videoViewTop == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast of rootView happens here, so a
      // non-ConstraintLayout root throws even when all children are present.
      return new FragmentReviewBinding((ConstraintLayout) rootView, animBgBottom, animBgTop,
          animBgYellow, groupInfo, ivCoverBottom, ivCoverTop, ivDanmu, ivFish, ivJoin, ivProgress,
          ivRibbon, ivSalmon, ivVs, binding_layoutDailyVoteTask, binding_layoutTip, llDanmuBottom1,
          llDanmuBottom2, llDanmuTop1, llDanmuTop2, pbProgress, sivBottomCover, sivTopCover, tvFish,
          tvFishAdd, tvProgress, tvSalmon, tvSalmonAdd, tvTitle, tvWinner, videoViewBottom,
          videoViewTop);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // missing iv_danmu yields a message ending in id/iv_danmu instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
