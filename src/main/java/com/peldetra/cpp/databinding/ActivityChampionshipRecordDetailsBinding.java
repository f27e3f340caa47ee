/*
 * Binds the record details layout, with its paired left and right fields and a nested empty-view
 * layout, into typed fields. inflate builds R.layout.activity_championship_record_details and
 * passes the root to bind. bind checks twenty-two children by ID in a fixed order and hands them
 * to the private constructor. If any child is absent, bind throws a NullPointerException naming
 * the first missing ID. The root must be a ConstraintLayout, because bind casts it to that type.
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
import com.google.android.material.tabs.TabLayout;
import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.CircleProgressView;
import com.peldetra.cpp.base.view.TitleBar;

public final class ActivityChampionshipRecordDetailsBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final CircleProgressView cpvProgress;

  /**
   * A binding for the nested empty-view layout, not a View; that layout's views are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  /**
   * Typed as ShapeableImageView rather than ImageView, so bind throws ClassCastException if
   * iv_left_cover or iv_right_cover is a plain ImageView in the layout.
   */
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

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvLeftPercent;

  @NonNull
  public final TextView tvLeftVote;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvRightPercent;

  @NonNull
  public final TextView tvRightVote;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvVoteScore;

  @NonNull
  public final TextView tvVs;

  /**
   * Private, so only bind creates instances, after it has confirmed that each of the twenty-two
   * children exists.
   */
  private ActivityChampionshipRecordDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull CircleProgressView cpvProgress,
      @NonNull LayoutEmptyViewBinding emptyView, @NonNull ShapeableImageView ivLeftCover,
      @NonNull ImageView ivLeftWin, @NonNull ImageView ivRefresh,
      @NonNull ShapeableImageView ivRightCover, @NonNull ImageView ivRightWin,
      @NonNull ScrollView scrollView, @NonNull LinearLayout scrollViewContent,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull TextView tvEnd,
      @NonNull TextView tvLeftName, @NonNull TextView tvLeftPercent, @NonNull TextView tvLeftVote,
      @NonNull TextView tvRightName, @NonNull TextView tvRightPercent, @NonNull TextView tvRightVote,
      @NonNull TextView tvShare, @NonNull TextView tvVoteScore, @NonNull TextView tvVs) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.cpvProgress = cpvProgress;
    this.emptyView = emptyView;
    this.ivLeftCover = ivLeftCover;
    this.ivLeftWin = ivLeftWin;
    this.ivRefresh = ivRefresh;
    this.ivRightCover = ivRightCover;
    this.ivRightWin = ivRightWin;
    this.scrollView = scrollView;
    this.scrollViewContent = scrollViewContent;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvEnd = tvEnd;
    this.tvLeftName = tvLeftName;
    this.tvLeftPercent = tvLeftPercent;
    this.tvLeftVote = tvLeftVote;
    this.tvRightName = tvRightName;
    this.tvRightPercent = tvRightPercent;
    this.tvRightVote = tvRightVote;
    this.tvShare = tvShare;
    this.tvVoteScore = tvVoteScore;
    this.tvVs = tvVs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChampionshipRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChampionshipRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root; attaching, when asked
    // for, is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_championship_record_details, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws with the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChampionshipRecordDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and stop at the first null; for example, if cpv_progress is
    // missing, cl_header has been found, empty_view and all later IDs are never searched, and id
    // holds cpv_progress.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cpv_progress;
      CircleProgressView cpvProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpvProgress == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View because it is wrapped in its own binding next, rather than
      // stored directly.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Binding the nested layout here means its own checks run before the remaining outer
      // lookups, and anything it throws propagates out of this bind.
      LayoutEmptyViewBinding bindingEmptyView = LayoutEmptyViewBinding.bind(emptyView);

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

      // The IDs tab_layout and title_bar are also used by the championship details binding; the
      // search is confined to this rootView, so only views beneath it match.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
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

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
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

      // Reached only after all twenty-two lookups succeed; casting the root throws
      // ClassCastException if it is not a ConstraintLayout.
      return new ActivityChampionshipRecordDetailsBinding((ConstraintLayout) rootView, clHeader,
          cpvProgress, bindingEmptyView, ivLeftCover, ivLeftWin, ivRefresh, ivRightCover,
          ivRightWin, scrollView, scrollViewContent, tabLayout, titleBar, tvEnd, tvLeftName,
          tvLeftPercent, tvLeftVote, tvRightName, tvRightPercent, tvRightVote, tvShare, tvVoteScore,
          tvVs);
    }
    // Turns the numeric ID into a readable name, for example "Missing required view with ID:
    // com.peldetra.cpp:id/cpv_progress".
    String missingId = rootView.getResources().getResourceName(id);
    // The labeled block ends either in the return above or by a break, so this throw runs exactly
    // when a lookup failed, and bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
