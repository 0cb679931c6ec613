/*
 * Binds the views of the multi-city flight row layout to typed fields, so callers reach each view
 * without repeated lookups. Callers either use an inflate overload, which always ends in bind, or
 * pass an already inflated root to bind directly. bind looks up each required child in a fixed
 * order. It stops at the first one that is absent and reports that id in a NullPointerException;
 * otherwise it hands every view to the private constructor. The instance holds only final
 * references, so it stays tied to the one view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class MultiCityFlightsLayoutRowBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind fills it with the same object it puts in
   * relMulticityFlight.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardFlightItem;

  @NonNull
  public final ImageView imgAddWaiting;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout relFlightItem;

  @NonNull
  public final RelativeLayout relItem;

  /**
   * Not looked up by id: bind takes the root itself for this field, so it points to the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout relMulticityFlight;

  @NonNull
  public final TableLayout tblFlightSegments;

  @NonNull
  public final TextView tvwAmount;

  @NonNull
  public final TextView tvwBundledTicketLabel;

  @NonNull
  public final TextView tvwCurrency;

  @NonNull
  public final TextView tvwPromoAmount;

  @NonNull
  public final TextView tvwWaitingLabel;

  @NonNull
  public final View viewBackgroundColor;

  @NonNull
  public final View viewCircleLeft;

  @NonNull
  public final View viewCircleRight;

  @NonNull
  public final View vwEnd;

  /**
   * Private so that instances come only from bind, which has already checked every looked-up view
   * for null before calling here.
   */
  private MultiCityFlightsLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardFlightItem, @NonNull ImageView imgAddWaiting, @NonNull View line,
      @NonNull RelativeLayout relFlightItem, @NonNull RelativeLayout relItem,
      @NonNull RelativeLayout relMulticityFlight, @NonNull TableLayout tblFlightSegments,
      @NonNull TextView tvwAmount, @NonNull TextView tvwBundledTicketLabel,
      @NonNull TextView tvwCurrency, @NonNull TextView tvwPromoAmount,
      @NonNull TextView tvwWaitingLabel, @NonNull View viewBackgroundColor,
      @NonNull View viewCircleLeft, @NonNull View viewCircleRight, @NonNull View vwEnd) {
    this.rootView = rootView;
    this.cardFlightItem = cardFlightItem;
    this.imgAddWaiting = imgAddWaiting;
    this.line = line;
    this.relFlightItem = relFlightItem;
    this.relItem = relItem;
    this.relMulticityFlight = relMulticityFlight;
    this.tblFlightSegments = tblFlightSegments;
    this.tvwAmount = tvwAmount;
    this.tvwBundledTicketLabel = tvwBundledTicketLabel;
    this.tvwCurrency = tvwCurrency;
    this.tvwPromoAmount = tvwPromoAmount;
    this.tvwWaitingLabel = tvwWaitingLabel;
    this.viewBackgroundColor = viewBackgroundColor;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
    this.vwEnd = vwEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiCityFlightsLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from a container, and the
    // root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiCityFlightsLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params; attaching is
    // always left false here and done by addView below, so both paths reach bind with a
    // detached-or-added root.
    View root = inflater.inflate(R.layout.multi_city_flights_layout_row, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiCityFlightsLayoutRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out to the throw below while id still holds that lookup's id, so
    // the first missing view in this order is the one reported; e.g. if imgAddWaiting is absent,
    // cardFlightItem was already found and the message names imgAddWaiting.
    missingId: {
      id = R.id.cardFlightItem;
      // The result type is inferred from the variable, so a view of another class under this id
      // fails with a ClassCastException rather than yielding null.
      CardView cardFlightItem = ViewBindings.findChildViewById(rootView, id);
      if (cardFlightItem == null) {
        break missingId;
      }

      id = R.id.imgAddWaiting;
      ImageView imgAddWaiting = ViewBindings.findChildViewById(rootView, id);
      if (imgAddWaiting == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.relFlightItem;
      RelativeLayout relFlightItem = ViewBindings.findChildViewById(rootView, id);
      if (relFlightItem == null) {
        break missingId;
      }

      id = R.id.relItem;
      RelativeLayout relItem = ViewBindings.findChildViewById(rootView, id);
      if (relItem == null) {
        break missingId;
      }

      // The root fills this role, so it is cast instead of searched for; a root that is not a
      // RelativeLayout throws ClassCastException here, before the remaining lookups run.
      RelativeLayout relMulticityFlight = (RelativeLayout) rootView;

      id = R.id.tblFlightSegments;
      TableLayout tblFlightSegments = ViewBindings.findChildViewById(rootView, id);
      if (tblFlightSegments == null) {
        break missingId;
      }

      id = R.id.tvwAmount;
      TextView tvwAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwAmount == null) {
        break missingId;
      }

      id = R.id.tvwBundledTicketLabel;
      TextView tvwBundledTicketLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBundledTicketLabel == null) {
        break missingId;
      }

      id = R.id.tvwCurrency;
      TextView tvwCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvwCurrency == null) {
        break missingId;
      }

      id = R.id.tvwPromoAmount;
      TextView tvwPromoAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwPromoAmount == null) {
        break missingId;
      }

      id = R.id.tvwWaitingLabel;
      TextView tvwWaitingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwWaitingLabel == null) {
        break missingId;
      }

      id = R.id.viewBackgroundColor;
      View viewBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundColor == null) {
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

      // rootView is cast again for the root field, so getRoot and relMulticityFlight return the
      // same layout.
      return new MultiCityFlightsLayoutRowBinding((RelativeLayout) rootView, cardFlightItem,
          imgAddWaiting, line, relFlightItem, relItem, relMulticityFlight, tblFlightSegments,
          tvwAmount, tvwBundledTicketLabel, tvwCurrency, tvwPromoAmount, tvwWaitingLabel,
          viewBackgroundColor, viewCircleLeft, viewCircleRight, vwEnd);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
