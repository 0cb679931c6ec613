/*
 * Binds the bottom_flight_total_summary layout: a RelativeLayout root with btnDoneSummary, the
 * tblFees table, three TextViews and a plain View vwLine1. The inflate overloads build the tree
 * and hand its root to bind, which resolves the six children by id in a fixed order. bind builds
 * the binding only if all six are found, and otherwise throws a NullPointerException carrying the
 * resource name of the first id it could not find.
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

public final class BottomFlightTotalSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDoneSummary;

  /**
   * Only the table is bound; any rows inside it are reached through the TableLayout, not through
   * fields of this class.
   */
  @NonNull
  public final TableLayout tblFees;

  @NonNull
  public final TextView tvwTotalSumLabel;

  @NonNull
  public final TextView tvwTripTotal;

  @NonNull
  public final TextView tvwTripTotalLabel;

  /**
   * Declared as plain View, so the lookup in bind accepts any view class carrying this id.
   */
  @NonNull
  public final View vwLine1;

  /**
   * Private; bind is the only caller, after all six lookups succeed.
   */
  private BottomFlightTotalSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDoneSummary, @NonNull TableLayout tblFees,
      @NonNull TextView tvwTotalSumLabel, @NonNull TextView tvwTripTotal,
      @NonNull TextView tvwTripTotalLabel, @NonNull View vwLine1) {
    this.rootView = rootView;
    this.btnDoneSummary = btnDoneSummary;
    this.tblFees = tblFees;
    this.tvwTotalSumLabel = tvwTotalSumLabel;
    this.tvwTripTotal = tvwTripTotal;
    this.tvwTripTotalLabel = tvwTripTotalLabel;
    this.vwLine1 = vwLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomFlightTotalSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its layout_ attributes until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFlightTotalSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_flight_total_summary, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the root stays attached even if bind
      // then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFlightTotalSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, so with both btnDoneSummary and vwLine1 absent the message
    // names btnDoneSummary.
    missingId: {
      id = R.id.btnDoneSummary;
      Button btnDoneSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneSummary == null) {
        break missingId;
      }

      id = R.id.tblFees;
      TableLayout tblFees = ViewBindings.findChildViewById(rootView, id);
      if (tblFees == null) {
        break missingId;
      }

      id = R.id.tvwTotalSumLabel;
      TextView tvwTotalSumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwTotalSumLabel == null) {
        break missingId;
      }

      id = R.id.tvwTripTotal;
      TextView tvwTripTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvwTripTotal == null) {
        break missingId;
      }

      id = R.id.tvwTripTotalLabel;
      TextView tvwTripTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwTripTotalLabel == null) {
        break missingId;
      }

      id = R.id.vwLine1;
      View vwLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vwLine1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup has passed.
      return new BottomFlightTotalSummaryBinding((RelativeLayout) rootView, btnDoneSummary,
          tblFees, tvwTotalSumLabel, tvwTripTotal, tvwTripTotalLabel, vwLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
