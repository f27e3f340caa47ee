/*
 * Binds the slogan row layout, a FrameLayout holding a refresh text and a slogan text. The inflate
 * methods create the view and pass it to bind. bind finds both children in order and throws a
 * NullPointerException naming the first one absent. The resulting references do not change after
 * construction.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;

/**
 * A view binding class for the layout file {@code rv_item_work_slogan.xml}.
 */
@SuppressWarnings("unused")
public final class RvItemWorkSloganBinding implements ViewBinding {

  /**
   * Typed as FrameLayout, which getRoot returns directly.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView tvRefresh;
  @NonNull public final TextView tvSlogan;

  private RvItemWorkSloganBinding(@NonNull FrameLayout rootView, @NonNull TextView tvRefresh,
      @NonNull TextView tvSlogan) {
    this.rootView = rootView;
    this.tvRefresh = tvRefresh;
    this.tvSlogan = tvSlogan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemWorkSloganBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and its layout_ attributes produce no
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemWorkSloganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with attach=false gives correct layout params while the add stays optional. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.rv_item_work_slogan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemWorkSloganBinding bind(@NonNull View rootView) {
    // Tracks the ID of the first missing child view for the error message.
    int id;
    // tv_refresh is checked before tv_slogan. If both are missing, the break comes at the first
    // check and only tv_refresh is named.
    missingId: {
      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new RvItemWorkSloganBinding((FrameLayout) rootView, tvRefresh, tvSlogan);
    }
    // Gives a name such as com.peldetra.cpp:id/tv_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
