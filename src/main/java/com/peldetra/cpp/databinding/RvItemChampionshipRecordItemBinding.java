/*
 * Holds the views of the rv_item_championship_record_item row: a left and a right side, each with
 * a cover image, a win marker and a name, plus rounds, state, two vs text views and a line view.
 * Each inflate overload inflates the layout and passes its root to bind. Bind looks up all eleven
 * ids in declaration order and either returns a fully populated, immutable binding or throws a
 * NullPointerException naming the first id it could not find. All fields are public final and set
 * once, so the binding is a fixed set of references for one inflated row.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldetra.cpp.R;

public final class RvItemChampionshipRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivLeftCover;

  @NonNull
  public final ImageView ivLeftWin;

  @NonNull
  public final ShapeableImageView ivRightCover;

  @NonNull
  public final ImageView ivRightWin;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvRounds;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvVs;

  @NonNull
  public final TextView tvVsCover;

  @NonNull
  public final View vLine;

  /**
   * Private, so bind is the only way to get an instance, and bind passes nothing it has not
   * checked.
   */
  private RvItemChampionshipRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivLeftCover, @NonNull ImageView ivLeftWin,
      @NonNull ShapeableImageView ivRightCover, @NonNull ImageView ivRightWin,
      @NonNull TextView tvLeftName, @NonNull TextView tvRightName, @NonNull TextView tvRounds,
      @NonNull TextView tvState, @NonNull TextView tvVs, @NonNull TextView tvVsCover,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivLeftCover = ivLeftCover;
    this.ivLeftWin = ivLeftWin;
    this.ivRightCover = ivRightCover;
    this.ivRightWin = ivRightWin;
    this.tvLeftName = tvLeftName;
    this.tvRightName = tvRightName;
    this.tvRounds = tvRounds;
    this.tvState = tvState;
    this.tvVs = tvVs;
    this.tvVsCover = tvVsCover;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemChampionshipRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the root then has no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemChampionshipRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the row root itself. When attachToParent
    // is true the row is added to parent here, and a null parent then ends in a
    // NullPointerException.
    View root = inflater.inflate(R.layout.rv_item_championship_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemChampionshipRecordItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is written to the outer variable before its lookup, so after a break the variable
    // still holds the id that failed. With iv_right_win and tv_state both missing, iv_right_win is
    // reported.
    missingId: {
      id = R.id.iv_left_cover;
      // The lookup's result type is inferred from the variable. A view found under this id that is
      // not a ShapeableImageView raises a ClassCastException at this assignment rather than a
      // missing-view error.
      ShapeableImageView ivLeftCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftCover == null) {
        break missingId;
      }

      id = R.id.iv_left_win;
      ImageView ivLeftWin = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftWin == null) {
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

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tv_rounds;
      TextView tvRounds = ViewBindings.findChildViewById(rootView, id);
      if (tvRounds == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_vs;
      TextView tvVs = ViewBindings.findChildViewById(rootView, id);
      if (tvVs == null) {
        break missingId;
      }

      id = R.id.tv_vs_cover;
      TextView tvVsCover = ViewBindings.findChildViewById(rootView, id);
      if (tvVsCover == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Declared as plain View, so any widget carrying id v_line satisfies the check.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new RvItemChampionshipRecordItemBinding((ConstraintLayout) rootView, ivLeftCover,
          ivLeftWin, ivRightCover, ivRightWin, tvLeftName, tvRightName, tvRounds, tvState, tvVs,
          tvVsCover, vLine);
    }
    // The exception message is the full resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
