/*
 * Binds the fifteen required views of the activity_camera layout to typed fields, including a
 * CameraX PreviewView, a ConstraintLayout Group and a ShootButton. inflate creates the view tree
 * and hands it to bind. bind looks up each child in field order and throws NullPointerException
 * naming the first one that is absent, so a returned binding always holds every view. getRoot
 * returns the ConstraintLayout root that was passed to bind.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.TitleBar;
import com.peldetra.cpp.camera.ShootButton;

public final class ActivityCameraBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This field is typed as a plain View, so callers can use only View methods through it, whatever
   * widget the layout declares for it.
   */
  public final View clFloor;

  public final FrameLayout flContent;

  /**
   * Like clFloor, this field is exposed only as a View.
   */
  public final View flHeader;

  /**
   * A ConstraintLayout Group references other views by id rather than containing them, and
   * changing its visibility applies to those referenced views.
   */
  public final Group groupShoot;

  public final ImageView ivAlbum;

  public final ImageView ivFlip;

  public final ImageView ivTimeDot;

  /**
   * The binding holds only a reference to the PreviewView; nothing here starts a camera preview.
   */
  public final PreviewView previewView;

  public final ConstraintLayout shootBar;

  public final ShootButton shootBtn;

  public final TitleBar titleBar;

  public final TextView tvShootPhoto;

  public final TextView tvShootVideo;

  public final TextView tvTime;

  public final View vDot;

  /**
   * The constructor is private, so instances come only from bind, which has already verified that
   * every argument is non-null.
   */
  private ActivityCameraBinding(ConstraintLayout rootView, View clFloor,
      FrameLayout flContent, View flHeader, Group groupShoot,
      ImageView ivAlbum, ImageView ivFlip, ImageView ivTimeDot,
      PreviewView previewView, ConstraintLayout shootBar,
      ShootButton shootBtn, TitleBar titleBar, TextView tvShootPhoto,
      TextView tvShootVideo, TextView tvTime, View vDot) {
    this.rootView = rootView;
    this.clFloor = clFloor;
    this.flContent = flContent;
    this.flHeader = flHeader;
    this.groupShoot = groupShoot;
    this.ivAlbum = ivAlbum;
    this.ivFlip = ivFlip;
    this.ivTimeDot = ivTimeDot;
    this.previewView = previewView;
    this.shootBar = shootBar;
    this.shootBtn = shootBtn;
    this.titleBar = titleBar;
    this.tvShootPhoto = tvShootPhoto;
    this.tvShootVideo = tvShootVideo;
    this.tvTime = tvTime;
    this.vDot = vDot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  public static ActivityCameraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCameraBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's root for bind;
    // attaching to the parent happens by hand below.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCameraBinding bind(View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Checks follow field order. For example, if both preview_view and tv_time are missing, the
    // message names preview_view because it is checked first.
    missingId: {
      id = R.id.cl_floor;
      View clFloor = ViewBindings.findChildViewById(rootView, id);
      if (clFloor == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_header;
      View flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.group_shoot;
      Group groupShoot = ViewBindings.findChildViewById(rootView, id);
      if (groupShoot == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_flip;
      ImageView ivFlip = ViewBindings.findChildViewById(rootView, id);
      if (ivFlip == null) {
        break missingId;
      }

      id = R.id.iv_time_dot;
      ImageView ivTimeDot = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeDot == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.shoot_bar;
      ConstraintLayout shootBar = ViewBindings.findChildViewById(rootView, id);
      if (shootBar == null) {
        break missingId;
      }

      id = R.id.shoot_btn;
      ShootButton shootBtn = ViewBindings.findChildViewById(rootView, id);
      if (shootBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_shoot_photo;
      TextView tvShootPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvShootPhoto == null) {
        break missingId;
      }

      id = R.id.tv_shoot_video;
      TextView tvShootVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvShootVideo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child view was found.
      return new ActivityCameraBinding((ConstraintLayout) rootView, clFloor, flContent, flHeader,
          groupShoot, ivAlbum, ivFlip, ivTimeDot, previewView, shootBar, shootBtn, titleBar,
          tvShootPhoto, tvShootVideo, tvTime, vDot);
    }
    // Resolves the number to a name such as "com.peldetra.cpp:id/preview_view" for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
