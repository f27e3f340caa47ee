/*
 * Binds the album card layout, exposing its cover image, a selection image and a time text. The
 * inflate methods build the view and pass it to bind, and a caller may also bind an existing view
 * directly. bind checks the three children in order and throws a NullPointerException naming the
 * first missing one.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;

/**
 * A view binding class for the layout file {@code rv_item_works_album_card.xml}.
 */
@SuppressWarnings("unused")
public final class RvItemWorksAlbumCardBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageFilterView ivCover;
  @NonNull public final ImageView ivSelected;
  @NonNull public final TextView tvTime;

  /**
   * Only bind calls this, after confirming all three views exist.
   */
  private RvItemWorksAlbumCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivCover, @NonNull ImageView ivSelected, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivSelected = ivSelected;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemWorksAlbumCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and its layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemWorksAlbumCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without the view being added yet. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.rv_item_works_album_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemWorksAlbumCardBinding bind(@NonNull View rootView) {
    // Tracks the ID of the first missing child view for the error message.
    int id;
    // The search order is cover, selection, then time. A break leaves id on the view not found, so
    // a layout missing only tv_time passes the first two checks and reports tv_time.
    missingId: {
      id = R.id.iv_cover;
      // A view with this ID of a type other than ImageFilterView throws ClassCastException on
      // assignment, before any null check.
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RvItemWorksAlbumCardBinding((ConstraintLayout) rootView, ivCover, ivSelected,
          tvTime);
    }
    // The message would read with com.peldetra.cpp:id/tv_time in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
