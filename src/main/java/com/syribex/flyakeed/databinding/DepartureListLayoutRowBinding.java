/*
 * Binds a departure list row: a RelativeLayout with a change button, a plane image, a departure
 * label and a waiting-list text. The inflate methods inflate the row and hand its root to bind,
 * which finds the four children in that order and returns an instance only when all four exist. A
 * missing child stops the search and raises NullPointerException naming its resource id, and
 * getRoot returns the RelativeLayout passed to bind.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class DepartureListLayoutRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnChange;

    @NonNull
    public final ImageView imgPlane;

    @NonNull
    public final TextView tvwDepartureLabel;

    @NonNull
    public final TextView tvwWaitingList;

    private DepartureListLayoutRowBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnChange, @NonNull ImageView imgPlane,
            @NonNull TextView tvwDepartureLabel, @NonNull TextView tvwWaitingList) {
        this.rootView = rootView;
        this.btnChange = btnChange;
        this.imgPlane = imgPlane;
        this.tvwDepartureLabel = tvwDepartureLabel;
        this.tvwWaitingList = tvwWaitingList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepartureListLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepartureListLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here; passing attachToParent true requires
        // a non-null parent, since addView is then called on it.
        View root = inflater.inflate(R.layout.departure_list_layout_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepartureListLayoutRowBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a failed lookup reports which view is missing.
        int id;
        missingId: {
            id = R.id.btnChange;
            Button btnChange = ViewBindings.findChildViewById(rootView, id);
            if (btnChange == null) {
                break missingId;
            }

            id = R.id.imgPlane;
            ImageView imgPlane = ViewBindings.findChildViewById(rootView, id);
            if (imgPlane == null) {
                break missingId;
            }

            id = R.id.tvwDepartureLabel;
            TextView tvwDepartureLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwDepartureLabel == null) {
                break missingId;
            }

            // Last lookup: if only tvwWaitingList is missing, the first three views are found and
            // discarded, id is R.id.tvwWaitingList, and the message names that id.
            id = R.id.tvwWaitingList;
            TextView tvwWaitingList = ViewBindings.findChildViewById(rootView, id);
            if (tvwWaitingList == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; a root that is not a RelativeLayout
            // throws ClassCastException on this cast.
            return new DepartureListLayoutRowBinding((RelativeLayout) rootView, btnChange, imgPlane,
                    tvwDepartureLabel, tvwWaitingList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
