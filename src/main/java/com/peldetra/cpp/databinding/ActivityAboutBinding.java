/*
 * Binds the views of the activity_about layout to typed fields, so callers avoid repeated lookups.
 * inflate builds the view tree and hands it to bind. bind looks up four required children in order
 * and throws if any of them is absent. bind can also wrap a tree that was inflated elsewhere, as
 * long as its root is a LinearLayout.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.TitleBar;

public final class ActivityAboutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null once bind returns, because bind throws before it
   * constructs the binding if any lookup fails.
   */
  public final ConstraintLayout clAgreement;

  public final ConstraintLayout clLicense;

  public final ConstraintLayout clPrivacy;

  public final TitleBar titleBar;

  private ActivityAboutBinding(LinearLayout rootView,
      ConstraintLayout clAgreement, ConstraintLayout clLicense,
      ConstraintLayout clPrivacy, TitleBar titleBar) {
    this.rootView = rootView;
    this.clAgreement = clAgreement;
    this.clLicense = clLicense;
    this.clPrivacy = clPrivacy;
    this.titleBar = titleBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root, which
    // bind needs; when a parent is given, it only supplies layout params. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutBinding bind(View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.cl_agreement;
      ConstraintLayout clAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clAgreement == null) {
        break missingId;
      }

      id = R.id.cl_license;
      ConstraintLayout clLicense = ViewBindings.findChildViewById(rootView, id);
      if (clLicense == null) {
        break missingId;
      }

      id = R.id.cl_privacy;
      ConstraintLayout clPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacy == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, clAgreement, clLicense, clPrivacy,
          titleBar);
    }
    // Turns the number into a readable name, e.g. "com.peldetra.cpp:id/cl_privacy", for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
