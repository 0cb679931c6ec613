/*
 * Binds the corporate cancellation success dialog layout, a CardView holding a done button, a
 * Lottie animation and a message text, into one object with typed final fields. Callers either
 * inflate the layout through one of the two inflate methods, which end in bind, or pass an already
 * inflated root to bind directly. bind resolves each child by id and either returns a fully
 * populated instance or throws, so a caller never receives a binding with a null field.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syribex.flyakeed.R;

public final class CorporateCancellationSuccessDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final TextView tvwMessage;

    private CorporateCancellationSuccessDialogBinding(@NonNull CardView rootView, @NonNull Button btnDone,
            @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView tvwMessage) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.lottieAnimationView = lottieAnimationView;
        this.tvwMessage = tvwMessage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CorporateCancellationSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the layout is inflated without a container and returned
        // unattached; with attachToParent false the addView branch is not reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CorporateCancellationSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout parameters only and attaching is done separately below,
        // so bind receives the layout's own root rather than the parent; with attachToParent true
        // and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.corporate_cancellation_success_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CorporateCancellationSuccessDialogBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a failed lookup reports which view is missing.
        int id;
        missingId: {
            id = R.id.btnDone;
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = R.id.tvwMessage;
            TextView tvwMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvwMessage == null) {
                break missingId;
            }

            // Reached only after all three lookups return non-null; a root that is not a CardView
            // throws ClassCastException on this cast.
            return new CorporateCancellationSuccessDialogBinding((CardView) rootView, btnDone,
                    lottieAnimationView, tvwMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
