/*
 * Turns the hotel date picker layout into one object of typed view references. Both inflate
 * overloads load activity_calendar_picker_hotel and pass its root to bind, and bind can also be
 * called directly on a root inflated elsewhere. bind looks for every required child id in a fixed
 * order. It then either builds the holder through the private constructor or throws
 * NullPointerException naming the first id it could not find. All fields are final, so a holder
 * keeps pointing at the same views for its whole life.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.CalendarPickerView.CalendarPickerView;
import com.syribex.flyakeed.R;

public final class ActivityCalendarPickerHotelBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind accepts only a root that is a LinearLayout, because
   * it casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind passes the cast root for both arguments, so this is not a
   * separate child view.
   */
  @NonNull
  public final LinearLayout activityCalendarPickerHotel;

  @NonNull
  public final AppBarLayout appBarCalendarPickerHotel;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSetDates;

  /**
   * Found under the resource id calendar_view, so renaming this field alone does not change which
   * view is looked up.
   */
  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final CardView cardDates;

  @NonNull
  public final LinearLayout lnrDates;

  @NonNull
  public final RelativeLayout relCheckIn;

  @NonNull
  public final RelativeLayout relCheckOut;

  @NonNull
  public final Toolbar toolbarCalendarPickerHotel;

  @NonNull
  public final TextView tvwCalendarPickerHotelTitle;

  @NonNull
  public final TextView tvwCheckInLabel;

  @NonNull
  public final TextView tvwCheckOutLabel;

  @NonNull
  public final TextView tvwDayCheckIn;

  @NonNull
  public final TextView tvwDayCheckOut;

  @NonNull
  public final TextView tvwDayOfWeekCheckIn;

  @NonNull
  public final TextView tvwDayOfWeekCheckOut;

  @NonNull
  public final TextView tvwMonthYearCheckIn;

  @NonNull
  public final TextView tvwMonthYearCheckOut;

  /**
   * Typed as plain View, so callers get only View methods here and on vwBackground unless they
   * cast.
   */
  @NonNull
  public final View vline2;

  @NonNull
  public final View vwBackground;

  /**
   * Stores the references exactly as given, with no checks of its own; it is private, so bind,
   * which has already rejected any null lookup, is the only way to build one.
   */
  private ActivityCalendarPickerHotelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityCalendarPickerHotel,
      @NonNull AppBarLayout appBarCalendarPickerHotel, @NonNull ImageButton btnBack,
      @NonNull Button btnSetDates, @NonNull CalendarPickerView calendarView,
      @NonNull CardView cardDates, @NonNull LinearLayout lnrDates,
      @NonNull RelativeLayout relCheckIn, @NonNull RelativeLayout relCheckOut,
      @NonNull Toolbar toolbarCalendarPickerHotel, @NonNull TextView tvwCalendarPickerHotelTitle,
      @NonNull TextView tvwCheckInLabel, @NonNull TextView tvwCheckOutLabel,
      @NonNull TextView tvwDayCheckIn, @NonNull TextView tvwDayCheckOut,
      @NonNull TextView tvwDayOfWeekCheckIn, @NonNull TextView tvwDayOfWeekCheckOut,
      @NonNull TextView tvwMonthYearCheckIn, @NonNull TextView tvwMonthYearCheckOut,
      @NonNull View vline2, @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activityCalendarPickerHotel = activityCalendarPickerHotel;
    this.appBarCalendarPickerHotel = appBarCalendarPickerHotel;
    this.btnBack = btnBack;
    this.btnSetDates = btnSetDates;
    this.calendarView = calendarView;
    this.cardDates = cardDates;
    this.lnrDates = lnrDates;
    this.relCheckIn = relCheckIn;
    this.relCheckOut = relCheckOut;
    this.toolbarCalendarPickerHotel = toolbarCalendarPickerHotel;
    this.tvwCalendarPickerHotelTitle = tvwCalendarPickerHotelTitle;
    this.tvwCheckInLabel = tvwCheckInLabel;
    this.tvwCheckOutLabel = tvwCheckOutLabel;
    this.tvwDayCheckIn = tvwDayCheckIn;
    this.tvwDayCheckOut = tvwDayCheckOut;
    this.tvwDayOfWeekCheckIn = tvwDayOfWeekCheckIn;
    this.tvwDayOfWeekCheckOut = tvwDayOfWeekCheckOut;
    this.tvwMonthYearCheckIn = tvwMonthYearCheckIn;
    this.tvwMonthYearCheckOut = tvwMonthYearCheckOut;
    this.vline2 = vline2;
    this.vwBackground = vwBackground;
  }

  /**
   * Returns the root passed to bind, so getRoot() and activityCalendarPickerHotel are the same
   * object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until it is added to one.
   */
  @NonNull
  public static ActivityCalendarPickerHotelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarPickerHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for
    // parent without adding the view; inflating with true would return parent rather than the new
    // root that bind needs.
    View root = inflater.inflate(R.layout.activity_calendar_picker_hotel, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView is then called on it; with
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a required id throws only after the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarPickerHotelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id always holds the id last looked up, and each break follows its assignment, so after the
    // block id names exactly the view that was missing.
    missingId: {
      // Throws ClassCastException, not the missing-view error, if the given root is not a
      // LinearLayout.
      LinearLayout activityCalendarPickerHotel = (LinearLayout) rootView;

      // Lookups run in this order and stop at the first null, so if both btnBack and vwBackground
      // were absent only btnBack would be reported.
      id = R.id.appBarCalendarPickerHotel;
      // The generic return type takes the local variable's type, so a view of another class under
      // this id fails here with ClassCastException.
      AppBarLayout appBarCalendarPickerHotel = ViewBindings.findChildViewById(rootView, id);
      if (appBarCalendarPickerHotel == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSetDates;
      Button btnSetDates = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDates == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cardDates;
      CardView cardDates = ViewBindings.findChildViewById(rootView, id);
      if (cardDates == null) {
        break missingId;
      }

      id = R.id.lnrDates;
      LinearLayout lnrDates = ViewBindings.findChildViewById(rootView, id);
      if (lnrDates == null) {
        break missingId;
      }

      id = R.id.relCheckIn;
      RelativeLayout relCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (relCheckIn == null) {
        break missingId;
      }

      id = R.id.relCheckOut;
      RelativeLayout relCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (relCheckOut == null) {
        break missingId;
      }

      id = R.id.toolbarCalendarPickerHotel;
      Toolbar toolbarCalendarPickerHotel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCalendarPickerHotel == null) {
        break missingId;
      }

      id = R.id.tvwCalendarPickerHotelTitle;
      TextView tvwCalendarPickerHotelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwCalendarPickerHotelTitle == null) {
        break missingId;
      }

      id = R.id.tvwCheckInLabel;
      TextView tvwCheckInLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCheckInLabel == null) {
        break missingId;
      }

      id = R.id.tvwCheckOutLabel;
      TextView tvwCheckOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCheckOutLabel == null) {
        break missingId;
      }

      id = R.id.tvwDayCheckIn;
      TextView tvwDayCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvwDayCheckIn == null) {
        break missingId;
      }

      id = R.id.tvwDayCheckOut;
      TextView tvwDayCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (tvwDayCheckOut == null) {
        break missingId;
      }

      id = R.id.tvwDayOfWeekCheckIn;
      TextView tvwDayOfWeekCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvwDayOfWeekCheckIn == null) {
        break missingId;
      }

      id = R.id.tvwDayOfWeekCheckOut;
      TextView tvwDayOfWeekCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (tvwDayOfWeekCheckOut == null) {
        break missingId;
      }

      id = R.id.tvwMonthYearCheckIn;
      TextView tvwMonthYearCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvwMonthYearCheckIn == null) {
        break missingId;
      }

      id = R.id.tvwMonthYearCheckOut;
      TextView tvwMonthYearCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (tvwMonthYearCheckOut == null) {
        break missingId;
      }

      id = R.id.vline2;
      View vline2 = ViewBindings.findChildViewById(rootView, id);
      if (vline2 == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the cast repeats the one done for
      // activityCalendarPickerHotel.
      return new ActivityCalendarPickerHotelBinding((LinearLayout) rootView,
          activityCalendarPickerHotel, appBarCalendarPickerHotel, btnBack, btnSetDates, calendarView,
          cardDates, lnrDates, relCheckIn, relCheckOut, toolbarCalendarPickerHotel,
          tvwCalendarPickerHotelTitle, tvwCheckInLabel, tvwCheckOutLabel, tvwDayCheckIn,
          tvwDayCheckOut, tvwDayOfWeekCheckIn, tvwDayOfWeekCheckOut, tvwMonthYearCheckIn,
          tvwMonthYearCheckOut, vline2, vwBackground);
    }
    // getResourceName gives the full package:type/entry form, so a missing tvwDayCheckIn is
    // reported with a name ending in :id/tvwDayCheckIn.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind or inflate need no try block
    // and never receive a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
