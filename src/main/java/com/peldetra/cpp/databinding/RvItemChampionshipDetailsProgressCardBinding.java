/*
 * Binds the rv_item_championship_details_progress_card layout, whose two children are each bound
 * through RrvItemBinding, so callers reach both covers, titles and vote texts.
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

public final class RvItemChampionshipDetailsProgressCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up before rrvTop, so when both children are broken the error comes from the bottom one.
   */
  @NonNull
  public final RrvItemBinding rrvBottom;

  @NonNull
  public final RrvItemBinding rrvTop;

  private RvItemChampionshipDetailsProgressCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RrvItemBinding rrvBottom, @NonNull RrvItemBinding rrvTop) {
    this.rootView = rootView;
    this.rrvBottom = rrvBottom;
    this.rrvTop = rrvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemChampionshipDetailsProgressCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemChampionshipDetailsProgressCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_championship_details_progress_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemChampionshipDetailsProgressCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rrv_bottom;
      View rrvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rrvBottom == null) {
        break missingId;
      }
      // The nested bind searches only inside rrv_bottom, so the same child ids under rrv_top
      // cannot be picked up by mistake.
      RrvItemBinding binding_rrvBottom = RrvItemBinding.bind(rrvBottom);

      id = R.id.rrv_top;
      View rrvTop = ViewBindings.findChildViewById(rootView, id);
      if (rrvTop == null) {
        break missingId;
      }
      // A missing tv_vote inside rrv_top throws from this nested call with tv_vote in the message,
      // not rrv_top.
      RrvItemBinding binding_rrvTop = RrvItemBinding.bind(rrvTop);

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new RvItemChampionshipDetailsProgressCardBinding((ConstraintLayout) rootView,
          binding_rrvBottom, binding_rrvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
