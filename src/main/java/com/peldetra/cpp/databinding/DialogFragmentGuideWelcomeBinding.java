/*
 * Gives typed access to the seven required views of the dialog_fragment_guide_welcome layout: a
 * button, two TriangleBgView instances and four TextView instances. The inflate overloads inflate
 * that layout and pass its root to bind. bind looks each one up by id and builds the binding only
 * when all are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.TriangleBgView;

public final class DialogFragmentGuideWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnKnow;

  /**
   * tbvHello and tbvHi are two separate TriangleBgView instances with their own ids, looked up
   * independently in bind.
   */
  @NonNull
  public final TriangleBgView tbvHello;

  @NonNull
  public final TriangleBgView tbvHi;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  private DialogFragmentGuideWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnKnow, @NonNull TriangleBgView tbvHello, @NonNull TriangleBgView tbvHi,
      @NonNull TextView tvHello, @NonNull TextView tvHi, @NonNull TextView tvSkip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.tbvHello = tbvHello;
    this.tbvHi = tbvHi;
    this.tvHello = tvHello;
    this.tvHi = tvHi;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGuideWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no LayoutParams are built for the root from its layout attributes,
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGuideWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's own root; parent, when given,
    // only supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.dialog_fragment_guide_welcome, parent, false);
    if (attachToParent) {
      // Only reached when attaching was requested, so a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGuideWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is btn_know, tbv_hello, tbv_hi, tv_hello, tv_hi, tv_skip, tv_title; with tv_hi and
    // tv_title both missing, the message names tv_hi.
    missingId: {
      id = R.id.btn_know;
      Button btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.tbv_hello;
      TriangleBgView tbvHello = ViewBindings.findChildViewById(rootView, id);
      if (tbvHello == null) {
        break missingId;
      }

      id = R.id.tbv_hi;
      TriangleBgView tbvHi = ViewBindings.findChildViewById(rootView, id);
      if (tbvHi == null) {
        break missingId;
      }

      id = R.id.tv_hello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tv_hi;
      TextView tvHi = ViewBindings.findChildViewById(rootView, id);
      if (tvHi == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new DialogFragmentGuideWelcomeBinding((ConstraintLayout) rootView, btnKnow, tbvHello,
          tbvHi, tvHello, tvHi, tvSkip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
