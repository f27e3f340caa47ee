/*
 * Binds the permission dialog layout: a ConstraintLayout root holding three FrameLayouts, four
 * ImageViews and a LinearLayout, all required. inflate loads the layout and passes its root to
 * bind. bind looks up the eight children in a fixed order and builds the holder only after every
 * lookup succeeds, so it never returns a partly filled binding.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;

public final class DialogFragmentPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAlbum;

  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final FrameLayout flMic;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found in the
   * view tree.
   */
  private DialogFragmentPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAlbum, @NonNull FrameLayout flCamera, @NonNull FrameLayout flMic,
      @NonNull ImageView ivAlbum, @NonNull ImageView ivCamera, @NonNull ImageView ivClose,
      @NonNull ImageView ivMic, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.flAlbum = flAlbum;
    this.flCamera = flCamera;
    this.flMic = flMic;
    this.ivAlbum = ivAlbum;
    this.ivCamera = ivCamera;
    this.ivClose = ivClose;
    this.ivMic = ivMic;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout params only; attachment, if asked, is done by the
    // addView call below, which needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPermissionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path with id still set.
    missingId: {
      id = R.id.fl_album;
      FrameLayout flAlbum = ViewBindings.findChildViewById(rootView, id);
      if (flAlbum == null) {
        break missingId;
      }

      id = R.id.fl_camera;
      FrameLayout flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      // Example: if fl_album and fl_camera are found but fl_mic is not, the block is left here
      // with id equal to R.id.fl_mic, and the later image and container lookups never run.
      id = R.id.fl_mic;
      FrameLayout flMic = ViewBindings.findChildViewById(rootView, id);
      if (flMic == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      return new DialogFragmentPermissionBinding((ConstraintLayout) rootView, flAlbum, flCamera,
          flMic, ivAlbum, ivCamera, ivClose, ivMic, llContainer);
    }
    // Resources.getResourceName maps the int id to a name of the form package:type/entry, e.g.
    // com.peldetra.cpp:id/fl_mic, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
