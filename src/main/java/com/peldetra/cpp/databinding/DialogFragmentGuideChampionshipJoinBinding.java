/*
 * Gives typed access to the three required views of the dialog_fragment_guide_championship_join
 * layout. Both inflate overloads end in bind. bind checks btn_ok, cl_content and tbv in that order
 * and builds the binding only when all three exist. Otherwise it throws a NullPointerException
 * naming the first missing id, for example cl_content when both it and tbv are absent.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.TriangleBgView;

public final class DialogFragmentGuideChampionshipJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout clContent;

  /**
   * Held as a TriangleBgView; a view with id tbv of another class fails the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final TriangleBgView tbv;

  private DialogFragmentGuideChampionshipJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOk, @NonNull LinearLayout clContent, @NonNull TriangleBgView tbv) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.clContent = clContent;
    this.tbv = tbv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGuideChampionshipJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGuideChampionshipJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's own root; parent only supplies
    // LayoutParams for it.
    View root = inflater.inflate(R.layout.dialog_fragment_guide_championship_join, parent, false);
    if (attachToParent) {
      // Reached only when attaching was requested, so a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGuideChampionshipJoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cl_content;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tbv;
      TriangleBgView tbv = ViewBindings.findChildViewById(rootView, id);
      if (tbv == null) {
        break missingId;
      }

      // Requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException at this cast.
      return new DialogFragmentGuideChampionshipJoinBinding((ConstraintLayout) rootView, btnOk,
          clContent, tbv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
