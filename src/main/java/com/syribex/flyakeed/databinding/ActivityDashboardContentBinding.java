/*
 * Binds activity_dashboard_content: a CoordinatorLayout root with two BottomBar views, two
 * FrameLayouts, an image button and a LottieAnimationView. It is bound either on its own through
 * inflate or as the included section of ActivityDashboardBinding, whose bind calls this bind on
 * the found view. bind checks bottomBar, bottomBarPIF, container, fabSearchFlights,
 * fabSearchFlightsAnimation and frmBottomNav in that order, and the first null result ends binding
 * with a NullPointerException naming that id.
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
import com.syribex.flyakeed.R;
import com.roughike.bottombar.BottomBar;

/**
 * ActivityDashboardContentBinding — ViewBinding class
 * Binds the views of R.layout.activity_dashboard_content
 * (R.id.container, R.id.frmBottomNav, R.id.fabSearchFlights, R.id.fabSearchFlightsAnimation,
 *  R.id.bottomBar, R.id.bottomBarPIF); dashboardContent is the root view itself.
 */
public final class ActivityDashboardContentBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Two separate BottomBar ids are bound, and bind requires both of them to be present.
     */
    @NonNull public final BottomBar bottomBar;
    @NonNull public final BottomBar bottomBarPIF;
    @NonNull public final FrameLayout container;
    /**
     * Holds the same object as rootView, because bind casts the root itself for this field.
     */
    @NonNull public final CoordinatorLayout dashboardContent;
    @NonNull public final ImageButton fabSearchFlights;
    @NonNull public final LottieAnimationView fabSearchFlightsAnimation;
    @NonNull public final FrameLayout frmBottomNav;

    private ActivityDashboardContentBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull BottomBar bottomBar,
            @NonNull BottomBar bottomBarPIF,
            @NonNull FrameLayout container,
            @NonNull CoordinatorLayout dashboardContent,
            @NonNull ImageButton fabSearchFlights,
            @NonNull LottieAnimationView fabSearchFlightsAnimation,
            @NonNull FrameLayout frmBottomNav) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.bottomBarPIF = bottomBarPIF;
        this.container = container;
        this.dashboardContent = dashboardContent;
        this.fabSearchFlights = fabSearchFlights;
        this.fabSearchFlightsAnimation = fabSearchFlightsAnimation;
        this.frmBottomNav = frmBottomNav;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() { return rootView; }

    @NonNull
    public static ActivityDashboardContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDashboardContentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params; attachToParent true with a null parent throws
        // NullPointerException on the next line.
        View root = inflater.inflate(R.layout.activity_dashboard_content, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityDashboardContentBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any null lookup breaks to the throw with id still set to the view that
        // failed.
        missingId: {
        // id is assigned before each lookup so that the exception message matches the missing
        // view.
        id = R.id.bottomBar;
        BottomBar bottomBar = (BottomBar) ViewBindings.findChildViewById(rootView, R.id.bottomBar);
        if (bottomBar == null) break missingId;
        id = R.id.bottomBarPIF;
        BottomBar bottomBarPIF = (BottomBar) ViewBindings.findChildViewById(rootView, R.id.bottomBarPIF);
        if (bottomBarPIF == null) break missingId;
        id = R.id.container;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
        if (container == null) break missingId;
        // Cast after three lookups: a root of the wrong type that has bottomBar, bottomBarPIF and
        // container fails here with ClassCastException rather than with the missing-view message.
        CoordinatorLayout dashboardContent = (CoordinatorLayout) rootView;
        id = R.id.fabSearchFlights;
        ImageButton fabSearchFlights = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.fabSearchFlights);
        if (fabSearchFlights == null) break missingId;
        id = R.id.fabSearchFlightsAnimation;
        LottieAnimationView fabSearchFlightsAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.fabSearchFlightsAnimation);
        if (fabSearchFlightsAnimation == null) break missingId;
        id = R.id.frmBottomNav;
        FrameLayout frmBottomNav = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frmBottomNav);
        if (frmBottomNav == null) break missingId;
        // Casts rootView again, so rootView and dashboardContent hold the same object.
        return new ActivityDashboardContentBinding((CoordinatorLayout) rootView, bottomBar,
                bottomBarPIF, container, dashboardContent, fabSearchFlights, fabSearchFlightsAnimation, frmBottomNav);
        }
        // When this bind runs nested inside ActivityDashboardBinding.bind, this exception
        // propagates out of it unchanged and names the inner view's id.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
