/*
 * Wraps the card inflated from rv_item_championship_record, together with six child views looked
 * up once by id, so callers reach them through public final fields instead of searching again.
 * Both inflate overloads end in bind, and bind is the only path to the private constructor. A
 * layout that lacks any required id fails in bind with a NullPointerException naming that id.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;

public final class RvItemChampionshipRecordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llRecruit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBits;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private RvItemChampionshipRecordBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llRecruit, @NonNull RecyclerView recyclerView, @NonNull TextView tvBits,
      @NonNull TextView tvShare, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llRecruit = llRecruit;
    this.recyclerView = recyclerView;
    this.tvBits = tvBits;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemChampionshipRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the card gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemChampionshipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false so the card itself is returned rather than the parent. The
    // parent is still passed so its layout params apply, and attaching is done by hand below. If
    // attachToParent is true with a null parent, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.rv_item_championship_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemChampionshipRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in field order, and only the first absent one is reported; with both
    // tv_bits and tv_title missing, the message names tv_bits.
    missingId: {
      id = R.id.ll_recruit;
      LinearLayout llRecruit = ViewBindings.findChildViewById(rootView, id);
      if (llRecruit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_bits;
      TextView tvBits = ViewBindings.findChildViewById(rootView, id);
      if (tvBits == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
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

      // The cast assumes the layout root is a CardView; any other root type raises a
      // ClassCastException here.
      return new RvItemChampionshipRecordBinding((CardView) rootView, llRecruit, recyclerView,
          tvBits, tvShare, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
