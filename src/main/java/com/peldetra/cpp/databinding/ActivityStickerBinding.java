/*
 * Holds typed references to the views of the activity_sticker layout, including a nested binding
 * object for the bottom bar. The inflate methods inflate that layout and hand its root to bind,
 * and bind can also be called on a root that already exists. bind resolves ten ids in a fixed
 * order and passes the view found for bottom_bar to LayoutUserInfoBottomBarBinding.bind before
 * moving on. It builds the holder only when every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.TitleBar;

public final class ActivityStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a binding object, not a View. bind builds it from the view whose id is bottom_bar.
   */
  @NonNull
  public final LayoutUserInfoBottomBarBinding bottomBar;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final FrameLayout flStickers;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ConstraintLayout vRed;

  @NonNull
  public final ConstraintLayout vYellow;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that objects come only from bind, which supplies every argument non-null.
   */
  private ActivityStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutUserInfoBottomBarBinding bottomBar, @NonNull FrameLayout flCover,
      @NonNull FrameLayout flStickers, @NonNull ImageView ivCover, @NonNull TabLayout tabLayout,
      @NonNull TitleBar titleBar, @NonNull ConstraintLayout vRed, @NonNull ConstraintLayout vYellow,
      @NonNull VideoView videoView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.flCover = flCover;
    this.flStickers = flStickers;
    this.ivCover = ivCover;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.vRed = vRed;
    this.vYellow = vYellow;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's own root, so it is the root
    // that bind receives.
    View root = inflater.inflate(R.layout.activity_sticker, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id naming the view that was not found.
      id = R.id.bottom_bar;
      // Looked up as a plain View because only the nested binding's bind needs it, and it is never
      // stored directly.
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // Runs before the other nine lookups, so anything it throws propagates before later ids are
      // checked.
      LayoutUserInfoBottomBarBinding bindingBottomBar = LayoutUserInfoBottomBarBinding.bind(bottomBar);

      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.fl_stickers;
      FrameLayout flStickers = ViewBindings.findChildViewById(rootView, id);
      if (flStickers == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      id = R.id.v_red;
      ConstraintLayout vRed = ViewBindings.findChildViewById(rootView, id);
      if (vRed == null) {
        break missingId;
      }

      id = R.id.v_yellow;
      ConstraintLayout vYellow = ViewBindings.findChildViewById(rootView, id);
      if (vYellow == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout, and anything else throws ClassCastException.
      return new ActivityStickerBinding((ConstraintLayout) rootView, bindingBottomBar, flCover,
          flStickers, ivCover, tabLayout, titleBar, vRed, vYellow, videoView, viewPager);
    }
    // getResourceName expands the failing id to its package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
