/*
 * Wraps the views of R.layout.activity_login_register in one object with a typed public field for
 * each view. inflate builds the view tree and then calls bind, or a caller can call bind on a tree
 * it already has. bind finds each required child and throws if any is missing, so every field of a
 * returned instance is non-null. The root must be a ConstraintLayout, and container is that same
 * root, not a child.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.TitleBar;

/**
 * 注册页面
 */
public final class ActivityLoginRegisterBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinish;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child, so
   * container and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageFilterView ifvCover;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvDog;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which checks every view for null before calling
   * this.
   */
  private ActivityLoginRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFinish,
      @NonNull ConstraintLayout container, @NonNull EditText etNickname,
      @NonNull ImageFilterView ifvCover, @NonNull TitleBar titleBar, @NonNull TextView tvCat,
      @NonNull TextView tvDog, @NonNull TextView tvOther, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.container = container;
    this.etNickname = etNickname;
    this.ifvCover = ifvCover;
    this.titleBar = titleBar;
    this.tvCat = tvCat;
    this.tvDog = tvDog;
    this.tvOther = tvOther;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attaching, if asked for, is done by addView below. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_login_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed check breaks to the throw below with id still holding the ID that
    // was not found. Lookups run in alphabetical order of the ID names, so if both tv_cat and
    // tv_tip are missing the message names tv_cat.
    missingId: {
      id = R.id.btn_finish;
      // The result type comes from the variable, so a view with this ID but of another class
      // throws ClassCastException here instead of reaching the throw below.
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.ifv_cover;
      ImageFilterView ifvCover = ViewBindings.findChildViewById(rootView, id);
      if (ifvCover == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cat;
      TextView tvCat = ViewBindings.findChildViewById(rootView, id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tv_dog;
      TextView tvDog = ViewBindings.findChildViewById(rootView, id);
      if (tvDog == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityLoginRegisterBinding((ConstraintLayout) rootView, btnFinish, container,
          etNickname, ifvCover, titleBar, tvCat, tvDog, tvOther, tvTip, tvTitle);
    }
    // Reached only through break missingId. The message carries the full resource name, e.g.
    // "com.peldetra.cpp:id/tv_tip" when the tip view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
