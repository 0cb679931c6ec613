/*
 * Binds the inbound-flights screen layout to typed fields, one per required child view. inflate
 * turns the layout resource into a view tree and passes its root to bind. bind casts that root,
 * looks up each child by id in a fixed order, and builds the binding only when every one is found.
 * The first id that is absent stops the lookups and is reported in a NullPointerException. The
 * root RelativeLayout is held twice, as the private value behind getRoot and as the public
 * activityInboundFlights field.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * The constructor is private, so instances come only from bind, and every public field below has
 * already passed bind's null check.
 */
public final class ActivityInboundFlightsBinding implements ViewBinding {
  /**
   * The same instance as activityInboundFlights; it is typed as RelativeLayout so that callers of
   * getRoot need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind fills this field by casting the root view itself.
   */
  @NonNull
  public final RelativeLayout activityInboundFlights;

  @NonNull
  public final AppBarLayout appBarMainInbound;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button btnChatSupport;

  @NonNull
  public final ImageButton btnFilterInbound;

  @NonNull
  public final Button btnUnavailableNext;

  @NonNull
  public final CardView cardSelectedDeparture;

  @NonNull
  public final ImageView imgFlexiDateButton;

  @NonNull
  public final ImageView imgNewResultIcon;

  @NonNull
  public final ImageView imgPlaneDeparture;

  /**
   * Both this field and pbLoading are Lottie animation views, and bind requires a view of that
   * class under each id.
   */
  @NonNull
  public final LottieAnimationView lotLoadingPolicies;

  @NonNull
  public final LottieAnimationView pbLoading;

  @NonNull
  public final RelativeLayout relDepartureCard;

  @NonNull
  public final RelativeLayout relDepartureSelected;

  @NonNull
  public final RelativeLayout relErrorViewReturn;

  @NonNull
  public final RelativeLayout relFlexiDate;

  @NonNull
  public final RelativeLayout relFlexibleDates;

  @NonNull
  public final RelativeLayout relLoadingFlights;

  @NonNull
  public final RelativeLayout relLoadingPolicies;

  @NonNull
  public final RelativeLayout relShowNewResults;

  /**
   * The view under this id must be the fast-scroll library's RecyclerView class or a subclass, or
   * the cast at its lookup fails.
   */
  @NonNull
  public final FastScrollRecyclerView rvwInbounds;

  @NonNull
  public final Toolbar toolbarInbound;

  @NonNull
  public final TextView tvwAnchoredSearchNum;

  @NonNull
  public final TextView tvwDateAndNumOfPassengers;

  @NonNull
  public final TextView tvwDepartureFlightNumber;

  @NonNull
  public final TextView tvwDepartureLabel;

  @NonNull
  public final TextView tvwDepartureTime;

  @NonNull
  public final TextView tvwFilterCountInbound;

  @NonNull
  public final TextView tvwFlexiDateLabel;

  @NonNull
  public final TextView tvwInboundTitle;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwMessage;

  @NonNull
  public final TextView tvwWaitingList;

  /**
   * This is the ViewPager from androidx.viewpager, not ViewPager2, so a ViewPager2 under this id
   * would fail the cast in bind.
   */
  @NonNull
  public final ViewPager vpFlexibleDates;

  /**
   * Declared as a plain View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View vwBackground;

  /**
   * Only stores views that bind has already found and does no checks of its own. Many parameters
   * share a type, such as the eleven TextViews, so swapping two of them in bind's call would still
   * compile but wire the wrong views.
   */
  private ActivityInboundFlightsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityInboundFlights, @NonNull AppBarLayout appBarMainInbound,
      @NonNull ImageButton btnBack, @NonNull Button btnChange, @NonNull Button btnChatSupport,
      @NonNull ImageButton btnFilterInbound, @NonNull Button btnUnavailableNext,
      @NonNull CardView cardSelectedDeparture, @NonNull ImageView imgFlexiDateButton,
      @NonNull ImageView imgNewResultIcon, @NonNull ImageView imgPlaneDeparture,
      @NonNull LottieAnimationView lotLoadingPolicies, @NonNull LottieAnimationView pbLoading,
      @NonNull RelativeLayout relDepartureCard, @NonNull RelativeLayout relDepartureSelected,
      @NonNull RelativeLayout relErrorViewReturn, @NonNull RelativeLayout relFlexiDate,
      @NonNull RelativeLayout relFlexibleDates, @NonNull RelativeLayout relLoadingFlights,
      @NonNull RelativeLayout relLoadingPolicies, @NonNull RelativeLayout relShowNewResults,
      @NonNull FastScrollRecyclerView rvwInbounds, @NonNull Toolbar toolbarInbound,
      @NonNull TextView tvwAnchoredSearchNum, @NonNull TextView tvwDateAndNumOfPassengers,
      @NonNull TextView tvwDepartureFlightNumber, @NonNull TextView tvwDepartureLabel,
      @NonNull TextView tvwDepartureTime, @NonNull TextView tvwFilterCountInbound,
      @NonNull TextView tvwFlexiDateLabel, @NonNull TextView tvwInboundTitle,
      @NonNull TextView tvwLargeMessage, @NonNull TextView tvwMessage,
      @NonNull TextView tvwWaitingList, @NonNull ViewPager vpFlexibleDates,
      @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activityInboundFlights = activityInboundFlights;
    this.appBarMainInbound = appBarMainInbound;
    this.btnBack = btnBack;
    this.btnChange = btnChange;
    this.btnChatSupport = btnChatSupport;
    this.btnFilterInbound = btnFilterInbound;
    this.btnUnavailableNext = btnUnavailableNext;
    this.cardSelectedDeparture = cardSelectedDeparture;
    this.imgFlexiDateButton = imgFlexiDateButton;
    this.imgNewResultIcon = imgNewResultIcon;
    this.imgPlaneDeparture = imgPlaneDeparture;
    this.lotLoadingPolicies = lotLoadingPolicies;
    this.pbLoading = pbLoading;
    this.relDepartureCard = relDepartureCard;
    this.relDepartureSelected = relDepartureSelected;
    this.relErrorViewReturn = relErrorViewReturn;
    this.relFlexiDate = relFlexiDate;
    this.relFlexibleDates = relFlexibleDates;
    this.relLoadingFlights = relLoadingFlights;
    this.relLoadingPolicies = relLoadingPolicies;
    this.relShowNewResults = relShowNewResults;
    this.rvwInbounds = rvwInbounds;
    this.toolbarInbound = toolbarInbound;
    this.tvwAnchoredSearchNum = tvwAnchoredSearchNum;
    this.tvwDateAndNumOfPassengers = tvwDateAndNumOfPassengers;
    this.tvwDepartureFlightNumber = tvwDepartureFlightNumber;
    this.tvwDepartureLabel = tvwDepartureLabel;
    this.tvwDepartureTime = tvwDepartureTime;
    this.tvwFilterCountInbound = tvwFilterCountInbound;
    this.tvwFlexiDateLabel = tvwFlexiDateLabel;
    this.tvwInboundTitle = tvwInboundTitle;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
    this.tvwWaitingList = tvwWaitingList;
    this.vpFlexibleDates = vpFlexibleDates;
    this.vwBackground = vwBackground;
  }

  /**
   * Returns the root stored at construction, which is the same view that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own layout attributes have no container to build
   * params from, and nothing is attached.
   */
  @NonNull
  public static ActivityInboundFlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboundFlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params. Attaching
    // is done separately below, and bind receives the inflated layout root rather than the parent,
    // which inflate would return if it attached.
    View root = inflater.inflate(R.layout.activity_inbound_flights, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing view tree of this layout and neither inflates nor attaches anything; the
   * only result other than a complete binding is an exception.
   */
  @NonNull
  public static ActivityInboundFlightsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws a
      // ClassCastException instead of the missing-view error.
      RelativeLayout activityInboundFlights = (RelativeLayout) rootView;

      // Each lookup first stores its id in id so that, after a break, the code below the block
      // knows which view was missing. For example, if appBarMainInbound and btnBack are found but
      // btnChange is not, id holds R.id.btnChange and no later view is searched.
      id = R.id.appBarMainInbound;
      // findChildViewById searches beneath the root, and its generic result is cast to
      // AppBarLayout on this assignment. A view of another class under this id therefore throws a
      // ClassCastException rather than reaching the null check.
      AppBarLayout appBarMainInbound = ViewBindings.findChildViewById(rootView, id);
      if (appBarMainInbound == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChange;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnChatSupport;
      Button btnChatSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnChatSupport == null) {
        break missingId;
      }

      id = R.id.btnFilterInbound;
      ImageButton btnFilterInbound = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterInbound == null) {
        break missingId;
      }

      id = R.id.btnUnavailableNext;
      Button btnUnavailableNext = ViewBindings.findChildViewById(rootView, id);
      if (btnUnavailableNext == null) {
        break missingId;
      }

      id = R.id.cardSelectedDeparture;
      CardView cardSelectedDeparture = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectedDeparture == null) {
        break missingId;
      }

      id = R.id.imgFlexiDateButton;
      ImageView imgFlexiDateButton = ViewBindings.findChildViewById(rootView, id);
      if (imgFlexiDateButton == null) {
        break missingId;
      }

      id = R.id.imgNewResultIcon;
      ImageView imgNewResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNewResultIcon == null) {
        break missingId;
      }

      id = R.id.imgPlaneDeparture;
      ImageView imgPlaneDeparture = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaneDeparture == null) {
        break missingId;
      }

      id = R.id.lotLoadingPolicies;
      LottieAnimationView lotLoadingPolicies = ViewBindings.findChildViewById(rootView, id);
      if (lotLoadingPolicies == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      LottieAnimationView pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.relDepartureCard;
      RelativeLayout relDepartureCard = ViewBindings.findChildViewById(rootView, id);
      if (relDepartureCard == null) {
        break missingId;
      }

      id = R.id.relDepartureSelected;
      RelativeLayout relDepartureSelected = ViewBindings.findChildViewById(rootView, id);
      if (relDepartureSelected == null) {
        break missingId;
      }

      id = R.id.relErrorViewReturn;
      RelativeLayout relErrorViewReturn = ViewBindings.findChildViewById(rootView, id);
      if (relErrorViewReturn == null) {
        break missingId;
      }

      id = R.id.relFlexiDate;
      RelativeLayout relFlexiDate = ViewBindings.findChildViewById(rootView, id);
      if (relFlexiDate == null) {
        break missingId;
      }

      id = R.id.relFlexibleDates;
      RelativeLayout relFlexibleDates = ViewBindings.findChildViewById(rootView, id);
      if (relFlexibleDates == null) {
        break missingId;
      }

      id = R.id.relLoadingFlights;
      RelativeLayout relLoadingFlights = ViewBindings.findChildViewById(rootView, id);
      if (relLoadingFlights == null) {
        break missingId;
      }

      id = R.id.relLoadingPolicies;
      RelativeLayout relLoadingPolicies = ViewBindings.findChildViewById(rootView, id);
      if (relLoadingPolicies == null) {
        break missingId;
      }

      id = R.id.relShowNewResults;
      RelativeLayout relShowNewResults = ViewBindings.findChildViewById(rootView, id);
      if (relShowNewResults == null) {
        break missingId;
      }

      // A plain RecyclerView under this id is found, but it fails the cast to the fast-scroll
      // class on this assignment.
      id = R.id.rvwInbounds;
      FastScrollRecyclerView rvwInbounds = ViewBindings.findChildViewById(rootView, id);
      if (rvwInbounds == null) {
        break missingId;
      }

      id = R.id.toolbarInbound;
      Toolbar toolbarInbound = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInbound == null) {
        break missingId;
      }

      id = R.id.tvwAnchoredSearchNum;
      TextView tvwAnchoredSearchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvwAnchoredSearchNum == null) {
        break missingId;
      }

      id = R.id.tvwDateAndNumOfPassengers;
      TextView tvwDateAndNumOfPassengers = ViewBindings.findChildViewById(rootView, id);
      if (tvwDateAndNumOfPassengers == null) {
        break missingId;
      }

      id = R.id.tvwDepartureFlightNumber;
      TextView tvwDepartureFlightNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvwDepartureFlightNumber == null) {
        break missingId;
      }

      id = R.id.tvwDepartureLabel;
      TextView tvwDepartureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwDepartureLabel == null) {
        break missingId;
      }

      id = R.id.tvwDepartureTime;
      TextView tvwDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvwDepartureTime == null) {
        break missingId;
      }

      id = R.id.tvwFilterCountInbound;
      TextView tvwFilterCountInbound = ViewBindings.findChildViewById(rootView, id);
      if (tvwFilterCountInbound == null) {
        break missingId;
      }

      id = R.id.tvwFlexiDateLabel;
      TextView tvwFlexiDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlexiDateLabel == null) {
        break missingId;
      }

      id = R.id.tvwInboundTitle;
      TextView tvwInboundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwInboundTitle == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwMessage;
      TextView tvwMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwMessage == null) {
        break missingId;
      }

      id = R.id.tvwWaitingList;
      TextView tvwWaitingList = ViewBindings.findChildViewById(rootView, id);
      if (tvwWaitingList == null) {
        break missingId;
      }

      id = R.id.vpFlexibleDates;
      ViewPager vpFlexibleDates = ViewBindings.findChildViewById(rootView, id);
      if (vpFlexibleDates == null) {
        break missingId;
      }

      // Any View passes the cast here, so only absence can fail this last check.
      id = R.id.vwBackground;
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeed. The second cast of the root cannot fail, because
      // the same cast already succeeded at the top of the block.
      return new ActivityInboundFlightsBinding((RelativeLayout) rootView, activityInboundFlights,
          appBarMainInbound, btnBack, btnChange, btnChatSupport, btnFilterInbound,
          btnUnavailableNext, cardSelectedDeparture, imgFlexiDateButton, imgNewResultIcon,
          imgPlaneDeparture, lotLoadingPolicies, pbLoading, relDepartureCard, relDepartureSelected,
          relErrorViewReturn, relFlexiDate, relFlexibleDates, relLoadingFlights, relLoadingPolicies,
          relShowNewResults, rvwInbounds, toolbarInbound, tvwAnchoredSearchNum,
          tvwDateAndNumOfPassengers, tvwDepartureFlightNumber, tvwDepartureLabel, tvwDepartureTime,
          tvwFilterCountInbound, tvwFlexiDateLabel, tvwInboundTitle, tvwLargeMessage, tvwMessage,
          tvwWaitingList, vpFlexibleDates, vwBackground);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // turns it into a readable name of the form package:id/btnChange.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so a caller catching another exception type
    // will not intercept a layout that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
