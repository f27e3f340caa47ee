/*
 * Binds the layout_user_info_bottom_bar tree to ten typed children: a button, a cover image, three
 * icon images and five text labels. The inflate overloads create the tree and pass its root to
 * bind. bind looks up each id in the declared order and constructs the binding only when none is
 * missing. The first absent id aborts with a NullPointerException carrying that id's resource
 * name, so every field of a returned instance is non-null.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldetra.cpp.R;

public final class LayoutUserInfoBottomBarBinding implements ViewBinding {
  /**
   * The root ConstraintLayout, returned by getRoot so callers can attach or remove the whole bar.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView ivCost;

  @NonNull
  public final ImageView ivFish;

  @NonNull
  public final ImageView ivSalmon;

  /**
   * A ShapeableImageView rather than a plain ImageView, so shape settings from the Material
   * library are available through this field.
   */
  @NonNull
  public final ShapeableImageView sivCover;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCostTitle;

  @NonNull
  public final TextView tvFish;

  @NonNull
  public final TextView tvSalmon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. bind supplies all ten children after checking each one.
   */
  private LayoutUserInfoBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAction, @NonNull ImageView ivCost, @NonNull ImageView ivFish,
      @NonNull ImageView ivSalmon, @NonNull ShapeableImageView sivCover, @NonNull TextView tvCost,
      @NonNull TextView tvCostTitle, @NonNull TextView tvFish, @NonNull TextView tvSalmon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivCost = ivCost;
    this.ivFish = ivFish;
    this.ivSalmon = ivSalmon;
    this.sivCover = sivCover;
    this.tvCost = tvCost;
    this.tvCostTitle = tvCostTitle;
    this.tvFish = tvFish;
    this.tvSalmon = tvSalmon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot to a container.
   */
  @NonNull
  public static LayoutUserInfoBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled by addView after inflation, so bind gets the layout root instead of
   * parent. When it is true, parent must be non-null.
   */
  @NonNull
  public static LayoutUserInfoBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_info_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btn_action to tv_title and stop at the first null.
   */
  @NonNull
  public static LayoutUserInfoBottomBarBinding bind(@NonNull View rootView) {
    // Keeps the id last looked up for the error message.
    int id;
    missingId: {
      // btn_action and tv_title also appear in other layouts. findChildViewById searches only
      // under rootView, so these lookups bind this bar's own views.
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_cost;
      ImageView ivCost = ViewBindings.findChildViewById(rootView, id);
      if (ivCost == null) {
        break missingId;
      }

      id = R.id.iv_fish;
      ImageView ivFish = ViewBindings.findChildViewById(rootView, id);
      if (ivFish == null) {
        break missingId;
      }

      id = R.id.iv_salmon;
      ImageView ivSalmon = ViewBindings.findChildViewById(rootView, id);
      if (ivSalmon == null) {
        break missingId;
      }

      id = R.id.siv_cover;
      ShapeableImageView sivCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCover == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_cost_title;
      TextView tvCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCostTitle == null) {
        break missingId;
      }

      id = R.id.tv_fish;
      TextView tvFish = ViewBindings.findChildViewById(rootView, id);
      if (tvFish == null) {
        break missingId;
      }

      id = R.id.tv_salmon;
      TextView tvSalmon = ViewBindings.findChildViewById(rootView, id);
      if (tvSalmon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new LayoutUserInfoBottomBarBinding((ConstraintLayout) rootView, btnAction, ivCost,
          ivFish, ivSalmon, sivCover, tvCost, tvCostTitle, tvFish, tvSalmon, tvTitle);
    }
    // Example: if views through tv_fish exist but tv_salmon is missing, the break at tv_salmon
    // leaves id equal to R.id.tv_salmon, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
