/*
 * Holds typed references to the views of the activity_verification_code layout, so callers do not
 * need to look views up one by one. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout and hands its root to bind. bind checks every required child by ID,
 * then either builds the instance through the private constructor or throws with the name of the
 * first absent view. The root must be a LinearLayout, and it is stored both as the root and as
 * activityVerificationCode.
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

/**
 * Every public field is final and set once in the constructor, so a binding's view references
 * never change after bind returns. Holding an instance keeps the whole inflated view tree
 * reachable.
 */
public final class ActivityVerificationCodeBinding implements ViewBinding {
  /**
   * This is the object getRoot returns; bind stores the same LinearLayout here and in
   * activityVerificationCode.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a looked-up child: bind casts the root itself into this field, so it is the same
   * object as getRoot().
   */
  @NonNull
  public final LinearLayout activityVerificationCode;

  @NonNull
  public final AppBarLayout appBarVerificationCode;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final Button btnVerifyMobile;

  @NonNull
  public final CardView cardCareAkeed;

  @NonNull
  public final CardView cardVerifyOtp;

  @NonNull
  public final ImageView imgCareAkeedIcon;

  @NonNull
  public final ImageView imgMobile;

  @NonNull
  public final LinearLayout lnrVerificationCode;

  @NonNull
  public final RelativeLayout relContact;

  @NonNull
  public final RelativeLayout relOtp;

  @NonNull
  public final Toolbar toolbarVerificationCode;

  @NonNull
  public final TextView tvwCareAkeedLabel;

  @NonNull
  public final TextView tvwContactNo;

  @NonNull
  public final TextView tvwContactNumber;

  @NonNull
  public final TextView tvwTestCode;

  @NonNull
  public final TextView tvwTimer;

  @NonNull
  public final TextView tvwVerificationCodeTitle;

  @NonNull
  public final TextView tvwVerifyLabel;

  /**
   * txt1 through txt6 are six separate EditText fields, and bind requires each one; none of them
   * is derived from txtOtpCode.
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
   * The field is typed as PinEntryEditText, so the view with this ID must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PinEntryEditText txtOtpCode;

  @NonNull
  public final View vwBackground;

  private ActivityVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityVerificationCode, @NonNull AppBarLayout appBarVerificationCode,
      @NonNull ImageButton btnBack, @NonNull Button btnResend, @NonNull Button btnVerifyMobile,
      @NonNull CardView cardCareAkeed, @NonNull CardView cardVerifyOtp,
      @NonNull ImageView imgCareAkeedIcon, @NonNull ImageView imgMobile,
      @NonNull LinearLayout lnrVerificationCode, @NonNull RelativeLayout relContact,
      @NonNull RelativeLayout relOtp, @NonNull Toolbar toolbarVerificationCode,
      @NonNull TextView tvwCareAkeedLabel, @NonNull TextView tvwContactNo,
      @NonNull TextView tvwContactNumber, @NonNull TextView tvwTestCode, @NonNull TextView tvwTimer,
      @NonNull TextView tvwVerificationCodeTitle, @NonNull TextView tvwVerifyLabel,
      @NonNull EditText txt1, @NonNull EditText txt2, @NonNull EditText txt3, @NonNull EditText txt4,
      @NonNull EditText txt5, @NonNull EditText txt6, @NonNull PinEntryEditText txtOtpCode,
      @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activityVerificationCode = activityVerificationCode;
    this.appBarVerificationCode = appBarVerificationCode;
    this.btnBack = btnBack;
    this.btnResend = btnResend;
    this.btnVerifyMobile = btnVerifyMobile;
    this.cardCareAkeed = cardCareAkeed;
    this.cardVerifyOtp = cardVerifyOtp;
    this.imgCareAkeedIcon = imgCareAkeedIcon;
    this.imgMobile = imgMobile;
    this.lnrVerificationCode = lnrVerificationCode;
    this.relContact = relContact;
    this.relOtp = relOtp;
    this.toolbarVerificationCode = toolbarVerificationCode;
    this.tvwCareAkeedLabel = tvwCareAkeedLabel;
    this.tvwContactNo = tvwContactNo;
    this.tvwContactNumber = tvwContactNumber;
    this.tvwTestCode = tvwTestCode;
    this.tvwTimer = tvwTimer;
    this.tvwVerificationCodeTitle = tvwVerificationCodeTitle;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This satisfies ViewBinding and is the view to place on screen, for example through
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned View is the layout's own LinearLayout root
    // rather than parent, which bind needs for its cast; parent is still passed so the root
    // receives layout params generated by that parent.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    // The attachment is done by hand here, so parent must be non-null whenever attachToParent is
    // true, because it is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as the NullPointerException from bind, and by then root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * This works on any view tree that carries this layout's IDs, for example one inflated
   * elsewhere, not only one built by inflate.
   */
  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // A break out of this labeled block skips the return and lands on the error path, with id
    // still holding the ID that failed.
    missingId: {
      // If the root is not a LinearLayout, this throws ClassCastException before any child lookup
      // runs.
      LinearLayout activityVerificationCode = (LinearLayout) rootView;

      // id is assigned before each lookup, so whichever check breaks, id names the view that was
      // just searched for.
      id = R.id.appBarVerificationCode;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the ID.
      AppBarLayout appBarVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (appBarVerificationCode == null) {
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

      id = R.id.cardCareAkeed;
      CardView cardCareAkeed = ViewBindings.findChildViewById(rootView, id);
      if (cardCareAkeed == null) {
        break missingId;
      }

      id = R.id.cardVerifyOtp;
      CardView cardVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (cardVerifyOtp == null) {
        break missingId;
      }

      id = R.id.imgCareAkeedIcon;
      ImageView imgCareAkeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCareAkeedIcon == null) {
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

      id = R.id.toolbarVerificationCode;
      Toolbar toolbarVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVerificationCode == null) {
        break missingId;
      }

      id = R.id.tvwCareAkeedLabel;
      TextView tvwCareAkeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCareAkeedLabel == null) {
        break missingId;
      }

      id = R.id.tvwContactNo;
      TextView tvwContactNo = ViewBindings.findChildViewById(rootView, id);
      if (tvwContactNo == null) {
        break missingId;
      }

      id = R.id.tvwContactNumber;
      TextView tvwContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvwContactNumber == null) {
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

      id = R.id.tvwVerificationCodeTitle;
      TextView tvwVerificationCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwVerificationCodeTitle == null) {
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

      // This is the last of the 27 child checks; getting past it means every lookup succeeded.
      id = R.id.vwBackground;
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      // Control reaches this only when all lookups succeeded; the root is passed twice, as
      // rootView and as activityVerificationCode.
      return new ActivityVerificationCodeBinding((LinearLayout) rootView, activityVerificationCode,
          appBarVerificationCode, btnBack, btnResend, btnVerifyMobile, cardCareAkeed, cardVerifyOtp,
          imgCareAkeedIcon, imgMobile, lnrVerificationCode, relContact, relOtp,
          toolbarVerificationCode, tvwCareAkeedLabel, tvwContactNo, tvwContactNumber, tvwTestCode,
          tvwTimer, tvwVerificationCodeTitle, tvwVerifyLabel, txt1, txt2, txt3, txt4, txt5, txt6,
          txtOtpCode, vwBackground);
    }
    // For example, if btnResend is absent, id still equals R.id.btnResend, and getResourceName
    // turns it into its package:id/btnResend form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
