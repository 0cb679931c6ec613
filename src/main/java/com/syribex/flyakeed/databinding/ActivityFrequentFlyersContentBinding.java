/*
 * Binds the activity_frequent_flyers_content layout, a RelativeLayout root holding a single
 * UltimateRecyclerView. It uses the same inflate-then-bind path as the other bindings and fails
 * with a NullPointerException naming the id when the list is absent.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public final class ActivityFrequentFlyersContentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final UltimateRecyclerView rvwFrequentFlyers;

    private ActivityFrequentFlyersContentBinding(@NonNull RelativeLayout rootView,
            @NonNull UltimateRecyclerView rvwFrequentFlyers) {
        this.rootView = rootView;
        this.rvwFrequentFlyers = rvwFrequentFlyers;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFrequentFlyersContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFrequentFlyersContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so the inflater returns the root itself; attaching, when asked,
        // is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_frequent_flyers_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFrequentFlyersContentBinding bind(@NonNull View rootView) {
        // With one required view, the check is inline instead of a labelled block.
        int id = R.id.rvwFrequentFlyers;
        UltimateRecyclerView rvwFrequentFlyers = ViewBindings.findChildViewById(rootView, id);
        if (rvwFrequentFlyers == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after the lookup succeeds, so a root that is not a RelativeLayout
        // throws ClassCastException only when the list view was found.
        return new ActivityFrequentFlyersContentBinding((RelativeLayout) rootView, rvwFrequentFlyers);
    }
}
