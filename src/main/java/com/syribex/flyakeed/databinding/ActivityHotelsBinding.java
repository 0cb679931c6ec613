/*
 * Binds the hotel-list screen layout to typed view references, so callers can reach its app bar,
 * toolbar, buttons, list, empty-state views and text fields without looking them up themselves.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated root to bind. Both routes end in bind, which looks up each child by id in a fixed
 * order. It either returns a filled instance or throws, naming the first id it could not find.
 * Every field is final and set once by the private constructor, so bind is the only source of
 * instances and they carry no other state.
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

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class ActivityHotelsBinding implements ViewBinding {
  /**
   * Holds the same object as activityHotels, because bind passes the root view into both
   * constructor slots.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the other fields, this one is not found by id: bind casts the root itself, so this
   * references the same view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout activityHotels;

  @NonNull
  public final AppBarLayout appBarHotels;

  @NonNull
  public final Button btnAkeedCareHotel;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnFilterHotels;

  @NonNull
  public final ImageView imgEmptyHotels;

  @NonNull
  public final RelativeLayout relEmptyHotels;

  @NonNull
  public final FastScrollRecyclerView rvwHotels;

  @NonNull
  public final Toolbar toolbarHotels;

  @NonNull
  public final TextView tvwDateStay;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwLocation;

  @NonNull
  public final TextView tvwPassengers;

  @NonNull
  public final TextView tvwSubMessage;

  /**
   * Private, so only bind builds an instance, and every view it receives has already been checked
   * for null.
   */
  private ActivityHotelsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityHotels, @NonNull AppBarLayout appBarHotels,
      @NonNull Button btnAkeedCareHotel, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnFilterHotels, @NonNull ImageView imgEmptyHotels,
      @NonNull RelativeLayout relEmptyHotels, @NonNull FastScrollRecyclerView rvwHotels,
      @NonNull Toolbar toolbarHotels, @NonNull TextView tvwDateStay,
      @NonNull TextView tvwLargeMessage, @NonNull TextView tvwLocation,
      @NonNull TextView tvwPassengers, @NonNull TextView tvwSubMessage) {
    this.rootView = rootView;
    this.activityHotels = activityHotels;
    this.appBarHotels = appBarHotels;
    this.btnAkeedCareHotel = btnAkeedCareHotel;
    this.btnBack = btnBack;
    this.btnFilterHotels = btnFilterHotels;
    this.imgEmptyHotels = imgEmptyHotels;
    this.relEmptyHotels = relEmptyHotels;
    this.rvwHotels = rvwHotels;
    this.toolbarHotels = toolbarHotels;
    this.tvwDateStay = tvwDateStay;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwLocation = tvwLocation;
    this.tvwPassengers = tvwPassengers;
    this.tvwSubMessage = tvwSubMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout params for the root, so its XML layout_
   * attributes are not applied until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityHotelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies the root's
    // layout params, and the returned view is the inflated layout rather than the parent, which
    // bind needs; the view is then added by hand.
    View root = inflater.inflate(R.layout.activity_hotels, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing-id check can report a name.
      RelativeLayout activityHotels = (RelativeLayout) rootView;

      // Lookups run in this order and stop at the first null. If both appBarHotels and
      // tvwSubMessage were absent, only appBarHotels would be named in the error.
      id = R.id.appBarHotels;
      AppBarLayout appBarHotels = ViewBindings.findChildViewById(rootView, id);
      if (appBarHotels == null) {
        break missingId;
      }

      id = R.id.btnAkeedCareHotel;
      Button btnAkeedCareHotel = ViewBindings.findChildViewById(rootView, id);
      if (btnAkeedCareHotel == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFilterHotels;
      ImageButton btnFilterHotels = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterHotels == null) {
        break missingId;
      }

      id = R.id.imgEmptyHotels;
      ImageView imgEmptyHotels = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyHotels == null) {
        break missingId;
      }

      id = R.id.relEmptyHotels;
      RelativeLayout relEmptyHotels = ViewBindings.findChildViewById(rootView, id);
      if (relEmptyHotels == null) {
        break missingId;
      }

      id = R.id.rvwHotels;
      FastScrollRecyclerView rvwHotels = ViewBindings.findChildViewById(rootView, id);
      if (rvwHotels == null) {
        break missingId;
      }

      id = R.id.toolbarHotels;
      Toolbar toolbarHotels = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHotels == null) {
        break missingId;
      }

      id = R.id.tvwDateStay;
      TextView tvwDateStay = ViewBindings.findChildViewById(rootView, id);
      if (tvwDateStay == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwLocation;
      TextView tvwLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvwLocation == null) {
        break missingId;
      }

      id = R.id.tvwPassengers;
      TextView tvwPassengers = ViewBindings.findChildViewById(rootView, id);
      if (tvwPassengers == null) {
        break missingId;
      }

      id = R.id.tvwSubMessage;
      TextView tvwSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwSubMessage == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view, which is what allows every field
      // to be declared non-null.
      return new ActivityHotelsBinding((RelativeLayout) rootView, activityHotels, appBarHotels,
          btnAkeedCareHotel, btnBack, btnFilterHotels, imgEmptyHotels, relEmptyHotels, rvwHotels,
          toolbarHotels, tvwDateStay, tvwLargeMessage, tvwLocation, tvwPassengers, tvwSubMessage);
    }
    // id still holds the last id tried, which is the missing one. getResourceName renders it as
    // package:type/name, e.g. "com.syribex.flyakeed:id/tvwLocation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
