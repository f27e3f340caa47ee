/*
 * Binds the work tag row layout and keeps typed references to two image views and two text views.
 * Both inflate methods finish in bind. bind looks the four children up one by one and throws a
 * NullPointerException for the first missing ID. The instance exists only once every child has
 * been found.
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

import com.peldetra.cpp.R;

/**
 * A view binding class for the layout file {@code rv_item_work_tag.xml}.
 */
@SuppressWarnings("unused")
public final class RvItemWorkTagBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView ivHot;
  @NonNull public final ImageView ivSelected;
  @NonNull public final TextView tvSubtitle;
  @NonNull public final TextView tvTitle;

  /**
   * Private, so an instance always holds four non-null children that bind has already checked.
   */
  private RvItemWorkTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHot,
      @NonNull ImageView ivSelected, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.ivSelected = ivSelected;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemWorkTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root stays detached and its layout_ attributes give no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemWorkTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false lets the parent set layout params while the add is done only when asked. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_work_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemWorkTagBinding bind(@NonNull View rootView) {
    // Tracks the ID of the first missing child view for the error message.
    int id;
    // id tracks the current lookup. For example, if iv_selected is missing, iv_hot is found, the
    // second check breaks, and tv_subtitle and tv_title are never searched.
    missingId: {
      id = R.id.iv_hot;
      // The lookup is generic, so a view with this ID that is not an ImageView throws
      // ClassCastException on assignment.
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast.
      return new RvItemWorkTagBinding((ConstraintLayout) rootView, ivHot, ivSelected, tvSubtitle,
          tvTitle);
    }
    // For that example, the message names com.peldetra.cpp:id/iv_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
