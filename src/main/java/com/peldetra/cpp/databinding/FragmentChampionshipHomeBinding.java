/*
 * Binds the championship home layout: a ConstraintLayout root with a Banner, an included
 * empty-view layout, two RecyclerViews and three TextViews. An instance comes from inflate, which
 * creates the tree from fragment_championship_home, or from bind on an existing root. Every field
 * is non-null once an instance exists, because bind checks all seven lookups before it calls the
 * private constructor.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;
import com.youth.banner.Banner;

public final class FragmentChampionshipHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Nested binding over the included empty-view layout. The views inside it are resolved by
   * LayoutEmptyViewBinding.bind, not by this class.
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  /**
   * rvEnd and rvVote share one type, so only their ids tell them apart. If the ids were exchanged
   * in the layout, the type system would not notice.
   */
  @NonNull
  public final RecyclerView rvEnd;

  @NonNull
  public final RecyclerView rvVote;

  @NonNull
  public final TextView tvBanner;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvVote;

  private FragmentChampionshipHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull LayoutEmptyViewBinding emptyView,
      @NonNull RecyclerView rvEnd, @NonNull RecyclerView rvVote, @NonNull TextView tvBanner,
      @NonNull TextView tvEnd, @NonNull TextView tvVote) {
    this.rootView = rootView;
    this.banner = banner;
    this.emptyView = emptyView;
    this.rvEnd = rvEnd;
    this.rvVote = rvVote;
    this.tvBanner = tvBanner;
    this.tvEnd = tvEnd;
    this.tvVote = tvVote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChampionshipHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching yields a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChampionshipHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only its layout params here; addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_championship_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChampionshipHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run banner, empty_view, rv_end, rv_vote, tv_banner, tv_end, tv_vote. The first
      // absent view in this order is the one named in the exception.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Reached only after empty_view was found, so the nested binding is built from a real view.
      LayoutEmptyViewBinding binding_emptyView = LayoutEmptyViewBinding.bind(emptyView);

      id = R.id.rv_end;
      RecyclerView rvEnd = ViewBindings.findChildViewById(rootView, id);
      if (rvEnd == null) {
        break missingId;
      }

      id = R.id.rv_vote;
      RecyclerView rvVote = ViewBindings.findChildViewById(rootView, id);
      if (rvVote == null) {
        break missingId;
      }

      id = R.id.tv_banner;
      TextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_vote;
      TextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException is thrown. The
      // remaining arguments follow the constructor's parameter order.
      return new FragmentChampionshipHomeBinding((ConstraintLayout) rootView, banner,
          binding_emptyView, rvEnd, rvVote, tvBanner, tvEnd, tvVote);
    }
    // id names the lookup that failed. For example, if rv_vote is absent, id is R.id.rv_vote and
    // the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
