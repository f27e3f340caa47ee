/*
 * Binds the city-selection dialog layout: a ConstraintLayout root, a LinearLayout container, a
 * close image and three RecyclerViews. inflate hands the fresh root to bind. bind looks the five
 * children up by id and stops at the first one absent to report it; otherwise it returns a holder
 * whose fields are all non-null.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;

public final class DialogFragmentSelectCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so the cl_container element must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout clContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCity1;

  @NonNull
  public final RecyclerView rvCity2;

  @NonNull
  public final RecyclerView rvCity3;

  private DialogFragmentSelectCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clContainer, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvCity1, @NonNull RecyclerView rvCity2,
      @NonNull RecyclerView rvCity3) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivClose = ivClose;
    this.rvCity1 = rvCity1;
    this.rvCity2 = rvCity2;
    this.rvCity3 = rvCity3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; when attachToParent is true the root is added by
    // hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSelectCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_container;
      LinearLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The three lists are looked up as rv_city_1, rv_city_2 and rv_city_3 in that order; if only
      // rv_city_3 is missing, the first two lookups succeed and the error names rv_city_3.
      id = R.id.rv_city_1;
      RecyclerView rvCity1 = ViewBindings.findChildViewById(rootView, id);
      if (rvCity1 == null) {
        break missingId;
      }

      id = R.id.rv_city_2;
      RecyclerView rvCity2 = ViewBindings.findChildViewById(rootView, id);
      if (rvCity2 == null) {
        break missingId;
      }

      id = R.id.rv_city_3;
      RecyclerView rvCity3 = ViewBindings.findChildViewById(rootView, id);
      if (rvCity3 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast requires the layout root to be
      // a ConstraintLayout.
      return new DialogFragmentSelectCityBinding((ConstraintLayout) rootView, clContainer, ivClose,
          rvCity1, rvCity2, rvCity3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
