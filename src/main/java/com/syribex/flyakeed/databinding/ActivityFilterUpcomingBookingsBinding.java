/*
 * Holds typed references to the views of the activity_filter_upcoming_bookings layout: a
 * LinearLayout root with an app bar, toolbar, back and apply buttons, a filter card of seven radio
 * buttons and a sort card of three. Callers get an instance from inflate, which builds the view
 * tree and then hands its root to bind, or from bind directly on a tree that is already inflated.
 * bind looks up every required child by id and calls the private constructor only when all of them
 * were found, so each public field is set once and is non-null for the life of the object. getRoot
 * returns the top view for setContentView or a parent container.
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

public final class ActivityFilterUpcomingBookingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout activityFilterUpcomingBookings;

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
     * Each filter option is its own field; nothing in this class groups the radio buttons or
     * records which one is checked.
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
    public final RadioButton rbFilterPending;

    @NonNull
    public final RadioButton rbFilterProcessing;

    @NonNull
    public final RadioButton rbFilterWaiting;

    /**
     * The three sort options follow the same pattern as the filter options above, one independent
     * field each.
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
     * Private, so instances only come from bind, after every lookup has succeeded; the references
     * are stored without further checks.
     */
    private ActivityFilterUpcomingBookingsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityFilterUpcomingBookings,
            @NonNull AppBarLayout appBarFilterBookings, @NonNull Button btnApplySortFilter,
            @NonNull ImageButton btnBack, @NonNull CardView cardFilter, @NonNull CardView cardSort,
            @NonNull RadioButton rbFilterAll, @NonNull RadioButton rbFilterBooked,
            @NonNull RadioButton rbFilterCanceled, @NonNull RadioButton rbFilterError,
            @NonNull RadioButton rbFilterPending, @NonNull RadioButton rbFilterProcessing,
            @NonNull RadioButton rbFilterWaiting, @NonNull RadioButton rbSortDepCity,
            @NonNull RadioButton rbSortDepDate, @NonNull RadioButton rbSortDestinationCity,
            @NonNull Toolbar toolbarFilterBookings, @NonNull TextView tvwFilterBookingsTitle,
            @NonNull TextView tvwFilterLabel, @NonNull TextView tvwSortLabel) {
        this.rootView = rootView;
        this.activityFilterUpcomingBookings = activityFilterUpcomingBookings;
        this.appBarFilterBookings = appBarFilterBookings;
        this.btnApplySortFilter = btnApplySortFilter;
        this.btnBack = btnBack;
        this.cardFilter = cardFilter;
        this.cardSort = cardSort;
        this.rbFilterAll = rbFilterAll;
        this.rbFilterBooked = rbFilterBooked;
        this.rbFilterCanceled = rbFilterCanceled;
        this.rbFilterError = rbFilterError;
        this.rbFilterPending = rbFilterPending;
        this.rbFilterProcessing = rbFilterProcessing;
        this.rbFilterWaiting = rbFilterWaiting;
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
    public static ActivityFilterUpcomingBookingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into
        // LayoutParams for any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFilterUpcomingBookingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout attributes resolve against it, but attach is
        // always false here: with true, LayoutInflater would return the parent, and bind would
        // then cast the wrong view. Attaching is done by addView below instead.
        View root = inflater.inflate(R.layout.activity_filter_upcoming_bookings, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a LinearLayout, because it is cast without a check.
     */
    @NonNull
    public static ActivityFilterUpcomingBookingsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Each step sets id before searching, so a break leaves id holding the view that failed.
        // The checks run in field order, so if both btnBack and cardSort are absent, the message
        // names btnBack.
        missingId: {
            // The root itself is this named layout, so it needs no lookup; any other root type
            // throws ClassCastException here.
            LinearLayout activityFilterUpcomingBookings = (LinearLayout) rootView;

            id = R.id.appBarFilterBookings;
            // findChildViewById searches only below rootView and returns null when no descendant
            // has the id.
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

            id = R.id.rbFilterPending;
            RadioButton rbFilterPending = ViewBindings.findChildViewById(rootView, id);
            if (rbFilterPending == null) {
                break missingId;
            }

            id = R.id.rbFilterProcessing;
            RadioButton rbFilterProcessing = ViewBindings.findChildViewById(rootView, id);
            if (rbFilterProcessing == null) {
                break missingId;
            }

            id = R.id.rbFilterWaiting;
            RadioButton rbFilterWaiting = ViewBindings.findChildViewById(rootView, id);
            if (rbFilterWaiting == null) {
                break missingId;
            }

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

            // Reached only when all 19 lookups found their views; rootView is passed twice, once
            // as the root and once as the named layout.
            return new ActivityFilterUpcomingBookingsBinding((LinearLayout) rootView,
                    activityFilterUpcomingBookings, appBarFilterBookings, btnApplySortFilter, btnBack,
                    cardFilter, cardSort, rbFilterAll, rbFilterBooked, rbFilterCanceled,
                    rbFilterError, rbFilterPending, rbFilterProcessing, rbFilterWaiting,
                    rbSortDepCity, rbSortDepDate, rbSortDestinationCity, toolbarFilterBookings,
                    tvwFilterBookingsTitle, tvwFilterLabel, tvwSortLabel);
        }
        // Reached only by a break. getResourceName turns the numeric id into its full resource
        // name, so the exception message names the missing view instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
