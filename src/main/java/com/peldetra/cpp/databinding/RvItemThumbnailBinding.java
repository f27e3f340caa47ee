/*
 * Binds the thumbnail row layout, whose root is a RelativeLayout, and exposes its image and time
 * text. The inflate methods build the view and hand it to bind, which checks both children in
 * order. The first missing child raises a NullPointerException with its resource name.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;

/**
 * A view binding class for the layout file {@code rv_item_thumbnail.xml}.
 */
@SuppressWarnings("unused")
public final class RvItemThumbnailBinding implements ViewBinding {

  /**
   * Typed as RelativeLayout, so getRoot returns it without a cast at the call site.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView itemThumbIv;
  @NonNull public final TextView itemThumbTimeTv;

  private RvItemThumbnailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemThumbIv,
      @NonNull TextView itemThumbTimeTv) {
    this.rootView = rootView;
    this.itemThumbIv = itemThumbIv;
    this.itemThumbTimeTv = itemThumbTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root stays unattached and has no layout params from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false keeps the add separate while still letting parent generate layout params.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.rv_item_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemThumbnailBinding bind(@NonNull View rootView) {
    // Tracks the ID of the first missing child view for the error message.
    int id;
    // Lookups run image first, then time text. id always holds the ID being searched, so a break
    // reports exactly that view, e.g. item_thumb_time_tv when only the text is absent.
    missingId: {
      id = R.id.item_thumb_iv;
      ImageView itemThumbIv = ViewBindings.findChildViewById(rootView, id);
      if (itemThumbIv == null) {
        break missingId;
      }

      id = R.id.item_thumb_time_tv;
      TextView itemThumbTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemThumbTimeTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, or this cast throws ClassCastException.
      return new RvItemThumbnailBinding((RelativeLayout) rootView, itemThumbIv, itemThumbTimeTv);
    }
    // Yields com.peldetra.cpp:id/item_thumb_time_tv for that example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
