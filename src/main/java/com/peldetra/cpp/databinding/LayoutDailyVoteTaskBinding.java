/*
 * Holds typed references to the children of the layout_daily_vote_task tree: a vote button, two
 * section layouts, two RecyclerViews, a ViewPager2 and several text labels. The inflate methods
 * create the tree and route its root into bind. bind checks the thirteen ids in a fixed order and
 * builds the instance only when all are present; otherwise it throws a NullPointerException naming
 * the first missing id. No adapters or listeners are set here; the class only stores references.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.peldetra.cpp.R;

public final class LayoutDailyVoteTaskBinding implements ViewBinding {
  /**
   * The layout's root, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVote;

  @NonNull
  public final ConstraintLayout clTaskFloor;

  @NonNull
  public final ConstraintLayout clTaskHeader;

  /**
   * Both RecyclerView fields are bare references, and no adapter is set on either one here.
   */
  @NonNull
  public final RecyclerView recyclerViewGifs;

  @NonNull
  public final RecyclerView recyclerViewProgress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTaskCountdown;

  @NonNull
  public final TextView tvTaskProgress;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTease;

  @NonNull
  public final TextView tvTeaseTitle;

  /**
   * No adapter is set on the ViewPager2 here, so a caller must supply one before it shows pages.
   */
  @NonNull
  public final ViewPager2 viewPagerWorks;

  /**
   * Private. It is called only from bind, once all thirteen references are non-null.
   */
  private LayoutDailyVoteTaskBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnVote,
      @NonNull ConstraintLayout clTaskFloor, @NonNull ConstraintLayout clTaskHeader,
      @NonNull RecyclerView recyclerViewGifs, @NonNull RecyclerView recyclerViewProgress,
      @NonNull TextView tvName, @NonNull TextView tvScore, @NonNull TextView tvTaskCountdown,
      @NonNull TextView tvTaskProgress, @NonNull TextView tvTaskTitle, @NonNull TextView tvTease,
      @NonNull TextView tvTeaseTitle, @NonNull ViewPager2 viewPagerWorks) {
    this.rootView = rootView;
    this.btnVote = btnVote;
    this.clTaskFloor = clTaskFloor;
    this.clTaskHeader = clTaskHeader;
    this.recyclerViewGifs = recyclerViewGifs;
    this.recyclerViewProgress = recyclerViewProgress;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvTaskCountdown = tvTaskCountdown;
    this.tvTaskProgress = tvTaskProgress;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTease = tvTease;
    this.tvTeaseTitle = tvTeaseTitle;
    this.viewPagerWorks = viewPagerWorks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent, leaving the root detached and without a parent's
   * layout params.
   */
  @NonNull
  public static LayoutDailyVoteTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater so the returned view is the layout root, then attaches it with
   * addView. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutDailyVoteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_daily_vote_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first null lookup jumps past the constructor call to the throw.
   */
  @NonNull
  public static LayoutDailyVoteTaskBinding bind(@NonNull View rootView) {
    // Tracks the current id so the exception can report which view was missing.
    int id;
    missingId: {
      id = R.id.btn_vote;
      // The lookup searches only beneath rootView, so btn_vote must sit in this tree, not in an
      // enclosing one.
      Button btnVote = ViewBindings.findChildViewById(rootView, id);
      if (btnVote == null) {
        break missingId;
      }

      id = R.id.cl_task_floor;
      ConstraintLayout clTaskFloor = ViewBindings.findChildViewById(rootView, id);
      if (clTaskFloor == null) {
        break missingId;
      }

      id = R.id.cl_task_header;
      ConstraintLayout clTaskHeader = ViewBindings.findChildViewById(rootView, id);
      if (clTaskHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view_gifs;
      RecyclerView recyclerViewGifs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGifs == null) {
        break missingId;
      }

      id = R.id.recycler_view_progress;
      RecyclerView recyclerViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProgress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_task_countdown;
      TextView tvTaskCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCountdown == null) {
        break missingId;
      }

      id = R.id.tv_task_progress;
      TextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_tease;
      TextView tvTease = ViewBindings.findChildViewById(rootView, id);
      if (tvTease == null) {
        break missingId;
      }

      id = R.id.tv_tease_title;
      TextView tvTeaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaseTitle == null) {
        break missingId;
      }

      id = R.id.view_pager_works;
      ViewPager2 viewPagerWorks = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerWorks == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here. A different root type raises ClassCastException
      // rather than the missing-view error.
      return new LayoutDailyVoteTaskBinding((ConstraintLayout) rootView, btnVote, clTaskFloor,
          clTaskHeader, recyclerViewGifs, recyclerViewProgress, tvName, tvScore, tvTaskCountdown,
          tvTaskProgress, tvTaskTitle, tvTease, tvTeaseTitle, viewPagerWorks);
    }
    // Example: if every view through tv_tease exists but tv_tease_title does not, id is
    // R.id.tv_tease_title, and the message reports its package:id/tv_tease_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
