/*
 * Gives typed access to the two image views of the join-cup dialog layout. Both inflate overloads
 * load the layout and hand its root to bind. bind finds each required child by id and keeps it,
 * with the root, in final fields. A missing id fails the same way on every path.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;

public final class DialogFragmentJoinCupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJoinChampionship;

  @NonNull
  public final ImageView ivJoinDailyCup;

  private DialogFragmentJoinCupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivJoinChampionship, @NonNull ImageView ivJoinDailyCup) {
    this.rootView = rootView;
    this.ivJoinChampionship = ivJoinChampionship;
    this.ivJoinDailyCup = ivJoinDailyCup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentJoinCupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentJoinCupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false keeps it from
    // attaching; attaching happens below only on request.
    View root = inflater.inflate(R.layout.dialog_fragment_join_cup, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentJoinCupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // first view that was not found.
    missingId: {
      id = R.id.iv_join_championship;
      ImageView ivJoinChampionship = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinChampionship == null) {
        break missingId;
      }

      id = R.id.iv_join_daily_cup;
      ImageView ivJoinDailyCup = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinDailyCup == null) {
        break missingId;
      }

      return new DialogFragmentJoinCupBinding((LinearLayout) rootView, ivJoinChampionship,
          ivJoinDailyCup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
