/*
 * Wraps the hotel-details content layout, a NestedScrollView tree, in one object whose public
 * final fields point straight at its descendant buttons, cards, images, rating bar, tables and
 * text views. Control flows inflate → bind → private constructor: inflate builds the view tree
 * from R.layout.activity_hotel_details_content, and bind looks up each child by id. bind either
 * returns a fully populated binding or throws, so holders never see a partly filled object. The
 * binding keeps no other state; it only holds references to views owned by the inflated tree.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syribex.flyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Immutable holder of view references. Every field is assigned once in the private constructor,
 * and the only way to obtain an instance is through bind, directly or via inflate.
 */
public final class ActivityHotelDetailsContentBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed through getRoot; the cast in bind
   * guarantees it is a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The same object as rootView, because bind passes the cast root in both positions; it is the
   * root under its layout id and not a separate child.
   */
  @NonNull
  public final NestedScrollView activityHotelDetailsContent;

  /**
   * Every public view field from here down is non-null for the life of the binding, because bind
   * stops and throws as soon as any lookup returns null.
   */
  @NonNull
  public final Button btnSeeMoreDesc;

  @NonNull
  public final Button btnShowMoreActivities;

  @NonNull
  public final Button btnShowMoreFacilities;

  @NonNull
  public final Button btnShowMoreServices;

  @NonNull
  public final CardView cardHighlights;

  @NonNull
  public final CardView cardHotelDetails;

  @NonNull
  public final CardView cardHotelPolicies;

  @NonNull
  public final CardView cardMapHotels;

  @NonNull
  public final ImageView imgCheckInIcon;

  @NonNull
  public final ImageView imgCheckOutIcon;

  @NonNull
  public final ImageView imgHighlights;

  /**
   * Declared as RoundedImageView rather than ImageView, so the view in the layout with this id
   * must be that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgHotelMapScreenshot;

  @NonNull
  public final ImageView imgHotelPoliciesIcon;

  @NonNull
  public final RatingBar rbarHotelRating;

  @NonNull
  public final RelativeLayout relActivities;

  @NonNull
  public final RelativeLayout relCardHighlights;

  @NonNull
  public final RelativeLayout relCheckOutFrom;

  @NonNull
  public final RelativeLayout relCheckinFrom;

  @NonNull
  public final RelativeLayout relFacilities;

  @NonNull
  public final RelativeLayout relHighlightsHeader;

  @NonNull
  public final RelativeLayout relHotelDetails;

  @NonNull
  public final RelativeLayout relHotelPoliciesHeader;

  @NonNull
  public final RelativeLayout relServices;

  /**
   * The only ShimmerFrameLayout reference in this binding; like the others it is found by id
   * anywhere under the root, not only among direct children.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerHotelDescription;

  /**
   * The TableLayout fields are the containers found in the layout; this class adds no rows to
   * them, so whatever fills them happens elsewhere through these references.
   */
  @NonNull
  public final TableLayout tblActivities;

  @NonNull
  public final TableLayout tblChildrenAndExtraBeds;

  @NonNull
  public final TableLayout tblFacilities;

  @NonNull
  public final TableLayout tblMapLocations;

  @NonNull
  public final TableLayout tblOtherHotelPolicies;

  @NonNull
  public final TableLayout tblRoomSelections;

  @NonNull
  public final TableLayout tblServices;

  @NonNull
  public final TextView tvwActivitiesLabel;

  @NonNull
  public final TextView tvwCheckIn;

  @NonNull
  public final TextView tvwCheckInFromLabel;

  @NonNull
  public final TextView tvwCheckOut;

  @NonNull
  public final TextView tvwCheckOutFromLabel;

  @NonNull
  public final TextView tvwChildrenAndExtraBedsLabel;

  @NonNull
  public final TextView tvwFacilitiesLabel;

  @NonNull
  public final TextView tvwHighlightsLabel;

  @NonNull
  public final TextView tvwHotelDescription;

  @NonNull
  public final TextView tvwHotelMapAddress;

  @NonNull
  public final TextView tvwHotelName;

  @NonNull
  public final TextView tvwHotelPolicyLabel;

  @NonNull
  public final TextView tvwOtherPoliciesLabel;

  @NonNull
  public final TextView tvwRateScore;

  @NonNull
  public final TextView tvwRateScoreWord;

  @NonNull
  public final TextView tvwServicesLabel;

  /**
   * Private, so an instance can only come from bind, which has already checked that each argument
   * is non-null. Arguments are passed in the same order as the fields are declared.
   */
  private ActivityHotelDetailsContentBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView activityHotelDetailsContent, @NonNull Button btnSeeMoreDesc,
      @NonNull Button btnShowMoreActivities, @NonNull Button btnShowMoreFacilities,
      @NonNull Button btnShowMoreServices, @NonNull CardView cardHighlights,
      @NonNull CardView cardHotelDetails, @NonNull CardView cardHotelPolicies,
      @NonNull CardView cardMapHotels, @NonNull ImageView imgCheckInIcon,
      @NonNull ImageView imgCheckOutIcon, @NonNull ImageView imgHighlights,
      @NonNull RoundedImageView imgHotelMapScreenshot, @NonNull ImageView imgHotelPoliciesIcon,
      @NonNull RatingBar rbarHotelRating, @NonNull RelativeLayout relActivities,
      @NonNull RelativeLayout relCardHighlights, @NonNull RelativeLayout relCheckOutFrom,
      @NonNull RelativeLayout relCheckinFrom, @NonNull RelativeLayout relFacilities,
      @NonNull RelativeLayout relHighlightsHeader, @NonNull RelativeLayout relHotelDetails,
      @NonNull RelativeLayout relHotelPoliciesHeader, @NonNull RelativeLayout relServices,
      @NonNull ShimmerFrameLayout shimmerHotelDescription, @NonNull TableLayout tblActivities,
      @NonNull TableLayout tblChildrenAndExtraBeds, @NonNull TableLayout tblFacilities,
      @NonNull TableLayout tblMapLocations, @NonNull TableLayout tblOtherHotelPolicies,
      @NonNull TableLayout tblRoomSelections, @NonNull TableLayout tblServices,
      @NonNull TextView tvwActivitiesLabel, @NonNull TextView tvwCheckIn,
      @NonNull TextView tvwCheckInFromLabel, @NonNull TextView tvwCheckOut,
      @NonNull TextView tvwCheckOutFromLabel, @NonNull TextView tvwChildrenAndExtraBedsLabel,
      @NonNull TextView tvwFacilitiesLabel, @NonNull TextView tvwHighlightsLabel,
      @NonNull TextView tvwHotelDescription, @NonNull TextView tvwHotelMapAddress,
      @NonNull TextView tvwHotelName, @NonNull TextView tvwHotelPolicyLabel,
      @NonNull TextView tvwOtherPoliciesLabel, @NonNull TextView tvwRateScore,
      @NonNull TextView tvwRateScoreWord, @NonNull TextView tvwServicesLabel) {
    // Plain reference assignments with no copying or validation; bind has already done all the
    // checks.
    this.rootView = rootView;
    this.activityHotelDetailsContent = activityHotelDetailsContent;
    this.btnSeeMoreDesc = btnSeeMoreDesc;
    this.btnShowMoreActivities = btnShowMoreActivities;
    this.btnShowMoreFacilities = btnShowMoreFacilities;
    this.btnShowMoreServices = btnShowMoreServices;
    this.cardHighlights = cardHighlights;
    this.cardHotelDetails = cardHotelDetails;
    this.cardHotelPolicies = cardHotelPolicies;
    this.cardMapHotels = cardMapHotels;
    this.imgCheckInIcon = imgCheckInIcon;
    this.imgCheckOutIcon = imgCheckOutIcon;
    this.imgHighlights = imgHighlights;
    this.imgHotelMapScreenshot = imgHotelMapScreenshot;
    this.imgHotelPoliciesIcon = imgHotelPoliciesIcon;
    this.rbarHotelRating = rbarHotelRating;
    this.relActivities = relActivities;
    this.relCardHighlights = relCardHighlights;
    this.relCheckOutFrom = relCheckOutFrom;
    this.relCheckinFrom = relCheckinFrom;
    this.relFacilities = relFacilities;
    this.relHighlightsHeader = relHighlightsHeader;
    this.relHotelDetails = relHotelDetails;
    this.relHotelPoliciesHeader = relHotelPoliciesHeader;
    this.relServices = relServices;
    this.shimmerHotelDescription = shimmerHotelDescription;
    this.tblActivities = tblActivities;
    this.tblChildrenAndExtraBeds = tblChildrenAndExtraBeds;
    this.tblFacilities = tblFacilities;
    this.tblMapLocations = tblMapLocations;
    this.tblOtherHotelPolicies = tblOtherHotelPolicies;
    this.tblRoomSelections = tblRoomSelections;
    this.tblServices = tblServices;
    this.tvwActivitiesLabel = tvwActivitiesLabel;
    this.tvwCheckIn = tvwCheckIn;
    this.tvwCheckInFromLabel = tvwCheckInFromLabel;
    this.tvwCheckOut = tvwCheckOut;
    this.tvwCheckOutFromLabel = tvwCheckOutFromLabel;
    this.tvwChildrenAndExtraBedsLabel = tvwChildrenAndExtraBedsLabel;
    this.tvwFacilitiesLabel = tvwFacilitiesLabel;
    this.tvwHighlightsLabel = tvwHighlightsLabel;
    this.tvwHotelDescription = tvwHotelDescription;
    this.tvwHotelMapAddress = tvwHotelMapAddress;
    this.tvwHotelName = tvwHotelName;
    this.tvwHotelPolicyLabel = tvwHotelPolicyLabel;
    this.tvwOtherPoliciesLabel = tvwOtherPoliciesLabel;
    this.tvwRateScore = tvwRateScore;
    this.tvwRateScoreWord = tvwRateScoreWord;
    this.tvwServicesLabel = tvwServicesLabel;
  }

  /**
   * Returns the same NestedScrollView instance on each call, narrowed from the View type declared
   * by the ViewBinding interface, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and attachToParent false. The inflated root
   * therefore has no parent, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ActivityHotelDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because the method calls parent.addView on it.
   */
  @NonNull
  public static ActivityHotelDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params that fit the parent's type, but
    // attachment is left false. With attach set to true, inflate would return the parent instead
    // of the layout root, and bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.activity_hotel_details_content, parent, false);
    // Attaching by hand after inflation means root still refers to the layout's own top view,
    // which is what bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so the child lookups are the same whether or not the root
    // was added to parent.
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated tree. It checks each required child id in a fixed
   * order, and the first one that is missing ends the search and leads to the exception at the
   * end. Any view handed in must have the layout's structure: a NestedScrollView root that
   * contains all 47 looked-up ids.
   */
  @NonNull
  public static ActivityHotelDetailsContentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for the error message.
    int id;
    // A labeled block used as a single exit: any break skips the remaining lookups and the return,
    // and falls through to the throw below.
    missingId: {
      // The root is taken as the view itself, with no lookup, so this step cannot break; a root
      // that is not a NestedScrollView fails here with ClassCastException.
      final NestedScrollView activityHotelDetailsContent = (NestedScrollView) rootView;

      // id is updated before each lookup. That ordering is what makes the error message name the
      // view that failed, not the one before it.
      id = R.id.btnSeeMoreDesc;
      // findChildViewById is generic, and its result type comes from this assignment, so a view of
      // another class under this id causes a ClassCastException here rather than a null.
      Button btnSeeMoreDesc = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant carries this id. Breaking out leaves id equal to
      // R.id.btnSeeMoreDesc for the message.
      if (btnSeeMoreDesc == null) {
        break missingId;
      }

      id = R.id.btnShowMoreActivities;
      Button btnShowMoreActivities = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreActivities == null) {
        break missingId;
      }

      id = R.id.btnShowMoreFacilities;
      Button btnShowMoreFacilities = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreFacilities == null) {
        break missingId;
      }

      id = R.id.btnShowMoreServices;
      Button btnShowMoreServices = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreServices == null) {
        break missingId;
      }

      id = R.id.cardHighlights;
      CardView cardHighlights = ViewBindings.findChildViewById(rootView, id);
      if (cardHighlights == null) {
        break missingId;
      }

      id = R.id.cardHotelDetails;
      CardView cardHotelDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardHotelDetails == null) {
        break missingId;
      }

      id = R.id.cardHotelPolicies;
      CardView cardHotelPolicies = ViewBindings.findChildViewById(rootView, id);
      if (cardHotelPolicies == null) {
        break missingId;
      }

      id = R.id.cardMapHotels;
      CardView cardMapHotels = ViewBindings.findChildViewById(rootView, id);
      if (cardMapHotels == null) {
        break missingId;
      }

      id = R.id.imgCheckInIcon;
      ImageView imgCheckInIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckInIcon == null) {
        break missingId;
      }

      id = R.id.imgCheckOutIcon;
      ImageView imgCheckOutIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckOutIcon == null) {
        break missingId;
      }

      id = R.id.imgHighlights;
      ImageView imgHighlights = ViewBindings.findChildViewById(rootView, id);
      if (imgHighlights == null) {
        break missingId;
      }

      id = R.id.imgHotelMapScreenshot;
      // Same pattern as the ImageView lookups, but the target type is RoundedImageView, so the
      // layout must declare that class for this id.
      RoundedImageView imgHotelMapScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (imgHotelMapScreenshot == null) {
        break missingId;
      }

      id = R.id.imgHotelPoliciesIcon;
      ImageView imgHotelPoliciesIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgHotelPoliciesIcon == null) {
        break missingId;
      }

      id = R.id.rbarHotelRating;
      RatingBar rbarHotelRating = ViewBindings.findChildViewById(rootView, id);
      if (rbarHotelRating == null) {
        break missingId;
      }

      id = R.id.relActivities;
      RelativeLayout relActivities = ViewBindings.findChildViewById(rootView, id);
      if (relActivities == null) {
        break missingId;
      }

      id = R.id.relCardHighlights;
      RelativeLayout relCardHighlights = ViewBindings.findChildViewById(rootView, id);
      if (relCardHighlights == null) {
        break missingId;
      }

      id = R.id.relCheckOutFrom;
      RelativeLayout relCheckOutFrom = ViewBindings.findChildViewById(rootView, id);
      if (relCheckOutFrom == null) {
        break missingId;
      }

      id = R.id.relCheckinFrom;
      RelativeLayout relCheckinFrom = ViewBindings.findChildViewById(rootView, id);
      if (relCheckinFrom == null) {
        break missingId;
      }

      id = R.id.relFacilities;
      RelativeLayout relFacilities = ViewBindings.findChildViewById(rootView, id);
      if (relFacilities == null) {
        break missingId;
      }

      id = R.id.relHighlightsHeader;
      RelativeLayout relHighlightsHeader = ViewBindings.findChildViewById(rootView, id);
      if (relHighlightsHeader == null) {
        break missingId;
      }

      id = R.id.relHotelDetails;
      RelativeLayout relHotelDetails = ViewBindings.findChildViewById(rootView, id);
      if (relHotelDetails == null) {
        break missingId;
      }

      id = R.id.relHotelPoliciesHeader;
      RelativeLayout relHotelPoliciesHeader = ViewBindings.findChildViewById(rootView, id);
      if (relHotelPoliciesHeader == null) {
        break missingId;
      }

      id = R.id.relServices;
      RelativeLayout relServices = ViewBindings.findChildViewById(rootView, id);
      if (relServices == null) {
        break missingId;
      }

      id = R.id.shimmerHotelDescription;
      // The shimmer container is looked up like any other view; failing here reports
      // shimmerHotelDescription even if all earlier views were found.
      ShimmerFrameLayout shimmerHotelDescription = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHotelDescription == null) {
        break missingId;
      }

      id = R.id.tblActivities;
      TableLayout tblActivities = ViewBindings.findChildViewById(rootView, id);
      if (tblActivities == null) {
        break missingId;
      }

      id = R.id.tblChildrenAndExtraBeds;
      TableLayout tblChildrenAndExtraBeds = ViewBindings.findChildViewById(rootView, id);
      if (tblChildrenAndExtraBeds == null) {
        break missingId;
      }

      id = R.id.tblFacilities;
      TableLayout tblFacilities = ViewBindings.findChildViewById(rootView, id);
      if (tblFacilities == null) {
        break missingId;
      }

      id = R.id.tblMapLocations;
      TableLayout tblMapLocations = ViewBindings.findChildViewById(rootView, id);
      if (tblMapLocations == null) {
        break missingId;
      }

      id = R.id.tblOtherHotelPolicies;
      TableLayout tblOtherHotelPolicies = ViewBindings.findChildViewById(rootView, id);
      if (tblOtherHotelPolicies == null) {
        break missingId;
      }

      id = R.id.tblRoomSelections;
      TableLayout tblRoomSelections = ViewBindings.findChildViewById(rootView, id);
      if (tblRoomSelections == null) {
        break missingId;
      }

      id = R.id.tblServices;
      TableLayout tblServices = ViewBindings.findChildViewById(rootView, id);
      if (tblServices == null) {
        break missingId;
      }

      id = R.id.tvwActivitiesLabel;
      TextView tvwActivitiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwActivitiesLabel == null) {
        break missingId;
      }

      id = R.id.tvwCheckIn;
      TextView tvwCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvwCheckIn == null) {
        break missingId;
      }

      id = R.id.tvwCheckInFromLabel;
      TextView tvwCheckInFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCheckInFromLabel == null) {
        break missingId;
      }

      id = R.id.tvwCheckOut;
      TextView tvwCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (tvwCheckOut == null) {
        break missingId;
      }

      id = R.id.tvwCheckOutFromLabel;
      TextView tvwCheckOutFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCheckOutFromLabel == null) {
        break missingId;
      }

      id = R.id.tvwChildrenAndExtraBedsLabel;
      TextView tvwChildrenAndExtraBedsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwChildrenAndExtraBedsLabel == null) {
        break missingId;
      }

      id = R.id.tvwFacilitiesLabel;
      TextView tvwFacilitiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwFacilitiesLabel == null) {
        break missingId;
      }

      id = R.id.tvwHighlightsLabel;
      TextView tvwHighlightsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwHighlightsLabel == null) {
        break missingId;
      }

      id = R.id.tvwHotelDescription;
      TextView tvwHotelDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelDescription == null) {
        break missingId;
      }

      id = R.id.tvwHotelMapAddress;
      TextView tvwHotelMapAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelMapAddress == null) {
        break missingId;
      }

      id = R.id.tvwHotelName;
      TextView tvwHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelName == null) {
        break missingId;
      }

      id = R.id.tvwHotelPolicyLabel;
      TextView tvwHotelPolicyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelPolicyLabel == null) {
        break missingId;
      }

      id = R.id.tvwOtherPoliciesLabel;
      TextView tvwOtherPoliciesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwOtherPoliciesLabel == null) {
        break missingId;
      }

      id = R.id.tvwRateScore;
      TextView tvwRateScore = ViewBindings.findChildViewById(rootView, id);
      if (tvwRateScore == null) {
        break missingId;
      }

      id = R.id.tvwRateScoreWord;
      TextView tvwRateScoreWord = ViewBindings.findChildViewById(rootView, id);
      if (tvwRateScoreWord == null) {
        break missingId;
      }

      id = R.id.tvwServicesLabel;
      // The last lookup; getting past its check means every required id was present.
      TextView tvwServicesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwServicesLabel == null) {
        break missingId;
      }

      // Reached only when all 47 lookups succeeded. rootView is cast again and passed both as the
      // private root and as activityHotelDetailsContent, so those two fields hold the same object.
      return new ActivityHotelDetailsContentBinding((NestedScrollView) rootView,
          activityHotelDetailsContent, btnSeeMoreDesc, btnShowMoreActivities, btnShowMoreFacilities,
          btnShowMoreServices, cardHighlights, cardHotelDetails, cardHotelPolicies, cardMapHotels,
          imgCheckInIcon, imgCheckOutIcon, imgHighlights, imgHotelMapScreenshot,
          imgHotelPoliciesIcon, rbarHotelRating, relActivities, relCardHighlights,
          relCheckOutFrom, relCheckinFrom, relFacilities, relHighlightsHeader, relHotelDetails,
          relHotelPoliciesHeader, relServices, shimmerHotelDescription, tblActivities,
          tblChildrenAndExtraBeds, tblFacilities, tblMapLocations, tblOtherHotelPolicies,
          tblRoomSelections, tblServices, tvwActivitiesLabel, tvwCheckIn, tvwCheckInFromLabel,
          tvwCheckOut, tvwCheckOutFromLabel, tvwChildrenAndExtraBedsLabel, tvwFacilitiesLabel,
          tvwHighlightsLabel, tvwHotelDescription, tvwHotelMapAddress, tvwHotelName,
          tvwHotelPolicyLabel, tvwOtherPoliciesLabel, tvwRateScore, tvwRateScoreWord,
          tvwServicesLabel);
    }
    // Reached only through a break, with id holding the first missing view's id. If, for example,
    // tvwHotelName were absent while all earlier ids were found, id is R.id.tvwHotelName, and
    // getResourceName turns it into the full package:id/tvwHotelName name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers of bind and inflate either
    // get a complete binding or an exception that names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
