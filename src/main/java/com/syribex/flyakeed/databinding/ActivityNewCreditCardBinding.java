/*
 * Holds typed references to the views of the activity_new_credit_card layout, so callers can reach
 * each widget without repeated lookups. Both inflate overloads turn the layout resource into a
 * view tree and pass its root to bind, which can also be used alone on a tree inflated elsewhere.
 * bind expects a LinearLayout root and looks up twenty-four child views by id in a fixed order. It
 * builds the object only when every lookup succeeds; the first id that finds nothing ends the
 * search with a NullPointerException naming that id. Once built, every field is final and
 * non-null, so later code needs no null checks.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.google.android.material.textfield.TextInputLayout;
import com.syribex.flyakeed.R;

public final class ActivityNewCreditCardBinding implements ViewBinding {
  /**
   * The view bind received, returned by getRoot; it is the same object as activityNewCreditCard,
   * since both come from casting that one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityNewCreditCard;

  @NonNull
  public final AppBarLayout appBarNewCreditCard;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSaveCreditCard;

  @NonNull
  public final CardView cardDetails;

  @NonNull
  public final ImageView imgAmex;

  @NonNull
  public final ImageView imgMada;

  @NonNull
  public final ImageView imgMaroof;

  @NonNull
  public final ImageView imgMasterCard;

  @NonNull
  public final ImageView imgSecure;

  @NonNull
  public final ImageView imgSelectedCard;

  @NonNull
  public final ImageView imgVisa;

  @NonNull
  public final RelativeLayout relHeader;

  @NonNull
  public final TextInputLayout tlCardHolderName;

  @NonNull
  public final TextInputLayout tlExpiryDate;

  @NonNull
  public final Toolbar toolbarNewCreditCard;

  @NonNull
  public final TextView tvwCardNumberLabel;

  @NonNull
  public final TextView tvwErrorCardNumber;

  @NonNull
  public final TextView tvwNewCreditCardTitle;

  @NonNull
  public final TextView tvwPersonalInfoLabel;

  @NonNull
  public final EditText txtCardHolderName;

  @NonNull
  public final EditText txtCardNumber;

  @NonNull
  public final EditText txtExpiryDate;

  @NonNull
  public final View vwBackground;

  @NonNull
  public final WebView webPayFortHidden;

  /**
   * Private so that bind is the only way to build an instance. bind calls it only after all
   * lookups succeed, which is what lets every field be non-null. The first two parameters receive
   * the same root view.
   */
  private ActivityNewCreditCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityNewCreditCard, @NonNull AppBarLayout appBarNewCreditCard,
      @NonNull ImageButton btnBack, @NonNull Button btnSaveCreditCard,
      @NonNull CardView cardDetails, @NonNull ImageView imgAmex, @NonNull ImageView imgMada,
      @NonNull ImageView imgMaroof, @NonNull ImageView imgMasterCard, @NonNull ImageView imgSecure,
      @NonNull ImageView imgSelectedCard, @NonNull ImageView imgVisa,
      @NonNull RelativeLayout relHeader, @NonNull TextInputLayout tlCardHolderName,
      @NonNull TextInputLayout tlExpiryDate, @NonNull Toolbar toolbarNewCreditCard,
      @NonNull TextView tvwCardNumberLabel, @NonNull TextView tvwErrorCardNumber,
      @NonNull TextView tvwNewCreditCardTitle, @NonNull TextView tvwPersonalInfoLabel,
      @NonNull EditText txtCardHolderName, @NonNull EditText txtCardNumber,
      @NonNull EditText txtExpiryDate, @NonNull View vwBackground,
      @NonNull WebView webPayFortHidden) {
    this.rootView = rootView;
    this.activityNewCreditCard = activityNewCreditCard;
    this.appBarNewCreditCard = appBarNewCreditCard;
    this.btnBack = btnBack;
    this.btnSaveCreditCard = btnSaveCreditCard;
    this.cardDetails = cardDetails;
    this.imgAmex = imgAmex;
    this.imgMada = imgMada;
    this.imgMaroof = imgMaroof;
    this.imgMasterCard = imgMasterCard;
    this.imgSecure = imgSecure;
    this.imgSelectedCard = imgSelectedCard;
    this.imgVisa = imgVisa;
    this.relHeader = relHeader;
    this.tlCardHolderName = tlCardHolderName;
    this.tlExpiryDate = tlExpiryDate;
    this.toolbarNewCreditCard = toolbarNewCreditCard;
    this.tvwCardNumberLabel = tvwCardNumberLabel;
    this.tvwErrorCardNumber = tvwErrorCardNumber;
    this.tvwNewCreditCardTitle = tvwNewCreditCardTitle;
    this.tvwPersonalInfoLabel = tvwPersonalInfoLabel;
    this.txtCardHolderName = txtCardHolderName;
    this.txtCardNumber = txtCardNumber;
    this.txtExpiryDate = txtExpiryDate;
    this.vwBackground = vwBackground;
    this.webPayFortHidden = webPayFortHidden;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout attributes have no
   * parent to resolve against until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityNewCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params suited to it, and the
   * inflate is always unattached. Attaching is then done by hand with addView, so bind runs on the
   * layout's own root rather than on the parent that an attaching inflate would return. When
   * attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityNewCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCreditCardBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a LinearLayout fails with ClassCastException
    // before any lookup.
    LinearLayout activityNewCreditCard = (LinearLayout) rootView;

    // id is declared outside the labeled block so that, after any break, it still holds the id
    // whose lookup failed, which the message below reports.
    int id;
    missingId: {
      id = R.id.appBarNewCreditCard;
      // findChildViewById searches the views under rootView, not rootView itself. Its generic
      // result is cast to the declared type at this assignment, so a view with the right id but
      // another class throws ClassCastException instead of breaking out.
      AppBarLayout appBarNewCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (appBarNewCreditCard == null) {
        // Each null check breaks out at the first missing view, so later ids are never looked up
        // and only the earliest missing one is reported.
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSaveCreditCard;
      Button btnSaveCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCreditCard == null) {
        break missingId;
      }

      id = R.id.cardDetails;
      CardView cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }

      id = R.id.imgAmex;
      ImageView imgAmex = ViewBindings.findChildViewById(rootView, id);
      if (imgAmex == null) {
        break missingId;
      }

      id = R.id.imgMada;
      ImageView imgMada = ViewBindings.findChildViewById(rootView, id);
      if (imgMada == null) {
        break missingId;
      }

      id = R.id.imgMaroof;
      ImageView imgMaroof = ViewBindings.findChildViewById(rootView, id);
      if (imgMaroof == null) {
        break missingId;
      }

      id = R.id.imgMasterCard;
      ImageView imgMasterCard = ViewBindings.findChildViewById(rootView, id);
      if (imgMasterCard == null) {
        break missingId;
      }

      id = R.id.imgSecure;
      ImageView imgSecure = ViewBindings.findChildViewById(rootView, id);
      if (imgSecure == null) {
        break missingId;
      }

      id = R.id.imgSelectedCard;
      ImageView imgSelectedCard = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedCard == null) {
        break missingId;
      }

      id = R.id.imgVisa;
      ImageView imgVisa = ViewBindings.findChildViewById(rootView, id);
      if (imgVisa == null) {
        break missingId;
      }

      id = R.id.relHeader;
      RelativeLayout relHeader = ViewBindings.findChildViewById(rootView, id);
      if (relHeader == null) {
        break missingId;
      }

      id = R.id.tlCardHolderName;
      TextInputLayout tlCardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tlCardHolderName == null) {
        break missingId;
      }

      id = R.id.tlExpiryDate;
      TextInputLayout tlExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tlExpiryDate == null) {
        break missingId;
      }

      id = R.id.toolbarNewCreditCard;
      Toolbar toolbarNewCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNewCreditCard == null) {
        break missingId;
      }

      id = R.id.tvwCardNumberLabel;
      TextView tvwCardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCardNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvwErrorCardNumber;
      TextView tvwErrorCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvwErrorCardNumber == null) {
        break missingId;
      }

      id = R.id.tvwNewCreditCardTitle;
      TextView tvwNewCreditCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwNewCreditCardTitle == null) {
        break missingId;
      }

      id = R.id.tvwPersonalInfoLabel;
      TextView tvwPersonalInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwPersonalInfoLabel == null) {
        break missingId;
      }

      id = R.id.txtCardHolderName;
      EditText txtCardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (txtCardHolderName == null) {
        break missingId;
      }

      id = R.id.txtCardNumber;
      EditText txtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumber == null) {
        break missingId;
      }

      id = R.id.txtExpiryDate;
      EditText txtExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiryDate == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      id = R.id.webPayFortHidden;
      WebView webPayFortHidden = ViewBindings.findChildViewById(rootView, id);
      if (webPayFortHidden == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned a view; rootView is cast again for the
      // root parameter, giving the same object as activityNewCreditCard.
      return new ActivityNewCreditCardBinding((LinearLayout) rootView, activityNewCreditCard,
          appBarNewCreditCard, btnBack, btnSaveCreditCard, cardDetails, imgAmex, imgMada, imgMaroof,
          imgMasterCard, imgSecure, imgSelectedCard, imgVisa, relHeader, tlCardHolderName,
          tlExpiryDate, toolbarNewCreditCard, tvwCardNumberLabel, tvwErrorCardNumber,
          tvwNewCreditCardTitle, tvwPersonalInfoLabel, txtCardHolderName, txtCardNumber,
          txtExpiryDate, vwBackground, webPayFortHidden);
    }
    // getResourceName gives the full package:type/entry name. If imgMada were absent after the
    // five lookups before it succeeded, id would hold R.id.imgMada and the message would end in
    // the app package followed by ":id/imgMada".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
