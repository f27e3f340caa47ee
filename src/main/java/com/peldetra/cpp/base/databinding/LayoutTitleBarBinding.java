/*
 * Wraps the title-bar layout, whose root is a ConstraintLayout, in typed references to its two
 * image buttons and its title text, so callers avoid repeated view lookups. inflate builds the
 * view tree and passes it to bind, which resolves each child by id and throws as soon as one is
 * absent.
 */
package com.peldetra.cpp.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.base.R;

public final class LayoutTitleBarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton ibTitleBarLeft;

  public final ImageButton ibTitleBarRight;

  public final TextView tvTitleBarTitle;

  private LayoutTitleBarBinding(ConstraintLayout rootView,
      ImageButton ibTitleBarLeft, ImageButton ibTitleBarRight,
      TextView tvTitleBarTitle) {
    this.rootView = rootView;
    this.ibTitleBarLeft = ibTitleBarLeft;
    this.ibTitleBarRight = ibTitleBarRight;
    this.tvTitleBarTitle = tvTitleBarTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutTitleBarBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static LayoutTitleBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means the binding is always built from the
    // layout's own root, not from the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTitleBarBinding bind(View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // Each break missingId skips the return and reaches the throw with id still set; reaching the
    // return means all three views were found.
    missingId: {
      id = R.id.ib_title_bar_left;
      ImageButton ibTitleBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibTitleBarLeft == null) {
        break missingId;
      }

      id = R.id.ib_title_bar_right;
      ImageButton ibTitleBarRight = ViewBindings.findChildViewById(rootView, id);
      if (ibTitleBarRight == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_title;
      TextView tvTitleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new LayoutTitleBarBinding((ConstraintLayout) rootView, ibTitleBarLeft,
          ibTitleBarRight, tvTitleBarTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example the name of ib_title_bar_right when only that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
