/*
 * Gives typed, final fields for the views of the dialog_new_passenger_layout resource, so callers
 * reach each button, card, input layout and edit field without their own lookups. Callers either
 * use an inflate overload, which inflates the layout and hands its root to bind, or call bind
 * directly on a view they already hold. bind resolves every required id in a fixed order. It then
 * either builds the instance through the private constructor or throws a NullPointerException
 * naming the first id it could not find. Once built, nothing in the class reassigns a field, so an
 * instance only carries references into one view tree, whose root getRoot returns.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.syribex.flyakeed.R;

public final class DialogNewPassengerLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the view it is
   * given to LinearLayout, so the layout's outermost element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned only in the private constructor. Each holds the view that
   * bind found under the R.id of the same name.
   */
  @NonNull
  public final Button btnHijriDob;

  @NonNull
  public final Button btnIdExpiryHijri;

  @NonNull
  public final Button btnPassportExpiryHijri;

  @NonNull
  public final Button btnSavePassenger;

  @NonNull
  public final CardView cardNewId;

  @NonNull
  public final CardView cardPassengerDetails;

  @NonNull
  public final CardView cardPassport;

  @NonNull
  public final ImageView imgFlagCountryIssuing;

  @NonNull
  public final ImageView imgFlagNationality;

  @NonNull
  public final ImageView imgFlagPassportCountry;

  @NonNull
  public final LinearLayout lnrNames;

  /**
   * Declared as plain View, so bind accepts any view class under this id, and callers get only
   * View methods from it.
   */
  @NonNull
  public final View mLine;

  @NonNull
  public final RelativeLayout relCountryIssuing;

  @NonNull
  public final RelativeLayout relDob;

  @NonNull
  public final RelativeLayout relNationality;

  @NonNull
  public final RelativeLayout relPassportCountry;

  /**
   * The TextInputLayout fields hold the input-layout wrappers, while the EditText fields further
   * down are bound under their own ids. Neither is reached through the other, so code that needs
   * both must use both fields.
   */
  @NonNull
  public final TextInputLayout tlCountryIdentification;

  @NonNull
  public final TextInputLayout tlCountryPassport;

  @NonNull
  public final TextInputLayout tlDob;

  @NonNull
  public final TextInputLayout tlEmailAdd;

  @NonNull
  public final TextInputLayout tlFirstName;

  @NonNull
  public final TextInputLayout tlIdExpiryDate;

  @NonNull
  public final TextInputLayout tlIdName;

  @NonNull
  public final TextInputLayout tlIdNumber;

  @NonNull
  public final TextInputLayout tlLastName;

  @NonNull
  public final TextInputLayout tlPassportExpiryDate;

  @NonNull
  public final TextInputLayout tlPassportNumber;

  @NonNull
  public final TextInputLayout tlTitle;

  @NonNull
  public final TextView tvwCountry;

  @NonNull
  public final TextView tvwHijriDob;

  @NonNull
  public final TextView tvwHijriValue;

  @NonNull
  public final TextView tvwHijriValuePassport;

  @NonNull
  public final TextView tvwNationality;

  @NonNull
  public final EditText txtCountryPassport;

  @NonNull
  public final EditText txtDob;

  @NonNull
  public final EditText txtEmailAddress;

  @NonNull
  public final EditText txtFirstName;

  @NonNull
  public final EditText txtIdCountryIssuing;

  @NonNull
  public final EditText txtIdExpiryDate;

  @NonNull
  public final EditText txtIdName;

  @NonNull
  public final EditText txtIdNumber;

  @NonNull
  public final EditText txtLastName;

  @NonNull
  public final EditText txtPassportExpiryDate;

  @NonNull
  public final EditText txtPassportNumber;

  @NonNull
  public final EditText txtTitle;

  /**
   * Private, so instances come only from bind, which passes only views it has checked for null.
   * Many parameters share a type, so swapping two of the same type would still compile; arguments
   * must stay in field order.
   */
  private DialogNewPassengerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnHijriDob, @NonNull Button btnIdExpiryHijri,
      @NonNull Button btnPassportExpiryHijri, @NonNull Button btnSavePassenger,
      @NonNull CardView cardNewId, @NonNull CardView cardPassengerDetails,
      @NonNull CardView cardPassport, @NonNull ImageView imgFlagCountryIssuing,
      @NonNull ImageView imgFlagNationality, @NonNull ImageView imgFlagPassportCountry,
      @NonNull LinearLayout lnrNames, @NonNull View mLine,
      @NonNull RelativeLayout relCountryIssuing, @NonNull RelativeLayout relDob,
      @NonNull RelativeLayout relNationality, @NonNull RelativeLayout relPassportCountry,
      @NonNull TextInputLayout tlCountryIdentification, @NonNull TextInputLayout tlCountryPassport,
      @NonNull TextInputLayout tlDob, @NonNull TextInputLayout tlEmailAdd,
      @NonNull TextInputLayout tlFirstName, @NonNull TextInputLayout tlIdExpiryDate,
      @NonNull TextInputLayout tlIdName, @NonNull TextInputLayout tlIdNumber,
      @NonNull TextInputLayout tlLastName, @NonNull TextInputLayout tlPassportExpiryDate,
      @NonNull TextInputLayout tlPassportNumber, @NonNull TextInputLayout tlTitle,
      @NonNull TextView tvwCountry, @NonNull TextView tvwHijriDob, @NonNull TextView tvwHijriValue,
      @NonNull TextView tvwHijriValuePassport, @NonNull TextView tvwNationality,
      @NonNull EditText txtCountryPassport, @NonNull EditText txtDob,
      @NonNull EditText txtEmailAddress, @NonNull EditText txtFirstName,
      @NonNull EditText txtIdCountryIssuing, @NonNull EditText txtIdExpiryDate,
      @NonNull EditText txtIdName, @NonNull EditText txtIdNumber, @NonNull EditText txtLastName,
      @NonNull EditText txtPassportExpiryDate, @NonNull EditText txtPassportNumber,
      @NonNull EditText txtTitle) {
    this.rootView = rootView;
    this.btnHijriDob = btnHijriDob;
    this.btnIdExpiryHijri = btnIdExpiryHijri;
    this.btnPassportExpiryHijri = btnPassportExpiryHijri;
    this.btnSavePassenger = btnSavePassenger;
    this.cardNewId = cardNewId;
    this.cardPassengerDetails = cardPassengerDetails;
    this.cardPassport = cardPassport;
    this.imgFlagCountryIssuing = imgFlagCountryIssuing;
    this.imgFlagNationality = imgFlagNationality;
    this.imgFlagPassportCountry = imgFlagPassportCountry;
    this.lnrNames = lnrNames;
    this.mLine = mLine;
    this.relCountryIssuing = relCountryIssuing;
    this.relDob = relDob;
    this.relNationality = relNationality;
    this.relPassportCountry = relPassportCountry;
    this.tlCountryIdentification = tlCountryIdentification;
    this.tlCountryPassport = tlCountryPassport;
    this.tlDob = tlDob;
    this.tlEmailAdd = tlEmailAdd;
    this.tlFirstName = tlFirstName;
    this.tlIdExpiryDate = tlIdExpiryDate;
    this.tlIdName = tlIdName;
    this.tlIdNumber = tlIdNumber;
    this.tlLastName = tlLastName;
    this.tlPassportExpiryDate = tlPassportExpiryDate;
    this.tlPassportNumber = tlPassportNumber;
    this.tlTitle = tlTitle;
    this.tvwCountry = tvwCountry;
    this.tvwHijriDob = tvwHijriDob;
    this.tvwHijriValue = tvwHijriValue;
    this.tvwHijriValuePassport = tvwHijriValuePassport;
    this.tvwNationality = tvwNationality;
    this.txtCountryPassport = txtCountryPassport;
    this.txtDob = txtDob;
    this.txtEmailAddress = txtEmailAddress;
    this.txtFirstName = txtFirstName;
    this.txtIdCountryIssuing = txtIdCountryIssuing;
    this.txtIdExpiryDate = txtIdExpiryDate;
    this.txtIdName = txtIdName;
    this.txtIdNumber = txtIdNumber;
    this.txtLastName = txtLastName;
    this.txtPassportExpiryDate = txtPassportExpiryDate;
    this.txtPassportNumber = txtPassportNumber;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the very view object that bind received, not a copy. After inflate, that is the
   * inflated layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere. The caller decides where it goes.
   */
  @NonNull
  public static DialogNewPassengerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * and a null parent throws NullPointerException.
   */
  @NonNull
  public static DialogNewPassengerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent. Passing parent still lets the root's layout parameters be built for that
    // parent's type.
    View root = inflater.inflate(R.layout.dialog_new_passenger_layout, parent, false);
    if (attachToParent) {
      // Adding the view by hand has the same effect as attaching during inflation, while root
      // still points at the inflated view that bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation itself. It works on any view whose tree contains these ids, such as one
   * inflated by other code.
   */
  @NonNull
  public static DialogNewPassengerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out to the error path with id still holding the id
    // that failed. The return inside the block runs only when every lookup succeeded. For example,
    // if tlDob is absent, id is R.id.tlDob at the break and no later id is searched for.
    missingId: {
      id = R.id.btnHijriDob;
      // findChildViewById searches the views beneath rootView. Its result is cast to the declared
      // type at this assignment, so a view of another class under this id throws
      // ClassCastException here instead of giving null.
      Button btnHijriDob = ViewBindings.findChildViewById(rootView, id);
      if (btnHijriDob == null) {
        break missingId;
      }

      id = R.id.btnIdExpiryHijri;
      Button btnIdExpiryHijri = ViewBindings.findChildViewById(rootView, id);
      if (btnIdExpiryHijri == null) {
        break missingId;
      }

      id = R.id.btnPassportExpiryHijri;
      Button btnPassportExpiryHijri = ViewBindings.findChildViewById(rootView, id);
      if (btnPassportExpiryHijri == null) {
        break missingId;
      }

      id = R.id.btnSavePassenger;
      Button btnSavePassenger = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePassenger == null) {
        break missingId;
      }

      id = R.id.cardNewId;
      CardView cardNewId = ViewBindings.findChildViewById(rootView, id);
      if (cardNewId == null) {
        break missingId;
      }

      id = R.id.cardPassengerDetails;
      CardView cardPassengerDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardPassengerDetails == null) {
        break missingId;
      }

      id = R.id.cardPassport;
      CardView cardPassport = ViewBindings.findChildViewById(rootView, id);
      if (cardPassport == null) {
        break missingId;
      }

      id = R.id.imgFlagCountryIssuing;
      ImageView imgFlagCountryIssuing = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagCountryIssuing == null) {
        break missingId;
      }

      id = R.id.imgFlagNationality;
      ImageView imgFlagNationality = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagNationality == null) {
        break missingId;
      }

      id = R.id.imgFlagPassportCountry;
      ImageView imgFlagPassportCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagPassportCountry == null) {
        break missingId;
      }

      id = R.id.lnrNames;
      LinearLayout lnrNames = ViewBindings.findChildViewById(rootView, id);
      if (lnrNames == null) {
        break missingId;
      }

      id = R.id.mLine;
      // Since mLine is typed as View, any view carrying this id passes, and only its absence can
      // fail this step.
      View mLine = ViewBindings.findChildViewById(rootView, id);
      if (mLine == null) {
        break missingId;
      }

      id = R.id.relCountryIssuing;
      RelativeLayout relCountryIssuing = ViewBindings.findChildViewById(rootView, id);
      if (relCountryIssuing == null) {
        break missingId;
      }

      id = R.id.relDob;
      RelativeLayout relDob = ViewBindings.findChildViewById(rootView, id);
      if (relDob == null) {
        break missingId;
      }

      id = R.id.relNationality;
      RelativeLayout relNationality = ViewBindings.findChildViewById(rootView, id);
      if (relNationality == null) {
        break missingId;
      }

      id = R.id.relPassportCountry;
      RelativeLayout relPassportCountry = ViewBindings.findChildViewById(rootView, id);
      if (relPassportCountry == null) {
        break missingId;
      }

      // The input layouts are looked up in the same fixed order as they are declared. The first
      // missing one decides the error message.
      id = R.id.tlCountryIdentification;
      TextInputLayout tlCountryIdentification = ViewBindings.findChildViewById(rootView, id);
      if (tlCountryIdentification == null) {
        break missingId;
      }

      id = R.id.tlCountryPassport;
      TextInputLayout tlCountryPassport = ViewBindings.findChildViewById(rootView, id);
      if (tlCountryPassport == null) {
        break missingId;
      }

      id = R.id.tlDob;
      TextInputLayout tlDob = ViewBindings.findChildViewById(rootView, id);
      if (tlDob == null) {
        break missingId;
      }

      id = R.id.tlEmailAdd;
      TextInputLayout tlEmailAdd = ViewBindings.findChildViewById(rootView, id);
      if (tlEmailAdd == null) {
        break missingId;
      }

      id = R.id.tlFirstName;
      TextInputLayout tlFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tlFirstName == null) {
        break missingId;
      }

      id = R.id.tlIdExpiryDate;
      TextInputLayout tlIdExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tlIdExpiryDate == null) {
        break missingId;
      }

      id = R.id.tlIdName;
      TextInputLayout tlIdName = ViewBindings.findChildViewById(rootView, id);
      if (tlIdName == null) {
        break missingId;
      }

      id = R.id.tlIdNumber;
      TextInputLayout tlIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tlIdNumber == null) {
        break missingId;
      }

      id = R.id.tlLastName;
      TextInputLayout tlLastName = ViewBindings.findChildViewById(rootView, id);
      if (tlLastName == null) {
        break missingId;
      }

      id = R.id.tlPassportExpiryDate;
      TextInputLayout tlPassportExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tlPassportExpiryDate == null) {
        break missingId;
      }

      id = R.id.tlPassportNumber;
      TextInputLayout tlPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (tlPassportNumber == null) {
        break missingId;
      }

      id = R.id.tlTitle;
      TextInputLayout tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tvwCountry;
      TextView tvwCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvwCountry == null) {
        break missingId;
      }

      id = R.id.tvwHijriDob;
      TextView tvwHijriDob = ViewBindings.findChildViewById(rootView, id);
      if (tvwHijriDob == null) {
        break missingId;
      }

      id = R.id.tvwHijriValue;
      TextView tvwHijriValue = ViewBindings.findChildViewById(rootView, id);
      if (tvwHijriValue == null) {
        break missingId;
      }

      id = R.id.tvwHijriValuePassport;
      TextView tvwHijriValuePassport = ViewBindings.findChildViewById(rootView, id);
      if (tvwHijriValuePassport == null) {
        break missingId;
      }

      id = R.id.tvwNationality;
      TextView tvwNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvwNationality == null) {
        break missingId;
      }

      // The edit fields come last, so when several ids are absent, the message names an earlier
      // view, such as a card or input layout, before any of these.
      id = R.id.txtCountryPassport;
      EditText txtCountryPassport = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryPassport == null) {
        break missingId;
      }

      id = R.id.txtDob;
      EditText txtDob = ViewBindings.findChildViewById(rootView, id);
      if (txtDob == null) {
        break missingId;
      }

      id = R.id.txtEmailAddress;
      EditText txtEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailAddress == null) {
        break missingId;
      }

      id = R.id.txtFirstName;
      EditText txtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.txtIdCountryIssuing;
      EditText txtIdCountryIssuing = ViewBindings.findChildViewById(rootView, id);
      if (txtIdCountryIssuing == null) {
        break missingId;
      }

      id = R.id.txtIdExpiryDate;
      EditText txtIdExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtIdExpiryDate == null) {
        break missingId;
      }

      id = R.id.txtIdName;
      EditText txtIdName = ViewBindings.findChildViewById(rootView, id);
      if (txtIdName == null) {
        break missingId;
      }

      id = R.id.txtIdNumber;
      EditText txtIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtIdNumber == null) {
        break missingId;
      }

      id = R.id.txtLastName;
      EditText txtLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtLastName == null) {
        break missingId;
      }

      id = R.id.txtPassportExpiryDate;
      EditText txtPassportExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPassportExpiryDate == null) {
        break missingId;
      }

      id = R.id.txtPassportNumber;
      EditText txtPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPassportNumber == null) {
        break missingId;
      }

      // Last required lookup; passing this check means every id in the block was found.
      id = R.id.txtTitle;
      EditText txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. It runs only after all the
      // children were found, so a wrong root type shows up as ClassCastException rather than as a
      // missing-id message.
      return new DialogNewPassengerLayoutBinding((LinearLayout) rootView, btnHijriDob,
          btnIdExpiryHijri, btnPassportExpiryHijri, btnSavePassenger, cardNewId,
          cardPassengerDetails, cardPassport, imgFlagCountryIssuing, imgFlagNationality,
          imgFlagPassportCountry, lnrNames, mLine, relCountryIssuing, relDob, relNationality,
          relPassportCountry, tlCountryIdentification, tlCountryPassport, tlDob, tlEmailAdd,
          tlFirstName, tlIdExpiryDate, tlIdName, tlIdNumber, tlLastName, tlPassportExpiryDate,
          tlPassportNumber, tlTitle, tvwCountry, tvwHijriDob, tvwHijriValue, tvwHijriValuePassport,
          tvwNationality, txtCountryPassport, txtDob, txtEmailAddress, txtFirstName,
          txtIdCountryIssuing, txtIdExpiryDate, txtIdName, txtIdNumber, txtLastName,
          txtPassportExpiryDate, txtPassportNumber, txtTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its full
    // package:type/entry name, ending for example in id/tlDob, so the message names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException. The prefix ends with a space, so concat yields one readable
    // message with the resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
