/*
 * Binds the rv_item_championship_record_details_vote_info row, whose ConstraintLayout root holds a
 * guideline, the voter's cover image and four text views, to public final fields. Each inflate
 * overload hands its freshly inflated root to bind. Bind resolves the six ids in a fixed order and
 * builds the object only when all are present; otherwise it throws a NullPointerException carrying
 * the resource name of the first missing id.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldetra.cpp.R;

public final class RvItemChampionshipRecordDetailsVoteInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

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
   * Reached only from bind, after each view has been found, so no field is ever null.
   */
  private RvItemChampionshipRecordDetailsVoteInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ShapeableImageView sivVoterCover,
      @NonNull TextView tvCompetitorName, @NonNull TextView tvTime, @NonNull TextView tvVote,
      @NonNull TextView tvVoterName) {
    this.rootView = rootView;
    this.guideline = guideline;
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
  public static RvItemChampionshipRecordDetailsVoteInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the row is sized without a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemChampionshipRecordDetailsVoteInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only supplies layout params, and addView
    // below does the attaching, which throws a NullPointerException when attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.rv_item_championship_record_details_vote_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemChampionshipRecordDetailsVoteInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order matches the field order. If both guideline and tv_vote were absent, only
    // guideline would appear in the exception.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      // Casting the root to ConstraintLayout fails with a ClassCastException if the layout's top
      // view is some other type.
      return new RvItemChampionshipRecordDetailsVoteInfoBinding((ConstraintLayout) rootView,
          guideline, sivVoterCover, tvCompetitorName, tvTime, tvVote, tvVoterName);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
