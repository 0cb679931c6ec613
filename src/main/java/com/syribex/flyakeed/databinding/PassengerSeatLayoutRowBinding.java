/*
 * Wraps the passenger seat row layout in a holder of typed view references. Both inflate overloads
 * build the view tree from the layout resource and pass its root to bind. bind looks up the four
 * required child views, or throws if one is absent, and stores them with the root. Callers then
 * read the public final fields or getRoot instead of searching the tree again.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class PassengerSeatLayoutRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout relPassengerSeat;
    @NonNull
    public final TextView tvwPassengerName;
    @NonNull
    public final TextView tvwSeatNo;
    @NonNull
    public final TextView tvwSeatPrice;

    private PassengerSeatLayoutRowBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout relPassengerSeat, @NonNull TextView tvwPassengerName,
            @NonNull TextView tvwSeatNo, @NonNull TextView tvwSeatPrice) {
        this.rootView = rootView;
        this.relPassengerSeat = relPassengerSeat;
        this.tvwPassengerName = tvwPassengerName;
        this.tvwSeatNo = tvwSeatNo;
        this.tvwSeatPrice = tvwSeatPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PassengerSeatLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PassengerSeatLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attach false lets the inflater build the root's layout
        // params from the parent without adding it. Adding happens explicitly below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.passenger_seat_layout_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PassengerSeatLayoutRowBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Example: if tvwSeatNo is absent, the break leaves id equal to R.id.tvwSeatNo, so the
        // exception names that view and the two views already found are discarded.
        missingId: {
            id = R.id.relPassengerSeat;
            RelativeLayout relPassengerSeat = ViewBindings.findChildViewById(rootView, id);
            if (relPassengerSeat == null) {
                break missingId;
            }

            id = R.id.tvwPassengerName;
            TextView tvwPassengerName = ViewBindings.findChildViewById(rootView, id);
            if (tvwPassengerName == null) {
                break missingId;
            }

            id = R.id.tvwSeatNo;
            TextView tvwSeatNo = ViewBindings.findChildViewById(rootView, id);
            if (tvwSeatNo == null) {
                break missingId;
            }

            id = R.id.tvwSeatPrice;
            TextView tvwSeatPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvwSeatPrice == null) {
                break missingId;
            }

            // The cast requires the layout's root element itself to be a RelativeLayout; any other
            // root type throws ClassCastException here.
            return new PassengerSeatLayoutRowBinding((RelativeLayout) rootView, relPassengerSeat,
                    tvwPassengerName, tvwSeatNo, tvwSeatPrice);
        }
        // getResourceName turns the integer ID into its package:type/name form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
