/*
 * Inflates or binds the odds row layout and holds typed references to its seven child views. Both
 * inflate methods route into bind. bind looks up one child at a time and stops at the first ID
 * with no matching view, then throws a NullPointerException naming it. The instance is built only
 * when every lookup succeeds.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;

/**
 * A view binding class for the layout file {@code rv_item_odds.xml}.
 */
@SuppressWarnings("unused")
public final class RvItemOddsBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView ivSelected;
  @NonNull public final TextView tvGain;
  @NonNull public final TextView tvGainSalmon;
  @NonNull public final TextView tvPay;
  @NonNull public final TextView tvPayFish;
  @NonNull public final TextView tvRound;
  @NonNull public final TextView tvRounds;

  /**
   * Reachable only from bind, which guarantees every argument is non-null.
   */
  private RvItemOddsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelected,
      @NonNull TextView tvGain, @NonNull TextView tvGainSalmon, @NonNull TextView tvPay,
      @NonNull TextView tvPayFish, @NonNull TextView tvRound, @NonNull TextView tvRounds) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvGain = tvGain;
    this.tvGainSalmon = tvGainSalmon;
    this.tvPay = tvPay;
    this.tvPayFish = tvPayFish;
    this.tvRound = tvRound;
    this.tvRounds = tvRounds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemOddsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a detached root. Its own layout_ attributes are not
    // turned into layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach=false gets the parent's layout params without adding
    // the view yet. When attachToParent is true, parent must not be null, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.rv_item_odds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemOddsBinding bind(@NonNull View rootView) {
    // Tracks the ID of the first missing child view for the error message.
    int id;
    // The lookups run in field order, and each updates id before searching. For example, if
    // tv_gain_salmon is absent, iv_selected and tv_gain are found first, the third check breaks,
    // and id still holds R.id.tv_gain_salmon for the message.
    missingId: {
      id = R.id.iv_selected;
      // The lookup is generic, so a view with this ID but of another type fails on assignment with
      // a ClassCastException rather than reaching the null check.
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_gain;
      TextView tvGain = ViewBindings.findChildViewById(rootView, id);
      if (tvGain == null) {
        break missingId;
      }

      id = R.id.tv_gain_salmon;
      TextView tvGainSalmon = ViewBindings.findChildViewById(rootView, id);
      if (tvGainSalmon == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_fish;
      TextView tvPayFish = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFish == null) {
        break missingId;
      }

      id = R.id.tv_round;
      TextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      id = R.id.tv_rounds;
      TextView tvRounds = ViewBindings.findChildViewById(rootView, id);
      if (tvRounds == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The cast needs the layout root to be a
      // ConstraintLayout.
      return new RvItemOddsBinding((ConstraintLayout) rootView, ivSelected, tvGain, tvGainSalmon,
          tvPay, tvPayFish, tvRound, tvRounds);
    }
    // Turns the numeric ID into a readable name such as com.peldetra.cpp:id/tv_gain_salmon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
