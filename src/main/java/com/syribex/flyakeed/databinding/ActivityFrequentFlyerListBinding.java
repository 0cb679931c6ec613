/*
 * Holds typed references to the views of the activity_frequent_flyer_list layout: a LinearLayout
 * root with an app bar, toolbar, back button, a search card with an icon and text field, a
 * RecyclerView, a loading panel with a Lottie animation, and an empty-state panel with message
 * texts. It works like the other bindings here. inflate builds the tree and passes its root to
 * bind. bind finds each required child by id and throws when the first one is missing. The private
 * constructor runs only after every lookup succeeds, so no field is ever null.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

public final class ActivityFrequentFlyerListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout activityFrequentFlyerList;

    @NonNull
    public final AppBarLayout appBarMembership;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final CardView cardSearch;

    @NonNull
    public final ImageView imgSearchIcon;

    /**
     * Despite the pb prefix, this is a LottieAnimationView, so code that drives it must use
     * Lottie's animation calls, not ProgressBar methods.
     */
    @NonNull
    public final LottieAnimationView pbLoading;

    /**
     * The empty-state panel and the loading panel are separate views with nothing linking their
     * visibility; showing one does not hide the other.
     */
    @NonNull
    public final RelativeLayout relEmptyFrequentFlyer;

    @NonNull
    public final RelativeLayout relLoading;

    @NonNull
    public final RecyclerView rvwMemberships;

    @NonNull
    public final Toolbar toolBarFrequentFlyer;

    @NonNull
    public final TextView tvwFrequentFlyerTitle;

    @NonNull
    public final TextView tvwLargeMessage;

    @NonNull
    public final TextView tvwLoadingBookings;

    @NonNull
    public final TextView tvwMessage;

    @NonNull
    public final EditText txtSearchFrequentFlyer;

    /**
     * Private, so only bind can build an instance, and only with views it has already found.
     */
    private ActivityFrequentFlyerListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityFrequentFlyerList,
            @NonNull AppBarLayout appBarMembership, @NonNull ImageButton btnBack,
            @NonNull CardView cardSearch, @NonNull ImageView imgSearchIcon,
            @NonNull LottieAnimationView pbLoading, @NonNull RelativeLayout relEmptyFrequentFlyer,
            @NonNull RelativeLayout relLoading, @NonNull RecyclerView rvwMemberships,
            @NonNull Toolbar toolBarFrequentFlyer, @NonNull TextView tvwFrequentFlyerTitle,
            @NonNull TextView tvwLargeMessage, @NonNull TextView tvwLoadingBookings,
            @NonNull TextView tvwMessage, @NonNull EditText txtSearchFrequentFlyer) {
        this.rootView = rootView;
        this.activityFrequentFlyerList = activityFrequentFlyerList;
        this.appBarMembership = appBarMembership;
        this.btnBack = btnBack;
        this.cardSearch = cardSearch;
        this.imgSearchIcon = imgSearchIcon;
        this.pbLoading = pbLoading;
        this.relEmptyFrequentFlyer = relEmptyFrequentFlyer;
        this.relLoading = relLoading;
        this.rvwMemberships = rvwMemberships;
        this.toolBarFrequentFlyer = toolBarFrequentFlyer;
        this.tvwFrequentFlyerTitle = tvwFrequentFlyerTitle;
        this.tvwLargeMessage = tvwLargeMessage;
        this.tvwLoadingBookings = tvwLoadingBookings;
        this.tvwMessage = tvwMessage;
        this.txtSearchFrequentFlyer = txtSearchFrequentFlyer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFrequentFlyerListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes get no container to resolve
        // against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFrequentFlyerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root LayoutParams for that parent while
        // keeping the returned view as the root. With attach true, inflate would return the parent
        // instead and break the cast in bind.
        View root = inflater.inflate(R.layout.activity_frequent_flyer_list, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, since the cast below is unchecked.
     */
    @NonNull
    public static ActivityFrequentFlyerListBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Every lookup sets id first, so a break leaves it naming the first missing view in field
        // order. For example, if cardSearch and tvwMessage were both absent, the exception would
        // name cardSearch.
        missingId: {
            LinearLayout activityFrequentFlyerList = (LinearLayout) rootView;

            id = R.id.appBarMembership;
            // Returns null when no view below rootView carries this id.
            AppBarLayout appBarMembership = ViewBindings.findChildViewById(rootView, id);
            if (appBarMembership == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.cardSearch;
            CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
            if (cardSearch == null) {
                break missingId;
            }

            id = R.id.imgSearchIcon;
            ImageView imgSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgSearchIcon == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            LottieAnimationView pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.relEmptyFrequentFlyer;
            RelativeLayout relEmptyFrequentFlyer = ViewBindings.findChildViewById(rootView, id);
            if (relEmptyFrequentFlyer == null) {
                break missingId;
            }

            id = R.id.relLoading;
            RelativeLayout relLoading = ViewBindings.findChildViewById(rootView, id);
            if (relLoading == null) {
                break missingId;
            }

            id = R.id.rvwMemberships;
            RecyclerView rvwMemberships = ViewBindings.findChildViewById(rootView, id);
            if (rvwMemberships == null) {
                break missingId;
            }

            id = R.id.toolBarFrequentFlyer;
            Toolbar toolBarFrequentFlyer = ViewBindings.findChildViewById(rootView, id);
            if (toolBarFrequentFlyer == null) {
                break missingId;
            }

            id = R.id.tvwFrequentFlyerTitle;
            TextView tvwFrequentFlyerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvwFrequentFlyerTitle == null) {
                break missingId;
            }

            id = R.id.tvwLargeMessage;
            TextView tvwLargeMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvwLargeMessage == null) {
                break missingId;
            }

            id = R.id.tvwLoadingBookings;
            TextView tvwLoadingBookings = ViewBindings.findChildViewById(rootView, id);
            if (tvwLoadingBookings == null) {
                break missingId;
            }

            id = R.id.tvwMessage;
            TextView tvwMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvwMessage == null) {
                break missingId;
            }

            id = R.id.txtSearchFrequentFlyer;
            EditText txtSearchFrequentFlyer = ViewBindings.findChildViewById(rootView, id);
            if (txtSearchFrequentFlyer == null) {
                break missingId;
            }

            // Only reached after all 14 lookups succeed; rootView is passed both as the root and
            // as activityFrequentFlyerList.
            return new ActivityFrequentFlyerListBinding((LinearLayout) rootView,
                    activityFrequentFlyerList, appBarMembership, btnBack, cardSearch, imgSearchIcon,
                    pbLoading, relEmptyFrequentFlyer, relLoading, rvwMemberships, toolBarFrequentFlyer,
                    tvwFrequentFlyerTitle, tvwLargeMessage, tvwLoadingBookings, tvwMessage,
                    txtSearchFrequentFlyer);
        }
        // Converts the failed numeric id to its resource name so the NullPointerException message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
