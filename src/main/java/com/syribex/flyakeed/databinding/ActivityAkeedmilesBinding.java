/*
 * Binds the views of the activity_akeedmiles layout to typed, non-null fields, so callers can
 * reach each widget without repeated id lookups. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind finds every required child by id in a fixed order. Only when all of them are present
 * does it call the private constructor, which stores each view in a final field; the first missing
 * id instead raises a NullPointerException naming that id. Once built, the object only holds
 * references, and getRoot hands back the outer RelativeLayout.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

/**
 * Holds one final reference per view of the layout plus the root, so every field is ready to use
 * as soon as bind returns. Beyond getRoot and the static factory methods it has no behaviour.
 * Because the constructor is private, inflate and bind are the only ways to obtain an instance.
 */
public final class ActivityAkeedmilesBinding implements ViewBinding {
    /**
     * Points at the same RelativeLayout object as rootView, because bind casts the root once for
     * this field and again for the root argument. Changes made through either name therefore
     * affect one view.
     */
    @NonNull
    public final RelativeLayout activityLoyaltyPoints;
    @NonNull
    public final AppBarLayout appBarAkeedMiles;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final Button btnBuyAkeedMiles;
    @NonNull
    public final ImageButton btnInfoAkeedMiles;
    @NonNull
    public final CardView cardAkeedMilesHistory;
    @NonNull
    public final CardView cardBookFlightsWithFA;
    @NonNull
    public final CardView cardBuyPoints;
    @NonNull
    public final CardView cardLoyaltyPoints;
    @NonNull
    public final CardView cardPointsHistory;
    @NonNull
    public final CardView cardRedeemPoints;
    @NonNull
    public final CardView cardReferAFriend;
    @NonNull
    public final CardView cardUseLoyalty;
    @NonNull
    public final ImageView imgAkeedMilesHistoryIcon;
    @NonNull
    public final ImageView imgBookWithFlyAkeed;
    @NonNull
    public final ImageView imgIconBuyPoints;
    @NonNull
    public final ImageView imgIconPointsHistory;
    @NonNull
    public final ImageView imgIconRedeemPoints;
    @NonNull
    public final ImageView imgIconReferAFriend;
    @NonNull
    public final ProgressBar pbarUseMilesFirst;
    @NonNull
    public final RelativeLayout relAkeedMilesHistoryHeader;
    @NonNull
    public final RelativeLayout relEmptyAkeedMilesHistory;
    /**
     * This is the androidx RecyclerView, so the layout must use that class or a subclass. As with
     * every field here, the binding does no setup such as attaching an adapter or a layout
     * manager; it only stores the reference.
     */
    @NonNull
    public final RecyclerView rvwAkeedMilesHistory;
    @NonNull
    public final SwipeRefreshLayout swipeAkeedMilesHistory;
    /**
     * Typed as android.widget.Switch, so the view with this id must be that class or a subclass of
     * it. A switch of an unrelated class in the layout would make the assignment in bind throw
     * ClassCastException rather than take the missing-view NullPointerException path.
     */
    @NonNull
    public final Switch switchUseLoyalty;
    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The lookup in bind
     * succeeds only when the layout declares that class or a subclass, for the same cast reason as
     * the switch field above.
     */
    @NonNull
    public final Toolbar toolbarAkeedMiles;
    @NonNull
    public final TextView tvwAkeedMilesHistoryLabel;
    @NonNull
    public final TextView tvwAkeedMilesTitle;
    @NonNull
    public final TextView tvwBookPlusDesc;
    @NonNull
    public final TextView tvwBookPlusPoints;
    @NonNull
    public final TextView tvwBookSubtitle;
    @NonNull
    public final TextView tvwBookTitle;
    @NonNull
    public final TextView tvwLargeMessage;
    @NonNull
    public final TextView tvwPoints;
    @NonNull
    public final TextView tvwPointsHistory;
    @NonNull
    public final TextView tvwPurchasePlusDesc;
    @NonNull
    public final TextView tvwPurchasePlusPoint;
    @NonNull
    public final TextView tvwPurchaseSubTitle;
    @NonNull
    public final TextView tvwPurchaseTitle;
    @NonNull
    public final TextView tvwRedeemPointsLabel;
    @NonNull
    public final TextView tvwReferPlusDesc;
    @NonNull
    public final TextView tvwReferPlusPoint;
    @NonNull
    public final TextView tvwReferSubTitle;
    @NonNull
    public final TextView tvwReferTitle;
    @NonNull
    public final TextView tvwSubMessage;
    @NonNull
    public final TextView tvwUseMyLoyaltyLabel;
    /**
     * Declared as plain View, so any view class carrying this id satisfies the lookup; only its
     * absence can make bind fail on it.
     */
    @NonNull
    public final View vwBackground;

    private ActivityAkeedmilesBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityLoyaltyPoints,
            @NonNull AppBarLayout appBarAkeedMiles, @NonNull ImageButton btnBack, @NonNull Button btnBuyAkeedMiles,
            @NonNull ImageButton btnInfoAkeedMiles, @NonNull CardView cardAkeedMilesHistory,
            @NonNull CardView cardBookFlightsWithFA, @NonNull CardView cardBuyPoints,
            @NonNull CardView cardLoyaltyPoints, @NonNull CardView cardPointsHistory, @NonNull CardView cardRedeemPoints,
            @NonNull CardView cardReferAFriend, @NonNull CardView cardUseLoyalty,
            @NonNull ImageView imgAkeedMilesHistoryIcon, @NonNull ImageView imgBookWithFlyAkeed,
            @NonNull ImageView imgIconBuyPoints, @NonNull ImageView imgIconPointsHistory,
            @NonNull ImageView imgIconRedeemPoints, @NonNull ImageView imgIconReferAFriend,
            @NonNull ProgressBar pbarUseMilesFirst, @NonNull RelativeLayout relAkeedMilesHistoryHeader,
            @NonNull RelativeLayout relEmptyAkeedMilesHistory, @NonNull RecyclerView rvwAkeedMilesHistory,
            @NonNull SwipeRefreshLayout swipeAkeedMilesHistory, @NonNull Switch switchUseLoyalty,
            @NonNull Toolbar toolbarAkeedMiles, @NonNull TextView tvwAkeedMilesHistoryLabel,
            @NonNull TextView tvwAkeedMilesTitle, @NonNull TextView tvwBookPlusDesc,
            @NonNull TextView tvwBookPlusPoints, @NonNull TextView tvwBookSubtitle, @NonNull TextView tvwBookTitle,
            @NonNull TextView tvwLargeMessage, @NonNull TextView tvwPoints, @NonNull TextView tvwPointsHistory,
            @NonNull TextView tvwPurchasePlusDesc, @NonNull TextView tvwPurchasePlusPoint,
            @NonNull TextView tvwPurchaseSubTitle, @NonNull TextView tvwPurchaseTitle,
            @NonNull TextView tvwRedeemPointsLabel, @NonNull TextView tvwReferPlusDesc,
            @NonNull TextView tvwReferPlusPoint, @NonNull TextView tvwReferSubTitle, @NonNull TextView tvwReferTitle,
            @NonNull TextView tvwSubMessage, @NonNull TextView tvwUseMyLoyaltyLabel, @NonNull View vwBackground) {
        // Each assignment copies a reference only; no view is created or altered here, so the
        // binding shares every view with the hierarchy under rootView.
        this.rootView = rootView;
        this.activityLoyaltyPoints = activityLoyaltyPoints;
        this.appBarAkeedMiles = appBarAkeedMiles;
        this.btnBack = btnBack;
        this.btnBuyAkeedMiles = btnBuyAkeedMiles;
        this.btnInfoAkeedMiles = btnInfoAkeedMiles;
        this.cardAkeedMilesHistory = cardAkeedMilesHistory;
        this.cardBookFlightsWithFA = cardBookFlightsWithFA;
        this.cardBuyPoints = cardBuyPoints;
        this.cardLoyaltyPoints = cardLoyaltyPoints;
        this.cardPointsHistory = cardPointsHistory;
        this.cardRedeemPoints = cardRedeemPoints;
        this.cardReferAFriend = cardReferAFriend;
        this.cardUseLoyalty = cardUseLoyalty;
        this.imgAkeedMilesHistoryIcon = imgAkeedMilesHistoryIcon;
        this.imgBookWithFlyAkeed = imgBookWithFlyAkeed;
        this.imgIconBuyPoints = imgIconBuyPoints;
        this.imgIconPointsHistory = imgIconPointsHistory;
        this.imgIconRedeemPoints = imgIconRedeemPoints;
        this.imgIconReferAFriend = imgIconReferAFriend;
        this.pbarUseMilesFirst = pbarUseMilesFirst;
        this.relAkeedMilesHistoryHeader = relAkeedMilesHistoryHeader;
        this.relEmptyAkeedMilesHistory = relEmptyAkeedMilesHistory;
        this.rvwAkeedMilesHistory = rvwAkeedMilesHistory;
        this.swipeAkeedMilesHistory = swipeAkeedMilesHistory;
        this.switchUseLoyalty = switchUseLoyalty;
        this.toolbarAkeedMiles = toolbarAkeedMiles;
        this.tvwAkeedMilesHistoryLabel = tvwAkeedMilesHistoryLabel;
        this.tvwAkeedMilesTitle = tvwAkeedMilesTitle;
        this.tvwBookPlusDesc = tvwBookPlusDesc;
        this.tvwBookPlusPoints = tvwBookPlusPoints;
        this.tvwBookSubtitle = tvwBookSubtitle;
        this.tvwBookTitle = tvwBookTitle;
        this.tvwLargeMessage = tvwLargeMessage;
        this.tvwPoints = tvwPoints;
        this.tvwPointsHistory = tvwPointsHistory;
        this.tvwPurchasePlusDesc = tvwPurchasePlusDesc;
        this.tvwPurchasePlusPoint = tvwPurchasePlusPoint;
        this.tvwPurchaseSubTitle = tvwPurchaseSubTitle;
        this.tvwPurchaseTitle = tvwPurchaseTitle;
        this.tvwRedeemPointsLabel = tvwRedeemPointsLabel;
        this.tvwReferPlusDesc = tvwReferPlusDesc;
        this.tvwReferPlusPoint = tvwReferPlusPoint;
        this.tvwReferSubTitle = tvwReferSubTitle;
        this.tvwReferTitle = tvwReferTitle;
        this.tvwSubMessage = tvwSubMessage;
        this.tvwUseMyLoyaltyLabel = tvwUseMyLoyaltyLabel;
        this.vwBackground = vwBackground;
    }

    /**
     * Kept private and exposed through getRoot. The constructor above may assign it even though it
     * is declared further down, because the textual order of fields does not matter for assigning
     * a final field inside a constructor.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Returns the root that was given to bind, already narrowed to RelativeLayout so callers need
     * no cast. It is the same object as activityLoyaltyPoints.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attaching. With a null parent,
     * LayoutInflater does not build layout params for the root's layout attributes, and the caller
     * must add the returned root to a hierarchy itself.
     */
    @NonNull
    public static ActivityAkeedmilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly; a null parent there raises NullPointerException after the layout has already been
     * inflated. When attachToParent is false, parent may be null or set, and it is used only
     * during inflation.
     */
    @NonNull
    public static ActivityAkeedmilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets LayoutInflater build the root's layout params from parent
        // without adding the root to it. Attaching is left to the explicit addView below, so the
        // value handed to bind is always the inflated layout itself. With true, LayoutInflater
        // would return the parent instead.
        View root = inflater.inflate(R.layout.activity_akeedmiles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path ends here, so the same lookups and the same missing-view error apply
        // whether the caller inflated the layout or bound an existing view.
        return bind(root);
    }

    /**
     * Works on a root that is already inflated, and it must be a RelativeLayout: the cast for
     * activityLoyaltyPoints runs before any lookup and throws ClassCastException otherwise. Each
     * call builds a new binding, so binding the same root twice yields two objects that share the
     * same views.
     */
    @NonNull
    public static ActivityAkeedmilesBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id set.
        int id;
        // The block ends with a return, so the statements after it are reached only through a
        // break. By that point id holds the id that was not found. Java's definite-assignment rule
        // is satisfied because id is set before the first possible break.
        missingId: {
            // The root itself serves as the activityLoyaltyPoints view, so it needs no lookup; the
            // cast is the only check made on it.
            final RelativeLayout activityLoyaltyPoints = (RelativeLayout) rootView;

            // Lookups run in the order of the constructor parameters, which is alphabetical by
            // field name. When several views are absent, the error reports the one earliest in
            // that order; for example, a layout missing both btnBack and tvwPoints reports
            // btnBack.
            id = R.id.appBarAkeedMiles;
            // findChildViewById returns null rather than throwing when no view below the root has
            // this id. Its generic return type lets the assignment take the declared class, so a
            // view that exists with this id but is of another class throws ClassCastException here
            // instead of taking the missing-view path.
            AppBarLayout appBarAkeedMiles = ViewBindings.findChildViewById(rootView, id);
            // A null result leaves the whole block at once; no later view is looked up and no
            // binding is built.
            if (appBarAkeedMiles == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnBuyAkeedMiles;
            Button btnBuyAkeedMiles = ViewBindings.findChildViewById(rootView, id);
            if (btnBuyAkeedMiles == null) {
                break missingId;
            }

            id = R.id.btnInfoAkeedMiles;
            ImageButton btnInfoAkeedMiles = ViewBindings.findChildViewById(rootView, id);
            if (btnInfoAkeedMiles == null) {
                break missingId;
            }

            id = R.id.cardAkeedMilesHistory;
            CardView cardAkeedMilesHistory = ViewBindings.findChildViewById(rootView, id);
            if (cardAkeedMilesHistory == null) {
                break missingId;
            }

            id = R.id.cardBookFlightsWithFA;
            CardView cardBookFlightsWithFA = ViewBindings.findChildViewById(rootView, id);
            if (cardBookFlightsWithFA == null) {
                break missingId;
            }

            id = R.id.cardBuyPoints;
            CardView cardBuyPoints = ViewBindings.findChildViewById(rootView, id);
            if (cardBuyPoints == null) {
                break missingId;
            }

            id = R.id.cardLoyaltyPoints;
            CardView cardLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);
            if (cardLoyaltyPoints == null) {
                break missingId;
            }

            id = R.id.cardPointsHistory;
            CardView cardPointsHistory = ViewBindings.findChildViewById(rootView, id);
            if (cardPointsHistory == null) {
                break missingId;
            }

            id = R.id.cardRedeemPoints;
            CardView cardRedeemPoints = ViewBindings.findChildViewById(rootView, id);
            if (cardRedeemPoints == null) {
                break missingId;
            }

            id = R.id.cardReferAFriend;
            CardView cardReferAFriend = ViewBindings.findChildViewById(rootView, id);
            if (cardReferAFriend == null) {
                break missingId;
            }

            id = R.id.cardUseLoyalty;
            CardView cardUseLoyalty = ViewBindings.findChildViewById(rootView, id);
            if (cardUseLoyalty == null) {
                break missingId;
            }

            id = R.id.imgAkeedMilesHistoryIcon;
            ImageView imgAkeedMilesHistoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgAkeedMilesHistoryIcon == null) {
                break missingId;
            }

            id = R.id.imgBookWithFlyAkeed;
            ImageView imgBookWithFlyAkeed = ViewBindings.findChildViewById(rootView, id);
            if (imgBookWithFlyAkeed == null) {
                break missingId;
            }

            id = R.id.imgIconBuyPoints;
            ImageView imgIconBuyPoints = ViewBindings.findChildViewById(rootView, id);
            if (imgIconBuyPoints == null) {
                break missingId;
            }

            id = R.id.imgIconPointsHistory;
            ImageView imgIconPointsHistory = ViewBindings.findChildViewById(rootView, id);
            if (imgIconPointsHistory == null) {
                break missingId;
            }

            id = R.id.imgIconRedeemPoints;
            ImageView imgIconRedeemPoints = ViewBindings.findChildViewById(rootView, id);
            if (imgIconRedeemPoints == null) {
                break missingId;
            }

            id = R.id.imgIconReferAFriend;
            ImageView imgIconReferAFriend = ViewBindings.findChildViewById(rootView, id);
            if (imgIconReferAFriend == null) {
                break missingId;
            }

            id = R.id.pbarUseMilesFirst;
            ProgressBar pbarUseMilesFirst = ViewBindings.findChildViewById(rootView, id);
            if (pbarUseMilesFirst == null) {
                break missingId;
            }

            id = R.id.relAkeedMilesHistoryHeader;
            RelativeLayout relAkeedMilesHistoryHeader = ViewBindings.findChildViewById(rootView, id);
            if (relAkeedMilesHistoryHeader == null) {
                break missingId;
            }

            id = R.id.relEmptyAkeedMilesHistory;
            RelativeLayout relEmptyAkeedMilesHistory = ViewBindings.findChildViewById(rootView, id);
            if (relEmptyAkeedMilesHistory == null) {
                break missingId;
            }

            id = R.id.rvwAkeedMilesHistory;
            RecyclerView rvwAkeedMilesHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvwAkeedMilesHistory == null) {
                break missingId;
            }

            id = R.id.swipeAkeedMilesHistory;
            SwipeRefreshLayout swipeAkeedMilesHistory = ViewBindings.findChildViewById(rootView, id);
            if (swipeAkeedMilesHistory == null) {
                break missingId;
            }

            id = R.id.switchUseLoyalty;
            Switch switchUseLoyalty = ViewBindings.findChildViewById(rootView, id);
            if (switchUseLoyalty == null) {
                break missingId;
            }

            id = R.id.toolbarAkeedMiles;
            Toolbar toolbarAkeedMiles = ViewBindings.findChildViewById(rootView, id);
            if (toolbarAkeedMiles == null) {
                break missingId;
            }

            id = R.id.tvwAkeedMilesHistoryLabel;
            TextView tvwAkeedMilesHistoryLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwAkeedMilesHistoryLabel == null) {
                break missingId;
            }

            id = R.id.tvwAkeedMilesTitle;
            TextView tvwAkeedMilesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvwAkeedMilesTitle == null) {
                break missingId;
            }

            id = R.id.tvwBookPlusDesc;
            TextView tvwBookPlusDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvwBookPlusDesc == null) {
                break missingId;
            }

            id = R.id.tvwBookPlusPoints;
            TextView tvwBookPlusPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvwBookPlusPoints == null) {
                break missingId;
            }

            id = R.id.tvwBookSubtitle;
            TextView tvwBookSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvwBookSubtitle == null) {
                break missingId;
            }

            id = R.id.tvwBookTitle;
            TextView tvwBookTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvwBookTitle == null) {
                break missingId;
            }

            id = R.id.tvwLargeMessage;
            TextView tvwLargeMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvwLargeMessage == null) {
                break missingId;
            }

            id = R.id.tvwPoints;
            TextView tvwPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvwPoints == null) {
                break missingId;
            }

            id = R.id.tvwPointsHistory;
            TextView tvwPointsHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvwPointsHistory == null) {
                break missingId;
            }

            id = R.id.tvwPurchasePlusDesc;
            TextView tvwPurchasePlusDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvwPurchasePlusDesc == null) {
                break missingId;
            }

            id = R.id.tvwPurchasePlusPoint;
            TextView tvwPurchasePlusPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvwPurchasePlusPoint == null) {
                break missingId;
            }

            id = R.id.tvwPurchaseSubTitle;
            TextView tvwPurchaseSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvwPurchaseSubTitle == null) {
                break missingId;
            }

            id = R.id.tvwPurchaseTitle;
            TextView tvwPurchaseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvwPurchaseTitle == null) {
                break missingId;
            }

            id = R.id.tvwRedeemPointsLabel;
            TextView tvwRedeemPointsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwRedeemPointsLabel == null) {
                break missingId;
            }

            id = R.id.tvwReferPlusDesc;
            TextView tvwReferPlusDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvwReferPlusDesc == null) {
                break missingId;
            }

            id = R.id.tvwReferPlusPoint;
            TextView tvwReferPlusPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvwReferPlusPoint == null) {
                break missingId;
            }

            id = R.id.tvwReferSubTitle;
            TextView tvwReferSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvwReferSubTitle == null) {
                break missingId;
            }

            id = R.id.tvwReferTitle;
            TextView tvwReferTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvwReferTitle == null) {
                break missingId;
            }

            id = R.id.tvwSubMessage;
            TextView tvwSubMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvwSubMessage == null) {
                break missingId;
            }

            id = R.id.tvwUseMyLoyaltyLabel;
            TextView tvwUseMyLoyaltyLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwUseMyLoyaltyLabel == null) {
                break missingId;
            }

            // The last lookup. Reaching the return below means every required view was found, so
            // the constructor never receives null.
            id = R.id.vwBackground;
            View vwBackground = ViewBindings.findChildViewById(rootView, id);
            if (vwBackground == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter list one for one. Adding a view to this
            // binding needs a field, a constructor parameter, an assignment, a lookup above and an
            // argument here, all kept in the same relative position.
            return new ActivityAkeedmilesBinding((RelativeLayout) rootView, activityLoyaltyPoints, appBarAkeedMiles,
                    btnBack, btnBuyAkeedMiles, btnInfoAkeedMiles, cardAkeedMilesHistory, cardBookFlightsWithFA,
                    cardBuyPoints, cardLoyaltyPoints, cardPointsHistory, cardRedeemPoints, cardReferAFriend,
                    cardUseLoyalty, imgAkeedMilesHistoryIcon, imgBookWithFlyAkeed, imgIconBuyPoints,
                    imgIconPointsHistory, imgIconRedeemPoints, imgIconReferAFriend, pbarUseMilesFirst,
                    relAkeedMilesHistoryHeader, relEmptyAkeedMilesHistory, rvwAkeedMilesHistory,
                    swipeAkeedMilesHistory, switchUseLoyalty, toolbarAkeedMiles, tvwAkeedMilesHistoryLabel,
                    tvwAkeedMilesTitle, tvwBookPlusDesc, tvwBookPlusPoints, tvwBookSubtitle, tvwBookTitle,
                    tvwLargeMessage, tvwPoints, tvwPointsHistory, tvwPurchasePlusDesc, tvwPurchasePlusPoint,
                    tvwPurchaseSubTitle, tvwPurchaseTitle, tvwRedeemPointsLabel, tvwReferPlusDesc, tvwReferPlusPoint,
                    tvwReferSubTitle, tvwReferTitle, tvwSubMessage, tvwUseMyLoyaltyLabel, vwBackground);
        }
        // The local variable shares its name with the block label. Java keeps labels and variables
        // in separate namespaces, so this does not clash. getResourceName gives the full form
        // "package:type/entry", so a missing back button would read
        // "com.syribex.flyakeed:id/btnBack".
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException rather than a layout-specific exception.
        // Callers that catch it can tell it apart from other null errors only by the message,
        // which is this fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
