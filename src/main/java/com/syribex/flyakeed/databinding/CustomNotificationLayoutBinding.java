/*
 * Binds a notification layout: a RelativeLayout holding a user icon, an inner RelativeLayout, and
 * a headline text, an icon and a short message text whose ids carry a remoteview_ prefix. bind
 * resolves the five children in field order and returns an instance only when every one is found;
 * otherwise it throws NullPointerException naming the first missing id in that order. Both inflate
 * methods route through bind, so inflating and binding share the same check.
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

public final class CustomNotificationLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgCsrUserIcon;

    @NonNull
    public final RelativeLayout lnrMainNotification;

    @NonNull
    public final TextView remoteviewNotificationHeadline;

    @NonNull
    public final ImageView remoteviewNotificationIcon;

    @NonNull
    public final TextView remoteviewNotificationShortMessage;

    private CustomNotificationLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgCsrUserIcon, @NonNull RelativeLayout lnrMainNotification,
            @NonNull TextView remoteviewNotificationHeadline,
            @NonNull ImageView remoteviewNotificationIcon,
            @NonNull TextView remoteviewNotificationShortMessage) {
        this.rootView = rootView;
        this.imgCsrUserIcon = imgCsrUserIcon;
        this.lnrMainNotification = lnrMainNotification;
        this.remoteviewNotificationHeadline = remoteviewNotificationHeadline;
        this.remoteviewNotificationIcon = remoteviewNotificationIcon;
        this.remoteviewNotificationShortMessage = remoteviewNotificationShortMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only to derive the root's layout parameters; adding
        // to the parent happens separately, so the returned root is the layout's own
        // RelativeLayout.
        View root = inflater.inflate(R.layout.custom_notification_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomNotificationLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a failed lookup reports which view is missing.
        int id;
        missingId: {
            id = R.id.imgCsrUserIcon;
            ImageView imgCsrUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgCsrUserIcon == null) {
                break missingId;
            }

            // findChildViewById is generic, so the RelativeLayout type comes from the variable; a
            // view of another class under this id would throw ClassCastException here rather than
            // be reported as missing.
            id = R.id.lnrMainNotification;
            RelativeLayout lnrMainNotification = ViewBindings.findChildViewById(rootView, id);
            if (lnrMainNotification == null) {
                break missingId;
            }

            // Resource ids here use underscores while the field names are camel case, so a failure
            // message shows remoteview_notification_headline, not the field name.
            id = R.id.remoteview_notification_headline;
            TextView remoteviewNotificationHeadline = ViewBindings.findChildViewById(rootView, id);
            if (remoteviewNotificationHeadline == null) {
                break missingId;
            }

            id = R.id.remoteview_notification_icon;
            ImageView remoteviewNotificationIcon = ViewBindings.findChildViewById(rootView, id);
            if (remoteviewNotificationIcon == null) {
                break missingId;
            }

            id = R.id.remoteview_notification_short_message;
            TextView remoteviewNotificationShortMessage = ViewBindings.findChildViewById(rootView, id);
            if (remoteviewNotificationShortMessage == null) {
                break missingId;
            }

            // All five lookups have returned non-null by this point; the cast requires the root to
            // be a RelativeLayout.
            return new CustomNotificationLayoutBinding((RelativeLayout) rootView, imgCsrUserIcon,
                    lnrMainNotification, remoteviewNotificationHeadline, remoteviewNotificationIcon,
                    remoteviewNotificationShortMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
