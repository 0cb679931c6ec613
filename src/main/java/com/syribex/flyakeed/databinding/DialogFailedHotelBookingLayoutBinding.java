/*
 * Holds the views of the hotel booking failure dialog layout: a close button, an image, and text
 * views for the failure label and content, a contact line, a date, the hotel name and room
 * information. inflate builds the tree from the layout resource and passes its root to bind, which
 * checks each child in turn and returns a binding only when all are present, otherwise throwing
 * with the first missing ID. The root is stored twice, as rootView and as relativeLayoutMain.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class DialogFailedHotelBookingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imgBookSuccess;

  /**
   * Refers to the same view as rootView, so changes made through either field affect the whole
   * dialog root.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView tvwBookingFailedLabel;

  @NonNull
  public final TextView tvwContactAkeedCare;

  @NonNull
  public final TextView tvwDate;

  @NonNull
  public final TextView tvwFailedBookingContent;

  @NonNull
  public final TextView tvwHotelName;

  @NonNull
  public final TextView tvwRoomInfo;

  /**
   * Private; bind passes the root cast to RelativeLayout both as rootView and as
   * relativeLayoutMain.
   */
  private DialogFailedHotelBookingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnClose, @NonNull ImageView imgBookSuccess,
      @NonNull RelativeLayout relativeLayoutMain, @NonNull TextView tvwBookingFailedLabel,
      @NonNull TextView tvwContactAkeedCare, @NonNull TextView tvwDate,
      @NonNull TextView tvwFailedBookingContent, @NonNull TextView tvwHotelName,
      @NonNull TextView tvwRoomInfo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgBookSuccess = imgBookSuccess;
    this.relativeLayoutMain = relativeLayoutMain;
    this.tvwBookingFailedLabel = tvwBookingFailedLabel;
    this.tvwContactAkeedCare = tvwContactAkeedCare;
    this.tvwDate = tvwDate;
    this.tvwFailedBookingContent = tvwFailedBookingContent;
    this.tvwHotelName = tvwHotelName;
    this.tvwRoomInfo = tvwRoomInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places the returned root.
   */
  @NonNull
  public static DialogFailedHotelBookingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFailedHotelBookingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root for bind; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_failed_hotel_booking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailedHotelBookingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgBookSuccess;
      ImageView imgBookSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgBookSuccess == null) {
        break missingId;
      }

      // Not looked up by ID, so it cannot be reported missing; the cast precedes the text view
      // lookups, so a root of another type raises ClassCastException before those are checked.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      id = R.id.tvwBookingFailedLabel;
      TextView tvwBookingFailedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookingFailedLabel == null) {
        break missingId;
      }

      id = R.id.tvwContactAkeedCare;
      TextView tvwContactAkeedCare = ViewBindings.findChildViewById(rootView, id);
      if (tvwContactAkeedCare == null) {
        break missingId;
      }

      id = R.id.tvwDate;
      TextView tvwDate = ViewBindings.findChildViewById(rootView, id);
      if (tvwDate == null) {
        break missingId;
      }

      id = R.id.tvwFailedBookingContent;
      TextView tvwFailedBookingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwFailedBookingContent == null) {
        break missingId;
      }

      id = R.id.tvwHotelName;
      TextView tvwHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvwHotelName == null) {
        break missingId;
      }

      id = R.id.tvwRoomInfo;
      TextView tvwRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomInfo == null) {
        break missingId;
      }

      return new DialogFailedHotelBookingLayoutBinding((RelativeLayout) rootView, btnClose,
          imgBookSuccess, relativeLayoutMain, tvwBookingFailedLabel, tvwContactAkeedCare, tvwDate,
          tvwFailedBookingContent, tvwHotelName, tvwRoomInfo);
    }
    // Resolves the failing ID to its full resource name for the message; for example, with
    // tvwRoomInfo absent after the others are found, id is R.id.tvwRoomInfo and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
