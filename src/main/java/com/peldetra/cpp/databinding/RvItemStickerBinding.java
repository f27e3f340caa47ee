/*
 * Binds the sticker row layout, exposing a download progress view and an image view. Both inflate
 * methods delegate to bind. bind finds the two children by ID in order and stops at the first
 * missing one with a NullPointerException that names it. Once built, the binding holds those
 * references for the life of the object.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.peldetra.cpp.R;
import com.peldetra.cpp.camera.DownloadProgressView;

/**
 * A view binding class for the layout file {@code rv_item_sticker.xml}.
 */
@SuppressWarnings("unused")
public final class RvItemStickerBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final DownloadProgressView ivDownload;
  @NonNull public final SimpleDraweeView sdvSticker;

  /**
   * Private, so only bind, after its null checks, can create an instance.
   */
  private RvItemStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadProgressView ivDownload, @NonNull SimpleDraweeView sdvSticker) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.sdvSticker = sdvSticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach=false borrows its layout params but defers the add.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemStickerBinding bind(@NonNull View rootView) {
    // Tracks the ID of the first missing child view for the error message.
    int id;
    // A break leaves id on the lookup that found nothing. If iv_download is missing, sdv_sticker
    // is never searched.
    missingId: {
      id = R.id.iv_download;
      // The lookup returns whatever type the variable declares. A view with this ID that is not a
      // DownloadProgressView throws ClassCastException here, not the null-check exception.
      DownloadProgressView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.sdv_sticker;
      SimpleDraweeView sdvSticker = ViewBindings.findChildViewById(rootView, id);
      if (sdvSticker == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout for the cast to succeed.
      return new RvItemStickerBinding((ConstraintLayout) rootView, ivDownload, sdvSticker);
    }
    // The message carries a name such as com.peldetra.cpp:id/sdv_sticker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
