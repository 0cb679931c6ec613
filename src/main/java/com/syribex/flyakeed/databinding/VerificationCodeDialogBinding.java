/*
 * Binds a dialog layout whose root is a CardView, exposing thirteen child views: two buttons, an
 * image view, three LinearLayouts, a PinView, a RelativeLayout and five text views. Callers get an
 * instance through inflate or by binding an existing view, and then work with the public fields
 * directly. bind checks the thirteen ids in a fixed order and stops at the first absent one,
 * throwing with its resource name. A returned instance therefore has every field non-null and
 * typed as declared.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.syribex.flyakeed.R;

public final class VerificationCodeDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnChangeMobileNumber;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final ImageView imgWarningIcon;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayoutProgress;

  @NonNull
  public final LinearLayout linearLayoutTimer;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final RelativeLayout relCodeIsIncorrect;

  @NonNull
  public final TextView tvwAlertDesc;

  @NonNull
  public final TextView tvwAlertTitle;

  @NonNull
  public final TextView tvwMobileNumber;

  @NonNull
  public final TextView tvwTimer;

  @NonNull
  public final TextView tvwVerifyLabel;

  /**
   * The constructor only stores the root and the thirteen views; all checking is done by bind
   * before it is called.
   */
  private VerificationCodeDialogBinding(@NonNull CardView rootView,
      @NonNull Button btnChangeMobileNumber, @NonNull Button btnResend,
      @NonNull ImageView imgWarningIcon, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayoutProgress, @NonNull LinearLayout linearLayoutTimer,
      @NonNull PinView pinView, @NonNull RelativeLayout relCodeIsIncorrect,
      @NonNull TextView tvwAlertDesc, @NonNull TextView tvwAlertTitle,
      @NonNull TextView tvwMobileNumber, @NonNull TextView tvwTimer, @NonNull TextView tvwVerifyLabel) {
    this.rootView = rootView;
    this.btnChangeMobileNumber = btnChangeMobileNumber;
    this.btnResend = btnResend;
    this.imgWarningIcon = imgWarningIcon;
    this.linearLayout5 = linearLayout5;
    this.linearLayoutProgress = linearLayoutProgress;
    this.linearLayoutTimer = linearLayoutTimer;
    this.pinView = pinView;
    this.relCodeIsIncorrect = relCodeIsIncorrect;
    this.tvwAlertDesc = tvwAlertDesc;
    this.tvwAlertTitle = tvwAlertTitle;
    this.tvwMobileNumber = tvwMobileNumber;
    this.tvwTimer = tvwTimer;
    this.tvwVerifyLabel = tvwVerifyLabel;
  }

  /**
   * Narrowed to CardView, so callers get the card's own methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the given parent without attaching, so the parent only shapes
    // the layout params. With attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.verification_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationCodeDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step stores the id, looks the view up and breaks out on null. Adding a view therefore
    // means adding a step here, a field, and a constructor parameter in matching argument order.
    missingId: {
      id = R.id.btnChangeMobileNumber;
      Button btnChangeMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMobileNumber == null) {
        break missingId;
      }

      id = R.id.btnResend;
      Button btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.imgWarningIcon;
      ImageView imgWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWarningIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayoutProgress;
      LinearLayout linearLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProgress == null) {
        break missingId;
      }

      id = R.id.linearLayoutTimer;
      LinearLayout linearLayoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTimer == null) {
        break missingId;
      }

      id = R.id.pinView;
      // findChildViewById returns its generic type, so the assignment casts to PinView; a view
      // with this id but of another type would fail with ClassCastException.
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.relCodeIsIncorrect;
      RelativeLayout relCodeIsIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (relCodeIsIncorrect == null) {
        break missingId;
      }

      id = R.id.tvwAlertDesc;
      TextView tvwAlertDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvwAlertDesc == null) {
        break missingId;
      }

      id = R.id.tvwAlertTitle;
      TextView tvwAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwAlertTitle == null) {
        break missingId;
      }

      id = R.id.tvwMobileNumber;
      TextView tvwMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvwMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvwTimer;
      TextView tvwTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvwTimer == null) {
        break missingId;
      }

      id = R.id.tvwVerifyLabel;
      TextView tvwVerifyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwVerifyLabel == null) {
        break missingId;
      }

      // The cast to CardView is checked only here, after all thirteen lookups pass, so a root of
      // another type gives ClassCastException rather than the missing-view message.
      return new VerificationCodeDialogBinding((CardView) rootView, btnChangeMobileNumber,
          btnResend, imgWarningIcon, linearLayout5, linearLayoutProgress, linearLayoutTimer,
          pinView, relCodeIsIncorrect, tvwAlertDesc, tvwAlertTitle, tvwMobileNumber, tvwTimer,
          tvwVerifyLabel);
    }
    // For example, if every view up to relCodeIsIncorrect is found but tvwAlertDesc is not, the
    // break leaves id equal to R.id.tvwAlertDesc, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
