/*
 * Binds activity_dashboard_content2: a CoordinatorLayout root holding a FrameLayout container, a
 * BottomNavigationView, an image button and a LottieAnimationView. It shares the field names
 * container and fabSearchFlights with ActivityDashboardContentBinding but is a separate class;
 * ActivityDashboardBinding nests the other one. inflate passes the inflated root to bind, which
 * checks the four ids in a fixed order and throws a NullPointerException naming the first one
 * missing.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syribex.flyakeed.R;

/**
 * ActivityDashboardContent2Binding — ViewBinding class
 * Binds the views of R.layout.activity_dashboard_content2
 * (R.id.container, R.id.dashboardNavBar, R.id.fabSearchFlights, R.id.fabSearchFlightsAnimation);
 * dashboardContent is the root view itself.
 */
public final class ActivityDashboardContent2Binding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull public final FrameLayout container;
    /**
     * Holds the same object as rootView, because bind casts the root itself for this field.
     */
    @NonNull public final CoordinatorLayout dashboardContent;
    @NonNull public final BottomNavigationView dashboardNavBar;
    @NonNull public final ImageButton fabSearchFlights;
    @NonNull public final LottieAnimationView fabSearchFlightsAnimation;

    private ActivityDashboardContent2Binding(
            @NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout container,
            @NonNull CoordinatorLayout dashboardContent,
            @NonNull BottomNavigationView dashboardNavBar,
            @NonNull ImageButton fabSearchFlights,
            @NonNull LottieAnimationView fabSearchFlightsAnimation) {
        this.rootView = rootView;
        this.container = container;
        this.dashboardContent = dashboardContent;
        this.dashboardNavBar = dashboardNavBar;
        this.fabSearchFlights = fabSearchFlights;
        this.fabSearchFlightsAnimation = fabSearchFlightsAnimation;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() { return rootView; }

    @NonNull
    public static ActivityDashboardContent2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDashboardContent2Binding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params; attachToParent true with a null parent throws
        // NullPointerException on the next line.
        View root = inflater.inflate(R.layout.activity_dashboard_content2, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityDashboardContent2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
        // id is assigned before each lookup so that the throw names the view that actually failed.
        id = R.id.container;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
        if (container == null) break missingId;
        // Cast after the container lookup: a root of the wrong type that lacks container reports
        // the missing id, while one that has container fails here with ClassCastException.
        CoordinatorLayout dashboardContent = (CoordinatorLayout) rootView;
        id = R.id.dashboardNavBar;
        BottomNavigationView dashboardNavBar = (BottomNavigationView) ViewBindings.findChildViewById(rootView, R.id.dashboardNavBar);
        if (dashboardNavBar == null) break missingId;
        id = R.id.fabSearchFlights;
        ImageButton fabSearchFlights = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.fabSearchFlights);
        if (fabSearchFlights == null) break missingId;
        id = R.id.fabSearchFlightsAnimation;
        LottieAnimationView fabSearchFlightsAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.fabSearchFlightsAnimation);
        if (fabSearchFlightsAnimation == null) break missingId;
        // Casts rootView again, so rootView and dashboardContent hold the same object.
        return new ActivityDashboardContent2Binding((CoordinatorLayout) rootView, container,
                dashboardContent, dashboardNavBar, fabSearchFlights, fabSearchFlightsAnimation);
        }
        // Reached only through a break, with id holding the first missing view's id.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
