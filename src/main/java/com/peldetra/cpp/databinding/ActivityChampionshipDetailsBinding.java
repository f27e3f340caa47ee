/*
 * Binds the views of the championship details layout into one object of typed fields, so callers
 * do not need a lookup for each view. Either inflate method builds
 * R.layout.activity_championship_details, optionally adds it to a parent, and hands the root to
 * bind. bind finds each required child by ID and passes them all to the private constructor. A
 * missing child makes bind throw a NullPointerException naming that ID, so a returned binding
 * holds no null views. The root must be a CoordinatorLayout, because bind casts it to one.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.TitleBar;

public final class ActivityChampionshipDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LayoutUserInfoBottomBarBinding bottomBar;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView ivPrize;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvBits;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvJoined;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vEmpty;

  @NonNull
  public final View vPrizeBg;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityChampionshipDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LayoutUserInfoBottomBarBinding bottomBar,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clTitleBar,
      @NonNull ImageView ivPrize, @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvBits,
      @NonNull TextView tvEnd, @NonNull TextView tvJoined, @NonNull TextView tvShare,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View vEmpty,
      @NonNull View vPrizeBg, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomBar = bottomBar;
    this.clHeader = clHeader;
    this.clTitleBar = clTitleBar;
    this.ivPrize = ivPrize;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.toolbarLayout = toolbarLayout;
    this.tvBits = tvBits;
    this.tvEnd = tvEnd;
    this.tvJoined = tvJoined;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vEmpty = vEmpty;
    this.vPrizeBg = vPrizeBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root that was inflated or passed to bind, typed as CoordinatorLayout so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityChampionshipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChampionshipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but with attachToRoot false, so it only supplies layout
    // params and the returned view is this layout's own root; attaching is done below by hand.
    View root = inflater.inflate(R.layout.activity_championship_details, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChampionshipDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this labeled block at the first missing view in the order listed, skipping
    // the later lookups and the constructor.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches beneath rootView for the ID and yields null when no such view
      // exists there.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // The nested layout is bound here; if its bind throws, the exception leaves this method
      // before the later lookups run.
      LayoutUserInfoBottomBarBinding bindingBottomBar = LayoutUserInfoBottomBarBinding.bind(bottomBar);

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_prize;
      ImageView ivPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivPrize == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_bits;
      TextView tvBits = ViewBindings.findChildViewById(rootView, id);
      if (tvBits == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_joined;
      TextView tvJoined = ViewBindings.findChildViewById(rootView, id);
      if (tvJoined == null) {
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

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.v_prize_bg;
      View vPrizeBg = ViewBindings.findChildViewById(rootView, id);
      if (vPrizeBg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new ActivityChampionshipDetailsBinding((CoordinatorLayout) rootView, appBar,
          bindingBottomBar, clHeader, clTitleBar, ivPrize, tabLayout, titleBar, toolbarLayout,
          tvBits, tvEnd, tvJoined, tvShare, tvTime, tvTitle, vEmpty, vPrizeBg, viewPager);
    }
    // Reports the missing view by resource name, for example "Missing required view with ID:
    // com.peldetra.cpp:id/tv_bits".
    String missingId = rootView.getResources().getResourceName(id);
    // Uses whatever ID the last lookup left; for example, if only tv_end is absent, every check
    // before it passed, tv_joined onward were never tried, and the message names tv_end.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
