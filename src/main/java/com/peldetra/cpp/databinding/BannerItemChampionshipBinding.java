/*
 * Binds the banner_item_championship layout, whose root is a CardView holding three ImageViews and
 * four TextViews. The two inflate overloads end in bind, which looks the seven ids up in order and
 * throws on the first one missing; the binding then just hands back those views and the root.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;

public final class BannerItemChampionshipBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to that class, so getRoot needs no further cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBits;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView tvBits;

  @NonNull
  public final TextView tvJoined;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the only place instances are made, after every view was found.
   */
  private BannerItemChampionshipBinding(@NonNull CardView rootView, @NonNull ImageView ivBits,
      @NonNull ImageView ivCover, @NonNull ImageView ivTime, @NonNull TextView tvBits,
      @NonNull TextView tvJoined, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBits = ivBits;
    this.ivCover = ivCover;
    this.ivTime = ivTime;
    this.tvBits = tvBits;
    this.tvJoined = tvJoined;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the card's root gets no layout params from a container; the three-argument
   * overload takes one.
   */
  @NonNull
  public static BannerItemChampionshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemChampionshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with attachToParent true the inflater is told not to attach, so it returns the card
    // root rather than the parent, and bind receives that root; addView below does the attaching.
    View root = inflater.inflate(R.layout.banner_item_championship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemChampionshipBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the view to report.
    int id;
    missingId: {
      // Lookups go iv_bits, iv_cover, iv_time, tv_bits, tv_joined, tv_time, tv_title; for a card
      // missing both iv_time and tv_title, the message names iv_time.
      id = R.id.iv_bits;
      ImageView ivBits = ViewBindings.findChildViewById(rootView, id);
      if (ivBits == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tv_bits;
      TextView tvBits = ViewBindings.findChildViewById(rootView, id);
      if (tvBits == null) {
        break missingId;
      }

      id = R.id.tv_joined;
      TextView tvJoined = ViewBindings.findChildViewById(rootView, id);
      if (tvJoined == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with a ClassCastException, and only after all
      // seven children were found.
      return new BannerItemChampionshipBinding((CardView) rootView, ivBits, ivCover, ivTime, tvBits,
          tvJoined, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
