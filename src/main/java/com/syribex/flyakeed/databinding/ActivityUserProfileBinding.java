/*
 * Holds typed references to the views of the activity_user_profile layout, so callers reach them
 * without their own findViewById calls. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind, and both inflate paths end in bind.
 * bind looks up each required child by id in a fixed order and, only when all of them are present,
 * passes them to the private constructor, which stores them in final fields. If any lookup returns
 * null, bind throws instead of returning a partly filled binding, so every field of a returned
 * instance refers to a real view. An instance keeps no other state and never changes its
 * references after construction.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syribex.flyakeed.R;

/**
 * Exposes the root RelativeLayout through getRoot, as the ViewBinding interface requires, and the
 * named child views as public final fields; instances come only from bind, because the constructor
 * is private.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object here and in activityUserProfile, so the two
   * fields always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child found by id: bind casts the root itself into this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout activityUserProfile;

  /**
   * Every public field from here on is filled from a lookup by resource id in bind, and bind
   * throws before construction if any lookup is null, so the NonNull annotation holds on every
   * instance.
   */
  @NonNull
  public final AppBarLayout appBarUserProfile;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Field names are the camelCase form of the id names, whether the id uses underscores, as
   * card_account does, or is already camelCase, as cardView is.
   */
  @NonNull
  public final CardView cardAccount;

  @NonNull
  public final CardView cardAkeedWallet;

  @NonNull
  public final CardView cardCoupons;

  @NonNull
  public final CardView cardCreditCards;

  @NonNull
  public final CardView cardHawksVip;

  @NonNull
  public final CardView cardLoyaltyPoints;

  @NonNull
  public final CardView cardSyncAccounts;

  @NonNull
  public final CardView cardTransactions;

  @NonNull
  public final CardView cardUser;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FloatingActionButton fabUpdateUserImage;

  @NonNull
  public final ImageView imageViewRightArrow;

  @NonNull
  public final ImageView imageViewRightArrow3;

  @NonNull
  public final ImageView imageViewRightArrow4;

  @NonNull
  public final ImageView imageViewRightArrow5;

  @NonNull
  public final ImageView imageViewRightArrow6;

  @NonNull
  public final ImageView imgAkeedWallet;

  @NonNull
  public final ImageView imgArrowEndLinked;

  @NonNull
  public final ImageView imgArrowRightPts;

  @NonNull
  public final ImageView imgArrowWallet;

  @NonNull
  public final ImageView imgCouponIcon;

  @NonNull
  public final ImageView imgHawksMember;

  @NonNull
  public final ImageView imgIconAccount;

  @NonNull
  public final ImageView imgIconCc;

  @NonNull
  public final ImageView imgIconHawksVip;

  @NonNull
  public final ImageView imgIconTransact;

  @NonNull
  public final ImageView imgLoyaltyPointsIcon;

  @NonNull
  public final ImageView imgSyncLogo;

  @NonNull
  public final ImageView imgUser;

  /**
   * A LottieAnimationView from the com.airbnb.lottie library; like every other field it must exist
   * in the layout, since bind has no optional case.
   */
  @NonNull
  public final LottieAnimationView lotProgress;

  @NonNull
  public final RelativeLayout relImageUser;

  @NonNull
  public final RelativeLayout relLoggedOut;

  @NonNull
  public final RelativeLayout relProfile;

  @NonNull
  public final RelativeLayout relSyncHeader;

  @NonNull
  public final ScrollView svwUser;

  /**
   * This is the AndroidX appcompat Toolbar, not android.widget.Toolbar; the lookup in bind assigns
   * into this type, so a view of another class at that id would fail with a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbarUserProfile;

  @NonNull
  public final TextView tvwAccountLabel;

  @NonNull
  public final TextView tvwAkeedWalletLabel;

  @NonNull
  public final TextView tvwBookingPoints;

  @NonNull
  public final TextView tvwCouponsLabel;

  @NonNull
  public final TextView tvwCreditCardsLabel;

  @NonNull
  public final TextView tvwHawksVipLabel;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwLoyaltyPointsLabel;

  @NonNull
  public final TextView tvwMessage;

  @NonNull
  public final TextView tvwPleaseAddEmail;

  @NonNull
  public final TextView tvwSyncFa;

  @NonNull
  public final TextView tvwSyncSentence;

  @NonNull
  public final TextView tvwTransactionsLabelLabel;

  @NonNull
  public final TextView tvwUserContact;

  @NonNull
  public final TextView tvwUserFullName;

  @NonNull
  public final TextView tvwUserProfileTitle;

  @NonNull
  public final TextView tvwWalletAmount;

  /**
   * Typed as plain View, so any view class at this id is accepted without a cast failure.
   */
  @NonNull
  public final View viewBackgroundColor;

  /**
   * Only bind calls this, after checking every argument for null; the parameter order must match
   * the argument order in bind's return statement, because many parameters share a type and
   * swapping two TextViews would still compile but store the wrong views.
   */
  private ActivityUserProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityUserProfile, @NonNull AppBarLayout appBarUserProfile,
      @NonNull ImageButton btnBack, @NonNull CardView cardAccount,
      @NonNull CardView cardAkeedWallet, @NonNull CardView cardCoupons,
      @NonNull CardView cardCreditCards, @NonNull CardView cardHawksVip,
      @NonNull CardView cardLoyaltyPoints, @NonNull CardView cardSyncAccounts,
      @NonNull CardView cardTransactions, @NonNull CardView cardUser, @NonNull CardView cardView,
      @NonNull FloatingActionButton fabUpdateUserImage, @NonNull ImageView imageViewRightArrow,
      @NonNull ImageView imageViewRightArrow3, @NonNull ImageView imageViewRightArrow4,
      @NonNull ImageView imageViewRightArrow5, @NonNull ImageView imageViewRightArrow6,
      @NonNull ImageView imgAkeedWallet, @NonNull ImageView imgArrowEndLinked,
      @NonNull ImageView imgArrowRightPts, @NonNull ImageView imgArrowWallet,
      @NonNull ImageView imgCouponIcon, @NonNull ImageView imgHawksMember,
      @NonNull ImageView imgIconAccount, @NonNull ImageView imgIconCc,
      @NonNull ImageView imgIconHawksVip, @NonNull ImageView imgIconTransact,
      @NonNull ImageView imgLoyaltyPointsIcon, @NonNull ImageView imgSyncLogo,
      @NonNull ImageView imgUser, @NonNull LottieAnimationView lotProgress,
      @NonNull RelativeLayout relImageUser, @NonNull RelativeLayout relLoggedOut,
      @NonNull RelativeLayout relProfile, @NonNull RelativeLayout relSyncHeader,
      @NonNull ScrollView svwUser, @NonNull Toolbar toolbarUserProfile,
      @NonNull TextView tvwAccountLabel, @NonNull TextView tvwAkeedWalletLabel,
      @NonNull TextView tvwBookingPoints, @NonNull TextView tvwCouponsLabel,
      @NonNull TextView tvwCreditCardsLabel, @NonNull TextView tvwHawksVipLabel,
      @NonNull TextView tvwLargeMessage, @NonNull TextView tvwLoyaltyPointsLabel,
      @NonNull TextView tvwMessage, @NonNull TextView tvwPleaseAddEmail, @NonNull TextView tvwSyncFa,
      @NonNull TextView tvwSyncSentence, @NonNull TextView tvwTransactionsLabelLabel,
      @NonNull TextView tvwUserContact, @NonNull TextView tvwUserFullName,
      @NonNull TextView tvwUserProfileTitle, @NonNull TextView tvwWalletAmount,
      @NonNull View viewBackgroundColor) {
    // Plain assignments with no checks or copies; the views stay part of the inflated hierarchy,
    // and the binding only points into it.
    this.rootView = rootView;
    this.activityUserProfile = activityUserProfile;
    this.appBarUserProfile = appBarUserProfile;
    this.btnBack = btnBack;
    this.cardAccount = cardAccount;
    this.cardAkeedWallet = cardAkeedWallet;
    this.cardCoupons = cardCoupons;
    this.cardCreditCards = cardCreditCards;
    this.cardHawksVip = cardHawksVip;
    this.cardLoyaltyPoints = cardLoyaltyPoints;
    this.cardSyncAccounts = cardSyncAccounts;
    this.cardTransactions = cardTransactions;
    this.cardUser = cardUser;
    this.cardView = cardView;
    this.fabUpdateUserImage = fabUpdateUserImage;
    this.imageViewRightArrow = imageViewRightArrow;
    this.imageViewRightArrow3 = imageViewRightArrow3;
    this.imageViewRightArrow4 = imageViewRightArrow4;
    this.imageViewRightArrow5 = imageViewRightArrow5;
    this.imageViewRightArrow6 = imageViewRightArrow6;
    this.imgAkeedWallet = imgAkeedWallet;
    this.imgArrowEndLinked = imgArrowEndLinked;
    this.imgArrowRightPts = imgArrowRightPts;
    this.imgArrowWallet = imgArrowWallet;
    this.imgCouponIcon = imgCouponIcon;
    this.imgHawksMember = imgHawksMember;
    this.imgIconAccount = imgIconAccount;
    this.imgIconCc = imgIconCc;
    this.imgIconHawksVip = imgIconHawksVip;
    this.imgIconTransact = imgIconTransact;
    this.imgLoyaltyPointsIcon = imgLoyaltyPointsIcon;
    this.imgSyncLogo = imgSyncLogo;
    this.imgUser = imgUser;
    this.lotProgress = lotProgress;
    this.relImageUser = relImageUser;
    this.relLoggedOut = relLoggedOut;
    this.relProfile = relProfile;
    this.relSyncHeader = relSyncHeader;
    this.svwUser = svwUser;
    this.toolbarUserProfile = toolbarUserProfile;
    this.tvwAccountLabel = tvwAccountLabel;
    this.tvwAkeedWalletLabel = tvwAkeedWalletLabel;
    this.tvwBookingPoints = tvwBookingPoints;
    this.tvwCouponsLabel = tvwCouponsLabel;
    this.tvwCreditCardsLabel = tvwCreditCardsLabel;
    this.tvwHawksVipLabel = tvwHawksVipLabel;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwLoyaltyPointsLabel = tvwLoyaltyPointsLabel;
    this.tvwMessage = tvwMessage;
    this.tvwPleaseAddEmail = tvwPleaseAddEmail;
    this.tvwSyncFa = tvwSyncFa;
    this.tvwSyncSentence = tvwSyncSentence;
    this.tvwTransactionsLabelLabel = tvwTransactionsLabelLabel;
    this.tvwUserContact = tvwUserContact;
    this.tvwUserFullName = tvwUserFullName;
    this.tvwUserProfileTitle = tvwUserProfileTitle;
    this.tvwWalletAmount = tvwWalletAmount;
    this.viewBackgroundColor = viewBackgroundColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The layout's outermost view, the one to pass to setContentView or to add to a parent; it is
    // the same object as activityUserProfile.
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup from which to build layout parameters for
    // the root, so the root's own layout_ attributes are not applied until the root is later added
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; passing attachToParent as true requires a non-null parent,
   * because a null one reaches parent.addView and throws.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; the parent is still passed so it can supply layout parameters for that root, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      // addView with a single argument adds the root after the parent's existing children and
      // keeps the layout parameters set during inflation.
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Takes a root inflated from this layout; it must be a RelativeLayout and every id below must be
   * found under it. No inflation happens here, so it also works on a hierarchy that something else
   * has already inflated.
   */
  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set, for the error below.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and reaching the
    // single exception path after the block.
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout activityUserProfile = (RelativeLayout) rootView;

      // id is set before each lookup, so whichever lookup fails leaves its own id behind for the
      // error message.
      id = R.id.appBarUserProfile;
      // findChildViewById searches the views below rootView, and its result type is inferred from
      // the variable; a view of a different class at this id fails the cast on assignment, not the
      // null check.
      AppBarLayout appBarUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (appBarUserProfile == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.card_account;
      CardView cardAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardAccount == null) {
        break missingId;
      }

      id = R.id.card_akeed_wallet;
      CardView cardAkeedWallet = ViewBindings.findChildViewById(rootView, id);
      if (cardAkeedWallet == null) {
        break missingId;
      }

      // The checks are identical in form, so adding a view to the layout binding means one more
      // id, lookup and null check here, a field, and a matching constructor parameter and argument
      // in the same position.
      id = R.id.card_coupons;
      CardView cardCoupons = ViewBindings.findChildViewById(rootView, id);
      if (cardCoupons == null) {
        break missingId;
      }

      id = R.id.card_credit_cards;
      CardView cardCreditCards = ViewBindings.findChildViewById(rootView, id);
      if (cardCreditCards == null) {
        break missingId;
      }

      id = R.id.card_hawks_vip;
      CardView cardHawksVip = ViewBindings.findChildViewById(rootView, id);
      if (cardHawksVip == null) {
        break missingId;
      }

      id = R.id.card_loyalty_points;
      CardView cardLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (cardLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.card_sync_accounts;
      CardView cardSyncAccounts = ViewBindings.findChildViewById(rootView, id);
      if (cardSyncAccounts == null) {
        break missingId;
      }

      id = R.id.card_transactions;
      CardView cardTransactions = ViewBindings.findChildViewById(rootView, id);
      if (cardTransactions == null) {
        break missingId;
      }

      id = R.id.card_user;
      CardView cardUser = ViewBindings.findChildViewById(rootView, id);
      if (cardUser == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fabUpdateUserImage;
      FloatingActionButton fabUpdateUserImage = ViewBindings.findChildViewById(rootView, id);
      if (fabUpdateUserImage == null) {
        break missingId;
      }

      id = R.id.imageViewRightArrow;
      ImageView imageViewRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightArrow == null) {
        break missingId;
      }

      // imageViewRightArrow3 to imageViewRightArrow6 are separate ids, each looked up and checked
      // on its own like any other.
      id = R.id.imageViewRightArrow3;
      ImageView imageViewRightArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightArrow3 == null) {
        break missingId;
      }

      id = R.id.imageViewRightArrow4;
      ImageView imageViewRightArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightArrow4 == null) {
        break missingId;
      }

      id = R.id.imageViewRightArrow5;
      ImageView imageViewRightArrow5 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightArrow5 == null) {
        break missingId;
      }

      id = R.id.imageViewRightArrow6;
      ImageView imageViewRightArrow6 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightArrow6 == null) {
        break missingId;
      }

      id = R.id.imgAkeedWallet;
      ImageView imgAkeedWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgAkeedWallet == null) {
        break missingId;
      }

      id = R.id.imgArrowEndLinked;
      ImageView imgArrowEndLinked = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowEndLinked == null) {
        break missingId;
      }

      id = R.id.imgArrowRightPts;
      ImageView imgArrowRightPts = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRightPts == null) {
        break missingId;
      }

      id = R.id.imgArrowWallet;
      ImageView imgArrowWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowWallet == null) {
        break missingId;
      }

      id = R.id.imgCouponIcon;
      ImageView imgCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCouponIcon == null) {
        break missingId;
      }

      id = R.id.imgHawksMember;
      ImageView imgHawksMember = ViewBindings.findChildViewById(rootView, id);
      if (imgHawksMember == null) {
        break missingId;
      }

      id = R.id.imgIconAccount;
      ImageView imgIconAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgIconAccount == null) {
        break missingId;
      }

      id = R.id.imgIconCc;
      ImageView imgIconCc = ViewBindings.findChildViewById(rootView, id);
      if (imgIconCc == null) {
        break missingId;
      }

      id = R.id.imgIconHawksVip;
      ImageView imgIconHawksVip = ViewBindings.findChildViewById(rootView, id);
      if (imgIconHawksVip == null) {
        break missingId;
      }

      id = R.id.imgIconTransact;
      ImageView imgIconTransact = ViewBindings.findChildViewById(rootView, id);
      if (imgIconTransact == null) {
        break missingId;
      }

      id = R.id.imgLoyaltyPointsIcon;
      ImageView imgLoyaltyPointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLoyaltyPointsIcon == null) {
        break missingId;
      }

      id = R.id.imgSyncLogo;
      ImageView imgSyncLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSyncLogo == null) {
        break missingId;
      }

      // The order of these lookups decides which absence is reported: if imgUser and tvwMessage
      // were both absent, the imgUser lookup runs first and breaks out, and tvwMessage is never
      // searched for.
      id = R.id.imgUser;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.lotProgress;
      LottieAnimationView lotProgress = ViewBindings.findChildViewById(rootView, id);
      if (lotProgress == null) {
        break missingId;
      }

      id = R.id.relImageUser;
      RelativeLayout relImageUser = ViewBindings.findChildViewById(rootView, id);
      if (relImageUser == null) {
        break missingId;
      }

      // This id uses snake_case while its neighbour relProfile is camelCase; only the R.id name
      // here follows the layout, while the field keeps its camelCase form.
      id = R.id.rel_logged_out;
      RelativeLayout relLoggedOut = ViewBindings.findChildViewById(rootView, id);
      if (relLoggedOut == null) {
        break missingId;
      }

      id = R.id.relProfile;
      RelativeLayout relProfile = ViewBindings.findChildViewById(rootView, id);
      if (relProfile == null) {
        break missingId;
      }

      id = R.id.relSyncHeader;
      RelativeLayout relSyncHeader = ViewBindings.findChildViewById(rootView, id);
      if (relSyncHeader == null) {
        break missingId;
      }

      id = R.id.svw_user;
      ScrollView svwUser = ViewBindings.findChildViewById(rootView, id);
      if (svwUser == null) {
        break missingId;
      }

      id = R.id.toolbarUserProfile;
      Toolbar toolbarUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUserProfile == null) {
        break missingId;
      }

      id = R.id.tvwAccountLabel;
      TextView tvwAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwAccountLabel == null) {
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

      id = R.id.tvwCouponsLabel;
      TextView tvwCouponsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCouponsLabel == null) {
        break missingId;
      }

      id = R.id.tvwCreditCardsLabel;
      TextView tvwCreditCardsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCreditCardsLabel == null) {
        break missingId;
      }

      id = R.id.tvwHawksVipLabel;
      TextView tvwHawksVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwHawksVipLabel == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwLoyaltyPointsLabel;
      TextView tvwLoyaltyPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwLoyaltyPointsLabel == null) {
        break missingId;
      }

      id = R.id.tvwMessage;
      TextView tvwMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwMessage == null) {
        break missingId;
      }

      id = R.id.tvwPleaseAddEmail;
      TextView tvwPleaseAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvwPleaseAddEmail == null) {
        break missingId;
      }

      id = R.id.tvwSyncFa;
      TextView tvwSyncFa = ViewBindings.findChildViewById(rootView, id);
      if (tvwSyncFa == null) {
        break missingId;
      }

      id = R.id.tvwSyncSentence;
      TextView tvwSyncSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvwSyncSentence == null) {
        break missingId;
      }

      id = R.id.tvwTransactionsLabelLabel;
      TextView tvwTransactionsLabelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwTransactionsLabelLabel == null) {
        break missingId;
      }

      id = R.id.tvwUserContact;
      TextView tvwUserContact = ViewBindings.findChildViewById(rootView, id);
      if (tvwUserContact == null) {
        break missingId;
      }

      id = R.id.tvwUserFullName;
      TextView tvwUserFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvwUserFullName == null) {
        break missingId;
      }

      id = R.id.tvwUserProfileTitle;
      TextView tvwUserProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwUserProfileTitle == null) {
        break missingId;
      }

      id = R.id.tvwWalletAmount;
      TextView tvwWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwWalletAmount == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means every one of the previous null checks
      // passed.
      id = R.id.view_background_color;
      View viewBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      // The root is passed twice, once cast for the private field and once as activityUserProfile,
      // so both fields end up holding the same object.
      return new ActivityUserProfileBinding((RelativeLayout) rootView, activityUserProfile,
          appBarUserProfile, btnBack, cardAccount, cardAkeedWallet, cardCoupons, cardCreditCards,
          cardHawksVip, cardLoyaltyPoints, cardSyncAccounts, cardTransactions, cardUser, cardView,
          fabUpdateUserImage, imageViewRightArrow, imageViewRightArrow3, imageViewRightArrow4,
          imageViewRightArrow5, imageViewRightArrow6, imgAkeedWallet, imgArrowEndLinked,
          imgArrowRightPts, imgArrowWallet, imgCouponIcon, imgHawksMember, imgIconAccount, imgIconCc,
          imgIconHawksVip, imgIconTransact, imgLoyaltyPointsIcon, imgSyncLogo, imgUser, lotProgress,
          relImageUser, relLoggedOut, relProfile, relSyncHeader, svwUser, toolbarUserProfile,
          tvwAccountLabel, tvwAkeedWalletLabel, tvwBookingPoints, tvwCouponsLabel,
          tvwCreditCardsLabel, tvwHawksVipLabel, tvwLargeMessage, tvwLoyaltyPointsLabel, tvwMessage,
          tvwPleaseAddEmail, tvwSyncFa, tvwSyncSentence, tvwTransactionsLabelLabel, tvwUserContact,
          tvwUserFullName, tvwUserProfileTitle, tvwWalletAmount, viewBackgroundColor);
    }
    // The id still holds the first lookup that failed, so the message names the entry in
    // package:type/name form, for example "com.syribex.flyakeed:id/btnBack". Only the first
    // missing view is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException that carries the id name at bind time, rather than a null
    // field being found later when the view is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
