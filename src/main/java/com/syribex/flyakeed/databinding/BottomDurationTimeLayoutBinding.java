/*
 * Connects the duration picker layout to typed fields. inflate builds the tree from
 * bottom_duration_time_layout, and bind looks up five required children, including the hour and
 * minute NumberPickers, before calling the private constructor. The root must be a RelativeLayout.
 * The first child not found makes bind throw a NullPointerException naming its id.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class BottomDurationTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSetTimeDuration;

  @NonNull
  public final LinearLayout lnrDurationLabels;

  @NonNull
  public final NumberPicker npHours;

  @NonNull
  public final NumberPicker npMinutes;

  @NonNull
  public final RelativeLayout relTimeSliders;

  private BottomDurationTimeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSetTimeDuration, @NonNull LinearLayout lnrDurationLabels,
      @NonNull NumberPicker npHours, @NonNull NumberPicker npMinutes,
      @NonNull RelativeLayout relTimeSliders) {
    this.rootView = rootView;
    this.btnSetTimeDuration = btnSetTimeDuration;
    this.lnrDurationLabels = lnrDurationLabels;
    this.npHours = npHours;
    this.npMinutes = npMinutes;
    this.relTimeSliders = relTimeSliders;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDurationTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDurationTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build matching LayoutParams, and attaching is deferred so that root
    // is the layout's own view, not parent. Attaching through addView below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_duration_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDurationTimeLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing id available after a break. For example, a
      // layout lacking npMinutes is reported as npMinutes, and relTimeSliders is then never
      // checked.
      id = R.id.btnSetTimeDuration;
      Button btnSetTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (btnSetTimeDuration == null) {
        break missingId;
      }

      id = R.id.lnrDurationLabels;
      LinearLayout lnrDurationLabels = ViewBindings.findChildViewById(rootView, id);
      if (lnrDurationLabels == null) {
        break missingId;
      }

      id = R.id.npHours;
      NumberPicker npHours = ViewBindings.findChildViewById(rootView, id);
      if (npHours == null) {
        break missingId;
      }

      id = R.id.npMinutes;
      NumberPicker npMinutes = ViewBindings.findChildViewById(rootView, id);
      if (npMinutes == null) {
        break missingId;
      }

      id = R.id.relTimeSliders;
      RelativeLayout relTimeSliders = ViewBindings.findChildViewById(rootView, id);
      if (relTimeSliders == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root of another type throws
      // ClassCastException here rather than being reported as a missing view.
      return new BottomDurationTimeLayoutBinding((RelativeLayout) rootView, btnSetTimeDuration,
          lnrDurationLabels, npHours, npMinutes, relTimeSliders);
    }
    // getResourceName converts the failing id into its "package:type/entry" name for the message.
    // It throws if these resources do not define that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
