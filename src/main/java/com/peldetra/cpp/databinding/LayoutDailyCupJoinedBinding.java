/*
 * Wraps an inflated layout_daily_cup_joined view tree and holds typed references to its named
 * children, so callers use fields instead of repeated id lookups. Either inflate method builds the
 * tree and passes its root to bind. bind looks up each required child in a fixed order, binds the
 * empty_view child through LayoutEmptyViewBinding, and only then calls the private constructor. If
 * any lookup fails, bind throws a NullPointerException naming the first missing id, so every field
 * of a returned instance is set. getRoot hands back the same root view that bind received.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.CircleProgressView;
import com.peldetra.cpp.championship.HeaderBgView;

public final class LayoutDailyCupJoinedBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and exposed through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final CircleProgressView cpvProgress;

  /**
   * A nested binding for the included empty_view child, not a View. Its own fields reach that
   * child's button and images, and its getRoot returns the included view itself.
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final HeaderBgView headerBgView;

  @NonNull
  public final ShapeableImageView ivLeftCover;

  @NonNull
  public final ImageView ivLeftWin;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ShapeableImageView ivRightCover;

  @NonNull
  public final ImageView ivRightWin;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout scrollViewContent;

  /**
   * Declared as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View titleView;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvLeftPercent;

  @NonNull
  public final TextView tvLeftVote;

  @NonNull
  public final TextView tvOneKeyGet;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvRightPercent;

  @NonNull
  public final TextView tvRightVote;

  @NonNull
  public final TextView tvVoteScore;

  @NonNull
  public final TextView tvVs;

  /**
   * Private, so instances come only from bind after every argument has been checked non-null. It
   * only stores the references.
   */
  private LayoutDailyCupJoinedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull CircleProgressView cpvProgress,
      @NonNull LayoutEmptyViewBinding emptyView, @NonNull HeaderBgView headerBgView,
      @NonNull ShapeableImageView ivLeftCover, @NonNull ImageView ivLeftWin,
      @NonNull ImageView ivRefresh, @NonNull ShapeableImageView ivRightCover,
      @NonNull ImageView ivRightWin, @NonNull ScrollView scrollView,
      @NonNull LinearLayout scrollViewContent, @NonNull View titleView, @NonNull TextView tvLeftName,
      @NonNull TextView tvLeftPercent, @NonNull TextView tvLeftVote, @NonNull TextView tvOneKeyGet,
      @NonNull TextView tvRightName, @NonNull TextView tvRightPercent,
      @NonNull TextView tvRightVote, @NonNull TextView tvVoteScore, @NonNull TextView tvVs) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.cpvProgress = cpvProgress;
    this.emptyView = emptyView;
    this.headerBgView = headerBgView;
    this.ivLeftCover = ivLeftCover;
    this.ivLeftWin = ivLeftWin;
    this.ivRefresh = ivRefresh;
    this.ivRightCover = ivRightCover;
    this.ivRightWin = ivRightWin;
    this.scrollView = scrollView;
    this.scrollViewContent = scrollViewContent;
    this.titleView = titleView;
    this.tvLeftName = tvLeftName;
    this.tvLeftPercent = tvLeftPercent;
    this.tvLeftVote = tvLeftVote;
    this.tvOneKeyGet = tvOneKeyGet;
    this.tvRightName = tvRightName;
    this.tvRightPercent = tvRightPercent;
    this.tvRightVote = tvRightVote;
    this.tvVoteScore = tvVoteScore;
    this.tvVs = tvVs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until the caller
   * attaches getRoot somewhere.
   */
  @NonNull
  public static LayoutDailyCupJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater even when attaching, so inflate returns the layout's own root
   * rather than parent, and bind needs that root. parent still supplies layout params during
   * inflation. When attachToParent is true, parent must be non-null because addView is then called
   * on it.
   */
  @NonNull
  public static LayoutDailyCupJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_daily_cup_joined, parent, false);
    // Adding after inflation keeps the returned view as the layout root while still placing it in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order and stops at the first missing one. rootView must be a
   * ConstraintLayout, or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static LayoutDailyCupJoinedBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the error message can name the
    // one that failed.
    int id;
    // Any break leaves this block and falls through to the throw below. The return inside is
    // reached only when every lookup succeeded.
    missingId: {
      id = R.id.cl_header;
      // findChildViewById searches only the views under rootView, so an id used in another layout
      // does not match here. A found view of the wrong type fails the cast at this assignment
      // instead of returning null.
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cpv_progress;
      CircleProgressView cpvProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpvProgress == null) {
        break missingId;
      }

      // Fetched as a plain View first because the nested binding, not this class, checks the inner
      // children.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Binding the child here means a view missing inside the empty layout throws from
      // LayoutEmptyViewBinding.bind, naming that inner id, before header_bg_view is looked up.
      LayoutEmptyViewBinding binding_emptyView = LayoutEmptyViewBinding.bind(emptyView);

      id = R.id.header_bg_view;
      HeaderBgView headerBgView = ViewBindings.findChildViewById(rootView, id);
      if (headerBgView == null) {
        break missingId;
      }

      id = R.id.iv_left_cover;
      ShapeableImageView ivLeftCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftCover == null) {
        break missingId;
      }

      id = R.id.iv_left_win;
      ImageView ivLeftWin = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftWin == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_right_cover;
      ShapeableImageView ivRightCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRightCover == null) {
        break missingId;
      }

      id = R.id.iv_right_win;
      ImageView ivRightWin = ViewBindings.findChildViewById(rootView, id);
      if (ivRightWin == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scroll_view_content;
      LinearLayout scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_left_percent;
      TextView tvLeftPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftPercent == null) {
        break missingId;
      }

      id = R.id.tv_left_vote;
      TextView tvLeftVote = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftVote == null) {
        break missingId;
      }

      id = R.id.tv_one_key_get;
      TextView tvOneKeyGet = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyGet == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tv_right_percent;
      TextView tvRightPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPercent == null) {
        break missingId;
      }

      id = R.id.tv_right_vote;
      TextView tvRightVote = ViewBindings.findChildViewById(rootView, id);
      if (tvRightVote == null) {
        break missingId;
      }

      id = R.id.tv_vote_score;
      TextView tvVoteScore = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteScore == null) {
        break missingId;
      }

      id = R.id.tv_vs;
      TextView tvVs = ViewBindings.findChildViewById(rootView, id);
      if (tvVs == null) {
        break missingId;
      }

      // All checks passed. The cast of rootView to ConstraintLayout happens only here.
      return new LayoutDailyCupJoinedBinding((ConstraintLayout) rootView, clHeader, cpvProgress,
          binding_emptyView, headerBgView, ivLeftCover, ivLeftWin, ivRefresh, ivRightCover,
          ivRightWin, scrollView, scrollViewContent, titleView, tvLeftName, tvLeftPercent,
          tvLeftVote, tvOneKeyGet, tvRightName, tvRightPercent, tvRightVote, tvVoteScore, tvVs);
    }
    // Example: if cl_header and cpv_progress exist but empty_view does not, id still equals
    // R.id.empty_view, and the message ends with its full package:id/empty_view resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
