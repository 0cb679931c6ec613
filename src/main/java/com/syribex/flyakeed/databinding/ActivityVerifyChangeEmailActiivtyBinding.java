/*
 * Gives typed access to the views of the activity_verify_change_email_actiivty layout. Both
 * inflate overloads end in bind, which looks up each required child by ID. It either returns an
 * instance with every field set or throws with the name of the first absent view. The root must be
 * a LinearLayout and is kept both as rootView and as activityVerifyChangeEmailActivity. The views
 * are fixed at bind time, so getting a fresh set means calling bind or inflate again.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.Classes.PinEntryEditText;
import com.syribex.flyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The contract is the same as the other binding here, but the field set differs: there is a single
 * PinEntryEditText and no txt1 to txt6 fields.
 */
public final class ActivityVerifyChangeEmailActiivtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is an alias of the root: bind assigns the cast root here rather than looking up a child.
   */
  @NonNull
  public final LinearLayout activityVerifyChangeEmailActivity;

  @NonNull
  public final AppBarLayout appBarVerifyChangeEmail;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final CardView cardVerify;

  @NonNull
  public final CardView cardVerifyEmail;

  /**
   * The field is declared as RoundedImageView from the makeramen library, so the imgUser view must
   * be of that type; a plain ImageView under this ID makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgUser;

  @NonNull
  public final ImageView imgVerifyEmail;

  @NonNull
  public final RelativeLayout relUser;

  @NonNull
  public final Toolbar toolbarVerifyChangeEmail;

  @NonNull
  public final TextView tvwBookingPoints;

  @NonNull
  public final TextView tvwContactNo;

  @NonNull
  public final TextView tvwEmail;

  @NonNull
  public final TextView tvwEnterVerificationCode;

  @NonNull
  public final TextView tvwTestCode;

  @NonNull
  public final TextView tvwVerifyChangeEmailTitle;

  @NonNull
  public final TextView tvwVerifyLabel;

  /**
   * This is the only code-entry field, and bind requires it like every other field.
   */
  @NonNull
  public final PinEntryEditText txtEmailVerificationCode;

  @NonNull
  public final View vwBackground;

  /**
   * Only bind calls this private constructor, after it has null-checked every child argument.
   */
  private ActivityVerifyChangeEmailActiivtyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityVerifyChangeEmailActivity,
      @NonNull AppBarLayout appBarVerifyChangeEmail, @NonNull ImageButton btnBack,
      @NonNull Button btnResend, @NonNull Button btnVerify, @NonNull CardView cardVerify,
      @NonNull CardView cardVerifyEmail, @NonNull RoundedImageView imgUser,
      @NonNull ImageView imgVerifyEmail, @NonNull RelativeLayout relUser,
      @NonNull Toolbar toolbarVerifyChangeEmail, @NonNull TextView tvwBookingPoints,
      @NonNull TextView tvwContactNo, @NonNull TextView tvwEmail,
      @NonNull TextView tvwEnterVerificationCode, @NonNull TextView tvwTestCode,
      @NonNull TextView tvwVerifyChangeEmailTitle, @NonNull TextView tvwVerifyLabel,
      @NonNull PinEntryEditText txtEmailVerificationCode, @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activityVerifyChangeEmailActivity = activityVerifyChangeEmailActivity;
    this.appBarVerifyChangeEmail = appBarVerifyChangeEmail;
    this.btnBack = btnBack;
    this.btnResend = btnResend;
    this.btnVerify = btnVerify;
    this.cardVerify = cardVerify;
    this.cardVerifyEmail = cardVerifyEmail;
    this.imgUser = imgUser;
    this.imgVerifyEmail = imgVerifyEmail;
    this.relUser = relUser;
    this.toolbarVerifyChangeEmail = toolbarVerifyChangeEmail;
    this.tvwBookingPoints = tvwBookingPoints;
    this.tvwContactNo = tvwContactNo;
    this.tvwEmail = tvwEmail;
    this.tvwEnterVerificationCode = tvwEnterVerificationCode;
    this.tvwTestCode = tvwTestCode;
    this.tvwVerifyChangeEmailTitle = tvwVerifyChangeEmailTitle;
    this.tvwVerifyLabel = tvwVerifyLabel;
    this.txtEmailVerificationCode = txtEmailVerificationCode;
    this.vwBackground = vwBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the same object as activityVerifyChangeEmailActivity.
    return rootView;
  }

  @NonNull
  public static ActivityVerifyChangeEmailActiivtyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This passes a null parent and no attachment, so the returned root has no parent layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyChangeEmailActiivtyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root itself, which bind
    // casts; if parent were returned instead, that cast would not see the layout's root.
    View root = inflater.inflate(R.layout.activity_verify_change_email_actiivty, parent, false);
    // parent must be non-null when attachToParent is true, because it is dereferenced here before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, root may already have been added to parent.
    return bind(root);
  }

  /**
   * This can be used on a root inflated by other means, as long as it carries this layout's IDs.
   */
  @NonNull
  public static ActivityVerifyChangeEmailActiivtyBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // Leaving this block by break skips the constructor call; it cannot be left by falling
    // through, because it ends in a return.
    missingId: {
      // If the root is not a LinearLayout, this throws ClassCastException before any child is
      // searched.
      LinearLayout activityVerifyChangeEmailActivity = (LinearLayout) rootView;

      // Updating id before each lookup is what lets the error path report the view that failed.
      id = R.id.appBarVerifyChangeEmail;
      AppBarLayout appBarVerifyChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (appBarVerifyChangeEmail == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnResend;
      Button btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.cardVerify;
      CardView cardVerify = ViewBindings.findChildViewById(rootView, id);
      if (cardVerify == null) {
        break missingId;
      }

      id = R.id.cardVerifyEmail;
      CardView cardVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (cardVerifyEmail == null) {
        break missingId;
      }

      id = R.id.imgUser;
      RoundedImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.imgVerifyEmail;
      ImageView imgVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifyEmail == null) {
        break missingId;
      }

      id = R.id.relUser;
      RelativeLayout relUser = ViewBindings.findChildViewById(rootView, id);
      if (relUser == null) {
        break missingId;
      }

      id = R.id.toolbarVerifyChangeEmail;
      Toolbar toolbarVerifyChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVerifyChangeEmail == null) {
        break missingId;
      }

      id = R.id.tvwBookingPoints;
      TextView tvwBookingPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookingPoints == null) {
        break missingId;
      }

      id = R.id.tvwContactNo;
      TextView tvwContactNo = ViewBindings.findChildViewById(rootView, id);
      if (tvwContactNo == null) {
        break missingId;
      }

      id = R.id.tvwEmail;
      TextView tvwEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvwEmail == null) {
        break missingId;
      }

      id = R.id.tvwEnterVerificationCode;
      TextView tvwEnterVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvwEnterVerificationCode == null) {
        break missingId;
      }

      id = R.id.tvwTestCode;
      TextView tvwTestCode = ViewBindings.findChildViewById(rootView, id);
      if (tvwTestCode == null) {
        break missingId;
      }

      id = R.id.tvwVerifyChangeEmailTitle;
      TextView tvwVerifyChangeEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwVerifyChangeEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvwVerifyLabel;
      TextView tvwVerifyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwVerifyLabel == null) {
        break missingId;
      }

      id = R.id.txtEmailVerificationCode;
      PinEntryEditText txtEmailVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailVerificationCode == null) {
        break missingId;
      }

      // This is the last check; getting past it means all nineteen looked-up children were found.
      id = R.id.vwBackground;
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      return new ActivityVerifyChangeEmailActiivtyBinding((LinearLayout) rootView,
          activityVerifyChangeEmailActivity, appBarVerifyChangeEmail, btnBack, btnResend, btnVerify,
          cardVerify, cardVerifyEmail, imgUser, imgVerifyEmail, relUser, toolbarVerifyChangeEmail,
          tvwBookingPoints, tvwContactNo, tvwEmail, tvwEnterVerificationCode, tvwTestCode,
          tvwVerifyChangeEmailTitle, tvwVerifyLabel, txtEmailVerificationCode, vwBackground);
    }
    // For example, if tvwEmail is missing, the break leaves id at R.id.tvwEmail, and
    // getResourceName yields its package:id/tvwEmail name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no instance is ever built with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
