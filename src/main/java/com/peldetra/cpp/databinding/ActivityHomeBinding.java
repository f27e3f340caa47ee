/*
 * Binds the views of the activity_home layout into one object. inflate builds the view tree from
 * that layout and hands its root to bind, which looks up a fragment container and five image views
 * by id and passes them to the private constructor. The root is used twice, as rootView and as
 * container, so both fields hold the same ConstraintLayout. If bind cannot find a required view,
 * the lookup ends with a NullPointerException naming that view's resource.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child
   * with a container id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView fcvContainer;

  @NonNull
  public final ImageView ivChampionship;

  @NonNull
  public final ImageView ivDailyCup;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final ImageView ivReview;

  @NonNull
  public final ImageView ivShoot;

  /**
   * Only reached from bind after every lookup has returned non-null, so each final field is set
   * once to a view present in the inflated tree.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FragmentContainerView fcvContainer,
      @NonNull ImageView ivChampionship, @NonNull ImageView ivDailyCup, @NonNull ImageView ivMy,
      @NonNull ImageView ivReview, @NonNull ImageView ivShoot) {
    this.rootView = rootView;
    this.container = container;
    this.fcvContainer = fcvContainer;
    this.ivChampionship = ivChampionship;
    this.ivDailyCup = ivDailyCup;
    this.ivMy = ivMy;
    this.ivReview = ivReview;
    this.ivShoot = ivShoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // and stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, and attachToRoot false
    // keeps it out of the parent here. The addView below does the attaching, so the root is added
    // at most once.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it searched
    // for, so the code after the block reports the first missing view. For example, if
    // iv_daily_cup is absent, fcv_container and iv_championship are found, id ends as
    // R.id.iv_daily_cup, and iv_my onward is never searched.
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-id message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fcv_container;
      FragmentContainerView fcvContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcvContainer == null) {
        break missingId;
      }

      id = R.id.iv_championship;
      ImageView ivChampionship = ViewBindings.findChildViewById(rootView, id);
      if (ivChampionship == null) {
        break missingId;
      }

      id = R.id.iv_daily_cup;
      ImageView ivDailyCup = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyCup == null) {
        break missingId;
      }

      id = R.id.iv_my;
      ImageView ivMy = ViewBindings.findChildViewById(rootView, id);
      if (ivMy == null) {
        break missingId;
      }

      id = R.id.iv_review;
      ImageView ivReview = ViewBindings.findChildViewById(rootView, id);
      if (ivReview == null) {
        break missingId;
      }

      id = R.id.iv_shoot;
      ImageView ivShoot = ViewBindings.findChildViewById(rootView, id);
      if (ivShoot == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, container, fcvContainer,
          ivChampionship, ivDailyCup, ivMy, ivReview, ivShoot);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
