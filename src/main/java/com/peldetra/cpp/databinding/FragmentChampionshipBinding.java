/*
 * Binds the championship screen layout: a ConstraintLayout root with a message-center image, a
 * material TabLayout and a ViewPager2. inflate loads the layout and passes it to bind, which
 * resolves the three children in order. The holder only stores them and does not link the tabs to
 * the pager.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.peldetra.cpp.R;

public final class FragmentChampionshipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMessageCenter;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentChampionshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMessageCenter, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivMessageCenter = ivMessageCenter;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChampionshipBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent, so no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChampionshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_championship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding is shared with callers who inflate themselves, so both paths get identical checks.
    return bind(root);
  }

  @NonNull
  public static FragmentChampionshipBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_message_center, tab_layout, view_pager; with tab_layout missing, id is
    // R.id.tab_layout at the break and view_pager is never looked up.
    missingId: {
      id = R.id.iv_message_center;
      ImageView ivMessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageCenter == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentChampionshipBinding((ConstraintLayout) rootView, ivMessageCenter, tabLayout,
          viewPager);
    }
    // The NullPointerException message names the absent view, e.g. com.peldetra.cpp:id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
