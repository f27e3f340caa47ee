/*
 * Gives typed access to the two PAGImageView children of the dialog_fragment_guide_review layout.
 * The inflate overloads inflate that layout and hand its root to bind. bind looks up pag_click,
 * then pag_double_click, and builds the binding only if both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.peldetra.cpp.R;

import org.libpag.PAGImageView;

public final class DialogFragmentGuideReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both fields are libpag PAGImageView instances; a view with these ids of another class fails
   * the assignment in bind with ClassCastException.
   */
  @NonNull
  public final PAGImageView pagClick;

  @NonNull
  public final PAGImageView pagDoubleClick;

  private DialogFragmentGuideReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PAGImageView pagClick, @NonNull PAGImageView pagDoubleClick) {
    this.rootView = rootView;
    this.pagClick = pagClick;
    this.pagDoubleClick = pagDoubleClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGuideReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGuideReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout's own top view is returned; attaching, when requested,
    // goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_guide_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGuideReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pag_click;
      PAGImageView pagClick = ViewBindings.findChildViewById(rootView, id);
      if (pagClick == null) {
        break missingId;
      }

      id = R.id.pag_double_click;
      PAGImageView pagDoubleClick = ViewBindings.findChildViewById(rootView, id);
      if (pagDoubleClick == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogFragmentGuideReviewBinding((ConstraintLayout) rootView, pagClick,
          pagDoubleClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
