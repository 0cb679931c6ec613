/*
 * Binds the dashboard layout: a CoordinatorLayout root with an app bar, a toolbar, a logo image,
 * two image buttons and an included content section. The content section is bound by
 * ActivityDashboardContentBinding, so its views are reached through the dashboardContent field.
 * inflate passes the inflated root to bind, which resolves the ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The nested bind can also throw, with
 * its own message, for views missing inside the included section.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

/**
 * ActivityDashboardBinding — ViewBinding class
 * Binds the views of R.layout.activity_dashboard
 * (R.id.btnFilterBookings, R.id.btnNotifications, R.id.toolbar, R.id.imgFaLogo, R.id.dashboardContent, R.id.appBarMain)
 */
public final class ActivityDashboardBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Holds the same object as rootView; bind casts the root for both arguments.
     */
    @NonNull public final CoordinatorLayout activityDashboard;
    @NonNull public final AppBarLayout appBarMain;
    @NonNull public final ImageButton btnFilterBookings;
    @NonNull public final ImageButton btnNotifications;
    /**
     * Nested binding for the included content layout; its views are reached as
     * dashboardContent.container, dashboardContent.bottomBar and so on.
     */
    @NonNull public final ActivityDashboardContentBinding dashboardContent;
    @NonNull public final ImageView imgFaLogo;
    @NonNull public final Toolbar toolbar;

    private ActivityDashboardBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout activityDashboard,
            @NonNull AppBarLayout appBarMain,
            @NonNull ImageButton btnFilterBookings,
            @NonNull ImageButton btnNotifications,
            @NonNull ActivityDashboardContentBinding dashboardContent,
            @NonNull ImageView imgFaLogo,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.activityDashboard = activityDashboard;
        this.appBarMain = appBarMain;
        this.btnFilterBookings = btnFilterBookings;
        this.btnNotifications = btnNotifications;
        this.dashboardContent = dashboardContent;
        this.imgFaLogo = imgFaLogo;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() { return rootView; }

    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
        // Parent only supplies layout params; attachToParent true with a null parent throws
        // NullPointerException here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityDashboardBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a null lookup breaks out to the throw below, with id naming the view that
        // was missing.
        missingId: {
        CoordinatorLayout activityDashboard = (CoordinatorLayout) rootView;
        id = R.id.appBarMain;
        // Passes the local id rather than the R.id constant; both hold the same value because id
        // was assigned on the line above.
        AppBarLayout appBarMain = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarMain == null) break missingId;
        id = R.id.btnFilterBookings;
        ImageButton btnFilterBookings = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (btnFilterBookings == null) break missingId;
        id = R.id.btnNotifications;
        ImageButton btnNotifications = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (btnNotifications == null) break missingId;
        id = R.id.dashboardContent;
        // The included section is first found as a plain View so that its absence is reported
        // under the dashboardContent id before the nested binding runs.
        View containerView = ViewBindings.findChildViewById(rootView, id);
        if (containerView == null) break missingId;
        // The nested bind casts this view to CoordinatorLayout and requires six children of its
        // own; if one is missing, its exception propagates out of this method and the throw below
        // is not reached.
        ActivityDashboardContentBinding dashboardContent = ActivityDashboardContentBinding.bind(containerView);
        id = R.id.imgFaLogo;
        ImageView imgFaLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgFaLogo == null) break missingId;
        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) break missingId;
        return new ActivityDashboardBinding((CoordinatorLayout) rootView, activityDashboard,
                appBarMain, btnFilterBookings, btnNotifications, dashboardContent, imgFaLogo, toolbar);
        }
        // Reached only after a break, so id names the first outer view that was missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
