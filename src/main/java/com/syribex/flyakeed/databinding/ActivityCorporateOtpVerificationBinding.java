/*
 * Binds the views of the corporate OTP verification layout so callers can reach each one through a
 * typed final field instead of calling findViewById. Both inflate overloads inflate the layout and
 * then pass its root to bind. bind looks up every required child view by id in a fixed order. If
 * all are found, it builds the binding around the root, which is cast to LinearLayout. If any is
 * absent, it throws and names the first missing id.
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

public final class ActivityCorporateOtpVerificationBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to LinearLayout, and is exposed only through getRoot
   * rather than as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is set once by the private constructor. Because bind rejects a
   * missing view before construction, none of these fields is null on a returned binding.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final Button btnVerifyMobile;

  @NonNull
  public final CardView cardVerifyOtp;

  @NonNull
  public final ImageView imgMobile;

  @NonNull
  public final LinearLayout lnrVerificationCode;

  @NonNull
  public final RelativeLayout relContact;

  @NonNull
  public final RelativeLayout relOtp;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvwMessage;

  @NonNull
  public final TextView tvwTestCode;

  @NonNull
  public final TextView tvwTimer;

  @NonNull
  public final TextView tvwTitle;

  @NonNull
  public final TextView tvwVerifyLabel;

  /**
   * txt1 through txt6 are six separate EditText views. Each is looked up and null-checked on its
   * own in bind, so a layout lacking any one of them makes bind throw.
   */
  @NonNull
  public final EditText txt1;

  @NonNull
  public final EditText txt2;

  @NonNull
  public final EditText txt3;

  @NonNull
  public final EditText txt4;

  @NonNull
  public final EditText txt5;

  @NonNull
  public final EditText txt6;

  /**
   * findChildViewById is generic, so this assignment needs no explicit cast. If the view with this
   * id is not a PinEntryEditText, the assignment in bind fails with ClassCastException rather than
   * the missing-view exception.
   */
  @NonNull
  public final PinEntryEditText txtOtpCode;

  @NonNull
  public final View vwBackground;

  /**
   * Private, so bind is the only way to obtain an instance. It reaches this constructor only after
   * every argument has passed its null check.
   */
  private ActivityCorporateOtpVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageButton btnBack, @NonNull Button btnResend,
      @NonNull Button btnVerifyMobile, @NonNull CardView cardVerifyOtp, @NonNull ImageView imgMobile,
      @NonNull LinearLayout lnrVerificationCode, @NonNull RelativeLayout relContact,
      @NonNull RelativeLayout relOtp, @NonNull Toolbar toolBar, @NonNull TextView tvwMessage,
      @NonNull TextView tvwTestCode, @NonNull TextView tvwTimer, @NonNull TextView tvwTitle,
      @NonNull TextView tvwVerifyLabel, @NonNull EditText txt1, @NonNull EditText txt2,
      @NonNull EditText txt3, @NonNull EditText txt4, @NonNull EditText txt5, @NonNull EditText txt6,
      @NonNull PinEntryEditText txtOtpCode, @NonNull View vwBackground) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.btnResend = btnResend;
    this.btnVerifyMobile = btnVerifyMobile;
    this.cardVerifyOtp = cardVerifyOtp;
    this.imgMobile = imgMobile;
    this.lnrVerificationCode = lnrVerificationCode;
    this.relContact = relContact;
    this.relOtp = relOtp;
    this.toolBar = toolBar;
    this.tvwMessage = tvwMessage;
    this.tvwTestCode = tvwTestCode;
    this.tvwTimer = tvwTimer;
    this.tvwTitle = tvwTitle;
    this.tvwVerifyLabel = tvwVerifyLabel;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txtOtpCode = txtOtpCode;
    this.vwBackground = vwBackground;
  }

  /**
   * Returns the same root instance on every call, as the ViewBinding interface expects.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has no parent to build layout params from, and the root's
   * own layout_ attributes in the XML are not applied.
   */
  @NonNull
  public static ActivityCorporateOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorporateOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root. With true it would
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_corporate_otp_verification, parent, false);
    // Adding the root separately still attaches it when asked, while keeping the inflated root as
    // the view handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorporateOtpVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and falling
    // through to the throw below.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id of the view that
      // was not found.
      id = R.id.appBar;
      // ViewBindings.findChildViewById searches through the root's children, so a view is only
      // found if it sits below the root, never as the root itself.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      id = R.id.btnVerifyMobile;
      Button btnVerifyMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyMobile == null) {
        break missingId;
      }

      id = R.id.cardVerifyOtp;
      CardView cardVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (cardVerifyOtp == null) {
        break missingId;
      }

      id = R.id.imgMobile;
      ImageView imgMobile = ViewBindings.findChildViewById(rootView, id);
      if (imgMobile == null) {
        break missingId;
      }

      id = R.id.lnrVerificationCode;
      LinearLayout lnrVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (lnrVerificationCode == null) {
        break missingId;
      }

      id = R.id.relContact;
      RelativeLayout relContact = ViewBindings.findChildViewById(rootView, id);
      if (relContact == null) {
        break missingId;
      }

      id = R.id.relOtp;
      RelativeLayout relOtp = ViewBindings.findChildViewById(rootView, id);
      if (relOtp == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvwMessage;
      TextView tvwMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwMessage == null) {
        break missingId;
      }

      id = R.id.tvwTestCode;
      TextView tvwTestCode = ViewBindings.findChildViewById(rootView, id);
      if (tvwTestCode == null) {
        break missingId;
      }

      id = R.id.tvwTimer;
      TextView tvwTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvwTimer == null) {
        break missingId;
      }

      id = R.id.tvwTitle;
      TextView tvwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitle == null) {
        break missingId;
      }

      id = R.id.tvwVerifyLabel;
      TextView tvwVerifyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwVerifyLabel == null) {
        break missingId;
      }

      id = R.id.txt1;
      EditText txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      EditText txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      EditText txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      EditText txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      EditText txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt6;
      EditText txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txtOtpCode;
      PinEntryEditText txtOtpCode = ViewBindings.findChildViewById(rootView, id);
      if (txtOtpCode == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityCorporateOtpVerificationBinding((LinearLayout) rootView, appBar, btnBack,
          btnResend, btnVerifyMobile, cardVerifyOtp, imgMobile, lnrVerificationCode, relContact,
          relOtp, toolBar, tvwMessage, tvwTestCode, tvwTimer, tvwTitle, tvwVerifyLabel, txt1, txt2,
          txt3, txt4, txt5, txt6, txtOtpCode, vwBackground);
    }
    // getResourceName returns the form package:type/entry. For example, if txt4 was the first
    // lookup to fail, id holds R.id.txt4 and the message ends in ":id/txt4".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, and callers see a
    // NullPointerException rather than a checked or state exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
