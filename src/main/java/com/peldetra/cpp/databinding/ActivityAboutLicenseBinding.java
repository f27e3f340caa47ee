/*
 * Binds the views of the activity_about_license layout, two ImageViews and a TitleBar, to typed
 * fields. inflate creates the view tree and passes it to bind. bind looks up each required child
 * in field order and throws NullPointerException naming the first one that is absent. The root
 * must be a ConstraintLayout, and getRoot returns that same view.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.TitleBar;

public final class ActivityAboutLicenseBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * These public fields are never null on a returned binding, because bind only constructs the
   * binding after every lookup succeeds.
   */
  public final ImageView ivLicense;

  public final ImageView ivMedicineLicense;

  public final TitleBar titleBar;

  private ActivityAboutLicenseBinding(ConstraintLayout rootView,
      ImageView ivLicense, ImageView ivMedicineLicense,
      TitleBar titleBar) {
    this.rootView = rootView;
    this.ivLicense = ivLicense;
    this.ivMedicineLicense = ivMedicineLicense;
    this.titleBar = titleBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAboutLicenseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAboutLicenseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_about_license, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutLicenseBinding bind(View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The checks run in field order, so when several views are missing only the first is reported;
    // for example, iv_license is reported ahead of title_bar.
    missingId: {
      id = R.id.iv_license;
      ImageView ivLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.iv_medicine_license;
      ImageView ivMedicineLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicineLicense == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityAboutLicenseBinding((ConstraintLayout) rootView, ivLicense,
          ivMedicineLicense, titleBar);
    }
    // Resolves the number to a name such as "com.peldetra.cpp:id/iv_license" for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
