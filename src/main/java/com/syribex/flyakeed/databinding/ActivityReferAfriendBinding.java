/*
 * Binds the views of the activity_refer_afriend layout to typed, non-null fields so callers can
 * reach them without their own findViewById calls. Each inflate overload inflates the layout and
 * hands the root to bind. bind looks up 28 child ids one after another and, if all are present,
 * passes them with the root to the private constructor. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id. The binding stores references only, and
 * getRoot returns the same root view that bind received.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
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

public final class ActivityReferAfriendBinding implements ViewBinding {
  /**
   * Same object as activityReferAfriend, because bind passes the one cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityReferAfriend;

  @NonNull
  public final AppBarLayout appBarReferAFriend;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final ImageButton btnReferFb;

  @NonNull
  public final ImageButton btnReferNative;

  @NonNull
  public final ImageButton btnReferTwitter;

  @NonNull
  public final ImageButton btnReferWhatsapp;

  @NonNull
  public final Button btnSendEmails;

  @NonNull
  public final CardView cardEmailsInvite;

  @NonNull
  public final CardView cardInvites;

  @NonNull
  public final CardView cardPointsEarned;

  @NonNull
  public final CardView cardReferralLink;

  @NonNull
  public final RelativeLayout relAddNewEmail;

  @NonNull
  public final RelativeLayout relPendingInvites;

  @NonNull
  public final RelativeLayout relSuccessfulInvites;

  @NonNull
  public final TableLayout tblEmailsInvite;

  @NonNull
  public final Toolbar toolbarReferAFriend;

  @NonNull
  public final TextView tvwPendingInvites;

  @NonNull
  public final TextView tvwPendingInvitesLabel;

  @NonNull
  public final TextView tvwPointsEarned;

  @NonNull
  public final TextView tvwPointsEarnedLabel;

  @NonNull
  public final TextView tvwReferAFriendTitle;

  @NonNull
  public final TextView tvwReferralLinkLabel;

  @NonNull
  public final TextView tvwSendInviteLabel;

  @NonNull
  public final TextView tvwSuccessfulInvites;

  @NonNull
  public final TextView tvwSuccessfulInvitesLabel;

  @NonNull
  public final EditText txtReferralLink;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View vwBackground;

  /**
   * Private, so instances come only from bind, whose lookups have already rejected null for each
   * of the 28 looked-up views. The parameter order must match the argument order in bind exactly,
   * because several neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityReferAfriendBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityReferAfriend, @NonNull AppBarLayout appBarReferAFriend,
      @NonNull ImageButton btnBack, @NonNull Button btnCopy, @NonNull ImageButton btnReferFb,
      @NonNull ImageButton btnReferNative, @NonNull ImageButton btnReferTwitter,
      @NonNull ImageButton btnReferWhatsapp, @NonNull Button btnSendEmails,
      @NonNull CardView cardEmailsInvite, @NonNull CardView cardInvites,
      @NonNull CardView cardPointsEarned, @NonNull CardView cardReferralLink,
      @NonNull RelativeLayout relAddNewEmail, @NonNull RelativeLayout relPendingInvites,
      @NonNull RelativeLayout relSuccessfulInvites, @NonNull TableLayout tblEmailsInvite,
      @NonNull Toolbar toolbarReferAFriend, @NonNull TextView tvwPendingInvites,
      @NonNull TextView tvwPendingInvitesLabel, @NonNull TextView tvwPointsEarned,
      @NonNull TextView tvwPointsEarnedLabel, @NonNull TextView tvwReferAFriendTitle,
      @NonNull TextView tvwReferralLinkLabel, @NonNull TextView tvwSendInviteLabel,
      @NonNull TextView tvwSuccessfulInvites, @NonNull TextView tvwSuccessfulInvitesLabel,
      @NonNull EditText txtReferralLink, @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activityReferAfriend = activityReferAfriend;
    this.appBarReferAFriend = appBarReferAFriend;
    this.btnBack = btnBack;
    this.btnCopy = btnCopy;
    this.btnReferFb = btnReferFb;
    this.btnReferNative = btnReferNative;
    this.btnReferTwitter = btnReferTwitter;
    this.btnReferWhatsapp = btnReferWhatsapp;
    this.btnSendEmails = btnSendEmails;
    this.cardEmailsInvite = cardEmailsInvite;
    this.cardInvites = cardInvites;
    this.cardPointsEarned = cardPointsEarned;
    this.cardReferralLink = cardReferralLink;
    this.relAddNewEmail = relAddNewEmail;
    this.relPendingInvites = relPendingInvites;
    this.relSuccessfulInvites = relSuccessfulInvites;
    this.tblEmailsInvite = tblEmailsInvite;
    this.toolbarReferAFriend = toolbarReferAFriend;
    this.tvwPendingInvites = tvwPendingInvites;
    this.tvwPendingInvitesLabel = tvwPendingInvitesLabel;
    this.tvwPointsEarned = tvwPointsEarned;
    this.tvwPointsEarnedLabel = tvwPointsEarnedLabel;
    this.tvwReferAFriendTitle = tvwReferAFriendTitle;
    this.tvwReferralLinkLabel = tvwReferralLinkLabel;
    this.tvwSendInviteLabel = tvwSendInviteLabel;
    this.tvwSuccessfulInvites = tvwSuccessfulInvites;
    this.tvwSuccessfulInvitesLabel = tvwSuccessfulInvitesLabel;
    this.txtReferralLink = txtReferralLink;
    this.vwBackground = vwBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferAfriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferAfriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach off lets the root's layout params be generated for
    // that parent. inflate still returns the inflated root, not the parent, which bind requires.
    View root = inflater.inflate(R.layout.activity_refer_afriend, parent, false);
    // Attaching manually keeps the binding rooted at the inflated view. Passing true with a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferAfriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, while id still holds the
    // id that was not found. The code after the block turns that id into the exception message.
    missingId: {
      // The root itself is bound without a lookup; this cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout activityReferAfriend = (RelativeLayout) rootView;

      id = R.id.appBarReferAFriend;
      // Lookups run in this fixed order, so when several views are missing, only the first one in
      // this sequence is reported.
      AppBarLayout appBarReferAFriend = ViewBindings.findChildViewById(rootView, id);
      if (appBarReferAFriend == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      // The lookup's type comes from the variable it is assigned to. If this id belongs to a view
      // of another class, the assignment throws ClassCastException instead of reaching the
      // missing-view exception.
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnReferFb;
      ImageButton btnReferFb = ViewBindings.findChildViewById(rootView, id);
      if (btnReferFb == null) {
        break missingId;
      }

      id = R.id.btnReferNative;
      ImageButton btnReferNative = ViewBindings.findChildViewById(rootView, id);
      if (btnReferNative == null) {
        break missingId;
      }

      id = R.id.btnReferTwitter;
      ImageButton btnReferTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnReferTwitter == null) {
        break missingId;
      }

      id = R.id.btnReferWhatsapp;
      ImageButton btnReferWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnReferWhatsapp == null) {
        break missingId;
      }

      id = R.id.btnSendEmails;
      Button btnSendEmails = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmails == null) {
        break missingId;
      }

      id = R.id.cardEmailsInvite;
      // The four card views are each required separately, so removing any one of them from the
      // layout makes bind throw for that id.
      CardView cardEmailsInvite = ViewBindings.findChildViewById(rootView, id);
      if (cardEmailsInvite == null) {
        break missingId;
      }

      id = R.id.cardInvites;
      CardView cardInvites = ViewBindings.findChildViewById(rootView, id);
      if (cardInvites == null) {
        break missingId;
      }

      id = R.id.cardPointsEarned;
      CardView cardPointsEarned = ViewBindings.findChildViewById(rootView, id);
      if (cardPointsEarned == null) {
        break missingId;
      }

      id = R.id.cardReferralLink;
      CardView cardReferralLink = ViewBindings.findChildViewById(rootView, id);
      if (cardReferralLink == null) {
        break missingId;
      }

      id = R.id.relAddNewEmail;
      RelativeLayout relAddNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (relAddNewEmail == null) {
        break missingId;
      }

      id = R.id.relPendingInvites;
      RelativeLayout relPendingInvites = ViewBindings.findChildViewById(rootView, id);
      if (relPendingInvites == null) {
        break missingId;
      }

      id = R.id.relSuccessfulInvites;
      RelativeLayout relSuccessfulInvites = ViewBindings.findChildViewById(rootView, id);
      if (relSuccessfulInvites == null) {
        break missingId;
      }

      id = R.id.tblEmailsInvite;
      // Held as a TableLayout, so any view bound here must be that class or a subclass.
      TableLayout tblEmailsInvite = ViewBindings.findChildViewById(rootView, id);
      if (tblEmailsInvite == null) {
        break missingId;
      }

      id = R.id.toolbarReferAFriend;
      Toolbar toolbarReferAFriend = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReferAFriend == null) {
        break missingId;
      }

      id = R.id.tvwPendingInvites;
      TextView tvwPendingInvites = ViewBindings.findChildViewById(rootView, id);
      if (tvwPendingInvites == null) {
        break missingId;
      }

      id = R.id.tvwPendingInvitesLabel;
      TextView tvwPendingInvitesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwPendingInvitesLabel == null) {
        break missingId;
      }

      id = R.id.tvwPointsEarned;
      TextView tvwPointsEarned = ViewBindings.findChildViewById(rootView, id);
      if (tvwPointsEarned == null) {
        break missingId;
      }

      id = R.id.tvwPointsEarnedLabel;
      TextView tvwPointsEarnedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwPointsEarnedLabel == null) {
        break missingId;
      }

      id = R.id.tvwReferAFriendTitle;
      TextView tvwReferAFriendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwReferAFriendTitle == null) {
        break missingId;
      }

      id = R.id.tvwReferralLinkLabel;
      TextView tvwReferralLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwReferralLinkLabel == null) {
        break missingId;
      }

      id = R.id.tvwSendInviteLabel;
      TextView tvwSendInviteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSendInviteLabel == null) {
        break missingId;
      }

      id = R.id.tvwSuccessfulInvites;
      TextView tvwSuccessfulInvites = ViewBindings.findChildViewById(rootView, id);
      if (tvwSuccessfulInvites == null) {
        break missingId;
      }

      id = R.id.tvwSuccessfulInvitesLabel;
      TextView tvwSuccessfulInvitesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSuccessfulInvitesLabel == null) {
        break missingId;
      }

      id = R.id.txtReferralLink;
      // Held as an EditText, so the view with this id must be an EditText or a subclass for the
      // assignment to succeed.
      EditText txtReferralLink = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralLink == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      // The last check before construction: once this passes, all 28 looked-up views are non-null.
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root is passed twice, once as rootView for
      // getRoot and once as activityReferAfriend, so both fields refer to the same view.
      return new ActivityReferAfriendBinding((RelativeLayout) rootView, activityReferAfriend,
          appBarReferAFriend, btnBack, btnCopy, btnReferFb, btnReferNative, btnReferTwitter,
          btnReferWhatsapp, btnSendEmails, cardEmailsInvite, cardInvites, cardPointsEarned,
          cardReferralLink, relAddNewEmail, relPendingInvites, relSuccessfulInvites,
          tblEmailsInvite, toolbarReferAFriend, tvwPendingInvites, tvwPendingInvitesLabel,
          tvwPointsEarned, tvwPointsEarnedLabel, tvwReferAFriendTitle, tvwReferralLinkLabel,
          tvwSendInviteLabel, tvwSuccessfulInvites, tvwSuccessfulInvitesLabel, txtReferralLink,
          vwBackground);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing btnCopy
    // gives a name ending in id/btnCopy.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here rather than a null return, so an out-of-sync layout
    // fails at bind time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
