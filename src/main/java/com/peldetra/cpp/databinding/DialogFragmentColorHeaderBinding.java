/*
 * Wraps the views of the dialog_fragment_color_header layout in final typed fields, so callers
 * reach them without their own id lookups. Either inflate overload inflates that layout and hands
 * its root to bind. bind finds each of the 25 required children by id in a fixed order and turns
 * the banner child into its own nested binding. It calls the private constructor only when every
 * lookup succeeded, so a binding never holds a null view.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.TriangleBgView;

public final class DialogFragmentColorHeaderBinding implements ViewBinding {
  /**
   * The layout's top view, typed as ConstraintLayout because bind casts the view it is given to
   * that type; getRoot hands this same object back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a raw view but the binding built from the child with id banner, so callers reach that
   * subtree's views through its own fields.
   */
  @NonNull
  public final BannerItemChampionshipBinding banner;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnAction2;

  @NonNull
  public final Button btnAction2V2;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so those
   * views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group groupFishSalmon;

  @NonNull
  public final Group groupOnly;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivFish;

  @NonNull
  public final ImageView ivOnly;

  @NonNull
  public final ImageView ivSalmon;

  @NonNull
  public final ImageView ivSalmons;

  @NonNull
  public final TriangleBgView tbvBg;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvFish;

  @NonNull
  public final TextView tvFishSub;

  @NonNull
  public final TextView tvOnly;

  @NonNull
  public final TextView tvSalmon;

  @NonNull
  public final TextView tvSalmonSub;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vBgYellow;

  @NonNull
  public final ImageView vBgYellowOnly;

  /**
   * Typed as plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View vHeader;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private DialogFragmentColorHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerItemChampionshipBinding banner, @NonNull Button btnAction,
      @NonNull Button btnAction2, @NonNull Button btnAction2V2,
      @NonNull ConstraintLayout clContainer, @NonNull Group groupFishSalmon,
      @NonNull Group groupOnly, @NonNull ImageView ivClose, @NonNull ImageView ivEmoji,
      @NonNull ImageView ivFish, @NonNull ImageView ivOnly, @NonNull ImageView ivSalmon,
      @NonNull ImageView ivSalmons, @NonNull TriangleBgView tbvBg, @NonNull TextView tvBigTitle,
      @NonNull TextView tvFish, @NonNull TextView tvFishSub, @NonNull TextView tvOnly,
      @NonNull TextView tvSalmon, @NonNull TextView tvSalmonSub, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull ImageView vBgYellow, @NonNull ImageView vBgYellowOnly,
      @NonNull View vHeader) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnAction = btnAction;
    this.btnAction2 = btnAction2;
    this.btnAction2V2 = btnAction2V2;
    this.clContainer = clContainer;
    this.groupFishSalmon = groupFishSalmon;
    this.groupOnly = groupOnly;
    this.ivClose = ivClose;
    this.ivEmoji = ivEmoji;
    this.ivFish = ivFish;
    this.ivOnly = ivOnly;
    this.ivSalmon = ivSalmon;
    this.ivSalmons = ivSalmons;
    this.tbvBg = tbvBg;
    this.tvBigTitle = tvBigTitle;
    this.tvFish = tvFish;
    this.tvFishSub = tvFishSub;
    this.tvOnly = tvOnly;
    this.tvSalmon = tvSalmon;
    this.tvSalmonSub = tvSalmonSub;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vBgYellow = vBgYellow;
    this.vBgYellowOnly = vBgYellowOnly;
    this.vHeader = vHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentColorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater builds no LayoutParams for the root from its layout
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentColorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own top view rather than
    // parent; parent, when given, only supplies LayoutParams for that view. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_fragment_color_header, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, so
      // callers asking to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentColorHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first null breaks out, so when several views are missing only the earliest in this order
    // is named; with both tv_title and v_header absent, the message names tv_title.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the children of rootView and their descendants; if rootView is
      // not a ViewGroup it finds nothing, and bind throws naming banner.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The nested binding is built from the banner subtree at once, before any of this layout's
      // remaining views are looked up.
      BannerItemChampionshipBinding bannerBinding = BannerItemChampionshipBinding.bind(banner);
      id = R.id.btn_action;
      // The generic result is cast on assignment, so a view with this id that is not a Button
      // raises ClassCastException rather than yielding null.
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_action2;
      Button btnAction2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction2 == null) {
        break missingId;
      }

      id = R.id.btn_action2_v2;
      Button btnAction2V2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction2V2 == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.group_fish_salmon;
      Group groupFishSalmon = ViewBindings.findChildViewById(rootView, id);
      if (groupFishSalmon == null) {
        break missingId;
      }

      id = R.id.group_only;
      Group groupOnly = ViewBindings.findChildViewById(rootView, id);
      if (groupOnly == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_fish;
      ImageView ivFish = ViewBindings.findChildViewById(rootView, id);
      if (ivFish == null) {
        break missingId;
      }

      id = R.id.iv_only;
      ImageView ivOnly = ViewBindings.findChildViewById(rootView, id);
      if (ivOnly == null) {
        break missingId;
      }

      id = R.id.iv_salmon;
      ImageView ivSalmon = ViewBindings.findChildViewById(rootView, id);
      if (ivSalmon == null) {
        break missingId;
      }

      id = R.id.iv_salmons;
      ImageView ivSalmons = ViewBindings.findChildViewById(rootView, id);
      if (ivSalmons == null) {
        break missingId;
      }

      id = R.id.tbv_bg;
      TriangleBgView tbvBg = ViewBindings.findChildViewById(rootView, id);
      if (tbvBg == null) {
        break missingId;
      }

      id = R.id.tv_big_title;
      TextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_fish;
      TextView tvFish = ViewBindings.findChildViewById(rootView, id);
      if (tvFish == null) {
        break missingId;
      }

      id = R.id.tv_fish_sub;
      TextView tvFishSub = ViewBindings.findChildViewById(rootView, id);
      if (tvFishSub == null) {
        break missingId;
      }

      id = R.id.tv_only;
      TextView tvOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvOnly == null) {
        break missingId;
      }

      id = R.id.tv_salmon;
      TextView tvSalmon = ViewBindings.findChildViewById(rootView, id);
      if (tvSalmon == null) {
        break missingId;
      }

      id = R.id.tv_salmon_sub;
      TextView tvSalmonSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSalmonSub == null) {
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

      id = R.id.v_bg_yellow;
      ImageView vBgYellow = ViewBindings.findChildViewById(rootView, id);
      if (vBgYellow == null) {
        break missingId;
      }

      id = R.id.v_bg_yellow_only;
      ImageView vBgYellowOnly = ViewBindings.findChildViewById(rootView, id);
      if (vBgYellowOnly == null) {
        break missingId;
      }

      id = R.id.v_header;
      View vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      // This cast needs the layout's top view to be a ConstraintLayout; binding any other view
      // type throws ClassCastException here, after every lookup has already succeeded.
      return new DialogFragmentColorHeaderBinding((ConstraintLayout) rootView, bannerBinding,
          btnAction, btnAction2, btnAction2V2, clContainer, groupFishSalmon, groupOnly, ivClose,
          ivEmoji, ivFish, ivOnly, ivSalmon, ivSalmons, tbvBg, tvBigTitle, tvFish, tvFishSub,
          tvOnly, tvSalmon, tvSalmonSub, tvSubtitle, tvTitle, vBgYellow, vBgYellowOnly, vHeader);
    }
    // getResourceName gives the package:type/name form, for example com.peldetra.cpp:id/tv_title, so
    // the message names the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Each step sets id before its lookup, so id still holds the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
