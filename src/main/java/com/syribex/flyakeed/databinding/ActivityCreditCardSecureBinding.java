/*
 * Wraps the inflated credit-card-secure layout and keeps direct references to its RelativeLayout
 * root and six child views, so callers reach them as fields instead of searching by id. Both
 * inflate methods inflate the layout and pass the root to bind. bind looks up each required child
 * in a fixed order and stops with a NullPointerException naming the first id it cannot find. The
 * constructor is private and bind builds an instance only after every lookup succeeds, so each
 * public field is set once and holds a found view.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

/**
 * ActivityCreditCardSecureBinding — ViewBinding class
 * Binds the views of R.layout.activity_credit_card_secure
 * (R.id.appBarCards, R.id.btnBack, R.id.progressWeb, R.id.toolbarCards,
 *  R.id.tvwCardsTitle, R.id.wvCardSecure)
 */
public final class ActivityCreditCardSecureBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the same object as rootView, because bind casts the root itself for both arguments.
     */
    @NonNull public final RelativeLayout activityCardSecurity;
    @NonNull public final AppBarLayout appBarCards;
    @NonNull public final ImageButton btnBack;
    @NonNull public final ProgressBar progressWeb;
    @NonNull public final Toolbar toolbarCards;
    @NonNull public final TextView tvwCardsTitle;
    @NonNull public final WebView wvCardSecure;

    /**
     * Private, so every instance comes from bind after all six child lookups have returned
     * non-null views.
     */
    private ActivityCreditCardSecureBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityCardSecurity,
            @NonNull AppBarLayout appBarCards,
            @NonNull ImageButton btnBack,
            @NonNull ProgressBar progressWeb,
            @NonNull Toolbar toolbarCards,
            @NonNull TextView tvwCardsTitle,
            @NonNull WebView wvCardSecure) {
        this.rootView = rootView;
        this.activityCardSecurity = activityCardSecurity;
        this.appBarCards = appBarCards;
        this.btnBack = btnBack;
        this.progressWeb = progressWeb;
        this.toolbarCards = toolbarCards;
        this.tvwCardsTitle = tvwCardsTitle;
        this.wvCardSecure = wvCardSecure;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() { return rootView; }

    @NonNull
    public static ActivityCreditCardSecureBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false make a detached view with no parent layout params; the caller
        // attaches it, for example with setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreditCardSecureBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach set to false, so parent only supplies layout params;
        // attaching happens in the next line, which throws NullPointerException if attachToParent
        // is true and parent is null.
        View root = inflater.inflate(R.layout.activity_credit_card_secure, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityCreditCardSecureBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any lookup that returns null breaks past the return to the throw, with id
        // still holding the id that failed.
        missingId: {
        // A root that is not a RelativeLayout fails here with ClassCastException, not with the
        // missing-view message.
        RelativeLayout activityCardSecurity = (RelativeLayout) rootView;
        // id is assigned before each lookup so that the throw reports the view that was actually
        // missing.
        id = R.id.appBarCards;
        AppBarLayout appBarCards = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarCards);
        if (appBarCards == null) break missingId;
        id = R.id.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnBack);
        if (btnBack == null) break missingId;
        id = R.id.progressWeb;
        ProgressBar progressWeb = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressWeb);
        if (progressWeb == null) break missingId;
        id = R.id.toolbarCards;
        Toolbar toolbarCards = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbarCards);
        if (toolbarCards == null) break missingId;
        id = R.id.tvwCardsTitle;
        TextView tvwCardsTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvwCardsTitle);
        if (tvwCardsTitle == null) break missingId;
        id = R.id.wvCardSecure;
        WebView wvCardSecure = (WebView) ViewBindings.findChildViewById(rootView, R.id.wvCardSecure);
        if (wvCardSecure == null) break missingId;
        return new ActivityCreditCardSecureBinding((RelativeLayout) rootView, activityCardSecurity,
                appBarCards, btnBack, progressWeb, toolbarCards, tvwCardsTitle, wvCardSecure);
        }
        // getResourceName turns the int id into its full package:type/entry name; for example, a
        // missing back button is reported under its btnBack resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
