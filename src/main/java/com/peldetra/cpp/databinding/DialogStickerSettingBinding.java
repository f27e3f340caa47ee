/*
 * Binds the sticker setting dialog, whose LinearLayout root serves both as getRoot and as
 * llStickerSetting. inflate loads the layout and delegates to bind. bind casts the root directly,
 * so a non-LinearLayout root fails with ClassCastException before any id is checked. It then finds
 * the delete text and two padding views by id.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;

public final class DialogStickerSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStickerSetting;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final View vPaddingBottom;

  @NonNull
  public final View vPaddingTop;

  private DialogStickerSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStickerSetting, @NonNull TextView tvDelete,
      @NonNull View vPaddingBottom, @NonNull View vPaddingTop) {
    this.rootView = rootView;
    this.llStickerSetting = llStickerSetting;
    this.tvDelete = tvDelete;
    this.vPaddingBottom = vPaddingBottom;
    this.vPaddingTop = vPaddingTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStickerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStickerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; addView attaches it on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sticker_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStickerSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the sticker setting container.
      LinearLayout llStickerSetting = (LinearLayout) rootView;

      // ViewBindings.findChildViewById searches only below rootView, never rootView itself, which
      // is why the container above is the cast root rather than a lookup.
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.v_padding_bottom;
      View vPaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (vPaddingBottom == null) {
        break missingId;
      }

      id = R.id.v_padding_top;
      View vPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (vPaddingTop == null) {
        break missingId;
      }

      // rootView and llStickerSetting are the same object, so changes made through either field
      // affect the one view.
      return new DialogStickerSettingBinding((LinearLayout) rootView, llStickerSetting, tvDelete,
          vPaddingBottom, vPaddingTop);
    }
    // Reached only via a break, with id set to the first missing of tv_delete, v_padding_bottom
    // and v_padding_top, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
