/*
 * Holds typed references to the views of the outbound time-range layout, so callers reach them
 * without their own ID lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind resolves seventeen child views by ID in a fixed order and hands them, with the root
 * cast to RelativeLayout, to the private constructor. An instance exists only if every lookup
 * succeeds; otherwise bind throws and names the first ID it could not find.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class BottomOutboundTimeRangeLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot; every public view field was found underneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAnyTime;

  @NonNull
  public final Button btnApplyTimeRange;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView imgIconFrom;

  @NonNull
  public final ImageView imgIconTo;

  @NonNull
  public final LinearLayout lnrFromTo;

  @NonNull
  public final NumberPicker npHours;

  @NonNull
  public final NumberPicker npMinutes;

  @NonNull
  public final RelativeLayout relTimeFrom;

  @NonNull
  public final LinearLayout relTimeSliders;

  @NonNull
  public final RelativeLayout relTimeTo;

  @NonNull
  public final TextView tvwDeptTimeRangeLabel;

  @NonNull
  public final TextView tvwFromLabel;

  @NonNull
  public final TextView tvwInboundTimeFrom;

  @NonNull
  public final TextView tvwInboundTimeTo;

  @NonNull
  public final TextView tvwToLabel;

  /**
   * Bound as a TextView, so the layout element with this ID must be a TextView or subclass, or
   * bind fails with a ClassCastException at its lookup.
   */
  @NonNull
  public final TextView vwLine;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned non-null.
   */
  private BottomOutboundTimeRangeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAnyTime, @NonNull Button btnApplyTimeRange, @NonNull Button btnCancel,
      @NonNull ImageView imgIconFrom, @NonNull ImageView imgIconTo,
      @NonNull LinearLayout lnrFromTo, @NonNull NumberPicker npHours,
      @NonNull NumberPicker npMinutes, @NonNull RelativeLayout relTimeFrom,
      @NonNull LinearLayout relTimeSliders, @NonNull RelativeLayout relTimeTo,
      @NonNull TextView tvwDeptTimeRangeLabel, @NonNull TextView tvwFromLabel,
      @NonNull TextView tvwInboundTimeFrom, @NonNull TextView tvwInboundTimeTo,
      @NonNull TextView tvwToLabel, @NonNull TextView vwLine) {
    this.rootView = rootView;
    this.btnAnyTime = btnAnyTime;
    this.btnApplyTimeRange = btnApplyTimeRange;
    this.btnCancel = btnCancel;
    this.imgIconFrom = imgIconFrom;
    this.imgIconTo = imgIconTo;
    this.lnrFromTo = lnrFromTo;
    this.npHours = npHours;
    this.npMinutes = npMinutes;
    this.relTimeFrom = relTimeFrom;
    this.relTimeSliders = relTimeSliders;
    this.relTimeTo = relTimeTo;
    this.tvwDeptTimeRangeLabel = tvwDeptTimeRangeLabel;
    this.tvwFromLabel = tvwFromLabel;
    this.tvwInboundTimeFrom = tvwInboundTimeFrom;
    this.tvwInboundTimeTo = tvwInboundTimeTo;
    this.tvwToLabel = tvwToLabel;
    this.vwLine = vwLine;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller must place it, for example as content or a dialog view.
   */
  @NonNull
  public static BottomOutboundTimeRangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomOutboundTimeRangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply LayoutParams while the
    // inflater still returns the layout root rather than the parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.bottom_outbound_time_range_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomOutboundTimeRangeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each break jumps past the return to the error path below, with id still holding the ID just
    // tried; if npMinutes is absent, the break after its lookup leaves id equal to R.id.npMinutes.
    missingId: {
      id = R.id.btnAnyTime;
      // The generic result is cast at this assignment, so a view of another class under this ID
      // throws ClassCastException here rather than reaching the missing-ID path.
      Button btnAnyTime = ViewBindings.findChildViewById(rootView, id);
      if (btnAnyTime == null) {
        break missingId;
      }

      id = R.id.btnApplyTimeRange;
      Button btnApplyTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyTimeRange == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.imgIconFrom;
      ImageView imgIconFrom = ViewBindings.findChildViewById(rootView, id);
      if (imgIconFrom == null) {
        break missingId;
      }

      id = R.id.imgIconTo;
      ImageView imgIconTo = ViewBindings.findChildViewById(rootView, id);
      if (imgIconTo == null) {
        break missingId;
      }

      id = R.id.lnrFromTo;
      LinearLayout lnrFromTo = ViewBindings.findChildViewById(rootView, id);
      if (lnrFromTo == null) {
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

      id = R.id.relTimeFrom;
      RelativeLayout relTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (relTimeFrom == null) {
        break missingId;
      }

      id = R.id.relTimeSliders;
      LinearLayout relTimeSliders = ViewBindings.findChildViewById(rootView, id);
      if (relTimeSliders == null) {
        break missingId;
      }

      id = R.id.relTimeTo;
      RelativeLayout relTimeto = ViewBindings.findChildViewById(rootView, id);
      if (relTimeto == null) {
        break missingId;
      }

      id = R.id.tvwDeptTimeRangeLabel;
      TextView tvwDeptTimeRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwDeptTimeRangeLabel == null) {
        break missingId;
      }

      id = R.id.tvwFromLabel;
      TextView tvwFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwFromLabel == null) {
        break missingId;
      }

      id = R.id.tvwInboundTimeFrom;
      TextView tvwInboundTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwInboundTimeFrom == null) {
        break missingId;
      }

      id = R.id.tvwInboundTimeTo;
      TextView tvwInboundTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwInboundTimeTo == null) {
        break missingId;
      }

      id = R.id.tvwToLabel;
      TextView tvwToLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwToLabel == null) {
        break missingId;
      }

      id = R.id.vwLine;
      TextView vwLine = ViewBindings.findChildViewById(rootView, id);
      if (vwLine == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups; a root that has every child but is not
      // a RelativeLayout throws ClassCastException here.
      return new BottomOutboundTimeRangeLayoutBinding((RelativeLayout) rootView, btnAnyTime,
          btnApplyTimeRange, btnCancel, imgIconFrom, imgIconTo, lnrFromTo, npHours, npMinutes,
          relTimeFrom, relTimeSliders, relTimeto, tvwDeptTimeRangeLabel, tvwFromLabel,
          tvwInboundTimeFrom, tvwInboundTimeTo, tvwToLabel, vwLine);
    }
    // getResourceName returns the full package:type/entry form, so the message names the entry of
    // the missing view, not just its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
