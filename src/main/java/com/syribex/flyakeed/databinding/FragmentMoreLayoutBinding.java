/*
 * Binds the views of the fragment_more_layout resource to typed final fields, so callers reach
 * each widget without their own lookups. A caller either hands a LayoutInflater to one of the
 * inflate methods, which inflate the layout and pass its root to bind, or calls bind directly on a
 * view tree already inflated from this layout. bind looks up the child views by their R.id values
 * in a fixed order and constructs the binding only once every one of them is found. The first
 * absent id stops the search and raises a NullPointerException naming that id. The object holds
 * nothing but these view references, and getRoot returns the RelativeLayout at the top of the
 * tree.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

/**
 * Implements ViewBinding, whose only contract is getRoot. All fields are final and set once in the
 * private constructor, so a binding never points at a different view after creation. If the layout
 * is inflated again, a new binding must be created through inflate or bind.
 */
public final class FragmentMoreLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it refers to the same object as the public
     * fragmentMoreLayout field.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The public view fields from here on are read directly by callers instead of through getters.
     * Each holds the exact view found under the root at bind time, so they are valid only as long
     * as that view tree is the one on screen.
     */
    @NonNull
    public final Button btnJoinMembership;

    @NonNull
    public final Button btnLogout;

    @NonNull
    public final CardView cardAkeedWallet;

    @NonNull
    public final CardView cardFavorites;

    @NonNull
    public final CardView cardFlightPromos;

    @NonNull
    public final CardView cardHawksVip;

    @NonNull
    public final CardView cardHelp;

    @NonNull
    public final CardView cardHistory;

    @NonNull
    public final CardView cardHotelDeals;

    @NonNull
    public final CardView cardLoyaltyPoints;

    @NonNull
    public final CardView cardPassengers;

    @NonNull
    public final CardView cardSettings;

    @NonNull
    public final CardView cardShareFlyAkeed;

    @NonNull
    public final CardView cardUser;

    @NonNull
    public final CardView cardView;

    /**
     * Not found by id like the others: bind casts the root view itself into this field, so it and
     * rootView are one and the same object.
     */
    @NonNull
    public final RelativeLayout fragmentMoreLayout;

    @NonNull
    public final ImageView imageViewRightArrow2;

    @NonNull
    public final ImageView imgAkeedWallet;

    @NonNull
    public final ImageView imgArrowHelp;

    @NonNull
    public final ImageView imgArrowPassengers;

    @NonNull
    public final ImageView imgArrowRightPts;

    @NonNull
    public final ImageView imgArrowRightUser;

    @NonNull
    public final ImageView imgArrowSettings;

    @NonNull
    public final ImageView imgArrowShareFlyAkeed;

    @NonNull
    public final ImageView imgArrowWallet;

    @NonNull
    public final ImageView imgFavoritesIcon;

    @NonNull
    public final ImageView imgFlightPromosIcon;

    @NonNull
    public final ImageView imgHawks;

    @NonNull
    public final ImageView imgHawksBanner;

    @NonNull
    public final ImageView imgIconHelp;

    @NonNull
    public final ImageView imgIconHistory;

    @NonNull
    public final ImageView imgIconHotel;

    @NonNull
    public final ImageView imgIconSettings;

    @NonNull
    public final ImageView imgLoyaltyPointsIcon;

    @NonNull
    public final ImageView imgPassengersIcon;

    @NonNull
    public final ImageView imgShareIcon;

    @NonNull
    public final ImageView imgUserProfile;

    /**
     * A RelativeLayout found by id beneath the root, and a different object from the root
     * RelativeLayout held in rootView and fragmentMoreLayout.
     */
    @NonNull
    public final RelativeLayout relUser;

    @NonNull
    public final TextView tvwAkeedWalletLabel;

    @NonNull
    public final TextView tvwBookingPoints;

    @NonNull
    public final TextView tvwFastLaneBookingLabel;

    @NonNull
    public final TextView tvwFavoritesLabel;

    @NonNull
    public final TextView tvwFlightPromosLabel;

    @NonNull
    public final TextView tvwHawksVIPLabel;

    @NonNull
    public final TextView tvwHelpLabel;

    @NonNull
    public final TextView tvwHistoryLabel;

    @NonNull
    public final TextView tvwHotelDetailsLabel;

    @NonNull
    public final TextView tvwLoyaltyPointsLabel;

    @NonNull
    public final TextView tvwMilesPoints;

    @NonNull
    public final TextView tvwPassengersLabel;

    @NonNull
    public final TextView tvwSettingsLabel;

    @NonNull
    public final TextView tvwShareFlyAkeedLabel;

    @NonNull
    public final TextView tvwUserContactNo;

    @NonNull
    public final TextView tvwUserName;

    @NonNull
    public final TextView tvwWalletAmount;

    /**
     * Typed as plain View, so callers get only View methods here unless they cast, and bind
     * accepts any widget class carrying this id.
     */
    @NonNull
    public final View vwBackground;

    @NonNull
    public final View vwBorder;

    /**
     * Private, so the only way to get an instance is bind, which calls this after every lookup has
     * succeeded. The parameter order must match the argument order at the call in bind exactly,
     * because many parameters share a type and a swap would still compile.
     */
    private FragmentMoreLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnJoinMembership,
            @NonNull Button btnLogout, @NonNull CardView cardAkeedWallet, @NonNull CardView cardFavorites,
            @NonNull CardView cardFlightPromos, @NonNull CardView cardHawksVip, @NonNull CardView cardHelp,
            @NonNull CardView cardHistory, @NonNull CardView cardHotelDeals, @NonNull CardView cardLoyaltyPoints,
            @NonNull CardView cardPassengers, @NonNull CardView cardSettings, @NonNull CardView cardShareFlyAkeed,
            @NonNull CardView cardUser, @NonNull CardView cardView, @NonNull RelativeLayout fragmentMoreLayout,
            @NonNull ImageView imageViewRightArrow2, @NonNull ImageView imgAkeedWallet,
            @NonNull ImageView imgArrowHelp, @NonNull ImageView imgArrowPassengers,
            @NonNull ImageView imgArrowRightPts, @NonNull ImageView imgArrowRightUser,
            @NonNull ImageView imgArrowSettings, @NonNull ImageView imgArrowShareFlyAkeed,
            @NonNull ImageView imgArrowWallet, @NonNull ImageView imgFavoritesIcon,
            @NonNull ImageView imgFlightPromosIcon, @NonNull ImageView imgHawks, @NonNull ImageView imgHawksBanner,
            @NonNull ImageView imgIconHelp, @NonNull ImageView imgIconHistory, @NonNull ImageView imgIconHotel,
            @NonNull ImageView imgIconSettings, @NonNull ImageView imgLoyaltyPointsIcon,
            @NonNull ImageView imgPassengersIcon, @NonNull ImageView imgShareIcon, @NonNull ImageView imgUserProfile,
            @NonNull RelativeLayout relUser, @NonNull TextView tvwAkeedWalletLabel, @NonNull TextView tvwBookingPoints,
            @NonNull TextView tvwFastLaneBookingLabel, @NonNull TextView tvwFavoritesLabel,
            @NonNull TextView tvwFlightPromosLabel, @NonNull TextView tvwHawksVIPLabel, @NonNull TextView tvwHelpLabel,
            @NonNull TextView tvwHistoryLabel, @NonNull TextView tvwHotelDetailsLabel,
            @NonNull TextView tvwLoyaltyPointsLabel, @NonNull TextView tvwMilesPoints,
            @NonNull TextView tvwPassengersLabel, @NonNull TextView tvwSettingsLabel,
            @NonNull TextView tvwShareFlyAkeedLabel, @NonNull TextView tvwUserContactNo, @NonNull TextView tvwUserName,
            @NonNull TextView tvwWalletAmount, @NonNull View vwBackground,
            @NonNull View vwBorder) {
        // Plain assignments with no checks: the @NonNull annotations are not enforced at run time,
        // so the non-null guarantee rests entirely on the null checks in bind.
        this.rootView = rootView;
        this.btnJoinMembership = btnJoinMembership;
        this.btnLogout = btnLogout;
        this.cardAkeedWallet = cardAkeedWallet;
        this.cardFavorites = cardFavorites;
        this.cardFlightPromos = cardFlightPromos;
        this.cardHawksVip = cardHawksVip;
        this.cardHelp = cardHelp;
        this.cardHistory = cardHistory;
        this.cardHotelDeals = cardHotelDeals;
        this.cardLoyaltyPoints = cardLoyaltyPoints;
        this.cardPassengers = cardPassengers;
        this.cardSettings = cardSettings;
        this.cardShareFlyAkeed = cardShareFlyAkeed;
        this.cardUser = cardUser;
        this.cardView = cardView;
        this.fragmentMoreLayout = fragmentMoreLayout;
        this.imageViewRightArrow2 = imageViewRightArrow2;
        this.imgAkeedWallet = imgAkeedWallet;
        this.imgArrowHelp = imgArrowHelp;
        this.imgArrowPassengers = imgArrowPassengers;
        this.imgArrowRightPts = imgArrowRightPts;
        this.imgArrowRightUser = imgArrowRightUser;
        this.imgArrowSettings = imgArrowSettings;
        this.imgArrowShareFlyAkeed = imgArrowShareFlyAkeed;
        this.imgArrowWallet = imgArrowWallet;
        this.imgFavoritesIcon = imgFavoritesIcon;
        this.imgFlightPromosIcon = imgFlightPromosIcon;
        this.imgHawks = imgHawks;
        this.imgHawksBanner = imgHawksBanner;
        this.imgIconHelp = imgIconHelp;
        this.imgIconHistory = imgIconHistory;
        this.imgIconHotel = imgIconHotel;
        this.imgIconSettings = imgIconSettings;
        this.imgLoyaltyPointsIcon = imgLoyaltyPointsIcon;
        this.imgPassengersIcon = imgPassengersIcon;
        this.imgShareIcon = imgShareIcon;
        this.imgUserProfile = imgUserProfile;
        this.relUser = relUser;
        this.tvwAkeedWalletLabel = tvwAkeedWalletLabel;
        this.tvwBookingPoints = tvwBookingPoints;
        this.tvwFastLaneBookingLabel = tvwFastLaneBookingLabel;
        this.tvwFavoritesLabel = tvwFavoritesLabel;
        this.tvwFlightPromosLabel = tvwFlightPromosLabel;
        this.tvwHawksVIPLabel = tvwHawksVIPLabel;
        this.tvwHelpLabel = tvwHelpLabel;
        this.tvwHistoryLabel = tvwHistoryLabel;
        this.tvwHotelDetailsLabel = tvwHotelDetailsLabel;
        this.tvwLoyaltyPointsLabel = tvwLoyaltyPointsLabel;
        this.tvwMilesPoints = tvwMilesPoints;
        this.tvwPassengersLabel = tvwPassengersLabel;
        this.tvwSettingsLabel = tvwSettingsLabel;
        this.tvwShareFlyAkeedLabel = tvwShareFlyAkeedLabel;
        this.tvwUserContactNo = tvwUserContactNo;
        this.tvwUserName = tvwUserName;
        this.tvwWalletAmount = tvwWalletAmount;
        this.vwBackground = vwBackground;
        this.vwBorder = vwBorder;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout. That is sound only because bind
     * casts the root to RelativeLayout before constructing the object.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * container; the caller must add it somewhere itself, for example by returning it from a
     * fragment's view creation.
     */
    @NonNull
    public static FragmentMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the method calls
     * parent.addView with no null check and would throw NullPointerException.
     */
    @NonNull
    public static FragmentMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here even when attaching is deliberate. LayoutInflater still uses parent
        // to build the root's layout parameters, and returns the inflated root itself instead of
        // the parent. That keeps root as the layout's top view for bind.
        View root = inflater.inflate(R.layout.fragment_more_layout, parent, false);
        // Attaching by hand after inflation, instead of letting the inflater do it, keeps root
        // pointing at the layout's own top view either way; addView then keeps the layout
        // parameters built during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any view missing from the inflated layout surfaces here as the NullPointerException
        // thrown by bind, after the root may already have been added to parent.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one produced by inflate, but it must have a RelativeLayout
     * at the top and every required id somewhere beneath it. Otherwise it throws instead of
     * returning a partial binding.
     */
    @NonNull
    public static FragmentMoreLayoutBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed, for the error message after the block.
        int id;
        // A labeled block used as a single exit for failure: any break jumps to the code after the
        // closing brace. Success leaves only through the return at the end of the block. The label
        // shares its name with the String below but lives in a separate namespace, so the two do
        // not clash.
        missingId: {
            // Each step first records the id in id, then looks it up. Because id is set before the
            // lookup, a break always reports the view that was just missing. If it were assigned
            // after, the error would name the previous, successfully found view.
            id = R.id.btnJoinMembership;
            // findChildViewById searches the views under rootView and returns null when none
            // carries the id. Its generic return type means the assignment casts to Button: a view
            // with this id but of another class throws ClassCastException here, not the
            // missing-view exception.
            Button btnJoinMembership = ViewBindings.findChildViewById(rootView, id);
            // Stops at the first absent view, so when several are missing only the earliest in
            // this sequence is reported. For example, with btnJoinMembership present and btnLogout
            // absent, the block exits at the next check with id equal to R.id.btnLogout.
            if (btnJoinMembership == null) {
                break missingId;
            }

            id = R.id.btnLogout;
            Button btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            id = R.id.cardAkeedWallet;
            CardView cardAkeedWallet = ViewBindings.findChildViewById(rootView, id);
            if (cardAkeedWallet == null) {
                break missingId;
            }

            id = R.id.cardFavorites;
            CardView cardFavorites = ViewBindings.findChildViewById(rootView, id);
            if (cardFavorites == null) {
                break missingId;
            }

            id = R.id.cardFlightPromos;
            CardView cardFlightPromos = ViewBindings.findChildViewById(rootView, id);
            if (cardFlightPromos == null) {
                break missingId;
            }

            id = R.id.cardHawksVip;
            CardView cardHawksVip = ViewBindings.findChildViewById(rootView, id);
            if (cardHawksVip == null) {
                break missingId;
            }

            id = R.id.cardHelp;
            CardView cardHelp = ViewBindings.findChildViewById(rootView, id);
            if (cardHelp == null) {
                break missingId;
            }

            id = R.id.cardHistory;
            CardView cardHistory = ViewBindings.findChildViewById(rootView, id);
            if (cardHistory == null) {
                break missingId;
            }

            id = R.id.cardHotelDeals;
            CardView cardHotelDeals = ViewBindings.findChildViewById(rootView, id);
            if (cardHotelDeals == null) {
                break missingId;
            }

            id = R.id.cardLoyaltyPoints;
            CardView cardLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);
            if (cardLoyaltyPoints == null) {
                break missingId;
            }

            id = R.id.cardPassengers;
            CardView cardPassengers = ViewBindings.findChildViewById(rootView, id);
            if (cardPassengers == null) {
                break missingId;
            }

            id = R.id.cardSettings;
            CardView cardSettings = ViewBindings.findChildViewById(rootView, id);
            if (cardSettings == null) {
                break missingId;
            }

            id = R.id.cardShareFlyAkeed;
            CardView cardShareFlyAkeed = ViewBindings.findChildViewById(rootView, id);
            if (cardShareFlyAkeed == null) {
                break missingId;
            }

            id = R.id.cardUser;
            CardView cardUser = ViewBindings.findChildViewById(rootView, id);
            if (cardUser == null) {
                break missingId;
            }

            // Looked up by the id cardView like every card above it. A matching view found
            // anywhere beneath the root satisfies the check, whatever its position in the tree.
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // The root is taken as-is rather than searched for, since findChildViewById looks only
            // beneath rootView. This cast throws ClassCastException if the root is not a
            // RelativeLayout, and it runs only after all the card lookups above have succeeded.
            RelativeLayout fragmentMoreLayout = (RelativeLayout) rootView;

            // The remaining lookups follow the same record-id, find, null-check pattern. Their
            // order decides which id is named when more than one is absent.
            id = R.id.imageViewRightArrow2;
            ImageView imageViewRightArrow2 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewRightArrow2 == null) {
                break missingId;
            }

            id = R.id.imgAkeedWallet;
            ImageView imgAkeedWallet = ViewBindings.findChildViewById(rootView, id);
            if (imgAkeedWallet == null) {
                break missingId;
            }

            id = R.id.imgArrowHelp;
            ImageView imgArrowHelp = ViewBindings.findChildViewById(rootView, id);
            if (imgArrowHelp == null) {
                break missingId;
            }

            id = R.id.imgArrowPassengers;
            ImageView imgArrowPassengers = ViewBindings.findChildViewById(rootView, id);
            if (imgArrowPassengers == null) {
                break missingId;
            }

            id = R.id.imgArrowRightPts;
            ImageView imgArrowRightPts = ViewBindings.findChildViewById(rootView, id);
            if (imgArrowRightPts == null) {
                break missingId;
            }

            id = R.id.imgArrowRightUser;
            ImageView imgArrowRightUser = ViewBindings.findChildViewById(rootView, id);
            if (imgArrowRightUser == null) {
                break missingId;
            }

            id = R.id.imgArrowSettings;
            ImageView imgArrowSettings = ViewBindings.findChildViewById(rootView, id);
            if (imgArrowSettings == null) {
                break missingId;
            }

            id = R.id.imgArrowShareFlyAkeed;
            ImageView imgArrowShareFlyAkeed = ViewBindings.findChildViewById(rootView, id);
            if (imgArrowShareFlyAkeed == null) {
                break missingId;
            }

            id = R.id.imgArrowWallet;
            ImageView imgArrowWallet = ViewBindings.findChildViewById(rootView, id);
            if (imgArrowWallet == null) {
                break missingId;
            }

            id = R.id.imgFavoritesIcon;
            ImageView imgFavoritesIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgFavoritesIcon == null) {
                break missingId;
            }

            id = R.id.imgFlightPromosIcon;
            ImageView imgFlightPromosIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgFlightPromosIcon == null) {
                break missingId;
            }

            id = R.id.imgHawks;
            ImageView imgHawks = ViewBindings.findChildViewById(rootView, id);
            if (imgHawks == null) {
                break missingId;
            }

            id = R.id.imgHawksBanner;
            ImageView imgHawksBanner = ViewBindings.findChildViewById(rootView, id);
            if (imgHawksBanner == null) {
                break missingId;
            }

            id = R.id.imgIconHelp;
            ImageView imgIconHelp = ViewBindings.findChildViewById(rootView, id);
            if (imgIconHelp == null) {
                break missingId;
            }

            id = R.id.imgIconHistory;
            ImageView imgIconHistory = ViewBindings.findChildViewById(rootView, id);
            if (imgIconHistory == null) {
                break missingId;
            }

            id = R.id.imgIconHotel;
            ImageView imgIconHotel = ViewBindings.findChildViewById(rootView, id);
            if (imgIconHotel == null) {
                break missingId;
            }

            id = R.id.imgIconSettings;
            ImageView imgIconSettings = ViewBindings.findChildViewById(rootView, id);
            if (imgIconSettings == null) {
                break missingId;
            }

            id = R.id.imgLoyaltyPointsIcon;
            ImageView imgLoyaltyPointsIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgLoyaltyPointsIcon == null) {
                break missingId;
            }

            id = R.id.imgPassengersIcon;
            ImageView imgPassengersIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgPassengersIcon == null) {
                break missingId;
            }

            id = R.id.imgShareIcon;
            ImageView imgShareIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgShareIcon == null) {
                break missingId;
            }

            id = R.id.imgUserProfile;
            ImageView imgUserProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgUserProfile == null) {
                break missingId;
            }

            // Typed as RelativeLayout, so a view with the relUser id that is some other ViewGroup
            // would fail with ClassCastException at this assignment.
            id = R.id.relUser;
            RelativeLayout relUser = ViewBindings.findChildViewById(rootView, id);
            if (relUser == null) {
                break missingId;
            }

            id = R.id.tvwAkeedWalletLabel;
            TextView tvwAkeedWalletLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwAkeedWalletLabel == null) {
                break missingId;
            }

            id = R.id.tvwBookingPoints;
            TextView tvwBookingPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvwBookingPoints == null) {
                break missingId;
            }

            id = R.id.tvwFastLaneBookingLabel;
            TextView tvwFastLaneBookingLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwFastLaneBookingLabel == null) {
                break missingId;
            }

            id = R.id.tvwFavoritesLabel;
            TextView tvwFavoritesLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwFavoritesLabel == null) {
                break missingId;
            }

            id = R.id.tvwFlightPromosLabel;
            TextView tvwFlightPromosLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwFlightPromosLabel == null) {
                break missingId;
            }

            id = R.id.tvwHawksVIPLabel;
            TextView tvwHawksVIPLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwHawksVIPLabel == null) {
                break missingId;
            }

            id = R.id.tvwHelpLabel;
            TextView tvwHelpLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwHelpLabel == null) {
                break missingId;
            }

            id = R.id.tvwHistoryLabel;
            TextView tvwHistoryLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwHistoryLabel == null) {
                break missingId;
            }

            id = R.id.tvwHotelDetailsLabel;
            TextView tvwHotelDetailsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwHotelDetailsLabel == null) {
                break missingId;
            }

            id = R.id.tvwLoyaltyPointsLabel;
            TextView tvwLoyaltyPointsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwLoyaltyPointsLabel == null) {
                break missingId;
            }

            id = R.id.tvwMilesPoints;
            TextView tvwMilesPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvwMilesPoints == null) {
                break missingId;
            }

            id = R.id.tvwPassengersLabel;
            TextView tvwPassengersLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwPassengersLabel == null) {
                break missingId;
            }

            id = R.id.tvwSettingsLabel;
            TextView tvwSettingsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwSettingsLabel == null) {
                break missingId;
            }

            id = R.id.tvwShareFlyAkeedLabel;
            TextView tvwShareFlyAkeedLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwShareFlyAkeedLabel == null) {
                break missingId;
            }

            id = R.id.tvwUserContactNo;
            TextView tvwUserContactNo = ViewBindings.findChildViewById(rootView, id);
            if (tvwUserContactNo == null) {
                break missingId;
            }

            id = R.id.tvwUserName;
            TextView tvwUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvwUserName == null) {
                break missingId;
            }

            id = R.id.tvwWalletAmount;
            TextView tvwWalletAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvwWalletAmount == null) {
                break missingId;
            }

            // Assigned to plain View, so only a missing id can fail here; no widget class can be
            // rejected.
            id = R.id.vwBackground;
            View vwBackground = ViewBindings.findChildViewById(rootView, id);
            if (vwBackground == null) {
                break missingId;
            }

            // The last required view; once it is found, every local passed to the constructor
            // below is known to be non-null.
            id = R.id.vwBorder;
            View vwBorder = ViewBindings.findChildViewById(rootView, id);
            if (vwBorder == null) {
                break missingId;
            }

            // The root is cast again for the rootView parameter and also passed as
            // fragmentMoreLayout, which already holds the same cast object. Both fields therefore
            // end up referring to one view.
            return new FragmentMoreLayoutBinding((RelativeLayout) rootView, btnJoinMembership, btnLogout,
                    cardAkeedWallet, cardFavorites, cardFlightPromos, cardHawksVip, cardHelp, cardHistory,
                    cardHotelDeals, cardLoyaltyPoints, cardPassengers, cardSettings, cardShareFlyAkeed, cardUser,
                    cardView, fragmentMoreLayout, imageViewRightArrow2, imgAkeedWallet, imgArrowHelp,
                    imgArrowPassengers, imgArrowRightPts, imgArrowRightUser, imgArrowSettings, imgArrowShareFlyAkeed,
                    imgArrowWallet, imgFavoritesIcon, imgFlightPromosIcon, imgHawks, imgHawksBanner, imgIconHelp,
                    imgIconHistory, imgIconHotel, imgIconSettings, imgLoyaltyPointsIcon, imgPassengersIcon,
                    imgShareIcon, imgUserProfile, relUser, tvwAkeedWalletLabel, tvwBookingPoints,
                    tvwFastLaneBookingLabel, tvwFavoritesLabel, tvwFlightPromosLabel, tvwHawksVIPLabel, tvwHelpLabel,
                    tvwHistoryLabel, tvwHotelDetailsLabel, tvwLoyaltyPointsLabel, tvwMilesPoints, tvwPassengersLabel,
                    tvwSettingsLabel, tvwShareFlyAkeedLabel, tvwUserContactNo, tvwUserName, tvwWalletAmount,
                            vwBackground, vwBorder);
        }
        // Reached only through a break, with id holding the failing lookup. getResourceName turns
        // the numeric id into a readable name of the form package:type/entry. In the btnLogout
        // example the message would end with id/btnLogout after the package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException rather than a checked exception, so callers of bind and
        // inflate are not forced to catch it. It signals that the view tree does not match this
        // layout, not a transient condition worth retrying.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
