/*
 * Binds the booking history filter screen, a LinearLayout root with an app bar, two cards, eight
 * radio buttons, an apply button, a back button and title and label text. inflate loads the layout
 * detached, adds it to a parent only on request and calls bind. bind casts the root, then checks
 * the seventeen child ids one by one, and the first one missing ends the search with a
 * NullPointerException naming it. Only a complete set reaches the private constructor, so every
 * public field is non-null once a binding exists.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivityFilterHistoryBookingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it for both parameters.
   */
  @NonNull
  public final LinearLayout activityFilterHistory;

  @NonNull
  public final AppBarLayout appBarFilterBookings;

  @NonNull
  public final Button btnApplySortFilter;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView cardFilter;

  @NonNull
  public final CardView cardSort;

  /**
   * Each radio button is bound as its own field and the binding exposes no RadioGroup, so checked
   * state has to be read button by button.
   */
  @NonNull
  public final RadioButton rbFilterAll;

  @NonNull
  public final RadioButton rbFilterBooked;

  @NonNull
  public final RadioButton rbFilterCanceled;

  @NonNull
  public final RadioButton rbFilterError;

  @NonNull
  public final RadioButton rbFilterExpired;

  /**
   * The three sort buttons are fields separate from the five filter buttons above, and nothing in
   * this class links one group to the other.
   */
  @NonNull
  public final RadioButton rbSortDepCity;

  @NonNull
  public final RadioButton rbSortDepDate;

  @NonNull
  public final RadioButton rbSortDestinationCity;

  @NonNull
  public final Toolbar toolbarFilterBookings;

  @NonNull
  public final TextView tvwFilterBookingsTitle;

  @NonNull
  public final TextView tvwFilterLabel;

  @NonNull
  public final TextView tvwSortLabel;

  /**
   * Private, so instances come only from bind after all seventeen child lookups have returned
   * non-null views.
   */
  private ActivityFilterHistoryBookingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFilterHistory, @NonNull AppBarLayout appBarFilterBookings,
      @NonNull Button btnApplySortFilter, @NonNull ImageButton btnBack, @NonNull CardView cardFilter,
      @NonNull CardView cardSort, @NonNull RadioButton rbFilterAll,
      @NonNull RadioButton rbFilterBooked, @NonNull RadioButton rbFilterCanceled,
      @NonNull RadioButton rbFilterError, @NonNull RadioButton rbFilterExpired,
      @NonNull RadioButton rbSortDepCity, @NonNull RadioButton rbSortDepDate,
      @NonNull RadioButton rbSortDestinationCity, @NonNull Toolbar toolbarFilterBookings,
      @NonNull TextView tvwFilterBookingsTitle, @NonNull TextView tvwFilterLabel,
      @NonNull TextView tvwSortLabel) {
    this.rootView = rootView;
    this.activityFilterHistory = activityFilterHistory;
    this.appBarFilterBookings = appBarFilterBookings;
    this.btnApplySortFilter = btnApplySortFilter;
    this.btnBack = btnBack;
    this.cardFilter = cardFilter;
    this.cardSort = cardSort;
    this.rbFilterAll = rbFilterAll;
    this.rbFilterBooked = rbFilterBooked;
    this.rbFilterCanceled = rbFilterCanceled;
    this.rbFilterError = rbFilterError;
    this.rbFilterExpired = rbFilterExpired;
    this.rbSortDepCity = rbSortDepCity;
    this.rbSortDepDate = rbSortDepDate;
    this.rbSortDestinationCity = rbSortDestinationCity;
    this.toolbarFilterBookings = toolbarFilterBookings;
    this.tvwFilterBookingsTitle = tvwFilterBookingsTitle;
    this.tvwFilterLabel = tvwFilterLabel;
    this.tvwSortLabel = tvwSortLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterHistoryBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterHistoryBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below, so the parent here only supplies layout params;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_filter_history_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterHistoryBookingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // Each break exits this block with id holding the view not found; for example, if
    // rbFilterError and tvwSortLabel are both absent, the search stops at rbFilterError and only
    // it is named.
    missingId: {
      // A root that is not a LinearLayout fails on this cast with a ClassCastException before any
      // child lookup runs.
      LinearLayout activityFilterHistory = (LinearLayout) rootView;

      id = R.id.appBarFilterBookings;
      AppBarLayout appBarFilterBookings = ViewBindings.findChildViewById(rootView, id);
      if (appBarFilterBookings == null) {
        break missingId;
      }

      id = R.id.btnApplySortFilter;
      Button btnApplySortFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplySortFilter == null) {
        break missingId;
      }

      id = R.id.btnBack;
      // R.id.btnBack is the same id constant the fare rules binding looks up, but the search is
      // limited to this rootView, so the two layouts do not clash.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardFilter;
      CardView cardFilter = ViewBindings.findChildViewById(rootView, id);
      if (cardFilter == null) {
        break missingId;
      }

      id = R.id.cardSort;
      CardView cardSort = ViewBindings.findChildViewById(rootView, id);
      if (cardSort == null) {
        break missingId;
      }

      id = R.id.rbFilterAll;
      // findChildViewById returns null rather than throwing when no view below rootView has the
      // id, which the null check turns into the error path.
      RadioButton rbFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterAll == null) {
        break missingId;
      }

      id = R.id.rbFilterBooked;
      RadioButton rbFilterBooked = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterBooked == null) {
        break missingId;
      }

      id = R.id.rbFilterCanceled;
      RadioButton rbFilterCanceled = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterCanceled == null) {
        break missingId;
      }

      id = R.id.rbFilterError;
      RadioButton rbFilterError = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterError == null) {
        break missingId;
      }

      id = R.id.rbFilterExpired;
      RadioButton rbFilterExpired = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterExpired == null) {
        break missingId;
      }

      // The sort buttons follow the filter buttons in lookup order, so a missing filter button is
      // reported before any missing sort button.
      id = R.id.rbSortDepCity;
      RadioButton rbSortDepCity = ViewBindings.findChildViewById(rootView, id);
      if (rbSortDepCity == null) {
        break missingId;
      }

      id = R.id.rbSortDepDate;
      RadioButton rbSortDepDate = ViewBindings.findChildViewById(rootView, id);
      if (rbSortDepDate == null) {
        break missingId;
      }

      id = R.id.rbSortDestinationCity;
      RadioButton rbSortDestinationCity = ViewBindings.findChildViewById(rootView, id);
      if (rbSortDestinationCity == null) {
        break missingId;
      }

      id = R.id.toolbarFilterBookings;
      Toolbar toolbarFilterBookings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFilterBookings == null) {
        break missingId;
      }

      id = R.id.tvwFilterBookingsTitle;
      TextView tvwFilterBookingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwFilterBookingsTitle == null) {
        break missingId;
      }

      id = R.id.tvwFilterLabel;
      TextView tvwFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwFilterLabel == null) {
        break missingId;
      }

      id = R.id.tvwSortLabel;
      TextView tvwSortLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSortLabel == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; swapping two of the same type,
      // such as two RadioButtons, would compile but bind the wrong views.
      return new ActivityFilterHistoryBookingsBinding((LinearLayout) rootView,
          activityFilterHistory, appBarFilterBookings, btnApplySortFilter, btnBack, cardFilter,
          cardSort, rbFilterAll, rbFilterBooked, rbFilterCanceled, rbFilterError, rbFilterExpired,
          rbSortDepCity, rbSortDepDate, rbSortDestinationCity, toolbarFilterBookings,
          tvwFilterBookingsTitle, tvwFilterLabel, tvwSortLabel);
    }
    // Resolves the last id tried into its package:type/name form for the message; an id unknown to
    // these resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
