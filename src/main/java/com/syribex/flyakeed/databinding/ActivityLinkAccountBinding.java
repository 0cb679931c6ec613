/*
 * Ties the views of the activity_link_account layout to typed final fields, so screen code can use
 * them without looking each one up. Calls flow from either inflate overload into bind. bind casts
 * the root to a LinearLayout, then searches for each required child by resource id in a fixed
 * order. It calls the private constructor only once every search has returned a view. A binding
 * therefore never holds a null view. If a view is missing, bind throws an exception naming the
 * first id in that order that was not found.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

/**
 * Final, and created only through bind, so each public field is set once to a view from the
 * inflated tree and never changes.
 */
public final class ActivityLinkAccountBinding implements ViewBinding {
  /**
   * Same object as activitySyncAccount: bind passes the one root view for both constructor
   * parameters, and this private copy is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id. bind takes it from the root itself, so it is the whole layout rather than
   * a child inside it.
   */
  @NonNull
  public final LinearLayout activitySyncAccount;

  @NonNull
  public final AppBarLayout appBarLinkAccount;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final CardView cardEmails;

  @NonNull
  public final CardView cardSync;

  @NonNull
  public final ImageView imgCardsIcon;

  @NonNull
  public final ImageView imgHistoryIcon;

  @NonNull
  public final ImageView imgIconBookingPoints;

  @NonNull
  public final ImageView imgSync;

  @NonNull
  public final RelativeLayout relCcards;

  @NonNull
  public final RelativeLayout relHistory;

  @NonNull
  public final RelativeLayout relPoints;

  @NonNull
  public final ScrollView svwLinkAccounts;

  @NonNull
  public final TableLayout tblAccounts;

  @NonNull
  public final Toolbar toolbarLinkAccount;

  @NonNull
  public final TextView tvwBookingPointLabel;

  @NonNull
  public final TextView tvwCreditCardsLabel;

  @NonNull
  public final TextView tvwHistoryLabel;

  @NonNull
  public final TextView tvwLinkAccountLabel;

  @NonNull
  public final TextView tvwLinkAccountTitle;

  @NonNull
  public final TextView tvwLinkNewEmailError;

  @NonNull
  public final TextView tvwLinkNewEmailLabel;

  @NonNull
  public final TextView tvwSyncLabel;

  @NonNull
  public final TextView tvwSyncingLabel;

  @NonNull
  public final EditText txtLinkNewEmail;

  /**
   * Typed as plain View, so a widget of any class carrying this id passes the assignment in bind.
   */
  @NonNull
  public final View vwBackground;

  /**
   * Private, so the only caller is bind, and only after it has checked each view argument for
   * null.
   */
  private ActivityLinkAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySyncAccount, @NonNull AppBarLayout appBarLinkAccount,
      @NonNull ImageButton btnBack, @NonNull Button btnSync, @NonNull CardView cardEmails,
      @NonNull CardView cardSync, @NonNull ImageView imgCardsIcon,
      @NonNull ImageView imgHistoryIcon, @NonNull ImageView imgIconBookingPoints,
      @NonNull ImageView imgSync, @NonNull RelativeLayout relCcards,
      @NonNull RelativeLayout relHistory, @NonNull RelativeLayout relPoints,
      @NonNull ScrollView svwLinkAccounts, @NonNull TableLayout tblAccounts,
      @NonNull Toolbar toolbarLinkAccount, @NonNull TextView tvwBookingPointLabel,
      @NonNull TextView tvwCreditCardsLabel, @NonNull TextView tvwHistoryLabel,
      @NonNull TextView tvwLinkAccountLabel, @NonNull TextView tvwLinkAccountTitle,
      @NonNull TextView tvwLinkNewEmailError, @NonNull TextView tvwLinkNewEmailLabel,
      @NonNull TextView tvwSyncLabel, @NonNull TextView tvwSyncingLabel,
      @NonNull EditText txtLinkNewEmail, @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activitySyncAccount = activitySyncAccount;
    this.appBarLinkAccount = appBarLinkAccount;
    this.btnBack = btnBack;
    this.btnSync = btnSync;
    this.cardEmails = cardEmails;
    this.cardSync = cardSync;
    this.imgCardsIcon = imgCardsIcon;
    this.imgHistoryIcon = imgHistoryIcon;
    this.imgIconBookingPoints = imgIconBookingPoints;
    this.imgSync = imgSync;
    this.relCcards = relCcards;
    this.relHistory = relHistory;
    this.relPoints = relPoints;
    this.svwLinkAccounts = svwLinkAccounts;
    this.tblAccounts = tblAccounts;
    this.toolbarLinkAccount = toolbarLinkAccount;
    this.tvwBookingPointLabel = tvwBookingPointLabel;
    this.tvwCreditCardsLabel = tvwCreditCardsLabel;
    this.tvwHistoryLabel = tvwHistoryLabel;
    this.tvwLinkAccountLabel = tvwLinkAccountLabel;
    this.tvwLinkAccountTitle = tvwLinkAccountTitle;
    this.tvwLinkNewEmailError = tvwLinkNewEmailError;
    this.tvwLinkNewEmailLabel = tvwLinkNewEmailLabel;
    this.tvwSyncLabel = tvwSyncLabel;
    this.tvwSyncingLabel = tvwSyncingLabel;
    this.txtLinkNewEmail = txtLinkNewEmail;
    this.vwBackground = vwBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. Because there is no parent, the root gets no layout params
    // built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. The parent is used only to
    // build the root's layout params, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_link_account, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown while the
    // root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLinkAccountBinding bind(@NonNull View rootView) {
    // Unchecked downcast: a root that is not a LinearLayout throws ClassCastException before any
    // child is searched for.
    LinearLayout activitySyncAccount = (LinearLayout) rootView;
    // Holds the id of the current search. It is assigned before each search, so after a break it
    // still names the view that was not found.
    int id;
    // A labeled block acts as a single failure exit. Any null result breaks out to the error code
    // after the block, and only a run with no null result reaches the return inside it.
    missingId: {
      id = R.id.appBarLinkAccount;
      // The result type of findChildViewById is inferred from the variable. A view with this id
      // but a different class throws ClassCastException here instead of breaking out.
      AppBarLayout appBarLinkAccount = ViewBindings.findChildViewById(rootView, id);
      if (appBarLinkAccount == null) {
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

      id = R.id.cardEmails;
      CardView cardEmails = ViewBindings.findChildViewById(rootView, id);
      if (cardEmails == null) {
        break missingId;
      }

      id = R.id.cardSync;
      CardView cardSync = ViewBindings.findChildViewById(rootView, id);
      if (cardSync == null) {
        break missingId;
      }

      id = R.id.imgCardsIcon;
      ImageView imgCardsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCardsIcon == null) {
        break missingId;
      }

      id = R.id.imgHistoryIcon;
      ImageView imgHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgHistoryIcon == null) {
        break missingId;
      }

      id = R.id.imgIconBookingPoints;
      ImageView imgIconBookingPoints = ViewBindings.findChildViewById(rootView, id);
      if (imgIconBookingPoints == null) {
        break missingId;
      }

      id = R.id.imgSync;
      ImageView imgSync = ViewBindings.findChildViewById(rootView, id);
      if (imgSync == null) {
        break missingId;
      }

      id = R.id.relCcards;
      RelativeLayout relCcards = ViewBindings.findChildViewById(rootView, id);
      if (relCcards == null) {
        break missingId;
      }

      id = R.id.relHistory;
      RelativeLayout relHistory = ViewBindings.findChildViewById(rootView, id);
      if (relHistory == null) {
        break missingId;
      }

      id = R.id.relPoints;
      RelativeLayout relPoints = ViewBindings.findChildViewById(rootView, id);
      if (relPoints == null) {
        break missingId;
      }

      id = R.id.svwLinkAccounts;
      ScrollView svwLinkAccounts = ViewBindings.findChildViewById(rootView, id);
      if (svwLinkAccounts == null) {
        break missingId;
      }

      id = R.id.tblAccounts;
      TableLayout tblAccounts = ViewBindings.findChildViewById(rootView, id);
      if (tblAccounts == null) {
        break missingId;
      }

      id = R.id.toolbarLinkAccount;
      Toolbar toolbarLinkAccount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLinkAccount == null) {
        break missingId;
      }

      id = R.id.tvwBookingPointLabel;
      TextView tvwBookingPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookingPointLabel == null) {
        break missingId;
      }

      id = R.id.tvwCreditCardsLabel;
      TextView tvwCreditCardsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCreditCardsLabel == null) {
        break missingId;
      }

      id = R.id.tvwHistoryLabel;
      TextView tvwHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwHistoryLabel == null) {
        break missingId;
      }

      id = R.id.tvwLinkAccountLabel;
      TextView tvwLinkAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwLinkAccountLabel == null) {
        break missingId;
      }

      id = R.id.tvwLinkAccountTitle;
      TextView tvwLinkAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwLinkAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvwLinkNewEmailError;
      TextView tvwLinkNewEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvwLinkNewEmailError == null) {
        break missingId;
      }

      id = R.id.tvwLinkNewEmailLabel;
      TextView tvwLinkNewEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwLinkNewEmailLabel == null) {
        break missingId;
      }

      id = R.id.tvwSyncLabel;
      TextView tvwSyncLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSyncLabel == null) {
        break missingId;
      }

      id = R.id.tvwSyncingLabel;
      TextView tvwSyncingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSyncingLabel == null) {
        break missingId;
      }

      id = R.id.txtLinkNewEmail;
      EditText txtLinkNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtLinkNewEmail == null) {
        break missingId;
      }

      // Last check. The order of the checks decides which id the error names when several views
      // are absent. For example, if both btnSync and tvwSyncLabel are missing, the block breaks at
      // btnSync first, so id is still R.id.btnSync.
      id = R.id.vwBackground;
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      // Reached only when every search above returned a view. rootView is cast again here and
      // passed as both the private root and activitySyncAccount.
      return new ActivityLinkAccountBinding((LinearLayout) rootView, activitySyncAccount,
          appBarLinkAccount, btnBack, btnSync, cardEmails, cardSync, imgCardsIcon, imgHistoryIcon,
          imgIconBookingPoints, imgSync, relCcards, relHistory, relPoints, svwLinkAccounts,
          tblAccounts, toolbarLinkAccount, tvwBookingPointLabel, tvwCreditCardsLabel,
          tvwHistoryLabel, tvwLinkAccountLabel, tvwLinkAccountTitle, tvwLinkNewEmailError,
          tvwLinkNewEmailLabel, tvwSyncLabel, tvwSyncingLabel, txtLinkNewEmail, vwBackground);
    }
    // getResourceName turns the int id into its full resource name (package:type/entry), so the
    // message is readable. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers receive either a complete binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
