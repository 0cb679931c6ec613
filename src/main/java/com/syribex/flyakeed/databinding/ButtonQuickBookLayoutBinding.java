/*
 * Gives callers typed access to the quick-booking layout's views, so they need not look each one
 * up by id. Either inflate overload loads R.layout.button_quick_book_layout and passes the new
 * tree to bind. bind finds each required child by id and stops at the first one it cannot find.
 * When all are found, it hands every view to the private constructor. The binding keeps only these
 * references, taken once at bind time, so views added or removed from the tree later are not
 * reflected in its final fields.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class ButtonQuickBookLayoutBinding implements ViewBinding {
  /**
   * This is the root of the layout, returned by getRoot. It is the same object as relFlight,
   * because bind takes both from the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardQuickBooking;

  @NonNull
  public final ImageView imgQuickBookIcon;

  @NonNull
  public final View line;

  /**
   * relFlight is not looked up by id. bind casts the root view itself into it, so relFlight and
   * getRoot() refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout relFlight;

  @NonNull
  public final RelativeLayout relSubmitBookingRequest;

  @NonNull
  public final TextView tvwCantFindFlightLabel;

  @NonNull
  public final TextView tvwLeaveTheFindingLabel;

  @NonNull
  public final TextView tvwSubmitRequestLabel;

  @NonNull
  public final View viewCircleLeft;

  @NonNull
  public final View viewCircleRight;

  @NonNull
  public final View vwEnd;

  private ButtonQuickBookLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardQuickBooking, @NonNull ImageView imgQuickBookIcon,
      @NonNull View line, @NonNull LinearLayout relFlight,
      @NonNull RelativeLayout relSubmitBookingRequest,
      @NonNull TextView tvwCantFindFlightLabel, @NonNull TextView tvwLeaveTheFindingLabel,
      @NonNull TextView tvwSubmitRequestLabel, @NonNull View viewCircleLeft,
      @NonNull View viewCircleRight, @NonNull View vwEnd) {
    this.rootView = rootView;
    this.cardQuickBooking = cardQuickBooking;
    this.imgQuickBookIcon = imgQuickBookIcon;
    this.line = line;
    this.relFlight = relFlight;
    this.relSubmitBookingRequest = relSubmitBookingRequest;
    this.tvwCantFindFlightLabel = tvwCantFindFlightLabel;
    this.tvwLeaveTheFindingLabel = tvwLeaveTheFindingLabel;
    this.tvwSubmitRequestLabel = tvwSubmitRequestLabel;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
    this.vwEnd = vwEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ButtonQuickBookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonQuickBookLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params that match the
    // parent's type, and leaves the attach step to the next lines. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.button_quick_book_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a LinearLayout, once the lookups reach the
   * relFlight cast. That cast and the constructor argument both convert the root without a type
   * check.
   */
  @NonNull
  public static ButtonQuickBookLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent, only the first one in this
      // order is named. For example, if both imgQuickBookIcon and line are missing, the message
      // names imgQuickBookIcon.
      id = R.id.cardQuickBooking;
      CardView cardQuickBooking = ViewBindings.findChildViewById(rootView, id);
      if (cardQuickBooking == null) {
        break missingId;
      }

      id = R.id.imgQuickBookIcon;
      ImageView imgQuickBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgQuickBookIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // This cast runs only after the card, icon and line lookups succeed. A failure in any of
      // those reports the missing id before the root's type is checked.
      LinearLayout relFlight = (LinearLayout) rootView;

      id = R.id.relSubmitBookingRequest;
      RelativeLayout relSubmitBookingRequest = ViewBindings.findChildViewById(rootView, id);
      if (relSubmitBookingRequest == null) {
        break missingId;
      }

      id = R.id.tvwCantFindFlightLabel;
      TextView tvwCantFindFlightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCantFindFlightLabel == null) {
        break missingId;
      }

      id = R.id.tvwLeaveTheFindingLabel;
      TextView tvwLeaveTheFindingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwLeaveTheFindingLabel == null) {
        break missingId;
      }

      id = R.id.tvwSubmitRequestLabel;
      TextView tvwSubmitRequestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSubmitRequestLabel == null) {
        break missingId;
      }

      id = R.id.viewCircleLeft;
      View viewCircleLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleLeft == null) {
        break missingId;
      }

      id = R.id.viewCircleRight;
      View viewCircleRight = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleRight == null) {
        break missingId;
      }

      id = R.id.vwEnd;
      View vwEnd = ViewBindings.findChildViewById(rootView, id);
      if (vwEnd == null) {
        break missingId;
      }

      return new ButtonQuickBookLayoutBinding((LinearLayout) rootView, cardQuickBooking,
          imgQuickBookIcon, line, relFlight, relSubmitBookingRequest, tvwCantFindFlightLabel,
          tvwLeaveTheFindingLabel, tvwSubmitRequestLabel, viewCircleLeft, viewCircleRight, vwEnd);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the missing view in readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
