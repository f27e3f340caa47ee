/*
 * Binds the rrv_item_card_winner layout, looking up two plain image views, a Material
 * ShapeableImageView cover and a name text view under a ConstraintLayout root.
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

public final class RrvItemCardWinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRibbon;

  @NonNull
  public final ImageView ivWinner;

  /**
   * Shares the siv_cover id with RrvItemBinding. Because lookups are scoped to each binding's own
   * root, the two never clash, even when both sit in one RrvItemCardFinalBinding.
   */
  @NonNull
  public final ShapeableImageView sivCover;

  @NonNull
  public final TextView tvName;

  private RrvItemCardWinnerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRibbon,
      @NonNull ImageView ivWinner, @NonNull ShapeableImageView sivCover, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRibbon = ivRibbon;
    this.ivWinner = ivWinner;
    this.sivCover = sivCover;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RrvItemCardWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrvItemCardWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when passed, only shapes the layout params; with attachToParent true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.rrv_item_card_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrvItemCardWinnerBinding bind(@NonNull View rootView) {
    int id;
    // The checks run ribbon, winner, cover, name, and the first gap wins: if both iv_winner and
    // tv_name are absent, only iv_winner is reported.
    missingId: {
      id = R.id.iv_ribbon;
      ImageView ivRibbon = ViewBindings.findChildViewById(rootView, id);
      if (ivRibbon == null) {
        break missingId;
      }

      id = R.id.iv_winner;
      ImageView ivWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivWinner == null) {
        break missingId;
      }

      id = R.id.siv_cover;
      ShapeableImageView sivCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new RrvItemCardWinnerBinding((ConstraintLayout) rootView, ivRibbon, ivWinner, sivCover,
          tvName);
    }
    // Turns the integer id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
