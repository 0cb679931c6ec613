/*
 * Wraps a layout holding one ProgressBar under a RelativeLayout root. inflate builds the tree and
 * hands the root to bind, which finds the bar or throws, then wraps both in a holder that callers
 * read through the public field and getRoot.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class ProgressbarLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ProgressBar bottomProgressBar;

    private ProgressbarLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar bottomProgressBar) {
        this.rootView = rootView;
        this.bottomProgressBar = bottomProgressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the explicit addView attaches the root when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.progressbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressbarLayoutBinding bind(@NonNull View rootView) {
        // With one required view there is nothing to skip, so a direct null check replaces the
        // labeled block used for several lookups.
        int id = R.id.bottom_progress_bar;
        ProgressBar bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
        if (bottomProgressBar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout's root element to be a RelativeLayout.
        return new ProgressbarLayoutBinding((RelativeLayout) rootView, bottomProgressBar);
    }
}
