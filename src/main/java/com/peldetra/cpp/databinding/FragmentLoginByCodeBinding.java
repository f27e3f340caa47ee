/*
 * Binds the code-login layout, a ConstraintLayout root holding a button, a number field, image
 * views and text views. inflate creates the tree from fragment_login_by_code and passes it to
 * bind. bind resolves each child by id, exposes the root a second time as container, and throws
 * naming the first id it could not find. A binding is returned only when all eight looked-up views
 * exist.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;

public final class FragmentLoginByCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCode;

  /**
   * Refers to the same object as rootView. It is taken from the root itself, not found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as EditText, so the view under et_number must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText etNumber;

  /**
   * Despite the ib prefix, this field is typed as ImageView, so any ImageView subclass under
   * ib_clear satisfies the lookup.
   */
  @NonNull
  public final ImageView ibClear;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentLoginByCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCode,
      @NonNull ConstraintLayout container, @NonNull EditText etNumber, @NonNull ImageView ibClear,
      @NonNull ImageView ivAgree, @NonNull ImageView ivTitle, @NonNull TextView tvPrivacy,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.container = container;
    this.etNumber = etNumber;
    this.ibClear = ibClear;
    this.ivAgree = ivAgree;
    this.ivTitle = ivTitle;
    this.tvPrivacy = tvPrivacy;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginByCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches the root and throws if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_login_by_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginByCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order is btn_code, et_number, ib_clear, iv_agree, iv_title, tv_privacy, tv_subtitle,
      // tv_title. When several are absent, the first in this order is reported.
      id = R.id.btn_code;
      Button btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      // The lookup helper searches only the views beneath the root, so the root is cast directly
      // instead of being searched for. No id is assigned here, and container can never be the
      // reported missing view. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.ib_clear;
      ImageView ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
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

      // rootView and container are passed the same object, so getRoot and container return one
      // view.
      return new FragmentLoginByCodeBinding((ConstraintLayout) rootView, btnCode, container,
          etNumber, ibClear, ivAgree, ivTitle, tvPrivacy, tvSubtitle, tvTitle);
    }
    // id names the failed lookup. For example, if iv_agree is absent, id is R.id.iv_agree and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
