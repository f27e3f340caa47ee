/*
 * Binds the rrv_item_card layout, whose only required child, rrv_item, is itself bound as an
 * RrvItemBinding, so its four inner views are reachable through rrvItem.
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

public final class RrvItemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RrvItemBinding rrvItem;

  private RrvItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull RrvItemBinding rrvItem) {
    this.rootView = rootView;
    this.rrvItem = rrvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RrvItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrvItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rrv_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrvItemCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rrv_item;
      // Found by id within this root; the inner views are then searched for relative to that
      // child, not to this root.
      View rrvItem = ViewBindings.findChildViewById(rootView, id);
      if (rrvItem == null) {
        break missingId;
      }
      // Throws from the inner bind if rrv_item lacks one of its own views, and the message then
      // names that inner id rather than rrv_item.
      RrvItemBinding binding_rrvItem = RrvItemBinding.bind(rrvItem);

      return new RrvItemCardBinding((ConstraintLayout) rootView, binding_rrvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
