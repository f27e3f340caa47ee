/*
 * Binds the activity_input_receiver_address layout. inflate builds the tree, and bind finds a
 * submit button, three EditTexts, a TitleBar and a city TextView under the LinearLayout root. The
 * private constructor then stores them with the root. A lookup that returns null stops bind and
 * turns into a NullPointerException naming the missing id.
 */
package com.peldetra.cpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetra.cpp.R;
import com.peldetra.cpp.base.view.TitleBar;

public final class ActivityInputReceiverAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCityDetail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * findChildViewById is generic, so the found view is cast to TitleBar on assignment in bind. A
   * view of another class under title_bar throws ClassCastException there instead of the
   * missing-id error.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCity;

  private ActivityInputReceiverAddressBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etCityDetail, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull TitleBar titleBar, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCityDetail = etCityDetail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the one view here not fetched by id. It is the ViewBinding
    // entry point for reaching the whole tree.
    return rootView;
  }

  @NonNull
  public static ActivityInputReceiverAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputReceiverAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attachToParent is true. The
    // separate addView then attaches it, so the inflater never returns the parent in place of this
    // layout's root.
    View root = inflater.inflate(R.layout.activity_input_receiver_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputReceiverAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor arguments. id is updated before each
    // search, so a break leaves it naming the view that came back null.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_city_detail;
      EditText etCityDetail = ViewBindings.findChildViewById(rootView, id);
      if (etCityDetail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all six lookups pass, so a wrong root
      // type surfaces only after the id checks succeed.
      return new ActivityInputReceiverAddressBinding((LinearLayout) rootView, btnSubmit, etCityDetail,
          etName, etPhone, titleBar, tvCity);
    }
    // Resolves the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
