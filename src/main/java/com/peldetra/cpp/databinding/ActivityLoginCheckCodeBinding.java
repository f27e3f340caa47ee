/*
 * Binds the activity_login_check_code layout. It has sixteen views found by id plus the
 * ConstraintLayout root as container: a button, a LinearLayout, an EditText, an ImageView, a
 * TitleBar and eleven TextViews, six of them numbered tv_input_1 to tv_input_6. inflate builds the
 * tree from that resource and hands the root to bind. bind searches each id in constructor order,
 * casts the root itself as container, and passes everything to the private constructor. The first
 * id with no view stops the search and becomes a NullPointerException naming that id.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.TitleBar;

public final class ActivityLoginCheckCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * Typed LinearLayout. The view with id cl_box_group must be that class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clBoxGroup;

  /**
   * Same object as rootView, because bind casts the root instead of looking up a container id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TitleBar titleBar;

  /**
   * tvInput1 through tvInput6 are six separate fields, each looked up by its own id. None is held
   * in an array, so code that walks them must name each one.
   */
  @NonNull
  public final TextView tvInput1;

  @NonNull
  public final TextView tvInput2;

  @NonNull
  public final TextView tvInput3;

  @NonNull
  public final TextView tvInput4;

  @NonNull
  public final TextView tvInput5;

  @NonNull
  public final TextView tvInput6;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvWelcomeSub;

  /**
   * Argument order matches both the field order and the lookup order in bind. Many arguments share
   * the TextView type, so swapping two of them still compiles but stores each view in the other's
   * field.
   */
  private ActivityLoginCheckCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogin, @NonNull LinearLayout clBoxGroup,
      @NonNull ConstraintLayout container, @NonNull EditText etNumber, @NonNull ImageView ivTitle,
      @NonNull TitleBar titleBar, @NonNull TextView tvInput1, @NonNull TextView tvInput2,
      @NonNull TextView tvInput3, @NonNull TextView tvInput4, @NonNull TextView tvInput5,
      @NonNull TextView tvInput6, @NonNull TextView tvResend, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull TextView tvWelcome, @NonNull TextView tvWelcomeSub) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clBoxGroup = clBoxGroup;
    this.container = container;
    this.etNumber = etNumber;
    this.ivTitle = ivTitle;
    this.titleBar = titleBar;
    this.tvInput1 = tvInput1;
    this.tvInput2 = tvInput2;
    this.tvInput3 = tvInput3;
    this.tvInput4 = tvInput4;
    this.tvInput5 = tvInput5;
    this.tvInput6 = tvInput6;
    this.tvResend = tvResend;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvWelcome = tvWelcome;
    this.tvWelcomeSub = tvWelcomeSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCheckCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCheckCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's own root rather than parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_login_check_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCheckCodeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any null lookup jump straight to the error path with id still set.
    // For example, if tv_input_4 is missing, btn_login through tv_input_3 have already been found.
    // The search stops with id equal to R.id.tv_input_4, and tv_input_5 onward are never searched.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cl_box_group;
      LinearLayout clBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (clBoxGroup == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root of another type fails with
      // ClassCastException after btn_login and cl_box_group are found but before et_number is
      // searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The six numbered inputs are checked in ascending order, so when several are missing the
      // reported id is the lowest-numbered one.
      id = R.id.tv_input_1;
      TextView tvInput1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput1 == null) {
        break missingId;
      }

      id = R.id.tv_input_2;
      TextView tvInput2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput2 == null) {
        break missingId;
      }

      id = R.id.tv_input_3;
      TextView tvInput3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput3 == null) {
        break missingId;
      }

      id = R.id.tv_input_4;
      TextView tvInput4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput4 == null) {
        break missingId;
      }

      id = R.id.tv_input_5;
      TextView tvInput5 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput5 == null) {
        break missingId;
      }

      id = R.id.tv_input_6;
      TextView tvInput6 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput6 == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.tv_welcome_sub;
      TextView tvWelcomeSub = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeSub == null) {
        break missingId;
      }

      return new ActivityLoginCheckCodeBinding((ConstraintLayout) rootView, btnLogin, clBoxGroup,
          container, etNumber, ivTitle, titleBar, tvInput1, tvInput2, tvInput3, tvInput4, tvInput5,
          tvInput6, tvResend, tvSubtitle, tvTitle, tvWelcome, tvWelcomeSub);
    }
    // Resolves the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
