/*
 * Gives typed access to the two required views of the dialog_fragment_guide_daily_vote_task
 * layout. The inflate overloads inflate that layout and pass its root to bind. bind looks up
 * btn_ok, then cl_content, and returns a binding only when both are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;

public final class DialogFragmentGuideDailyVoteTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * The view with id cl_content must be a LinearLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout clContent;

  private DialogFragmentGuideDailyVoteTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOk, @NonNull LinearLayout clContent) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.clContent = clContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGuideDailyVoteTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGuideDailyVoteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout's own top view is returned; any attaching is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_guide_daily_vote_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGuideDailyVoteTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cl_content;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogFragmentGuideDailyVoteTaskBinding((ConstraintLayout) rootView, btnOk,
          clContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
