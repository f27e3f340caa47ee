/*
 * Wraps the inflated prize-details layout, whose root is a ConstraintLayout, and holds typed
 * references to a nested prize card binding and a tip TextView. Both inflate overloads build the
 * view tree and hand it to bind. bind looks up each required child by id and either builds the
 * binding or throws with the name of the first view it could not find.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;

public final class FragmentChampionshipDetailsPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding for the included prize card, built from the view found under cv_prize
   * instead of keeping the raw View.
   */
  @NonNull
  public final RvItemPrizeCardBinding cvPrize;

  @NonNull
  public final TextView tvTip;

  private FragmentChampionshipDetailsPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RvItemPrizeCardBinding cvPrize, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.cvPrize = cvPrize;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChampionshipDetailsPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without a container's layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChampionshipDetailsPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params, and attachment is left to addView below. If
    // attachToParent is true with a null parent, that addView call throws.
    View root = inflater.inflate(R.layout.fragment_championship_details_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChampionshipDetailsPrizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cv_prize;
      View cvPrize = ViewBindings.findChildViewById(rootView, id);
      if (cvPrize == null) {
        break missingId;
      }
      // Runs only after cv_prize was found, so the nested bind never receives null.
      RvItemPrizeCardBinding binding_cvPrize = RvItemPrizeCardBinding.bind(cvPrize);

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentChampionshipDetailsPrizeBinding((ConstraintLayout) rootView,
          binding_cvPrize, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
