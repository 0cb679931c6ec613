/*
 * Holds typed references to the close button, booking-reference table and label of
 * dialog_airline_booking_references_layout, over a RelativeLayout root. Either inflate overload
 * creates the tree and passes it to bind. bind looks up the three views in field order and builds
 * the binding only when all of them are found; otherwise it throws naming the missing one.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class DialogAirlineBookingReferencesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCloseAirlineBr;

  @NonNull
  public final TableLayout tblAirlineBookRefs;

  @NonNull
  public final TextView tvwBookRefLabel;

  private DialogAirlineBookingReferencesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCloseAirlineBr, @NonNull TableLayout tblAirlineBookRefs,
      @NonNull TextView tvwBookRefLabel) {
    this.rootView = rootView;
    this.btnCloseAirlineBr = btnCloseAirlineBr;
    this.tblAirlineBookRefs = tblAirlineBookRefs;
    this.tvwBookRefLabel = tvwBookRefLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAirlineBookingReferencesLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAirlineBookingReferencesLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root for that parent;
    // the optional addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_airline_booking_references_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAirlineBookingReferencesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, then table, then label; the first null records its id and leaves the
    // block, so only that view is named even if later ones are missing too.
    missingId: {
      Button btnCloseAirlineBr = ViewBindings.findChildViewById(rootView, R.id.btnCloseAirlineBr);
      if (btnCloseAirlineBr == null) {
        id = R.id.btnCloseAirlineBr;
        break missingId;
      }
      TableLayout tblAirlineBookRefs = ViewBindings.findChildViewById(rootView, R.id.tblAirlineBookRefs);
      if (tblAirlineBookRefs == null) {
        id = R.id.tblAirlineBookRefs;
        break missingId;
      }
      TextView tvwBookRefLabel = ViewBindings.findChildViewById(rootView, R.id.tvwBookRefLabel);
      if (tvwBookRefLabel == null) {
        id = R.id.tvwBookRefLabel;
        break missingId;
      }
      // The cast needs the layout's top element to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all three children were found.
      return new DialogAirlineBookingReferencesLayoutBinding((RelativeLayout) rootView,
          btnCloseAirlineBr, tblAirlineBookRefs, tvwBookRefLabel);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
