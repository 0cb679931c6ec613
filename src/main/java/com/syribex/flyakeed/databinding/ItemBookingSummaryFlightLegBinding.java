/*
 * Wraps the booking-summary flight-leg layout and exposes the root and five required child views.
 * The inflate overloads build the layout and hand its root to bind, which looks each child up by
 * id, reuses the root itself as relRootLayout, and only then constructs the binding. An absent
 * child stops bind with an exception, so a returned binding has no null fields.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class ItemBookingSummaryFlightLegBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View brokenLine1;

  @NonNull
  public final ImageView imgPlaneIcon;

  @NonNull
  public final RelativeLayout relHeader;

  @NonNull
  public final RelativeLayout relRootLayout;

  @NonNull
  public final TableLayout tblFlights;

  @NonNull
  public final TextView tvwFlightLabel;

  private ItemBookingSummaryFlightLegBinding(@NonNull RelativeLayout rootView,
      @NonNull View brokenLine1, @NonNull ImageView imgPlaneIcon, @NonNull RelativeLayout relHeader,
      @NonNull RelativeLayout relRootLayout, @NonNull TableLayout tblFlights,
      @NonNull TextView tvwFlightLabel) {
    this.rootView = rootView;
    this.brokenLine1 = brokenLine1;
    this.imgPlaneIcon = imgPlaneIcon;
    this.relHeader = relHeader;
    this.relRootLayout = relRootLayout;
    this.tblFlights = tblFlights;
    this.tvwFlightLabel = tvwFlightLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that is also stored in relRootLayout.
    return rootView;
  }

  @NonNull
  public static ItemBookingSummaryFlightLegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingSummaryFlightLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through the explicit addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_booking_summary_flight_leg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingSummaryFlightLegBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Each id is set before its lookup, so a break leaves id naming the absent child; with
      // brokenLine1 and imgPlaneIcon present but relHeader absent, the error names relHeader.
      id = R.id.brokenLine1;
      View brokenLine1 = ViewBindings.findChildViewById(rootView, id);
      if (brokenLine1 == null) {
        break missingId;
      }

      id = R.id.imgPlaneIcon;
      ImageView imgPlaneIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaneIcon == null) {
        break missingId;
      }

      id = R.id.relHeader;
      RelativeLayout relHeader = ViewBindings.findChildViewById(rootView, id);
      if (relHeader == null) {
        break missingId;
      }

      // The root is used as-is rather than searched for, because the child search looks only below
      // the root; id is left unchanged, no null check is needed, and relRootLayout is always the
      // same object as rootView.
      RelativeLayout relRootLayout = (RelativeLayout) rootView;

      id = R.id.tblFlights;
      TableLayout tblFlights = ViewBindings.findChildViewById(rootView, id);
      if (tblFlights == null) {
        break missingId;
      }

      id = R.id.tvwFlightLabel;
      TextView tvwFlightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlightLabel == null) {
        break missingId;
      }

      // Both the first argument and relRootLayout are that same RelativeLayout; a root of any
      // other type has already failed with ClassCastException at the earlier cast.
      return new ItemBookingSummaryFlightLegBinding((RelativeLayout) rootView, brokenLine1,
          imgPlaneIcon, relHeader, relRootLayout, tblFlights, tvwFlightLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
