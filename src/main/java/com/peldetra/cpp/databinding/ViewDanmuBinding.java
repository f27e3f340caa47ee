/*
 * Binds a small FrameLayout layout holding a single text view. Both inflate methods route through
 * bind. bind checks for that text view and throws a NullPointerException naming its ID if it is
 * missing.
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
 * A view binding class for the layout file {@code view_danmu.xml}.
 */
@SuppressWarnings("unused")
public final class ViewDanmuBinding implements ViewBinding {

  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView tvDanmu;

  private ViewDanmuBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDanmu) {
    this.rootView = rootView;
    this.tvDanmu = tvDanmu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent keeps the root detached, without layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the add is deferred. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_danmu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDanmuBinding bind(@NonNull View rootView) {
    // Tracks the ID of the first missing child view for the error message.
    int id;
    // A single lookup means any break leaves id at R.id.tv_danmu.
    missingId: {
      id = R.id.tv_danmu;
      TextView tvDanmu = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmu == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout, or it throws ClassCastException.
      return new ViewDanmuBinding((FrameLayout) rootView, tvDanmu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
