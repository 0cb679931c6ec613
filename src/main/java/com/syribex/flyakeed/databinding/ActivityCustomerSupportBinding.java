/*
 * Wraps the customer support layout, whose only bound view is its RelativeLayout root; inflate
 * passes the inflated root to bind, which wraps it without looking up any child views.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.flyakeed.R;

/**
 * ActivityCustomerSupportBinding — ViewBinding class
 * Binds R.layout.activity_customer_support, which exposes only its root view.
 */
public final class ActivityCustomerSupportBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    private ActivityCustomerSupportBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() { return rootView; }

    @NonNull
    public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; with attachToParent true and a null parent, the
        // addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_customer_support, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityCustomerSupportBinding bind(@NonNull View rootView) {
        // With no child lookups that would fail first, this explicit check is the only guard
        // against a null root; a root of another type fails on the cast below with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityCustomerSupportBinding((RelativeLayout) rootView);
    }
}
