/*
 * Wraps the refer-a-friend email row layout, an ImageButton and a TextView under a RelativeLayout
 * root. inflate creates the tree and passes the root to bind. bind finds both views in order and
 * stops with a NullPointerException at the first missing one, naming its resource. The holder lets
 * callers set the invite text and handle the close button through its fields without searching the
 * tree again.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class ReferAfriendEmailLayoutRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageButton btnCloseEmailInvite;
    @NonNull
    public final TextView tvwEmailInvite;

    private ReferAfriendEmailLayoutRowBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton btnCloseEmailInvite, @NonNull TextView tvwEmailInvite) {
        this.rootView = rootView;
        this.btnCloseEmailInvite = btnCloseEmailInvite;
        this.tvwEmailInvite = tvwEmailInvite;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReferAfriendEmailLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent keeps the inflated root detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReferAfriendEmailLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the addView below does so only when attachToParent is
        // true, and then parent must not be null.
        View root = inflater.inflate(R.layout.refer_afriend_email_layout_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReferAfriendEmailLayoutRowBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        missingId: {
            // Example: if the close button is present but tvwEmailInvite is missing, id is
            // R.id.tvwEmailInvite when the break runs, so the message names the text view.
            id = R.id.btnCloseEmailInvite;
            ImageButton btnCloseEmailInvite = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseEmailInvite == null) {
                break missingId;
            }

            id = R.id.tvwEmailInvite;
            TextView tvwEmailInvite = ViewBindings.findChildViewById(rootView, id);
            if (tvwEmailInvite == null) {
                break missingId;
            }

            // The cast succeeds only when the layout's root element is a RelativeLayout; otherwise
            // ClassCastException is thrown here.
            return new ReferAfriendEmailLayoutRowBinding((RelativeLayout) rootView,
                    btnCloseEmailInvite, tvwEmailInvite);
        }
        // getResourceName gives the package:type/name form of the failing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
