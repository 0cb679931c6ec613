/*
 * Wraps the passenger summary row layout in a holder of typed view references. The inflate
 * overloads create the tree and delegate to bind. bind checks each required view in declaration
 * order and stops at the first one missing, reporting its ID through a NullPointerException. The
 * row's root doubles as the relPassenger field, so one object appears under two names. Callers use
 * the public final fields and getRoot in place of repeated view searches.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class PassengerSummaryLayoutRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView imgRequired;
    @NonNull
    public final ImageView imgSelectedIcon;
    @NonNull
    public final RelativeLayout relPassenger;
    @NonNull
    public final RelativeLayout relRoundIcon;
    @NonNull
    public final TextView tvwInitials;
    @NonNull
    public final TextView tvwName;
    @NonNull
    public final TextView tvwType;

    private PassengerSummaryLayoutRowBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgRequired, @NonNull ImageView imgSelectedIcon,
            @NonNull RelativeLayout relPassenger, @NonNull RelativeLayout relRoundIcon,
            @NonNull TextView tvwInitials, @NonNull TextView tvwName, @NonNull TextView tvwType) {
        this.rootView = rootView;
        this.imgRequired = imgRequired;
        this.imgSelectedIcon = imgSelectedIcon;
        this.relPassenger = relPassenger;
        this.relRoundIcon = relRoundIcon;
        this.tvwInitials = tvwInitials;
        this.tvwName = tvwName;
        this.tvwType = tvwType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PassengerSummaryLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is inflated detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PassengerSummaryLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attachToParent decides
        // separately whether the root is added to it, and true requires a non-null parent.
        View root = inflater.inflate(R.layout.passenger_summary_layout_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PassengerSummaryLayoutRowBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Six lookups run in order. Example: if imgSelectedIcon is missing, the block exits right
        // after the second lookup with id still R.id.imgSelectedIcon, and the later views are
        // never searched.
        missingId: {
            id = R.id.imgRequired;
            ImageView imgRequired = ViewBindings.findChildViewById(rootView, id);
            if (imgRequired == null) {
                break missingId;
            }

            id = R.id.imgSelectedIcon;
            ImageView imgSelectedIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectedIcon == null) {
                break missingId;
            }

            // No lookup happens here: findChildViewById searches only the views below rootView, so
            // the root's own view is taken directly by cast. This field therefore has no failure
            // path and id is not updated for it.
            RelativeLayout relPassenger = (RelativeLayout) rootView;

            id = R.id.relRoundIcon;
            RelativeLayout relRoundIcon = ViewBindings.findChildViewById(rootView, id);
            if (relRoundIcon == null) {
                break missingId;
            }

            id = R.id.tvwInitials;
            TextView tvwInitials = ViewBindings.findChildViewById(rootView, id);
            if (tvwInitials == null) {
                break missingId;
            }

            id = R.id.tvwName;
            TextView tvwName = ViewBindings.findChildViewById(rootView, id);
            if (tvwName == null) {
                break missingId;
            }

            id = R.id.tvwType;
            TextView tvwType = ViewBindings.findChildViewById(rootView, id);
            if (tvwType == null) {
                break missingId;
            }

            // rootView and relPassenger are passed as the same object; both casts succeed only if
            // the layout's root is a RelativeLayout.
            return new PassengerSummaryLayoutRowBinding((RelativeLayout) rootView, imgRequired,
                    imgSelectedIcon, relPassenger, relRoundIcon, tvwInitials, tvwName, tvwType);
        }
        // Reached only through a break, so id always holds the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
