/*
 * Wraps one inflated row of the email-verification list, exposing nine child views as typed final
 * fields. The inflate overloads build the row from R.layout.activity_verify_email_row and pass it
 * to bind. bind fetches each child by id in a fixed order and throws on the first missing one;
 * only when all are found does it call the private constructor. The root RelativeLayout has no
 * public field of its own and is reached through getRoot, while relUser is a different
 * RelativeLayout found below it.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.Classes.PinEntryEditText;
import com.syribex.flyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityVerifyEmailRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final CardView cardVerifyEmail;

  @NonNull
  public final RoundedImageView imgUser;

  @NonNull
  public final RelativeLayout relUser;

  @NonNull
  public final TextView tvwBookingPoints;

  @NonNull
  public final TextView tvwEmail;

  @NonNull
  public final TextView tvwTestCode;

  @NonNull
  public final TextView tvwVerifyLabel;

  /**
   * The view found under this id must be a PinEntryEditText or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final PinEntryEditText txtEmailVerificationCode;

  /**
   * Private so that bind, which rejects any missing view first, is the only way to build a
   * binding.
   */
  private ActivityVerifyEmailRowBinding(@NonNull RelativeLayout rootView, @NonNull Button btnResend,
      @NonNull CardView cardVerifyEmail, @NonNull RoundedImageView imgUser,
      @NonNull RelativeLayout relUser, @NonNull TextView tvwBookingPoints,
      @NonNull TextView tvwEmail, @NonNull TextView tvwTestCode, @NonNull TextView tvwVerifyLabel,
      @NonNull PinEntryEditText txtEmailVerificationCode) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.cardVerifyEmail = cardVerifyEmail;
    this.imgUser = imgUser;
    this.relUser = relUser;
    this.tvwBookingPoints = tvwBookingPoints;
    this.tvwEmail = tvwEmail;
    this.tvwTestCode = tvwTestCode;
    this.tvwVerifyLabel = tvwVerifyLabel;
    this.txtEmailVerificationCode = txtEmailVerificationCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyEmailRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row root's width, height and other layout attributes are not turned into
    // layout parameters; the three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyEmailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root rather than the parent; attaching, if
    // asked for, happens next.
    View root = inflater.inflate(R.layout.activity_verify_email_row, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyEmailRowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.btnResend;
      // Lookups run in this order, so if btnResend and tvwEmail are both absent, the exception
      // reports btnResend.
      Button btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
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

      id = R.id.relUser;
      RelativeLayout relUser = ViewBindings.findChildViewById(rootView, id);
      if (relUser == null) {
        break missingId;
      }

      id = R.id.tvwBookingPoints;
      TextView tvwBookingPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvwBookingPoints == null) {
        break missingId;
      }

      id = R.id.tvwEmail;
      TextView tvwEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvwEmail == null) {
        break missingId;
      }

      id = R.id.tvwTestCode;
      TextView tvwTestCode = ViewBindings.findChildViewById(rootView, id);
      if (tvwTestCode == null) {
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

      // No earlier cast checks the root here, so a root that is not a RelativeLayout passes every
      // lookup and only then throws ClassCastException on this line.
      return new ActivityVerifyEmailRowBinding((RelativeLayout) rootView, btnResend, cardVerifyEmail,
          imgUser, relUser, tvwBookingPoints, tvwEmail, tvwTestCode, tvwVerifyLabel,
          txtEmailVerificationCode);
    }
    // id still holds the failing lookup's id; getResourceName turns it into its full name, e.g.
    // "com.syribex.flyakeed:id/txtEmailVerificationCode", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws, a returned binding always has all nine views set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
