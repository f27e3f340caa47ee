/*
 * Holds the root and two image views of the loading dialog layout, one of them an ImageFilterView
 * from ConstraintLayout's utils. inflate loads the layout and delegates to bind, the one place
 * where views are found by id and checked.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;

public final class DialogFragmentLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ifvMask;

  @NonNull
  public final ImageView imageView;

  private DialogFragmentLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifvMask, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.ifvMask = ifvMask;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ifv_mask is checked before image_view; when both are absent the exception names ifv_mask,
      // because the block is left at the first miss.
      id = R.id.ifv_mask;
      ImageFilterView ifvMask = ViewBindings.findChildViewById(rootView, id);
      if (ifvMask == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogFragmentLoadingBinding((ConstraintLayout) rootView, ifvMask, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
