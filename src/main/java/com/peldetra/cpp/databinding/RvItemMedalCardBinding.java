/*
 * Binds the rv_item_medal_card row: a guideline, a medal image and three text views for bits,
 * medal and title inside a ConstraintLayout. Each inflate overload inflates the layout and calls
 * bind. Bind resolves the five ids in order and throws a NullPointerException naming the first
 * absent one, so a returned binding always has every field set.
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

import com.peldetra.cpp.R;

public final class RvItemMedalCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final TextView tvBits;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only through bind, which rules out null arguments.
   */
  private RvItemMedalCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull ImageView ivMedal, @NonNull TextView tvBits,
      @NonNull TextView tvMedal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivMedal = ivMedal;
    this.tvBits = tvBits;
    this.tvMedal = tvMedal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemMedalCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params from a container are applied and the card is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemMedalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and returns the card root. When
    // attachToParent is true, addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_medal_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemMedalCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The guideline here is looked up under guide_line and is checked first. If guide_line and
    // tv_medal are both absent, only guide_line is reported.
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.tv_bits;
      TextView tvBits = ViewBindings.findChildViewById(rootView, id);
      if (tvBits == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new RvItemMedalCardBinding((ConstraintLayout) rootView, guideLine, ivMedal, tvBits,
          tvMedal, tvTitle);
    }
    // The integer id left by the break becomes a readable resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
