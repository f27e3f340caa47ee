/*
 * Wraps the inflated message card layout and gives callers typed references to its five child
 * views, so they need no repeated lookups. Both inflate methods end in bind, and a caller may also
 * pass an already inflated view to bind directly. bind finds each child by ID and throws a
 * NullPointerException naming the first ID it cannot find. All references are fixed once
 * construction finishes.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.ExpandTextView;

/**
 * A view binding class for the layout file {@code rv_item_message_card.xml}.
 */
@SuppressWarnings("unused")
public final class RvItemMessageCardBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, which returns it as its concrete ConstraintLayout
   * type rather than as a plain View.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView btnExpand;
  @NonNull public final ImageFilterView ivCover;
  @NonNull public final ExpandTextView tvContent;
  @NonNull public final TextView tvTime;
  @NonNull public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private RvItemMessageCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnExpand,
      @NonNull ImageFilterView ivCover, @NonNull ExpandTextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.ivCover = ivCover;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemMessageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build layout params
    // from, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemMessageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attach=false lets parent supply layout params while leaving the add to
    // the step below. parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(com.peldetra.cpp.R.layout.rv_item_message_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemMessageCardBinding bind(@NonNull View rootView) {
    // Tracks the ID of the first missing child view for the error message.
    int id;
    // Each lookup writes its ID into id before searching. A break therefore leaves id naming the
    // missing view. Because the order is fixed, a layout lacking both tv_time and tv_title reports
    // tv_time.
    missingId: {
      id = R.id.btn_expand;
      TextView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new RvItemMessageCardBinding((ConstraintLayout) rootView, btnExpand, ivCover,
          tvContent, tvTime, tvTitle);
    }
    // getResourceName gives the package:type/entry form, for example com.peldetra.cpp:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
