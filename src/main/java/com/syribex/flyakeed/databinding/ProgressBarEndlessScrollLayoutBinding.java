/*
 * Wraps the endless-scroll footer layout, which pairs a Button with a Lottie animation view under
 * a RelativeLayout root. inflate creates the tree and hands the root to bind. bind fetches the two
 * views in order and throws if either is missing. The resulting holder exposes both views and the
 * root, so the caller can show or hide the loading animation and the button without searching the
 * tree.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syribex.flyakeed.R;

public final class ProgressBarEndlessScrollLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button btnViewMoreWalletTrans;
    @NonNull
    public final LottieAnimationView pbLoading;

    private ProgressBarEndlessScrollLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnViewMoreWalletTrans, @NonNull LottieAnimationView pbLoading) {
        this.rootView = rootView;
        this.btnViewMoreWalletTrans = btnViewMoreWalletTrans;
        this.pbLoading = pbLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBarEndlessScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBarEndlessScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the explicit addView below attaches the
        // root when asked, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.progress_bar_endless_scroll_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressBarEndlessScrollLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        missingId: {
            // Example: if the button is found but pbLoading is not, id has moved on to
            // R.id.pbLoading before the break, so the message names the animation view.
            id = R.id.btnViewMoreWalletTrans;
            Button btnViewMoreWalletTrans = ViewBindings.findChildViewById(rootView, id);
            if (btnViewMoreWalletTrans == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            LottieAnimationView pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast, otherwise a ClassCastException is
            // thrown instead of the missing-view error.
            return new ProgressBarEndlessScrollLayoutBinding((RelativeLayout) rootView,
                    btnViewMoreWalletTrans, pbLoading);
        }
        // Converts the failing integer ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
