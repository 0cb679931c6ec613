/*
 * Wraps the passenger-row layout in typed view fields so callers reach its children without id
 * lookups. inflate builds R.layout.activity_search_passenger_row and passes the root to bind. bind
 * resolves each child id in order and then calls the private constructor, or throws a
 * NullPointerException naming the first absent id. Unlike the other fields, relPassenger is not
 * looked up: it is the root view itself, so the relPassenger field and getRoot return the same
 * RelativeLayout.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class ActivitySearchPassengerRowBinding implements ViewBinding {
  /**
   * Same object as relPassenger; bind passes the cast root for both constructor arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnUpdatePassenger;

  @NonNull
  public final CardView cardNewPassenger;

  @NonNull
  public final FrameLayout frmPassengerRow;

  @NonNull
  public final ImageView imgAddPass;

  @NonNull
  public final ImageView imgCheckBox;

  @NonNull
  public final ImageView imgExpiringIcon;

  @NonNull
  public final ImageView imgRequired;

  @NonNull
  public final RelativeLayout relNewPassenger;

  @NonNull
  public final RelativeLayout relPassenger;

  @NonNull
  public final RelativeLayout relPassengerRow;

  @NonNull
  public final RelativeLayout relRoundIcon;

  @NonNull
  public final TextView tvwInitials;

  @NonNull
  public final TextView tvwName;

  @NonNull
  public final TextView tvwType;

  @NonNull
  public final TextView tvwUserEmail;

  @NonNull
  public final View vwSpace;

  /**
   * Reachable only through bind, so every argument has already been found non-null; it does
   * nothing but store them.
   */
  private ActivitySearchPassengerRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnUpdatePassenger, @NonNull CardView cardNewPassenger,
      @NonNull FrameLayout frmPassengerRow, @NonNull ImageView imgAddPass,
      @NonNull ImageView imgCheckBox, @NonNull ImageView imgExpiringIcon,
      @NonNull ImageView imgRequired, @NonNull RelativeLayout relNewPassenger,
      @NonNull RelativeLayout relPassenger, @NonNull RelativeLayout relPassengerRow,
      @NonNull RelativeLayout relRoundIcon, @NonNull TextView tvwInitials, @NonNull TextView tvwName,
      @NonNull TextView tvwType, @NonNull TextView tvwUserEmail, @NonNull View vwSpace) {
    this.rootView = rootView;
    this.btnUpdatePassenger = btnUpdatePassenger;
    this.cardNewPassenger = cardNewPassenger;
    this.frmPassengerRow = frmPassengerRow;
    this.imgAddPass = imgAddPass;
    this.imgCheckBox = imgCheckBox;
    this.imgExpiringIcon = imgExpiringIcon;
    this.imgRequired = imgRequired;
    this.relNewPassenger = relNewPassenger;
    this.relPassenger = relPassenger;
    this.relPassengerRow = relPassengerRow;
    this.relRoundIcon = relRoundIcon;
    this.tvwInitials = tvwInitials;
    this.tvwName = tvwName;
    this.tvwType = tvwType;
    this.tvwUserEmail = tvwUserEmail;
    this.vwSpace = vwSpace;
  }

  /**
   * The concrete RelativeLayout return type spares callers a cast and is the same instance exposed
   * as relPassenger.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container until it is
   * added to one.
   */
  @NonNull
  public static ActivitySearchPassengerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPassengerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the row's own root; parent only
    // supplies layout params. For a list row the adapter usually attaches the view itself, so
    // attachToParent false is the common call.
    View root = inflater.inflate(R.layout.activity_search_passenger_row, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the checks decides which id is reported when several are missing; only the first
   * failure is named.
   */
  @NonNull
  public static ActivitySearchPassengerRowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in `id`.
    int id;
    // Assigning each id before its lookup lets the code after this block report the exact view
    // that stopped the bind.
    missingId: {
      id = R.id.btnUpdatePassenger;
      ImageButton btnUpdatePassenger = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePassenger == null) {
        break missingId;
      }

      id = R.id.cardNewPassenger;
      CardView cardNewPassenger = ViewBindings.findChildViewById(rootView, id);
      if (cardNewPassenger == null) {
        break missingId;
      }

      id = R.id.frmPassengerRow;
      FrameLayout frmPassengerRow = ViewBindings.findChildViewById(rootView, id);
      if (frmPassengerRow == null) {
        break missingId;
      }

      id = R.id.imgAddPass;
      ImageView imgAddPass = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPass == null) {
        break missingId;
      }

      id = R.id.imgCheckBox;
      ImageView imgCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckBox == null) {
        break missingId;
      }

      id = R.id.imgExpiringIcon;
      ImageView imgExpiringIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgExpiringIcon == null) {
        break missingId;
      }

      id = R.id.imgRequired;
      ImageView imgRequired = ViewBindings.findChildViewById(rootView, id);
      if (imgRequired == null) {
        break missingId;
      }

      id = R.id.relNewPassenger;
      RelativeLayout relNewPassenger = ViewBindings.findChildViewById(rootView, id);
      if (relNewPassenger == null) {
        break missingId;
      }

      // Not looked up by id because findChildViewById searches only below rootView and would not
      // find the root, so the root is cast directly. This step cannot break out; a root of the
      // wrong type throws ClassCastException here instead.
      RelativeLayout relPassenger = (RelativeLayout) rootView;

      // id still holds R.id.relNewPassenger until this line, which is harmless because the cast
      // above never breaks out.
      id = R.id.relPassengerRow;
      RelativeLayout relPassengerRow = ViewBindings.findChildViewById(rootView, id);
      if (relPassengerRow == null) {
        break missingId;
      }

      id = R.id.relRoundIcon;
      RelativeLayout relRoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (relRoundIcon == null) {
        break missingId;
      }

      id = R.id.tvwInitials;
      TextView tvwInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvwInitials == null) {
        break missingId;
      }

      id = R.id.tvwName;
      TextView tvwName = ViewBindings.findChildViewById(rootView, id);
      if (tvwName == null) {
        break missingId;
      }

      id = R.id.tvwType;
      TextView tvwType = ViewBindings.findChildViewById(rootView, id);
      if (tvwType == null) {
        break missingId;
      }

      id = R.id.tvwUserEmail;
      TextView tvwUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvwUserEmail == null) {
        break missingId;
      }

      id = R.id.vwSpace;
      // Declared as plain View, so any view class with this id passes; only its absence fails.
      View vwSpace = ViewBindings.findChildViewById(rootView, id);
      if (vwSpace == null) {
        break missingId;
      }

      // Reached only after all 15 lookups succeeded; relPassenger and the first argument are the
      // same object.
      return new ActivitySearchPassengerRowBinding((RelativeLayout) rootView, btnUpdatePassenger,
          cardNewPassenger, frmPassengerRow, imgAddPass, imgCheckBox, imgExpiringIcon, imgRequired,
          relNewPassenger, relPassenger, relPassengerRow, relRoundIcon, tvwInitials, tvwName,
          tvwType, tvwUserEmail, vwSpace);
    }
    // Runs only after a break, with id holding the failed lookup; the full resource name
    // identifies it in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
