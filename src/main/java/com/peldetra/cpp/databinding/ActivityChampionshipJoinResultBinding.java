/*
 * Collects the views of the championship join result layout into typed fields. inflate builds
 * R.layout.activity_championship_join_result and hands the root to bind. bind looks up seven
 * required children by ID in a fixed order and throws a NullPointerException naming the first one
 * it cannot find. The root must be a ConstraintLayout, because bind casts it.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;

public final class ActivityChampionshipJoinResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinish;

  /**
   * Typed as LinearLayout rather than Button, so bind throws ClassCastException unless the view
   * with ID btn_share is a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final ImageView ivClaw;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityChampionshipJoinResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFinish, @NonNull LinearLayout btnShare, @NonNull ImageView ivClaw,
      @NonNull ImageView ivIcon, @NonNull TextView tvBigTitle, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnShare = btnShare;
    this.ivClaw = ivClaw;
    this.ivIcon = ivIcon;
    this.tvBigTitle = tvBigTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChampionshipJoinResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChampionshipJoinResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflater returns this layout's root rather than the
    // parent; the parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_championship_join_result, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChampionshipJoinResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null ends this block with id still holding that view's ID, so
    // later views are not checked.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_claw;
      ImageView ivClaw = ViewBindings.findChildViewById(rootView, id);
      if (ivClaw == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_big_title;
      TextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all seven lookups have found their views; the cast throws
      // ClassCastException when the root is some other type.
      return new ActivityChampionshipJoinResultBinding((ConstraintLayout) rootView, btnFinish,
          btnShare, ivClaw, ivIcon, tvBigTitle, tvSubtitle, tvTitle);
    }
    // Converts the numeric ID into its resource name, such as "com.peldetra.cpp:id/iv_claw", for
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
