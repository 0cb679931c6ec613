/*
 * Binds the views of the activity_calendar_picker layout, a LinearLayout root holding date labels,
 * a calendar and a set-dates button, to typed final fields. inflate builds the layout and passes
 * its root to bind. bind casts the root, then resolves 24 children by id one after another, and
 * calls the private constructor only when all of them are found. The first missing id ends binding
 * with a NullPointerException carrying that id's resource name, so no instance is ever built with
 * a null field. The binding keeps only these references and reads or changes no view state.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class ActivityCalendarPickerBinding implements ViewBinding {
  /**
   * Same object as activityCalendarPicker; private so it is exposed only through getRoot as the
   * ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, reached by casting in bind because the child lookup never matches the
   * root.
   */
  @NonNull
  public final LinearLayout activityCalendarPicker;

  @NonNull
  public final AppBarLayout appBarCalendarPicker;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSetDates;

  /**
   * Typed as the app's own CalendarPickerView, so the view under calendar_view must be of that
   * class; a view of another class fails with ClassCastException inside bind.
   */
  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final CardView cardDates;

  @NonNull
  public final ImageView imgAddReturn;

  @NonNull
  public final LinearLayout lnrDepartureReturn;

  @NonNull
  public final RelativeLayout relAddReturn;

  @NonNull
  public final RelativeLayout relDepart;

  @NonNull
  public final RelativeLayout relReturn;

  @NonNull
  public final Toolbar toolbarCalendarPicker;

  @NonNull
  public final TextView tvwAddReturnLabel;

  @NonNull
  public final TextView tvwCalendarPickerTitle;

  @NonNull
  public final TextView tvwCheapestLabel;

  @NonNull
  public final TextView tvwDayDeparture;

  @NonNull
  public final TextView tvwDayOfWeekDeparture;

  @NonNull
  public final TextView tvwDayOfWeekReturn;

  @NonNull
  public final TextView tvwDayReturn;

  @NonNull
  public final TextView tvwDepartureLabel;

  @NonNull
  public final TextView tvwMonthYearDeparture;

  @NonNull
  public final TextView tvwMonthYearReturn;

  @NonNull
  public final TextView tvwReturnLabel;

  /**
   * Typed as plain View, so any view class under vline2 accepted; the same holds for vwBackground
   * below.
   */
  @NonNull
  public final View vline2;

  @NonNull
  public final View vwBackground;

  /**
   * Private, so bind is the sole entry. Many parameters share the type TextView, so the call in
   * bind must pass them in exactly this order; swapping two TextViews would compile and bind each
   * field to the wrong label.
   */
  private ActivityCalendarPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityCalendarPicker, @NonNull AppBarLayout appBarCalendarPicker,
      @NonNull ImageButton btnBack, @NonNull Button btnSetDates,
      @NonNull CalendarPickerView calendarView, @NonNull CardView cardDates,
      @NonNull ImageView imgAddReturn, @NonNull LinearLayout lnrDepartureReturn,
      @NonNull RelativeLayout relAddReturn, @NonNull RelativeLayout relDepart,
      @NonNull RelativeLayout relReturn, @NonNull Toolbar toolbarCalendarPicker,
      @NonNull TextView tvwAddReturnLabel, @NonNull TextView tvwCalendarPickerTitle,
      @NonNull TextView tvwCheapestLabel, @NonNull TextView tvwDayDeparture,
      @NonNull TextView tvwDayOfWeekDeparture, @NonNull TextView tvwDayOfWeekReturn,
      @NonNull TextView tvwDayReturn, @NonNull TextView tvwDepartureLabel,
      @NonNull TextView tvwMonthYearDeparture, @NonNull TextView tvwMonthYearReturn,
      @NonNull TextView tvwReturnLabel, @NonNull View vline2, @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activityCalendarPicker = activityCalendarPicker;
    this.appBarCalendarPicker = appBarCalendarPicker;
    this.btnBack = btnBack;
    this.btnSetDates = btnSetDates;
    this.calendarView = calendarView;
    this.cardDates = cardDates;
    this.imgAddReturn = imgAddReturn;
    this.lnrDepartureReturn = lnrDepartureReturn;
    this.relAddReturn = relAddReturn;
    this.relDepart = relDepart;
    this.relReturn = relReturn;
    this.toolbarCalendarPicker = toolbarCalendarPicker;
    this.tvwAddReturnLabel = tvwAddReturnLabel;
    this.tvwCalendarPickerTitle = tvwCalendarPickerTitle;
    this.tvwCheapestLabel = tvwCheapestLabel;
    this.tvwDayDeparture = tvwDayDeparture;
    this.tvwDayOfWeekDeparture = tvwDayOfWeekDeparture;
    this.tvwDayOfWeekReturn = tvwDayOfWeekReturn;
    this.tvwDayReturn = tvwDayReturn;
    this.tvwDepartureLabel = tvwDepartureLabel;
    this.tvwMonthYearDeparture = tvwMonthYearDeparture;
    this.tvwMonthYearReturn = tvwMonthYearReturn;
    this.tvwReturnLabel = tvwReturnLabel;
    this.vline2 = vline2;
    this.vwBackground = vwBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's XML layout
    // params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, and the root is added by hand below;
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_calendar_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than a missing-view error.
      LinearLayout activityCalendarPicker = (LinearLayout) rootView;

      // Each id is stored before its lookup so a break leaves it pointing at the failing view;
      // e.g. if cardDates is missing, the four views before it are found, the break comes at its
      // check, and imgAddReturn onwards are never searched.
      id = R.id.appBarCalendarPicker;
      AppBarLayout appBarCalendarPicker = ViewBindings.findChildViewById(rootView, id);
      if (appBarCalendarPicker == null) {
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

      // Resource ids are snake case here while the field is camel case, so calendar_view binds to
      // calendarView; the failure message uses the resource name, not the field name.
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

      id = R.id.imgAddReturn;
      ImageView imgAddReturn = ViewBindings.findChildViewById(rootView, id);
      if (imgAddReturn == null) {
        break missingId;
      }

      id = R.id.lnrDepartureReturn;
      LinearLayout lnrDepartureReturn = ViewBindings.findChildViewById(rootView, id);
      if (lnrDepartureReturn == null) {
        break missingId;
      }

      id = R.id.relAddReturn;
      RelativeLayout relAddReturn = ViewBindings.findChildViewById(rootView, id);
      if (relAddReturn == null) {
        break missingId;
      }

      id = R.id.relDepart;
      RelativeLayout relDepart = ViewBindings.findChildViewById(rootView, id);
      if (relDepart == null) {
        break missingId;
      }

      id = R.id.relReturn;
      RelativeLayout relReturn = ViewBindings.findChildViewById(rootView, id);
      if (relReturn == null) {
        break missingId;
      }

      id = R.id.toolbarCalendarPicker;
      Toolbar toolbarCalendarPicker = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCalendarPicker == null) {
        break missingId;
      }

      id = R.id.tvwAddReturnLabel;
      TextView tvwAddReturnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwAddReturnLabel == null) {
        break missingId;
      }

      id = R.id.tvwCalendarPickerTitle;
      TextView tvwCalendarPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwCalendarPickerTitle == null) {
        break missingId;
      }

      id = R.id.tvwCheapestLabel;
      TextView tvwCheapestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCheapestLabel == null) {
        break missingId;
      }

      id = R.id.tvwDayDeparture;
      TextView tvwDayDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvwDayDeparture == null) {
        break missingId;
      }

      id = R.id.tvwDayOfWeekDeparture;
      TextView tvwDayOfWeekDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvwDayOfWeekDeparture == null) {
        break missingId;
      }

      id = R.id.tvwDayOfWeekReturn;
      TextView tvwDayOfWeekReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvwDayOfWeekReturn == null) {
        break missingId;
      }

      id = R.id.tvwDayReturn;
      TextView tvwDayReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvwDayReturn == null) {
        break missingId;
      }

      id = R.id.tvwDepartureLabel;
      TextView tvwDepartureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwDepartureLabel == null) {
        break missingId;
      }

      id = R.id.tvwMonthYearDeparture;
      TextView tvwMonthYearDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvwMonthYearDeparture == null) {
        break missingId;
      }

      id = R.id.tvwMonthYearReturn;
      TextView tvwMonthYearReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvwMonthYearReturn == null) {
        break missingId;
      }

      id = R.id.tvwReturnLabel;
      TextView tvwReturnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwReturnLabel == null) {
        break missingId;
      }

      // Lookup accepts any view class, so only absence, not type, can fail here or at
      // vwBackground.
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

      // The root is passed twice, once as the private rootView and once as activityCalendarPicker,
      // so both fields are the same object.
      return new ActivityCalendarPickerBinding((LinearLayout) rootView, activityCalendarPicker,
          appBarCalendarPicker, btnBack, btnSetDates, calendarView, cardDates, imgAddReturn,
          lnrDepartureReturn, relAddReturn, relDepart, relReturn, toolbarCalendarPicker,
          tvwAddReturnLabel, tvwCalendarPickerTitle, tvwCheapestLabel, tvwDayDeparture,
          tvwDayOfWeekDeparture, tvwDayOfWeekReturn, tvwDayReturn, tvwDepartureLabel,
          tvwMonthYearDeparture, tvwMonthYearReturn, tvwReturnLabel, vline2, vwBackground);
    }
    // Converts the stored integer id to its resource name so the exception names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
