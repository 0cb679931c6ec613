/*
 * Gives typed, final access to the views of the activity_fare_family_selection layout, with a
 * ConstraintLayout at its root. inflate builds the tree and may attach it to a parent, then hands
 * it to bind. bind looks up each expected id in a fixed order and returns a fully populated
 * binding, or throws an exception naming the first id it could not find.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

/**
 * Built only by bind, since the constructor is private. Its public fields are final and set once.
 */
public final class ActivityFareFamilySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout object as rootView, because bind passes one cast of the root view
   * into both parameters.
   */
  @NonNull
  public final ConstraintLayout activityFareFamilySelection;

  @NonNull
  public final AppBarLayout appBarBookingDetails;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBook;

  @NonNull
  public final ConstraintLayout clSelectFareFamily;

  @NonNull
  public final LinearLayout llBottomMargin;

  @NonNull
  public final LinearLayout llBottomMargin2;

  /**
   * Typed as the Lottie library's LottieAnimationView. A layout element of another class under
   * this id makes bind fail with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final RecyclerView rvPlanList;

  /**
   * Typed as androidx.core's NestedScrollView. The layout element under this id must be that class
   * or a subclass.
   */
  @NonNull
  public final NestedScrollView swipeFlightOptions;

  @NonNull
  public final Toolbar toolbarBookingDetails;

  @NonNull
  public final TextView tvLottieText;

  @NonNull
  public final TextView tvwBookingDest;

  @NonNull
  public final TextView tvwTripTaxesLabel;

  private ActivityFareFamilySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityFareFamilySelection,
      @NonNull AppBarLayout appBarBookingDetails, @NonNull ImageButton btnBack,
      @NonNull Button btnBook, @NonNull ConstraintLayout clSelectFareFamily,
      @NonNull LinearLayout llBottomMargin, @NonNull LinearLayout llBottomMargin2,
      @NonNull LottieAnimationView lottieLoading, @NonNull RecyclerView rvPlanList,
      @NonNull NestedScrollView swipeFlightOptions, @NonNull Toolbar toolbarBookingDetails,
      @NonNull TextView tvLottieText, @NonNull TextView tvwBookingDest,
      @NonNull TextView tvwTripTaxesLabel) {
    this.rootView = rootView;
    this.activityFareFamilySelection = activityFareFamilySelection;
    this.appBarBookingDetails = appBarBookingDetails;
    this.btnBack = btnBack;
    this.btnBook = btnBook;
    this.clSelectFareFamily = clSelectFareFamily;
    this.llBottomMargin = llBottomMargin;
    this.llBottomMargin2 = llBottomMargin2;
    this.lottieLoading = lottieLoading;
    this.rvPlanList = rvPlanList;
    this.swipeFlightOptions = swipeFlightOptions;
    this.toolbarBookingDetails = toolbarBookingDetails;
    this.tvLottieText = tvLottieText;
    this.tvwBookingDest = tvwBookingDest;
    this.tvwTripTaxesLabel = tvwTripTaxesLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFareFamilySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFareFamilySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is always the inflated view.
    // attachToParent is honoured only by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fare_family_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFareFamilySelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The root must be a ConstraintLayout, or this cast throws a ClassCastException before any
      // lookup. A layout whose root is another ViewGroup cannot be bound here.
      ConstraintLayout activityFareFamilySelection = (ConstraintLayout) rootView;

      id = R.id.appBarBookingDetails;
      // The generic return type is fixed by the local variable, so a view of the wrong class under
      // this id throws a ClassCastException at this assignment.
      AppBarLayout appBarBookingDetails = ViewBindings.findChildViewById(rootView, id);
      if (appBarBookingDetails == null) {
        // Jumps past every remaining lookup and the return to the throw, with id left at this
        // lookup's id.
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBook;
      Button btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.clSelectFareFamily;
      ConstraintLayout clSelectFareFamily = ViewBindings.findChildViewById(rootView, id);
      if (clSelectFareFamily == null) {
        break missingId;
      }

      id = R.id.llBottomMargin;
      LinearLayout llBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMargin == null) {
        break missingId;
      }

      id = R.id.llBottomMargin2;
      LinearLayout llBottomMargin2 = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMargin2 == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.rvPlanList;
      RecyclerView rvPlanList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanList == null) {
        break missingId;
      }

      id = R.id.swipeFlightOptions;
      NestedScrollView swipeFlightOptions = ViewBindings.findChildViewById(rootView, id);
      if (swipeFlightOptions == null) {
        break missingId;
      }

      id = R.id.toolbarBookingDetails;
      Toolbar toolbarBookingDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBookingDetails == null) {
        break missingId;
      }

      id = R.id.tvLottieText;
      TextView tvLottieText = ViewBindings.findChildViewById(rootView, id);
      if (tvLottieText == null) {
        break missingId;
      }

      id = R.id.tvwBookingDest;
      TextView tvwBookingDest = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookingDest == null) {
        break missingId;
      }

      id = R.id.tvwTripTaxesLabel;
      TextView tvwTripTaxesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwTripTaxesLabel == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view. No field of the new binding is
      // null.
      return new ActivityFareFamilySelectionBinding((ConstraintLayout) rootView,
          activityFareFamilySelection, appBarBookingDetails, btnBack, btnBook, clSelectFareFamily,
          llBottomMargin, llBottomMargin2, lottieLoading, rvPlanList, swipeFlightOptions,
          toolbarBookingDetails, tvLottieText, tvwBookingDest, tvwTripTaxesLabel);
    }
    // id holds the first id, in the order above, that was not found. The message names it in the
    // form "com.syribex.flyakeed:id/rvPlanList", and the NullPointerException means no binding is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an unchecked NullPointerException. getResourceName throws
    // Resources.NotFoundException instead if id has no resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
