/*
 * Binds the rv_item_daily_cup_vote_info row: a ConstraintLayout with a guideline, a gift icon, the
 * voter's cover, and text views for competitor name, time, vote and voter name. The inflate
 * overloads produce the root view and pass it to bind. Bind confirms all seven ids exist before
 * creating the binding through the private constructor. A layout missing any of them fails with a
 * NullPointerException whose message is the resource name of the first absent id, so the binding
 * never exists in a half-filled state.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldetra.cpp.R;

public final class RvItemDailyCupVoteInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ShapeableImageView sivVoterCover;

  @NonNull
  public final TextView tvCompetitorName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVote;

  @NonNull
  public final TextView tvVoterName;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private RvItemDailyCupVoteInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivGift,
      @NonNull ShapeableImageView sivVoterCover, @NonNull TextView tvCompetitorName,
      @NonNull TextView tvTime, @NonNull TextView tvVote, @NonNull TextView tvVoterName) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivGift = ivGift;
    this.sivVoterCover = sivVoterCover;
    this.tvCompetitorName = tvCompetitorName;
    this.tvTime = tvTime;
    this.tvVote = tvVote;
    this.tvVoterName = tvVoterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemDailyCupVoteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemDailyCupVoteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, so the returned view is the row root. The caller's flag
    // is honoured by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_daily_cup_vote_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemDailyCupVoteInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are tried in declaration order: guideline, iv_gift, siv_voter_cover, then the four text
    // views. If iv_gift and tv_time are both missing, the exception reports iv_gift.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      // A view under iv_gift that is not an ImageView makes this assignment throw a
      // ClassCastException instead of taking the missing-view path.
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.siv_voter_cover;
      ShapeableImageView sivVoterCover = ViewBindings.findChildViewById(rootView, id);
      if (sivVoterCover == null) {
        break missingId;
      }

      id = R.id.tv_competitor_name;
      TextView tvCompetitorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitorName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_vote;
      TextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      id = R.id.tv_voter_name;
      TextView tvVoterName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoterName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw a ClassCastException.
      return new RvItemDailyCupVoteInfoBinding((ConstraintLayout) rootView, guideline, ivGift,
          sivVoterCover, tvCompetitorName, tvTime, tvVote, tvVoterName);
    }
    // Converts the failing integer id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
