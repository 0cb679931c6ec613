/*
 * Wraps a view tree from the activity_outbound_flights layout in typed, final, non-null references
 * to its root RelativeLayout and to named views found by id beneath it. Both inflate overloads
 * build the tree and pass it to bind, which can also be called directly on a tree inflated
 * elsewhere. bind resolves every view first and only then calls the private constructor, so a
 * binding exists only when each lookup succeeded. A missing view ends bind with a
 * NullPointerException that names the first absent id, so a caller never gets a partly filled
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * A view binding for {@link androidx.viewbinding.ViewBinding} of
 * {@code activity_outbound_flights.xml}.
 */
public final class ActivityOutboundFlightsBinding implements ViewBinding {
  /**
   * Holds the same object as activityDepartureFlights, because bind passes the view it received
   * into both; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the outermost
   * layout rather than a child of it.
   */
  @NonNull
  public final RelativeLayout activityDepartureFlights;

  @NonNull
  public final AppBarLayout appBarMainOutbound;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnChatSupport;

  @NonNull
  public final ImageButton btnFilterOutbound;

  @NonNull
  public final Button btnUnavailableNext;

  @NonNull
  public final ImageView imgFlexiDateButton;

  @NonNull
  public final LottieAnimationView lotLoadingPolicies;

  @NonNull
  public final LottieAnimationView pbLoading;

  @NonNull
  public final RelativeLayout relErrorViewDeparture;

  @NonNull
  public final RelativeLayout relFlexiDate;

  @NonNull
  public final RelativeLayout relFlexibleDates;

  @NonNull
  public final RelativeLayout relLoadingFlights;

  @NonNull
  public final RelativeLayout relLoadingPolicies;

  /**
   * Typed FastScrollRecyclerView here, while the content binding types its rvwDepartures as
   * UltimateRecyclerView, so code cannot treat the two fields as one type.
   */
  @NonNull
  public final FastScrollRecyclerView rvwDepartures;

  @NonNull
  public final Toolbar toolbarOutbound;

  @NonNull
  public final TextView tvwDateAndNumOfPassengers;

  @NonNull
  public final TextView tvwFlexiDateLabel;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwMessage;

  @NonNull
  public final TextView tvwOutboundTitle;

  @NonNull
  public final ViewPager vpFlexibleDates;

  /**
   * Private, so instances come only from bind after all lookups have succeeded; it stores the
   * arguments without checking them and relies on bind's null tests for the non-null fields.
   */
  private ActivityOutboundFlightsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityDepartureFlights, @NonNull AppBarLayout appBarMainOutbound,
      @NonNull ImageButton btnBack, @NonNull Button btnChatSupport,
      @NonNull ImageButton btnFilterOutbound, @NonNull Button btnUnavailableNext,
      @NonNull ImageView imgFlexiDateButton, @NonNull LottieAnimationView lotLoadingPolicies,
      @NonNull LottieAnimationView pbLoading, @NonNull RelativeLayout relErrorViewDeparture,
      @NonNull RelativeLayout relFlexiDate, @NonNull RelativeLayout relFlexibleDates,
      @NonNull RelativeLayout relLoadingFlights, @NonNull RelativeLayout relLoadingPolicies,
      @NonNull FastScrollRecyclerView rvwDepartures, @NonNull Toolbar toolbarOutbound,
      @NonNull TextView tvwDateAndNumOfPassengers, @NonNull TextView tvwFlexiDateLabel,
      @NonNull TextView tvwLargeMessage, @NonNull TextView tvwMessage,
      @NonNull TextView tvwOutboundTitle, @NonNull ViewPager vpFlexibleDates) {
    this.rootView = rootView;
    this.activityDepartureFlights = activityDepartureFlights;
    this.appBarMainOutbound = appBarMainOutbound;
    this.btnBack = btnBack;
    this.btnChatSupport = btnChatSupport;
    this.btnFilterOutbound = btnFilterOutbound;
    this.btnUnavailableNext = btnUnavailableNext;
    this.imgFlexiDateButton = imgFlexiDateButton;
    this.lotLoadingPolicies = lotLoadingPolicies;
    this.pbLoading = pbLoading;
    this.relErrorViewDeparture = relErrorViewDeparture;
    this.relFlexiDate = relFlexiDate;
    this.relFlexibleDates = relFlexibleDates;
    this.relLoadingFlights = relLoadingFlights;
    this.relLoadingPolicies = relLoadingPolicies;
    this.rvwDepartures = rvwDepartures;
    this.toolbarOutbound = toolbarOutbound;
    this.tvwDateAndNumOfPassengers = tvwDateAndNumOfPassengers;
    this.tvwFlexiDateLabel = tvwFlexiDateLabel;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
    this.tvwOutboundTitle = tvwOutboundTitle;
    this.vpFlexibleDates = vpFlexibleDates;
  }

  /**
   * Satisfies ViewBinding by returning the exact view bind received, not a new or copied one.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build the root's layout parameters
   * against; the caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityOutboundFlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutboundFlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards, so bind sees the same root either way;
    // passing parent still lets the inflater make layout parameters that suit that parent.
    View root = inflater.inflate(R.layout.activity_outbound_flights, parent, false);
    // When attachToParent is true the caller must supply a non-null parent despite @Nullable, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a RelativeLayout, since the first statement inside the block casts
   * it before any child lookup.
   */
  @NonNull
  public static ActivityOutboundFlightsBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still holds the id of the view that was
    // not found, which is what the error path reports.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below; a
    // successful run never falls out of it because the block ends in a return.
    missingId: {
      RelativeLayout activityDepartureFlights = (RelativeLayout) rootView;

      // Lookups run in field order and stop at the first null; if both btnBack and tvwMessage were
      // absent, only btnBack would be reported.
      id = R.id.appBarMainOutbound;
      // findChildViewById returns null rather than throwing when no view with the id is found,
      // which is why every result is tested before use.
      AppBarLayout appBarMainOutbound = ViewBindings.findChildViewById(rootView, id);
      if (appBarMainOutbound == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChatSupport;
      Button btnChatSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnChatSupport == null) {
        break missingId;
      }

      id = R.id.btnFilterOutbound;
      ImageButton btnFilterOutbound = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterOutbound == null) {
        break missingId;
      }

      id = R.id.btnUnavailableNext;
      Button btnUnavailableNext = ViewBindings.findChildViewById(rootView, id);
      if (btnUnavailableNext == null) {
        break missingId;
      }

      id = R.id.imgFlexiDateButton;
      ImageView imgFlexiDateButton = ViewBindings.findChildViewById(rootView, id);
      if (imgFlexiDateButton == null) {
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

      id = R.id.relErrorViewDeparture;
      RelativeLayout relErrorViewDeparture = ViewBindings.findChildViewById(rootView, id);
      if (relErrorViewDeparture == null) {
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

      id = R.id.rvwDepartures;
      FastScrollRecyclerView rvwDepartures = ViewBindings.findChildViewById(rootView, id);
      if (rvwDepartures == null) {
        break missingId;
      }

      id = R.id.toolbarOutbound;
      Toolbar toolbarOutbound = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOutbound == null) {
        break missingId;
      }

      id = R.id.tvwDateAndNumOfPassengers;
      TextView tvwDateAndNumOfPassengers = ViewBindings.findChildViewById(rootView, id);
      if (tvwDateAndNumOfPassengers == null) {
        break missingId;
      }

      id = R.id.tvwFlexiDateLabel;
      TextView tvwFlexiDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlexiDateLabel == null) {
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

      id = R.id.tvwOutboundTitle;
      TextView tvwOutboundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwOutboundTitle == null) {
        break missingId;
      }

      id = R.id.vpFlexibleDates;
      ViewPager vpFlexibleDates = ViewBindings.findChildViewById(rootView, id);
      if (vpFlexibleDates == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root goes in twice, once as rootView
      // and once as activityDepartureFlights.
      return new ActivityOutboundFlightsBinding((RelativeLayout) rootView,
          activityDepartureFlights, appBarMainOutbound, btnBack, btnChatSupport, btnFilterOutbound,
          btnUnavailableNext, imgFlexiDateButton, lotLoadingPolicies, pbLoading, relErrorViewDeparture,
          relFlexiDate, relFlexibleDates, relLoadingFlights, relLoadingPolicies, rvwDepartures,
          toolbarOutbound, tvwDateAndNumOfPassengers, tvwFlexiDateLabel, tvwLargeMessage, tvwMessage,
          tvwOutboundTitle, vpFlexibleDates);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, using
    // the resources of the root's context.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.syribex.flyakeed:id/btnBack".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
