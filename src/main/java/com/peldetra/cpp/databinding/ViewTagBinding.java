/*
 * Gives typed access to the view_tag layout, whose only view is a TextView root. inflate builds
 * the view, adds it to the parent only when attachToParent is true, and hands it to bind, which
 * casts it to TextView.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peldetra.cpp.R;

/**
 * A view binding class represents a layout file that contains only a single View
 * without any ID.
 */
public final class ViewTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and then calling addView keeps the returned view as the TextView root rather
    // than the parent, so the cast in bind succeeds.
    View root = inflater.inflate(R.layout.view_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewTagBinding((TextView) rootView);
  }
}
