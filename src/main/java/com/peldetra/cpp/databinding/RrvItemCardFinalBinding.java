/*
 * Binds the rrv_item_card_final layout, a ConstraintLayout holding eleven composite children and
 * twelve plain views. Six children are bound as RrvItemCardBinding, four as
 * RvItemChampionshipDetailsProgressCardBinding (each wrapping two RrvItemBinding) and one as
 * RrvItemCardWinnerBinding. A single bind therefore reaches fourteen RrvItemBinding instances in
 * all. bind walks the ids in a fixed order and stops at the first one it cannot find.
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

public final class RrvItemCardFinalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * rrv21 through rrv44 share one binding type, so each exposes its inner item through rrvItem.
   */
  @NonNull
  public final RrvItemCardBinding rrv21;

  @NonNull
  public final RrvItemCardBinding rrv22;

  @NonNull
  public final RrvItemCardBinding rrv41;

  @NonNull
  public final RrvItemCardBinding rrv42;

  @NonNull
  public final RrvItemCardBinding rrv43;

  @NonNull
  public final RrvItemCardBinding rrv44;

  /**
   * Each of rrv81 through rrv84 holds its own rrvTop and rrvBottom item bindings.
   */
  @NonNull
  public final RvItemChampionshipDetailsProgressCardBinding rrv81;

  @NonNull
  public final RvItemChampionshipDetailsProgressCardBinding rrv82;

  @NonNull
  public final RvItemChampionshipDetailsProgressCardBinding rrv83;

  @NonNull
  public final RvItemChampionshipDetailsProgressCardBinding rrv84;

  /**
   * The only child bound as a winner card, exposing its ribbon, winner image, cover and name.
   */
  @NonNull
  public final RrvItemCardWinnerBinding rrvWinner;

  /**
   * The twelve vLine fields are bound as plain View with no narrower type, so any widget with
   * these ids satisfies bind; only their presence is checked.
   */
  @NonNull
  public final View vLine4121B;

  @NonNull
  public final View vLine4121C;

  @NonNull
  public final View vLine4121T;

  @NonNull
  public final View vLine4221T;

  @NonNull
  public final View vLine4322B;

  @NonNull
  public final View vLine4322C;

  @NonNull
  public final View vLine4322T;

  @NonNull
  public final View vLine4422B;

  @NonNull
  public final View vLine8141;

  @NonNull
  public final View vLine8242;

  @NonNull
  public final View vLine8343;

  @NonNull
  public final View vLine8444;

  /**
   * Arguments follow the field order; the constructor is private, so instances come only from
   * bind.
   */
  private RrvItemCardFinalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RrvItemCardBinding rrv21, @NonNull RrvItemCardBinding rrv22,
      @NonNull RrvItemCardBinding rrv41, @NonNull RrvItemCardBinding rrv42,
      @NonNull RrvItemCardBinding rrv43, @NonNull RrvItemCardBinding rrv44,
      @NonNull RvItemChampionshipDetailsProgressCardBinding rrv81,
      @NonNull RvItemChampionshipDetailsProgressCardBinding rrv82,
      @NonNull RvItemChampionshipDetailsProgressCardBinding rrv83,
      @NonNull RvItemChampionshipDetailsProgressCardBinding rrv84,
      @NonNull RrvItemCardWinnerBinding rrvWinner, @NonNull View vLine4121B,
      @NonNull View vLine4121C, @NonNull View vLine4121T, @NonNull View vLine4221T,
      @NonNull View vLine4322B, @NonNull View vLine4322C, @NonNull View vLine4322T,
      @NonNull View vLine4422B, @NonNull View vLine8141, @NonNull View vLine8242,
      @NonNull View vLine8343, @NonNull View vLine8444) {
    this.rootView = rootView;
    this.rrv21 = rrv21;
    this.rrv22 = rrv22;
    this.rrv41 = rrv41;
    this.rrv42 = rrv42;
    this.rrv43 = rrv43;
    this.rrv44 = rrv44;
    this.rrv81 = rrv81;
    this.rrv82 = rrv82;
    this.rrv83 = rrv83;
    this.rrv84 = rrv84;
    this.rrvWinner = rrvWinner;
    this.vLine4121B = vLine4121B;
    this.vLine4121C = vLine4121C;
    this.vLine4121T = vLine4121T;
    this.vLine4221T = vLine4221T;
    this.vLine4322B = vLine4322B;
    this.vLine4322C = vLine4322C;
    this.vLine4322T = vLine4322T;
    this.vLine4422B = vLine4422B;
    this.vLine8141 = vLine8141;
    this.vLine8242 = vLine8242;
    this.vLine8343 = vLine8343;
    this.vLine8444 = vLine8444;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that the child bindings were found under; their own roots are
    // descendants of it.
    return rootView;
  }

  @NonNull
  public static RrvItemCardFinalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false reaches the same inflate-then-bind path below without
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RrvItemCardFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when asked, happens before bind, so if bind then throws, a root already added to
    // parent stays attached.
    View root = inflater.inflate(R.layout.rrv_item_card_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RrvItemCardFinalBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value is still in scope after a break.
    int id;
    // Every step sets id before the lookup, so on a break id holds the missing view's id and the
    // code after the block reports it.
    missingId: {
      id = R.id.rrv_21;
      View rrv21 = ViewBindings.findChildViewById(rootView, id);
      if (rrv21 == null) {
        break missingId;
      }
      // Composite children are bound as soon as they are found, so a view missing inside rrv_21
      // throws from the nested bind before rrv_22 is even looked up.
      RrvItemCardBinding binding_rrv21 = RrvItemCardBinding.bind(rrv21);

      id = R.id.rrv_22;
      View rrv22 = ViewBindings.findChildViewById(rootView, id);
      if (rrv22 == null) {
        break missingId;
      }
      RrvItemCardBinding binding_rrv22 = RrvItemCardBinding.bind(rrv22);

      id = R.id.rrv_41;
      View rrv41 = ViewBindings.findChildViewById(rootView, id);
      if (rrv41 == null) {
        break missingId;
      }
      RrvItemCardBinding binding_rrv41 = RrvItemCardBinding.bind(rrv41);

      id = R.id.rrv_42;
      View rrv42 = ViewBindings.findChildViewById(rootView, id);
      if (rrv42 == null) {
        break missingId;
      }
      RrvItemCardBinding binding_rrv42 = RrvItemCardBinding.bind(rrv42);

      id = R.id.rrv_43;
      View rrv43 = ViewBindings.findChildViewById(rootView, id);
      if (rrv43 == null) {
        break missingId;
      }
      RrvItemCardBinding binding_rrv43 = RrvItemCardBinding.bind(rrv43);

      id = R.id.rrv_44;
      View rrv44 = ViewBindings.findChildViewById(rootView, id);
      if (rrv44 == null) {
        break missingId;
      }
      RrvItemCardBinding binding_rrv44 = RrvItemCardBinding.bind(rrv44);

      // From here the children are progress cards; a missing rrv_top or rrv_bottom inside any of
      // them surfaces as that inner id.
      id = R.id.rrv_81;
      View rrv81 = ViewBindings.findChildViewById(rootView, id);
      if (rrv81 == null) {
        break missingId;
      }
      RvItemChampionshipDetailsProgressCardBinding binding_rrv81 = RvItemChampionshipDetailsProgressCardBinding.bind(rrv81);

      id = R.id.rrv_82;
      View rrv82 = ViewBindings.findChildViewById(rootView, id);
      if (rrv82 == null) {
        break missingId;
      }
      RvItemChampionshipDetailsProgressCardBinding binding_rrv82 = RvItemChampionshipDetailsProgressCardBinding.bind(rrv82);

      id = R.id.rrv_83;
      View rrv83 = ViewBindings.findChildViewById(rootView, id);
      if (rrv83 == null) {
        break missingId;
      }
      RvItemChampionshipDetailsProgressCardBinding binding_rrv83 = RvItemChampionshipDetailsProgressCardBinding.bind(rrv83);

      id = R.id.rrv_84;
      View rrv84 = ViewBindings.findChildViewById(rootView, id);
      if (rrv84 == null) {
        break missingId;
      }
      RvItemChampionshipDetailsProgressCardBinding binding_rrv84 = RvItemChampionshipDetailsProgressCardBinding.bind(rrv84);

      // The winner card is bound last among the composites, after all ten card children have
      // passed.
      id = R.id.rrv_winner;
      View rrvWinner = ViewBindings.findChildViewById(rootView, id);
      if (rrvWinner == null) {
        break missingId;
      }
      RrvItemCardWinnerBinding binding_rrvWinner = RrvItemCardWinnerBinding.bind(rrvWinner);

      // The plain views are checked only after every composite binding has been built, so an error
      // about a vLine id means all eleven composites were present and complete.
      id = R.id.v_line_41_21_b;
      View vLine4121B = ViewBindings.findChildViewById(rootView, id);
      if (vLine4121B == null) {
        break missingId;
      }

      id = R.id.v_line_41_21_c;
      View vLine4121C = ViewBindings.findChildViewById(rootView, id);
      if (vLine4121C == null) {
        break missingId;
      }

      id = R.id.v_line_41_21_t;
      View vLine4121T = ViewBindings.findChildViewById(rootView, id);
      if (vLine4121T == null) {
        break missingId;
      }

      id = R.id.v_line_42_21_t;
      View vLine4221T = ViewBindings.findChildViewById(rootView, id);
      if (vLine4221T == null) {
        break missingId;
      }

      id = R.id.v_line_43_22_b;
      View vLine4322B = ViewBindings.findChildViewById(rootView, id);
      if (vLine4322B == null) {
        break missingId;
      }

      id = R.id.v_line_43_22_c;
      View vLine4322C = ViewBindings.findChildViewById(rootView, id);
      if (vLine4322C == null) {
        break missingId;
      }

      id = R.id.v_line_43_22_t;
      View vLine4322T = ViewBindings.findChildViewById(rootView, id);
      if (vLine4322T == null) {
        break missingId;
      }

      id = R.id.v_line_44_22_b;
      View vLine4422B = ViewBindings.findChildViewById(rootView, id);
      if (vLine4422B == null) {
        break missingId;
      }

      id = R.id.v_line_81_41;
      View vLine8141 = ViewBindings.findChildViewById(rootView, id);
      if (vLine8141 == null) {
        break missingId;
      }

      id = R.id.v_line_82_42;
      View vLine8242 = ViewBindings.findChildViewById(rootView, id);
      if (vLine8242 == null) {
        break missingId;
      }

      id = R.id.v_line_83_43;
      View vLine8343 = ViewBindings.findChildViewById(rootView, id);
      if (vLine8343 == null) {
        break missingId;
      }

      // For example, if only v_line_84_44 is absent, eleven composite binds and eleven view
      // lookups succeed before this break.
      id = R.id.v_line_84_44;
      View vLine8444 = ViewBindings.findChildViewById(rootView, id);
      if (vLine8444 == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout and throws ClassCastException otherwise, after
      // all lookups have already succeeded.
      return new RrvItemCardFinalBinding((ConstraintLayout) rootView, binding_rrv21, binding_rrv22,
          binding_rrv41, binding_rrv42, binding_rrv43, binding_rrv44, binding_rrv81, binding_rrv82,
          binding_rrv83, binding_rrv84, binding_rrvWinner, vLine4121B, vLine4121C, vLine4121T,
          vLine4221T, vLine4322B, vLine4322C, vLine4322T, vLine4422B, vLine8141, vLine8242,
          vLine8343, vLine8444);
    }
    // The message carries the full resource name, such as package:id/v_line_81_41, rather than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
