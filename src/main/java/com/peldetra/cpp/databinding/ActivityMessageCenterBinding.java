/*
 * Binds R.layout.activity_message_center to typed public fields, one of which is itself a binding:
 * the view with ID empty_view is found like the others and then wrapped by
 * LayoutEmptyViewBinding.bind. inflate builds the tree and calls bind. bind checks each required
 * view in turn and either returns a fully filled instance or throws, naming the first ID it could
 * not find. The root is cast to ConstraintLayout, so a layout with another root type fails with
 * ClassCastException.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNotificationOpen;

  @NonNull
  public final ConstraintLayout clNotification;

  /**
   * A nested binding object, not a view; bind builds it from the view found under empty_view.
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final ImageView ivNotificationClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private; bind is the only caller, after every lookup has succeeded.
   */
  private ActivityMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNotificationOpen, @NonNull ConstraintLayout clNotification,
      @NonNull LayoutEmptyViewBinding emptyView, @NonNull ImageView ivNotificationClose,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnNotificationOpen = btnNotificationOpen;
    this.clNotification = clNotification;
    this.emptyView = emptyView;
    this.ivNotificationClose = ivNotificationClose;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the throw below with id left at the missing ID. Lookups follow
    // the alphabetical order of the ID names, so a layout missing both recycler_view and title_bar
    // reports recycler_view.
    missingId: {
      id = R.id.btn_notification_open;
      Button btnNotificationOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationOpen == null) {
        break missingId;
      }

      id = R.id.cl_notification;
      ConstraintLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View and handed to LayoutEmptyViewBinding below; the null check here
      // covers only this outer view.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs before the iv_notification_close lookup, so anything this call throws comes ahead of
      // later missing-ID errors in this method.
      LayoutEmptyViewBinding binding_emptyView = LayoutEmptyViewBinding.bind(emptyView);

      id = R.id.iv_notification_close;
      ImageView ivNotificationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityMessageCenterBinding((ConstraintLayout) rootView, btnNotificationOpen,
          clNotification, binding_emptyView, ivNotificationClose, recyclerView, smartRefreshLayout,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the full resource name, for example
    // com.peldetra.cpp:id/smart_refresh_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
