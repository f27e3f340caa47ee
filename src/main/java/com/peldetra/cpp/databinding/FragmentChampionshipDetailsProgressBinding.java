/*
 * Binds the championship progress layout: a ConstraintLayout root holding a RecyclerView, a nested
 * final-card binding, a TabLayout and a TextView. inflate builds the tree, adds it to a parent if
 * asked, and passes it to bind. bind resolves the four children in a fixed order. The first one
 * not found stops the search and its resource name goes into a NullPointerException, so a partly
 * filled binding is never returned.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.peldetra.cpp.R;

public final class FragmentChampionshipDetailsProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Wraps the view found under rrv_final in that included layout's own binding class instead of
   * keeping the raw View.
   */
  @NonNull
  public final RrvItemCardFinalBinding rrvFinal;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBits;

  private FragmentChampionshipDetailsProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RrvItemCardFinalBinding rrvFinal,
      @NonNull TabLayout tabLayout, @NonNull TextView tvBits) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rrvFinal = rrvFinal;
    this.tabLayout = tabLayout;
    this.tvBits = tvBits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChampionshipDetailsProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChampionshipDetailsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_championship_details_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChampionshipDetailsProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in the order recycler_view, rrv_final, tab_layout, tv_bits. When several
      // are absent, only the earliest in this order is reported.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rrv_final;
      View rrvFinal = ViewBindings.findChildViewById(rootView, id);
      if (rrvFinal == null) {
        break missingId;
      }
      // Called only after rrv_final was found, so the nested bind is never handed null.
      RrvItemCardFinalBinding binding_rrvFinal = RrvItemCardFinalBinding.bind(rrvFinal);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_bits;
      TextView tvBits = ViewBindings.findChildViewById(rootView, id);
      if (tvBits == null) {
        break missingId;
      }

      return new FragmentChampionshipDetailsProgressBinding((ConstraintLayout) rootView,
          recyclerView, binding_rrvFinal, tabLayout, tvBits);
    }
    // id still holds the last value assigned before the break, which is the view that was not
    // found. For example, a missing tab_layout leaves id as R.id.tab_layout, and its resource name
    // is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
