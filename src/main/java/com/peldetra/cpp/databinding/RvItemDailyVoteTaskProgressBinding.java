/*
 * Binds the rv_item_daily_vote_task_progress row: three cover images, a count text view and a
 * plain block view under a ConstraintLayout root. Both inflate overloads pass the inflated root to
 * bind. Bind checks the five ids in order and returns an immutable binding, or throws a
 * NullPointerException with the first missing id's resource name.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldetra.cpp.R;

public final class RvItemDailyVoteTaskProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView sivCover1;

  @NonNull
  public final ShapeableImageView sivCover2;

  @NonNull
  public final ShapeableImageView sivCover3;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final View vBlock;

  /**
   * Called only from bind once all five views are known to be non-null.
   */
  private RvItemDailyVoteTaskProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sivCover1, @NonNull ShapeableImageView sivCover2,
      @NonNull ShapeableImageView sivCover3, @NonNull TextView tvCount, @NonNull View vBlock) {
    this.rootView = rootView;
    this.sivCover1 = sivCover1;
    this.sivCover2 = sivCover2;
    this.sivCover3 = sivCover3;
    this.tvCount = tvCount;
    this.vBlock = vBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemDailyVoteTaskProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemDailyVoteTaskProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Attaching happens only through addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_daily_vote_task_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemDailyVoteTaskProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The covers are checked 1, 2, 3 before tv_count and v_block. If siv_cover2 and v_block were
    // both absent, only siv_cover2 would be named.
    missingId: {
      id = R.id.siv_cover1;
      ShapeableImageView sivCover1 = ViewBindings.findChildViewById(rootView, id);
      if (sivCover1 == null) {
        break missingId;
      }

      id = R.id.siv_cover2;
      ShapeableImageView sivCover2 = ViewBindings.findChildViewById(rootView, id);
      if (sivCover2 == null) {
        break missingId;
      }

      id = R.id.siv_cover3;
      ShapeableImageView sivCover3 = ViewBindings.findChildViewById(rootView, id);
      if (sivCover3 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.v_block;
      // Typed as View, so any view type with id v_block is accepted.
      View vBlock = ViewBindings.findChildViewById(rootView, id);
      if (vBlock == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws a ClassCastException for any other root
      // type.
      return new RvItemDailyVoteTaskProgressBinding((ConstraintLayout) rootView, sivCover1,
          sivCover2, sivCover3, tvCount, vBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
