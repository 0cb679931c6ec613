/*
 * Binds the country spinner row layout, a RelativeLayout with a country code text and a country
 * name text, to an object exposing both texts. The two inflate methods inflate the layout and hand
 * the root to bind. bind looks up the code text first, then the name text, and builds the instance
 * only when both exist. A missing view ends the lookups and raises NullPointerException naming
 * that view's resource.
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

public final class CountrySpinnerRowLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvwCountryCode;

    @NonNull
    public final TextView tvwCountryName;

    private CountrySpinnerRowLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvwCountryCode, @NonNull TextView tvwCountryName) {
        this.rootView = rootView;
        this.tvwCountryCode = tvwCountryCode;
        this.tvwCountryName = tvwCountryName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountrySpinnerRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountrySpinnerRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the parent's layout parameters are used here; if attachToParent is true, parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.country_spinner_row_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountrySpinnerRowLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a failed lookup reports which view is missing.
        int id;
        missingId: {
            id = R.id.tvwCountryCode;
            TextView tvwCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (tvwCountryCode == null) {
                break missingId;
            }

            id = R.id.tvwCountryName;
            TextView tvwCountryName = ViewBindings.findChildViewById(rootView, id);
            if (tvwCountryName == null) {
                break missingId;
            }

            return new CountrySpinnerRowLayoutBinding((RelativeLayout) rootView, tvwCountryCode,
                    tvwCountryName);
        }
        // id still holds the lookup that failed: if only tvwCountryName is absent, id is
        // R.id.tvwCountryName and getResourceName turns it into a name of the form
        // package:id/tvwCountryName for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
