/*
 * Holds typed references to the views of the fragment_profile_layout layout so that callers do not
 * look each one up by id. Either inflate overload turns the layout into a view tree and hands its
 * root to bind. bind checks for every required child, stops at the first one absent, and otherwise
 * builds the binding through the private constructor. Callers read the public final fields and
 * place the RelativeLayout returned by getRoot on screen. Instances are only created at the end of
 * bind, after all checks pass, so every field of an instance is non-null.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.syribex.flyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements the androidx ViewBinding contract, whose one required method is getRoot. The fields
 * hold plain references, so a binding keeps its whole view tree reachable for as long as something
 * holds the binding.
 */
public final class FragmentProfileLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and exposed through getRoot, typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind takes it by casting the root instead of by an id search, because
   * the root carries this id and the child search never looks at the root itself.
   */
  @NonNull
  public final RelativeLayout activityUserProfile;

  @NonNull
  public final AppBarLayout appBarUserProfile;

  /**
   * Like every field below, this is typed to the widget class bind expects at its id. A layout
   * change to another class makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final CardView cardAccount;

  @NonNull
  public final CardView cardCreditCards;

  @NonNull
  public final CardView cardSyncAccounts;

  @NonNull
  public final CardView cardTransactions;

  @NonNull
  public final CardView cardUser;

  @NonNull
  public final ImageView imgIconAccount;

  @NonNull
  public final ImageView imgIconCc;

  @NonNull
  public final ImageView imgIconTransact;

  @NonNull
  public final ImageView imgSyncLogo;

  /**
   * Typed as the third-party RoundedImageView, so the layout must use that class at the imgUser
   * id.
   */
  @NonNull
  public final RoundedImageView imgUser;

  /**
   * Typed as LottieAnimationView, not ProgressBar, so code reading this field gets the Lottie API.
   */
  @NonNull
  public final LottieAnimationView pbLoading;

  @NonNull
  public final RelativeLayout relImageUser;

  @NonNull
  public final RelativeLayout relLoadingProfile;

  @NonNull
  public final RelativeLayout relLoggedOut;

  @NonNull
  public final RelativeLayout relProfile;

  @NonNull
  public final ScrollView svwUser;

  @NonNull
  public final Toolbar toolbarUserProfile;

  @NonNull
  public final TextView tvwAccountLabel;

  @NonNull
  public final TextView tvwBookingPoints;

  @NonNull
  public final TextView tvwCreditCardsLabel;

  @NonNull
  public final TextView tvwLargeMessage;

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
  public final View viewBackgroundColor;

  /**
   * Private, so bind is the only way to get an instance and every argument has already been
   * checked. Values are stored unchanged, in the order bind passes them.
   */
  private FragmentProfileLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityUserProfile, @NonNull AppBarLayout appBarUserProfile,
      @NonNull ImageButton btnBack, @NonNull Button btnSync, @NonNull CardView cardAccount,
      @NonNull CardView cardCreditCards, @NonNull CardView cardSyncAccounts,
      @NonNull CardView cardTransactions, @NonNull CardView cardUser, @NonNull ImageView imgIconAccount,
      @NonNull ImageView imgIconCc, @NonNull ImageView imgIconTransact,
      @NonNull ImageView imgSyncLogo, @NonNull RoundedImageView imgUser,
      @NonNull LottieAnimationView pbLoading, @NonNull RelativeLayout relImageUser,
      @NonNull RelativeLayout relLoadingProfile, @NonNull RelativeLayout relLoggedOut,
      @NonNull RelativeLayout relProfile, @NonNull ScrollView svwUser,
      @NonNull Toolbar toolbarUserProfile, @NonNull TextView tvwAccountLabel,
      @NonNull TextView tvwBookingPoints, @NonNull TextView tvwCreditCardsLabel,
      @NonNull TextView tvwLargeMessage, @NonNull TextView tvwMessage,
      @NonNull TextView tvwPleaseAddEmail, @NonNull TextView tvwSyncFa,
      @NonNull TextView tvwSyncSentence, @NonNull TextView tvwTransactionsLabelLabel,
      @NonNull TextView tvwUserContact, @NonNull TextView tvwUserFullName,
      @NonNull TextView tvwUserProfileTitle, @NonNull View viewBackgroundColor) {
    this.rootView = rootView;
    this.activityUserProfile = activityUserProfile;
    this.appBarUserProfile = appBarUserProfile;
    this.btnBack = btnBack;
    this.btnSync = btnSync;
    this.cardAccount = cardAccount;
    this.cardCreditCards = cardCreditCards;
    this.cardSyncAccounts = cardSyncAccounts;
    this.cardTransactions = cardTransactions;
    this.cardUser = cardUser;
    this.imgIconAccount = imgIconAccount;
    this.imgIconCc = imgIconCc;
    this.imgIconTransact = imgIconTransact;
    this.imgSyncLogo = imgSyncLogo;
    this.imgUser = imgUser;
    this.pbLoading = pbLoading;
    this.relImageUser = relImageUser;
    this.relLoadingProfile = relLoadingProfile;
    this.relLoggedOut = relLoggedOut;
    this.relProfile = relProfile;
    this.svwUser = svwUser;
    this.toolbarUserProfile = toolbarUserProfile;
    this.tvwAccountLabel = tvwAccountLabel;
    this.tvwBookingPoints = tvwBookingPoints;
    this.tvwCreditCardsLabel = tvwCreditCardsLabel;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
    this.tvwPleaseAddEmail = tvwPleaseAddEmail;
    this.tvwSyncFa = tvwSyncFa;
    this.tvwSyncSentence = tvwSyncSentence;
    this.tvwTransactionsLabelLabel = tvwTransactionsLabelLabel;
    this.tvwUserContact = tvwUserContact;
    this.tvwUserFullName = tvwUserFullName;
    this.tvwUserProfileTitle = tvwUserProfileTitle;
    this.viewBackgroundColor = viewBackgroundColor;
  }

  /**
   * Returns the same view that was given to bind, narrowed to RelativeLayout by the covariant
   * return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere. The caller must add it to a parent itself.
   */
  @NonNull
  public static FragmentProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to compute layout parameters, and the root is attached by hand when asked.
   * Passing attachToParent as true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false so that inflate returns the new root itself. With true,
    // LayoutInflater would return the parent instead, and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating, so it also works on a tree created elsewhere. It checks that rootView is a
   * RelativeLayout and that each required child id is present, then builds the binding.
   */
  @NonNull
  public static FragmentProfileLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block and falls through to the error path
    // below. Only the return inside the block ends the method normally.
    missingId: {
      // This cast runs before any lookup. A root of another class therefore fails with
      // ClassCastException rather than with the missing-view message.
      RelativeLayout activityUserProfile = (RelativeLayout) rootView;

      // Lookups run in this fixed order. When several ids are absent, the error names the earliest
      // one, so if both appBarUserProfile and btnSync are absent, only appBarUserProfile is
      // reported.
      id = R.id.appBarUserProfile;
      // findChildViewById searches the root's children and their descendants and returns null when
      // none has the id. Its generic result is cast to the declared type on assignment.
      AppBarLayout appBarUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (appBarUserProfile == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSync;
      Button btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.cardAccount;
      CardView cardAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardAccount == null) {
        break missingId;
      }

      id = R.id.cardCreditCards;
      CardView cardCreditCards = ViewBindings.findChildViewById(rootView, id);
      if (cardCreditCards == null) {
        break missingId;
      }

      id = R.id.cardSyncAccounts;
      CardView cardSyncAccounts = ViewBindings.findChildViewById(rootView, id);
      if (cardSyncAccounts == null) {
        break missingId;
      }

      id = R.id.cardTransactions;
      CardView cardTransactions = ViewBindings.findChildViewById(rootView, id);
      if (cardTransactions == null) {
        break missingId;
      }

      id = R.id.cardUser;
      CardView cardUser = ViewBindings.findChildViewById(rootView, id);
      if (cardUser == null) {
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

      id = R.id.imgIconTransact;
      ImageView imgIconTransact = ViewBindings.findChildViewById(rootView, id);
      if (imgIconTransact == null) {
        break missingId;
      }

      id = R.id.imgSyncLogo;
      ImageView imgSyncLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSyncLogo == null) {
        break missingId;
      }

      id = R.id.imgUser;
      RoundedImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      LottieAnimationView pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.relImageUser;
      RelativeLayout relImageUser = ViewBindings.findChildViewById(rootView, id);
      if (relImageUser == null) {
        break missingId;
      }

      id = R.id.relLoadingProfile;
      RelativeLayout relLoadingProfile = ViewBindings.findChildViewById(rootView, id);
      if (relLoadingProfile == null) {
        break missingId;
      }

      id = R.id.relLoggedOut;
      RelativeLayout relLoggedOut = ViewBindings.findChildViewById(rootView, id);
      if (relLoggedOut == null) {
        break missingId;
      }

      id = R.id.relProfile;
      RelativeLayout relProfile = ViewBindings.findChildViewById(rootView, id);
      if (relProfile == null) {
        break missingId;
      }

      id = R.id.svwUser;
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

      id = R.id.tvwBookingPoints;
      TextView tvwBookingPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookingPoints == null) {
        break missingId;
      }

      id = R.id.tvwCreditCardsLabel;
      TextView tvwCreditCardsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCreditCardsLabel == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwLargeMessage == null) {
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

      // Typed as plain View, so any widget class at this id passes.
      id = R.id.viewBackgroundColor;
      View viewBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      // Reached only when all 33 lookups have succeeded. rootView is passed twice: once as the
      // private root and once as activityUserProfile.
      return new FragmentProfileLayoutBinding((RelativeLayout) rootView, activityUserProfile,
          appBarUserProfile, btnBack, btnSync, cardAccount, cardCreditCards, cardSyncAccounts,
          cardTransactions, cardUser, imgIconAccount, imgIconCc, imgIconTransact, imgSyncLogo,
          imgUser, pbLoading, relImageUser, relLoadingProfile, relLoggedOut, relProfile, svwUser,
          toolbarUserProfile, tvwAccountLabel, tvwBookingPoints, tvwCreditCardsLabel,
          tvwLargeMessage, tvwMessage, tvwPleaseAddEmail, tvwSyncFa, tvwSyncSentence,
          tvwTransactionsLabelLabel, tvwUserContact, tvwUserFullName, tvwUserProfileTitle,
          viewBackgroundColor);
    }
    // Turns the numeric id into its resource name of the form package:type/entry. For example, an
    // absent btnSync gives a message ending in id/btnSync rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the absent view, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
