/*
 * Binds the vote work row layout, exposing its single cover image as a ShapeableImageView. Both
 * inflate methods lead to bind. bind checks for that child and throws a NullPointerException
 * naming its ID if it is missing.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peldetra.cpp.R;

/**
 * A view binding class for the layout file {@code rv_item_vote_work.xml}.
 */
@SuppressWarnings("unused")
public final class RvItemVoteWorkBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ShapeableImageView ivCover;

  private RvItemVoteWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemVoteWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root whose layout_ attributes become no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemVoteWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and the add is left to the conditional below. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_vote_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemVoteWorkBinding bind(@NonNull View rootView) {
    // Tracks the ID of the first missing child view for the error message.
    int id;
    // Only one lookup runs, so a break always leaves id at R.id.iv_cover.
    missingId: {
      id = R.id.iv_cover;
      // A view with this ID that is not a ShapeableImageView fails on assignment with
      // ClassCastException instead of reaching the null check.
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout for this cast.
      return new RvItemVoteWorkBinding((ConstraintLayout) rootView, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
