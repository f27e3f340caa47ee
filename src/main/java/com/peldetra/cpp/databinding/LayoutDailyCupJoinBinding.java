/*
 * Gives typed access to the views of the layout_daily_cup_join layout, including the included
 * bottom_bar sub-layout wrapped in its own binding. The inflate methods inflate without attaching,
 * optionally add the root to a parent, and hand it to bind. bind resolves each id in a fixed order
 * and stops at the first one not found, throwing with its resource name. The private constructor
 * runs only once every view is present, so every public field is non-null and set once for the
 * life of the instance.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;
import com.peldetra.cpp.daily.JoyStickView;

public final class LayoutDailyCupJoinBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object built from the view with id bottom_bar, not that view; bind creates it right
   * after the lookup.
   */
  @NonNull
  public final LayoutUserInfoBottomBarBinding bottomBar;

  @NonNull
  public final ConstraintLayout clFloor;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageFilterView ifvCoverLeft;

  @NonNull
  public final ImageFilterView ifvCoverRight;

  @NonNull
  public final ImageFilterView ifvCoverWorkLeft;

  @NonNull
  public final ImageFilterView ifvCoverWorkRight;

  @NonNull
  public final ImageView ivFinger;

  @NonNull
  public final JoyStickView joystickView;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Typed as ConstraintLayout, unlike the LinearLayout fields, because bind assigns the view with
   * id ll_works to a ConstraintLayout variable; a view of another class there fails the cast.
   */
  @NonNull
  public final ConstraintLayout llWorks;

  @NonNull
  public final LinearLayout llWorksLeft;

  @NonNull
  public final LinearLayout llWorksRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNameLeft;

  @NonNull
  public final TextView tvNameRight;

  @NonNull
  public final TextView tvSelectOdds;

  /**
   * Private, so only bind constructs instances, and it passes arguments in the same order as the
   * fields are declared.
   */
  private LayoutDailyCupJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutUserInfoBottomBarBinding bottomBar, @NonNull ConstraintLayout clFloor,
      @NonNull ConstraintLayout clHeader, @NonNull ImageFilterView ifvCoverLeft,
      @NonNull ImageFilterView ifvCoverRight, @NonNull ImageFilterView ifvCoverWorkLeft,
      @NonNull ImageFilterView ifvCoverWorkRight, @NonNull ImageView ivFinger,
      @NonNull JoyStickView joystickView, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llRight, @NonNull ConstraintLayout llWorks,
      @NonNull LinearLayout llWorksLeft, @NonNull LinearLayout llWorksRight,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNameLeft,
      @NonNull TextView tvNameRight, @NonNull TextView tvSelectOdds) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.clFloor = clFloor;
    this.clHeader = clHeader;
    this.ifvCoverLeft = ifvCoverLeft;
    this.ifvCoverRight = ifvCoverRight;
    this.ifvCoverWorkLeft = ifvCoverWorkLeft;
    this.ifvCoverWorkRight = ifvCoverWorkRight;
    this.ivFinger = ivFinger;
    this.joystickView = joystickView;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llWorks = llWorks;
    this.llWorksLeft = llWorksLeft;
    this.llWorksRight = llWorksRight;
    this.recyclerView = recyclerView;
    this.tvNameLeft = tvNameLeft;
    this.tvNameRight = tvNameRight;
    this.tvSelectOdds = tvSelectOdds;
  }

  /**
   * Gives back the same root given to bind, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root comes back detached and must be added to a container by the
   * caller.
   */
  @NonNull
  public static LayoutDailyCupJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyCupJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's root rather than parent,
    // and bind gets the view it expects.
    View root = inflater.inflate(R.layout.layout_daily_cup_join, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyCupJoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves the failing id behind. For example,
    // if joystick_view and recycler_view are both missing, the checks through iv_finger pass,
    // joystick_view breaks out, and recycler_view is never searched.
    missingId: {
      id = R.id.bottom_bar;
      // The include is looked up as a plain View; a null result breaks out before any nested
      // binding is built.
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // The nested bind runs before cl_floor and the later ids are checked, so it is called even
      // when one of those later views is missing.
      LayoutUserInfoBottomBarBinding binding_bottomBar = LayoutUserInfoBottomBarBinding.bind(bottomBar);

      id = R.id.cl_floor;
      ConstraintLayout clFloor = ViewBindings.findChildViewById(rootView, id);
      if (clFloor == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ifv_cover_left;
      ImageFilterView ifvCoverLeft = ViewBindings.findChildViewById(rootView, id);
      if (ifvCoverLeft == null) {
        break missingId;
      }

      id = R.id.ifv_cover_right;
      ImageFilterView ifvCoverRight = ViewBindings.findChildViewById(rootView, id);
      if (ifvCoverRight == null) {
        break missingId;
      }

      id = R.id.ifv_cover_work_left;
      ImageFilterView ifvCoverWorkLeft = ViewBindings.findChildViewById(rootView, id);
      if (ifvCoverWorkLeft == null) {
        break missingId;
      }

      id = R.id.ifv_cover_work_right;
      ImageFilterView ifvCoverWorkRight = ViewBindings.findChildViewById(rootView, id);
      if (ifvCoverWorkRight == null) {
        break missingId;
      }

      id = R.id.iv_finger;
      ImageView ivFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivFinger == null) {
        break missingId;
      }

      id = R.id.joystick_view;
      // Assigned straight to JoyStickView, so a view with this id but another class throws a
      // ClassCastException here instead of breaking out.
      JoyStickView joystickView = ViewBindings.findChildViewById(rootView, id);
      if (joystickView == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_works;
      ConstraintLayout llWorks = ViewBindings.findChildViewById(rootView, id);
      if (llWorks == null) {
        break missingId;
      }

      id = R.id.ll_works_left;
      LinearLayout llWorksLeft = ViewBindings.findChildViewById(rootView, id);
      if (llWorksLeft == null) {
        break missingId;
      }

      id = R.id.ll_works_right;
      LinearLayout llWorksRight = ViewBindings.findChildViewById(rootView, id);
      if (llWorksRight == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_name_left;
      TextView tvNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_name_right;
      TextView tvNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRight == null) {
        break missingId;
      }

      id = R.id.tv_select_odds;
      TextView tvSelectOdds = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOdds == null) {
        break missingId;
      }

      // Reached only after every lookup has found its view. The cast of rootView here fails if the
      // layout root is not a ConstraintLayout.
      return new LayoutDailyCupJoinBinding((ConstraintLayout) rootView, binding_bottomBar, clFloor,
          clHeader, ifvCoverLeft, ifvCoverRight, ifvCoverWorkLeft, ifvCoverWorkRight, ivFinger,
          joystickView, llLeft, llRight, llWorks, llWorksLeft, llWorksRight, recyclerView,
          tvNameLeft, tvNameRight, tvSelectOdds);
    }
    // The id left by the failed step is turned into its full resource name for the message, such
    // as one ending in id/joystick_view in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
