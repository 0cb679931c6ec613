/*
 * Holds typed references to the views of the activity_room_details2 layout so callers can reach
 * them without their own findViewById calls. Either inflate overload inflates that layout and
 * hands the resulting root to bind. bind looks up each required descendant by id, casts it to its
 * declared type and passes them all to the private constructor. An instance can only be created
 * through bind, so any instance that exists has every field set. If a required view is absent,
 * bind throws instead of returning a partial binding, and the root must be a LinearLayout for the
 * first cast to succeed.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the inflated tree
 * through getRoot.
 */
public final class ActivityRoomDetails2Binding implements ViewBinding {
  /**
   * The inflated top-level view, returned by getRoot; it is the same object as
   * activityRoomDetails, since bind passes the root in both positions.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public alias of the root, typed as LinearLayout; no lookup is made for it, it is just the cast
   * root.
   */
  @NonNull
  public final LinearLayout activityRoomDetails;

  @NonNull
  public final AppBarLayout appBarRoomDetails;

  @NonNull
  public final Button btnSelectRoom;

  @NonNull
  public final CardView cardRoomAmenities;

  @NonNull
  public final CardView cardRoomDetails;

  @NonNull
  public final ImageView imgBreakfastIcon;

  @NonNull
  public final ImageView imgGuestIcon;

  @NonNull
  public final ImageView imgInfoGuests;

  @NonNull
  public final ImageView imgInfoRefundable;

  @NonNull
  public final ImageView imgInfoRoomPrice;

  @NonNull
  public final ImageView imgNotRefundable;

  @NonNull
  public final ImageView imgRefundableIcon;

  @NonNull
  public final ImageView imgRoomAmenitiesIcon;

  @NonNull
  public final ImageView imgRoomDetails;

  @NonNull
  public final ImageView imgWifiIcon;

  @NonNull
  public final RelativeLayout relBreakfastIncluded;

  @NonNull
  public final RelativeLayout relGuestsNumber;

  @NonNull
  public final RelativeLayout relHighlightsHeader;

  @NonNull
  public final RelativeLayout relRefundableOrNot;

  @NonNull
  public final RelativeLayout relWifiIncluded;

  @NonNull
  public final TableLayout tblFacilities;

  @NonNull
  public final Toolbar toolbarRoomDetails;

  @NonNull
  public final TextView tvwBedSizeType;

  @NonNull
  public final TextView tvwBreakfastText;

  @NonNull
  public final TextView tvwGuestsInRoom;

  @NonNull
  public final TextView tvwHighlightsLabel;

  @NonNull
  public final TextView tvwIncludesVatLabel;

  @NonNull
  public final TextView tvwNotRefundableText;

  @NonNull
  public final TextView tvwRoomDescription;

  @NonNull
  public final TextView tvwRoomName;

  @NonNull
  public final TextView tvwRoomPrice;

  @NonNull
  public final TextView tvwRoomTotalPriceLabel;

  @NonNull
  public final TextView tvwRoomType;

  @NonNull
  public final TextView tvwRoomsAndNight;

  @NonNull
  public final TextView tvwWifiIncludedText;

  private ActivityRoomDetails2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRoomDetails, @NonNull AppBarLayout appBarRoomDetails,
      @NonNull Button btnSelectRoom, @NonNull CardView cardRoomAmenities,
      @NonNull CardView cardRoomDetails, @NonNull ImageView imgBreakfastIcon,
      @NonNull ImageView imgGuestIcon, @NonNull ImageView imgInfoGuests,
      @NonNull ImageView imgInfoRefundable, @NonNull ImageView imgInfoRoomPrice,
      @NonNull ImageView imgNotRefundable, @NonNull ImageView imgRefundableIcon,
      @NonNull ImageView imgRoomAmenitiesIcon, @NonNull ImageView imgRoomDetails,
      @NonNull ImageView imgWifiIcon, @NonNull RelativeLayout relBreakfastIncluded,
      @NonNull RelativeLayout relGuestsNumber, @NonNull RelativeLayout relHighlightsHeader,
      @NonNull RelativeLayout relRefundableOrNot, @NonNull RelativeLayout relWifiIncluded,
      @NonNull TableLayout tblFacilities, @NonNull Toolbar toolbarRoomDetails,
      @NonNull TextView tvwBedSizeType, @NonNull TextView tvwBreakfastText,
      @NonNull TextView tvwGuestsInRoom, @NonNull TextView tvwHighlightsLabel,
      @NonNull TextView tvwIncludesVatLabel, @NonNull TextView tvwNotRefundableText,
      @NonNull TextView tvwRoomDescription, @NonNull TextView tvwRoomName,
      @NonNull TextView tvwRoomPrice, @NonNull TextView tvwRoomTotalPriceLabel,
      @NonNull TextView tvwRoomType, @NonNull TextView tvwRoomsAndNight,
      @NonNull TextView tvwWifiIncludedText) {
    this.rootView = rootView;
    this.activityRoomDetails = activityRoomDetails;
    this.appBarRoomDetails = appBarRoomDetails;
    this.btnSelectRoom = btnSelectRoom;
    this.cardRoomAmenities = cardRoomAmenities;
    this.cardRoomDetails = cardRoomDetails;
    this.imgBreakfastIcon = imgBreakfastIcon;
    this.imgGuestIcon = imgGuestIcon;
    this.imgInfoGuests = imgInfoGuests;
    this.imgInfoRefundable = imgInfoRefundable;
    this.imgInfoRoomPrice = imgInfoRoomPrice;
    this.imgNotRefundable = imgNotRefundable;
    this.imgRefundableIcon = imgRefundableIcon;
    this.imgRoomAmenitiesIcon = imgRoomAmenitiesIcon;
    this.imgRoomDetails = imgRoomDetails;
    this.imgWifiIcon = imgWifiIcon;
    this.relBreakfastIncluded = relBreakfastIncluded;
    this.relGuestsNumber = relGuestsNumber;
    this.relHighlightsHeader = relHighlightsHeader;
    this.relRefundableOrNot = relRefundableOrNot;
    this.relWifiIncluded = relWifiIncluded;
    this.tblFacilities = tblFacilities;
    this.toolbarRoomDetails = toolbarRoomDetails;
    this.tvwBedSizeType = tvwBedSizeType;
    this.tvwBreakfastText = tvwBreakfastText;
    this.tvwGuestsInRoom = tvwGuestsInRoom;
    this.tvwHighlightsLabel = tvwHighlightsLabel;
    this.tvwIncludesVatLabel = tvwIncludesVatLabel;
    this.tvwNotRefundableText = tvwNotRefundableText;
    this.tvwRoomDescription = tvwRoomDescription;
    this.tvwRoomName = tvwRoomName;
    this.tvwRoomPrice = tvwRoomPrice;
    this.tvwRoomTotalPriceLabel = tvwRoomTotalPriceLabel;
    this.tvwRoomType = tvwRoomType;
    this.tvwRoomsAndNight = tvwRoomsAndNight;
    this.tvwWifiIncludedText = tvwWifiIncludedText;
  }

  /**
   * Returns the top-level view of the inflated layout, the same LinearLayout that bind received;
   * nothing is re-inflated or looked up here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so LayoutInflater does not turn the root's own
   * layout_ attributes into LayoutParams; the caller must attach getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityRoomDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot as false, even when attachToParent is true: parent is
    // still given so its LayoutParams type is used for the root, and attaching is done separately
    // below so that inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_room_details2, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and a NullPointerException is thrown before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from activity_room_details2 and resolves each child in the
   * fixed order below; the first lookup that comes back null stops the search, so only that one id
   * is reported even if several views are missing.
   */
  @NonNull
  public static ActivityRoomDetails2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root itself becomes the LinearLayout field; a root of any other class throws
      // ClassCastException here, before any id is checked, for example a view inflated from
      // activity_room_details, whose root is a CoordinatorLayout.
      LinearLayout activityRoomDetails = (LinearLayout) rootView;

      // findChildViewById looks the id up among rootView's descendants, and its generic result is
      // cast to the variable's type, so a view with the right id but a different class fails with
      // ClassCastException rather than the missing-view exception.
      id = R.id.appBarRoomDetails;
      AppBarLayout appBarRoomDetails = ViewBindings.findChildViewById(rootView, id);
      // A null here means no descendant has this id; break leaves the labeled block with id still
      // holding R.id.appBarRoomDetails, skipping every later lookup.
      if (appBarRoomDetails == null) {
        break missingId;
      }

      id = R.id.btnSelectRoom;
      Button btnSelectRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectRoom == null) {
        break missingId;
      }

      id = R.id.cardRoomAmenities;
      CardView cardRoomAmenities = ViewBindings.findChildViewById(rootView, id);
      if (cardRoomAmenities == null) {
        break missingId;
      }

      id = R.id.cardRoomDetails;
      CardView cardRoomDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardRoomDetails == null) {
        break missingId;
      }

      id = R.id.imgBreakfastIcon;
      ImageView imgBreakfastIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBreakfastIcon == null) {
        break missingId;
      }

      id = R.id.imgGuestIcon;
      ImageView imgGuestIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGuestIcon == null) {
        break missingId;
      }

      id = R.id.imgInfoGuests;
      ImageView imgInfoGuests = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoGuests == null) {
        break missingId;
      }

      id = R.id.imgInfoRefundable;
      ImageView imgInfoRefundable = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoRefundable == null) {
        break missingId;
      }

      id = R.id.imgInfoRoomPrice;
      ImageView imgInfoRoomPrice = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoRoomPrice == null) {
        break missingId;
      }

      id = R.id.imgNotRefundable;
      ImageView imgNotRefundable = ViewBindings.findChildViewById(rootView, id);
      if (imgNotRefundable == null) {
        break missingId;
      }

      id = R.id.imgRefundableIcon;
      ImageView imgRefundableIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRefundableIcon == null) {
        break missingId;
      }

      id = R.id.imgRoomAmenitiesIcon;
      ImageView imgRoomAmenitiesIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomAmenitiesIcon == null) {
        break missingId;
      }

      id = R.id.imgRoomDetails;
      ImageView imgRoomDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomDetails == null) {
        break missingId;
      }

      id = R.id.imgWifiIcon;
      ImageView imgWifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWifiIcon == null) {
        break missingId;
      }

      id = R.id.relBreakfastIncluded;
      RelativeLayout relBreakfastIncluded = ViewBindings.findChildViewById(rootView, id);
      if (relBreakfastIncluded == null) {
        break missingId;
      }

      id = R.id.relGuestsNumber;
      RelativeLayout relGuestsNumber = ViewBindings.findChildViewById(rootView, id);
      if (relGuestsNumber == null) {
        break missingId;
      }

      id = R.id.relHighlightsHeader;
      RelativeLayout relHighlightsHeader = ViewBindings.findChildViewById(rootView, id);
      if (relHighlightsHeader == null) {
        break missingId;
      }

      id = R.id.relRefundableOrNot;
      RelativeLayout relRefundableOrNot = ViewBindings.findChildViewById(rootView, id);
      if (relRefundableOrNot == null) {
        break missingId;
      }

      id = R.id.relWifiIncluded;
      RelativeLayout relWifiIncluded = ViewBindings.findChildViewById(rootView, id);
      if (relWifiIncluded == null) {
        break missingId;
      }

      id = R.id.tblFacilities;
      TableLayout tblFacilities = ViewBindings.findChildViewById(rootView, id);
      if (tblFacilities == null) {
        break missingId;
      }

      id = R.id.toolbarRoomDetails;
      // Typed as the androidx appcompat Toolbar, so the layout element with this id has to be that
      // class or a subclass; a platform android.widget.Toolbar would fail the cast.
      Toolbar toolbarRoomDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoomDetails == null) {
        break missingId;
      }

      id = R.id.tvwBedSizeType;
      TextView tvwBedSizeType = ViewBindings.findChildViewById(rootView, id);
      if (tvwBedSizeType == null) {
        break missingId;
      }

      id = R.id.tvwBreakfastText;
      TextView tvwBreakfastText = ViewBindings.findChildViewById(rootView, id);
      if (tvwBreakfastText == null) {
        break missingId;
      }

      id = R.id.tvwGuestsInRoom;
      TextView tvwGuestsInRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvwGuestsInRoom == null) {
        break missingId;
      }

      id = R.id.tvwHighlightsLabel;
      TextView tvwHighlightsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwHighlightsLabel == null) {
        break missingId;
      }

      id = R.id.tvwIncludesVatLabel;
      TextView tvwIncludesVatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwIncludesVatLabel == null) {
        break missingId;
      }

      id = R.id.tvwNotRefundableText;
      TextView tvwNotRefundableText = ViewBindings.findChildViewById(rootView, id);
      if (tvwNotRefundableText == null) {
        break missingId;
      }

      // Every lookup follows the same pattern; the order only decides which id is reported first
      // when several are missing, so reordering changes the error message but not whether binding
      // succeeds.
      id = R.id.tvwRoomDescription;
      TextView tvwRoomDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomDescription == null) {
        break missingId;
      }

      id = R.id.tvwRoomName;
      TextView tvwRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomName == null) {
        break missingId;
      }

      id = R.id.tvwRoomPrice;
      TextView tvwRoomPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomPrice == null) {
        break missingId;
      }

      id = R.id.tvwRoomTotalPriceLabel;
      TextView tvwRoomTotalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomTotalPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvwRoomType;
      TextView tvwRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomType == null) {
        break missingId;
      }

      id = R.id.tvwRoomsAndNight;
      TextView tvwRoomsAndNight = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomsAndNight == null) {
        break missingId;
      }

      id = R.id.tvwWifiIncludedText;
      TextView tvwWifiIncludedText = ViewBindings.findChildViewById(rootView, id);
      if (tvwWifiIncludedText == null) {
        break missingId;
      }

      // Reached only if all lookups succeeded; rootView is cast again for the private root field,
      // so the root ends up in both of the first two arguments.
      return new ActivityRoomDetails2Binding((LinearLayout) rootView, activityRoomDetails,
          appBarRoomDetails, btnSelectRoom, cardRoomAmenities, cardRoomDetails, imgBreakfastIcon,
          imgGuestIcon, imgInfoGuests, imgInfoRefundable, imgInfoRoomPrice, imgNotRefundable,
          imgRefundableIcon, imgRoomAmenitiesIcon, imgRoomDetails, imgWifiIcon,
          relBreakfastIncluded, relGuestsNumber, relHighlightsHeader, relRefundableOrNot,
          relWifiIncluded, tblFacilities, toolbarRoomDetails, tvwBedSizeType, tvwBreakfastText,
          tvwGuestsInRoom, tvwHighlightsLabel, tvwIncludesVatLabel, tvwNotRefundableText,
          tvwRoomDescription, tvwRoomName, tvwRoomPrice, tvwRoomTotalPriceLabel, tvwRoomType,
          tvwRoomsAndNight, tvwWifiIncludedText);
    }
    // Turns the last recorded id into its full resource name, of the form package:id/entry; for
    // example, if tvwRoomName was missing, id holds R.id.tvwRoomName and the name ends in
    // id/tvwRoomName.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, so the message points at
    // the exact view that bind could not find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
