/*
 * Connects the settings screen's view tree to typed fields, so callers reach its views without
 * their own id lookups. Callers either inflate the activity_settings layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up seventeen required child views by id in a fixed order. Only when all of them are found
 * does it build the holder, whose final fields and getRoot expose them. Otherwise it throws a
 * NullPointerException naming the first missing view's resource id.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.TitleBar;

/**
 * Instances are built only by bind, so every public field is non-null for the lifetime of the
 * object.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed LinearLayout because bind casts the inflated root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clClear;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clEncourage;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ImageFilterView ifvCover;

  @NonNull
  public final SwitchCompat switchShutterSound;

  @NonNull
  public final SwitchCompat switchWatermark;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLeft;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private so that objects come only from bind, after each argument has been checked for null.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull ConstraintLayout clAbout, @NonNull ConstraintLayout clClear,
      @NonNull ConstraintLayout clDelete, @NonNull ConstraintLayout clEncourage,
      @NonNull ConstraintLayout clFeedback, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clName, @NonNull ConstraintLayout clPhone,
      @NonNull ImageFilterView ifvCover, @NonNull SwitchCompat switchShutterSound,
      @NonNull SwitchCompat switchWatermark, @NonNull TitleBar titleBar, @NonNull TextView tvClear,
      @NonNull TextView tvName, @NonNull TextView tvNameLeft, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.clAbout = clAbout;
    this.clClear = clClear;
    this.clDelete = clDelete;
    this.clEncourage = clEncourage;
    this.clFeedback = clFeedback;
    this.clHeader = clHeader;
    this.clName = clName;
    this.clPhone = clPhone;
    this.ifvCover = ifvCover;
    this.switchShutterSound = switchShutterSound;
    this.switchWatermark = switchWatermark;
    this.titleBar = titleBar;
    this.tvClear = tvClear;
    this.tvName = tvName;
    this.tvNameLeft = tvNameLeft;
    this.tvPhone = tvPhone;
  }

  /**
   * Returns the view that was passed to bind, not any of its children.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and gets no layout params from a container,
   * and the caller must attach it.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it, while false stops the inflater
    // attaching it. This keeps the returned view the inflated root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes this throw, so a half-bound layout is never returned.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so at a break it holds exactly the id that failed.
      // For example, if btn_logout and cl_about exist but cl_clear does not, the break leaves id
      // as R.id.cl_clear and the later fourteen lookups never run.
      id = R.id.btn_logout;
      // findChildViewById searches the views below rootView for the id and yields null when none
      // matches. Its result is cast to the declared type at assignment, so a view of a different
      // class under this id throws ClassCastException.
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.cl_about;
      ConstraintLayout clAbout = ViewBindings.findChildViewById(rootView, id);
      if (clAbout == null) {
        break missingId;
      }

      id = R.id.cl_clear;
      ConstraintLayout clClear = ViewBindings.findChildViewById(rootView, id);
      if (clClear == null) {
        break missingId;
      }

      id = R.id.cl_delete;
      ConstraintLayout clDelete = ViewBindings.findChildViewById(rootView, id);
      if (clDelete == null) {
        break missingId;
      }

      id = R.id.cl_encourage;
      ConstraintLayout clEncourage = ViewBindings.findChildViewById(rootView, id);
      if (clEncourage == null) {
        break missingId;
      }

      id = R.id.cl_feedback;
      ConstraintLayout clFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clFeedback == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.ifv_cover;
      ImageFilterView ifvCover = ViewBindings.findChildViewById(rootView, id);
      if (ifvCover == null) {
        break missingId;
      }

      id = R.id.switch_shutter_sound;
      SwitchCompat switchShutterSound = ViewBindings.findChildViewById(rootView, id);
      if (switchShutterSound == null) {
        break missingId;
      }

      id = R.id.switch_watermark;
      SwitchCompat switchWatermark = ViewBindings.findChildViewById(rootView, id);
      if (switchWatermark == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_left;
      TextView tvNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnLogout, clAbout, clClear,
          clDelete, clEncourage, clFeedback, clHeader, clName, clPhone, ifvCover, switchShutterSound,
          switchWatermark, titleBar, tvClear, tvName, tvNameLeft, tvPhone);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the view, for example ending in id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception goes to the caller of bind or inflate, and no binding object exists for that
    // root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
