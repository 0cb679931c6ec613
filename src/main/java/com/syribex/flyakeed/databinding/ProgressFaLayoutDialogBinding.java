/*
 * Wraps a progress dialog layout made of a Lottie animation and a text label under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind resolves both
 * views in order, throwing on the first one missing. The holder then gives callers direct access
 * to the animation and the label, for example to set the label text.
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

import com.airbnb.lottie.LottieAnimationView;
import com.syribex.flyakeed.R;

public final class ProgressFaLayoutDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LottieAnimationView lotProgress;
    @NonNull
    public final TextView tvwProgressLabel;

    private ProgressFaLayoutDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView lotProgress, @NonNull TextView tvwProgressLabel) {
        this.rootView = rootView;
        this.lotProgress = lotProgress;
        this.tvwProgressLabel = tvwProgressLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressFaLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the inflated root detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressFaLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attach false keeps inflation and attachment separate; when attachToParent is
        // true the root is added below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.progress_fa_layout_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressFaLayoutDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        missingId: {
            // The resource ID is lot_progress while the field is lotProgress, so a failure here
            // reports lot_progress in its message.
            id = R.id.lot_progress;
            LottieAnimationView lotProgress = ViewBindings.findChildViewById(rootView, id);
            if (lotProgress == null) {
                break missingId;
            }

            id = R.id.tvwProgressLabel;
            TextView tvwProgressLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwProgressLabel == null) {
                break missingId;
            }

            // Both views were found, so only the RelativeLayout cast of the root can still fail
            // here.
            return new ProgressFaLayoutDialogBinding((RelativeLayout) rootView, lotProgress,
                    tvwProgressLabel);
        }
        // id holds the ID of whichever lookup broke out of the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
