/*
 * Binds the quick-login layout, a ConstraintLayout root with a login button, two image views and
 * five text views. inflate creates the tree from fragment_login_by_quick and hands it to bind.
 * bind looks up each child in a fixed order and exposes the root again as container. It throws a
 * NullPointerException naming the first missing id, so a returned binding always has every field
 * set.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;

public final class FragmentLoginByQuickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * Same object as rootView, assigned from the root itself rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivTitle;

  /**
   * tvNumber and tvProvider, like the other TextViews here, share one type, so only their ids tell
   * them apart during binding.
   */
  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentLoginByQuickBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull ConstraintLayout container, @NonNull ImageView ivAgree, @NonNull ImageView ivTitle,
      @NonNull TextView tvNumber, @NonNull TextView tvPrivacy, @NonNull TextView tvProvider,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.container = container;
    this.ivAgree = ivAgree;
    this.ivTitle = ivTitle;
    this.tvNumber = tvNumber;
    this.tvPrivacy = tvPrivacy;
    this.tvProvider = tvProvider;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginByQuickBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching give a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginByQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params. Attachment happens in addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_by_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginByQuickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order is btn_login, iv_agree, iv_title, tv_number, tv_privacy, tv_provider,
      // tv_subtitle, tv_title. The first absent view in this order is reported.
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // The lookup helper only searches beneath the root, so the root is cast directly. This step
      // sets no id and therefore never triggers the missing-view exception, but a root that is not
      // a ConstraintLayout throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_provider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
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

      // The same root object fills both the rootView and container parameters.
      return new FragmentLoginByQuickBinding((ConstraintLayout) rootView, btnLogin, container,
          ivAgree, ivTitle, tvNumber, tvPrivacy, tvProvider, tvSubtitle, tvTitle);
    }
    // id still holds the lookup that failed. For example, a missing tv_provider leaves id as
    // R.id.tv_provider, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
