/*
 * Gives typed access to the room details content, whose root is a NestedScrollView. inflate loads
 * R.layout.content_room_details, and bind resolves twenty-seven child views by id, one after
 * another, before calling the private constructor. Together with the root, which is also exposed
 * as contentRoomDetails, this gives twenty-eight public final fields. If any lookup fails, bind
 * throws NullPointerException naming that id, and no binding is built. The fields are fixed
 * references taken at bind time. The binding sets no text, visibility or listeners.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class ContentRoomDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardRoomAmenities;

  @NonNull
  public final CardView cardRoomDetails;

  /**
   * Not found by id: bind casts the root view into this field, so contentRoomDetails and getRoot()
   * are the same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView contentRoomDetails;

  /**
   * Each of the eight ImageView fields is found by its own id in bind. None is optional, so a
   * layout that lacks any one of them makes bind throw rather than leave the field null.
   */
  @NonNull
  public final ImageView imgBreakfastIcon;

  @NonNull
  public final ImageView imgGuestIcon;

  @NonNull
  public final ImageView imgInfoGuests;

  @NonNull
  public final ImageView imgInfoRefundable;

  @NonNull
  public final ImageView imgNotRefundable;

  @NonNull
  public final ImageView imgRefundableIcon;

  @NonNull
  public final ImageView imgRoomAmenitiesIcon;

  @NonNull
  public final ImageView imgWifiIcon;

  /**
   * Typed as RelativeLayout, so the layout must declare these seven ids on RelativeLayout
   * elements. findChildViewById's generic result is cast on assignment in bind, and any other
   * element type fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout relBreakfastIncluded;

  @NonNull
  public final RelativeLayout relCardRoomAmenities;

  @NonNull
  public final RelativeLayout relCardRoomDetails;

  @NonNull
  public final RelativeLayout relGuestsNumber;

  @NonNull
  public final RelativeLayout relHighlightsHeader;

  @NonNull
  public final RelativeLayout relRefundableOrNot;

  @NonNull
  public final RelativeLayout relWifiIncluded;

  /**
   * Only the table view itself is bound. No row or cell of it has a field here, so code that fills
   * it must reach its children through the TableLayout.
   */
  @NonNull
  public final TableLayout tblFacilities;

  /**
   * The nine TextView fields follow the same rule: each one must exist under its id, as a
   * TextView, in the inflated tree, or bind fails.
   */
  @NonNull
  public final TextView tvwBedSizeType;

  @NonNull
  public final TextView tvwBreakfastText;

  @NonNull
  public final TextView tvwGuestsInRoom;

  @NonNull
  public final TextView tvwHighlightsLabel;

  @NonNull
  public final TextView tvwNotRefundableText;

  @NonNull
  public final TextView tvwRoomDescription;

  @NonNull
  public final TextView tvwRoomName;

  @NonNull
  public final TextView tvwRoomType;

  @NonNull
  public final TextView tvwWifiIncludedText;

  /**
   * The parameter order must match the argument order in bind's return statement. Many parameters
   * share a type (eight ImageViews, seven RelativeLayouts, nine TextViews), so swapping two of
   * them would still compile but would wire fields to the wrong views.
   */
  private ContentRoomDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardRoomAmenities, @NonNull CardView cardRoomDetails,
      @NonNull NestedScrollView contentRoomDetails, @NonNull ImageView imgBreakfastIcon,
      @NonNull ImageView imgGuestIcon, @NonNull ImageView imgInfoGuests,
      @NonNull ImageView imgInfoRefundable, @NonNull ImageView imgNotRefundable,
      @NonNull ImageView imgRefundableIcon, @NonNull ImageView imgRoomAmenitiesIcon,
      @NonNull ImageView imgWifiIcon, @NonNull RelativeLayout relBreakfastIncluded,
      @NonNull RelativeLayout relCardRoomAmenities, @NonNull RelativeLayout relCardRoomDetails,
      @NonNull RelativeLayout relGuestsNumber, @NonNull RelativeLayout relHighlightsHeader,
      @NonNull RelativeLayout relRefundableOrNot, @NonNull RelativeLayout relWifiIncluded,
      @NonNull TableLayout tblFacilities, @NonNull TextView tvwBedSizeType,
      @NonNull TextView tvwBreakfastText, @NonNull TextView tvwGuestsInRoom,
      @NonNull TextView tvwHighlightsLabel, @NonNull TextView tvwNotRefundableText,
      @NonNull TextView tvwRoomDescription, @NonNull TextView tvwRoomName,
      @NonNull TextView tvwRoomType, @NonNull TextView tvwWifiIncludedText) {
    this.rootView = rootView;
    this.cardRoomAmenities = cardRoomAmenities;
    this.cardRoomDetails = cardRoomDetails;
    this.contentRoomDetails = contentRoomDetails;
    this.imgBreakfastIcon = imgBreakfastIcon;
    this.imgGuestIcon = imgGuestIcon;
    this.imgInfoGuests = imgInfoGuests;
    this.imgInfoRefundable = imgInfoRefundable;
    this.imgNotRefundable = imgNotRefundable;
    this.imgRefundableIcon = imgRefundableIcon;
    this.imgRoomAmenitiesIcon = imgRoomAmenitiesIcon;
    this.imgWifiIcon = imgWifiIcon;
    this.relBreakfastIncluded = relBreakfastIncluded;
    this.relCardRoomAmenities = relCardRoomAmenities;
    this.relCardRoomDetails = relCardRoomDetails;
    this.relGuestsNumber = relGuestsNumber;
    this.relHighlightsHeader = relHighlightsHeader;
    this.relRefundableOrNot = relRefundableOrNot;
    this.relWifiIncluded = relWifiIncluded;
    this.tblFacilities = tblFacilities;
    this.tvwBedSizeType = tvwBedSizeType;
    this.tvwBreakfastText = tvwBreakfastText;
    this.tvwGuestsInRoom = tvwGuestsInRoom;
    this.tvwHighlightsLabel = tvwHighlightsLabel;
    this.tvwNotRefundableText = tvwNotRefundableText;
    this.tvwRoomDescription = tvwRoomDescription;
    this.tvwRoomName = tvwRoomName;
    this.tvwRoomType = tvwRoomType;
    this.tvwWifiIncludedText = tvwWifiIncludedText;
  }

  /**
   * Returns the same object held in contentRoomDetails.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRoomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params suited to that parent, without attaching it.
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.content_room_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the twenty-seven ids is searched for separately in the tree under rootView, in the
   * order written below.
   */
  @NonNull
  public static ContentRoomDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The first failing lookup in this sequence decides the message. For example, if both
      // tblFacilities and tvwRoomName are absent, tblFacilities is reported, because it is checked
      // first, and tvwRoomName is never looked up.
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

      // This cast has no type check and runs after the two card lookups. A root other than a
      // NestedScrollView throws ClassCastException here, before any of the remaining ids are
      // looked up.
      NestedScrollView contentRoomDetails = (NestedScrollView) rootView;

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

      id = R.id.relCardRoomAmenities;
      RelativeLayout relCardRoomAmenities = ViewBindings.findChildViewById(rootView, id);
      if (relCardRoomAmenities == null) {
        break missingId;
      }

      id = R.id.relCardRoomDetails;
      RelativeLayout relCardRoomDetails = ViewBindings.findChildViewById(rootView, id);
      if (relCardRoomDetails == null) {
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
      // The result is assigned to TableLayout, so an element with this id of any other type fails
      // the cast inside this call.
      TableLayout tblFacilities = ViewBindings.findChildViewById(rootView, id);
      if (tblFacilities == null) {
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

      id = R.id.tvwNotRefundableText;
      TextView tvwNotRefundableText = ViewBindings.findChildViewById(rootView, id);
      if (tvwNotRefundableText == null) {
        break missingId;
      }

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

      id = R.id.tvwRoomType;
      TextView tvwRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomType == null) {
        break missingId;
      }

      id = R.id.tvwWifiIncludedText;
      TextView tvwWifiIncludedText = ViewBindings.findChildViewById(rootView, id);
      if (tvwWifiIncludedText == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is passed twice, once as rootView and once as
      // contentRoomDetails, so both fields refer to the same view.
      return new ContentRoomDetailsBinding((NestedScrollView) rootView, cardRoomAmenities,
          cardRoomDetails, contentRoomDetails, imgBreakfastIcon, imgGuestIcon, imgInfoGuests,
          imgInfoRefundable, imgNotRefundable, imgRefundableIcon, imgRoomAmenitiesIcon, imgWifiIcon,
          relBreakfastIncluded, relCardRoomAmenities, relCardRoomDetails, relGuestsNumber,
          relHighlightsHeader, relRefundableOrNot, relWifiIncluded, tblFacilities, tvwBedSizeType,
          tvwBreakfastText, tvwGuestsInRoom, tvwHighlightsLabel, tvwNotRefundableText,
          tvwRoomDescription, tvwRoomName, tvwRoomType, tvwWifiIncludedText);
    }
    // id holds the lookup that broke out of the block, and getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
