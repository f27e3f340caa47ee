/*
 * Binds the layout_empty_view tree, exposing its action button, two images and title as typed
 * fields. It can be inflated on its own. LayoutDailyCupJoinedBinding.bind also calls bind here on
 * its included empty_view child, so a view missing from this layout surfaces as an error from that
 * outer bind too.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView ivEmptyBg;

  @NonNull
  public final ImageView ivEmptyEmoji;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * Private. bind is the only path in, and it passes four checked references.
   */
  private LayoutEmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull ImageView ivEmptyBg, @NonNull ImageView ivEmptyEmoji,
      @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivEmptyBg = ivEmptyBg;
    this.ivEmptyEmoji = ivEmptyEmoji;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent afterwards, so bind receives the layout's own
   * root. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called on an included child, rootView is that child, so the four lookups are scoped to
   * it. Its root must be a ConstraintLayout for the cast at the end.
   */
  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_action is searched only under rootView, so the same id in another layout does not
      // interfere.
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_empty_bg;
      ImageView ivEmptyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyBg == null) {
        break missingId;
      }

      id = R.id.iv_empty_emoji;
      ImageView ivEmptyEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyEmoji == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      return new LayoutEmptyViewBinding((ConstraintLayout) rootView, btnAction, ivEmptyBg,
          ivEmptyEmoji, tvEmptyTitle);
    }
    // Reached only by a break. id then names the first of the four ids that was not found; for
    // example, R.id.iv_empty_emoji if the button and background exist but the emoji image does
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
