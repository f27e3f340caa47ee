/*
 * Binds the activity_login layout. inflate builds it and calls bind, which takes the
 * ConstraintLayout root itself as container and finds a fragment container, a Group, an
 * ImageFilterView and a TextView under it by id. These objects and the root go to the private
 * constructor. The first lookup that returns null ends bind with a NullPointerException naming
 * that id.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view again, because bind casts rootView rather than searching for a container
   * id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView fcvContainer;

  /**
   * A ConstraintLayout Group applies settings such as visibility to the views it references, so
   * changing this field can affect views other than itself.
   */
  @NonNull
  public final Group groupOther;

  @NonNull
  public final ImageFilterView ibOther;

  @NonNull
  public final TextView tvOther;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FragmentContainerView fcvContainer,
      @NonNull Group groupOther, @NonNull ImageFilterView ibOther, @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.container = container;
    this.fcvContainer = fcvContainer;
    this.groupOther = groupOther;
    this.ibOther = ibOther;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. Attachment, if requested, happens through addView, so the root joins
    // parent exactly once.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before the lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fcv_container;
      FragmentContainerView fcvContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcvContainer == null) {
        break missingId;
      }

      id = R.id.group_other;
      Group groupOther = ViewBindings.findChildViewById(rootView, id);
      if (groupOther == null) {
        break missingId;
      }

      id = R.id.ib_other;
      ImageFilterView ibOther = ViewBindings.findChildViewById(rootView, id);
      if (ibOther == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, container, fcvContainer,
          groupOther, ibOther, tvOther);
    }
    // Turns the id of the first missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
