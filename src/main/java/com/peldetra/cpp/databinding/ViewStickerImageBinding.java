/*
 * Gives typed access to the view_sticker_image layout, whose root view is itself a
 * StickerImageView. Both inflate overloads inflate the layout, add it to a parent only when asked,
 * and then pass the root to bind, which casts it and builds the binding.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peldetra.cpp.R;
import com.peldetra.cpp.camera.StickerImageView;

public final class ViewStickerImageBinding implements ViewBinding {
  @NonNull
  private final StickerImageView rootView;

  /**
   * This holds the same object as rootView, because the layout's root is the sticker view itself.
   */
  @NonNull
  public final StickerImageView stickerImageView;

  private ViewStickerImageBinding(@NonNull StickerImageView rootView,
      @NonNull StickerImageView stickerImageView) {
    this.rootView = rootView;
    this.stickerImageView = stickerImageView;
  }

  @Override
  @NonNull
  public StickerImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand afterwards. That way
    // inflate returns the layout root rather than the parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.view_sticker_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickerImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    StickerImageView stickerImageView = (StickerImageView) rootView;

    return new ViewStickerImageBinding((StickerImageView) rootView, stickerImageView);
  }
}
