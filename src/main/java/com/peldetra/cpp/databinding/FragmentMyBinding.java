/*
 * Holds direct references to the views of the fragment_my layout so callers can reach them without
 * repeated lookups. A binding comes either from inflate, which creates the layout and hands its
 * root to bind, or from bind alone on a root that already exists. bind looks up nine child views
 * by id in a fixed order and builds the binding only when all of them are found; otherwise it
 * throws, naming the first absent id. Every field is final and set once in the private
 * constructor, so a binding does not change after bind returns.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.TitleBar;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the single view a caller adds to or returns
   * into a hierarchy.
   */
  private final ConstraintLayout rootView;

  public final ShapeableImageView icCover;

  public final ImageView ivFish;

  public final ImageView ivSalmon;

  public final TextView ivTitle;

  public final TabLayout tabLayout;

  public final TitleBar titleBar;

  public final TextView tvFish;

  public final TextView tvSalmon;

  public final ViewPager2 viewPager;

  /**
   * Private so that every instance goes through bind and its null checks; the arguments arrive in
   * the order bind gathers them.
   */
  private FragmentMyBinding(ConstraintLayout rootView, ShapeableImageView icCover,
      ImageView ivFish, ImageView ivSalmon, TextView ivTitle, TabLayout tabLayout,
      TitleBar titleBar, TextView tvFish, TextView tvSalmon, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.icCover = icCover;
    this.ivFish = ivFish;
    this.ivSalmon = ivSalmon;
    this.ivTitle = ivTitle;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvFish = tvFish;
    this.tvSalmon = tvSalmon;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMyBinding inflate(LayoutInflater inflater) {
    // With a null parent, layout attributes on the root are not turned into layout params, so the
    // caller must attach the view somewhere that supplies them.
    return inflate(inflater, null, false);
  }

  public static FragmentMyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build the root's layout
    // params for parent's type without adding it; addView below does the attaching, only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a freshly inflated layout gets the same missing-view
    // checks as an existing one.
    return bind(root);
  }

  public static FragmentMyBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order: if ic_cover and view_pager were both absent, id still holds
      // ic_cover's value when the block is left, so that is the name reported.
      id = R.id.ic_cover;
      ShapeableImageView icCover = ViewBindings.findChildViewById(rootView, id);
      if (icCover == null) {
        break missingId;
      }

      id = R.id.iv_fish;
      ImageView ivFish = ViewBindings.findChildViewById(rootView, id);
      if (ivFish == null) {
        break missingId;
      }

      id = R.id.iv_salmon;
      ImageView ivSalmon = ViewBindings.findChildViewById(rootView, id);
      if (ivSalmon == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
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

      id = R.id.tv_fish;
      TextView tvFish = ViewBindings.findChildViewById(rootView, id);
      if (tvFish == null) {
        break missingId;
      }

      id = R.id.tv_salmon;
      TextView tvSalmon = ViewBindings.findChildViewById(rootView, id);
      if (tvSalmon == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast requires the layout's top
      // element to be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentMyBinding((ConstraintLayout) rootView, icCover, ivFish, ivSalmon, ivTitle,
          tabLayout, titleBar, tvFish, tvSalmon, viewPager);
    }
    // Reports the resource name rather than the raw int, in the form "package:id/entry", e.g.
    // "com.peldetra.cpp:id/tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // This fires when the XML layout lacks a view this binding requires, such as after an id is
    // removed from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
