/*
 * Binds the prize card layout, whose root is a CardView, and exposes its cover image, title and
 * subtitle. The inflate methods create the view and pass it to bind, or a caller may bind an
 * existing view directly. bind looks up the three children in order and throws a
 * NullPointerException for the first one missing.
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

/**
 * A view binding class for the layout file {@code rv_item_prize_card.xml}.
 */
@SuppressWarnings("unused")
public final class RvItemPrizeCardBinding implements ViewBinding {

  /**
   * Typed as CardView, so callers can reach card-specific settings through getRoot without
   * casting.
   */
  @NonNull private final CardView rootView;

  @NonNull public final ImageView ivCover;
  @NonNull public final TextView tvSubtitle;
  @NonNull public final TextView tvTitle;

  private RvItemPrizeCardBinding(@NonNull CardView rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPrizeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent, the root's layout_ attributes yield no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPrizeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while the add is done below only on request. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.rv_item_prize_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPrizeCardBinding bind(@NonNull View rootView) {
    // Tracks the ID of the first missing child view for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view. For
    // example, with only tv_subtitle missing, iv_cover is found and the break happens at the
    // second check.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      // Unlike most sibling bindings, the root cast here is to CardView. A layout with another
      // root type throws ClassCastException.
      return new RvItemPrizeCardBinding((CardView) rootView, ivCover, tvSubtitle, tvTitle);
    }
    // getResourceName yields com.peldetra.cpp:id/tv_subtitle in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
