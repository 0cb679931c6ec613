/*
 * Binds the failed SADAD-payment dialog layout to typed references to its eleven child views.
 * Inflating, with or without a parent, or binding an existing root all lead to bind. bind resolves
 * the views one ID at a time in a fixed order. If every view is found, it builds an immutable
 * holder around the RelativeLayout root. If one is absent, it stops at that view and throws a
 * NullPointerException naming its resource.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class DialogFailedSadadPaymentLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the incoming root to RelativeLayout, so
   * the layout's top element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetryBook;

  @NonNull
  public final ImageView imgBookSuccess;

  @NonNull
  public final ImageView imgPlaneDepart;

  @NonNull
  public final RelativeLayout relFromCountry;

  @NonNull
  public final RelativeLayout relToCountry;

  @NonNull
  public final TextView tvwCityFrom;

  @NonNull
  public final TextView tvwCityFullFrom;

  @NonNull
  public final TextView tvwCityFullTo;

  @NonNull
  public final TextView tvwCityTo;

  @NonNull
  public final TextView tvwFlightBooked;

  @NonNull
  public final TextView tvwPaymentSuccess;

  /**
   * Called only from bind once every lookup has succeeded, so each final field holds a non-null
   * view for the whole life of the holder.
   */
  private DialogFailedSadadPaymentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRetryBook, @NonNull ImageView imgBookSuccess,
      @NonNull ImageView imgPlaneDepart, @NonNull RelativeLayout relFromCountry,
      @NonNull RelativeLayout relToCountry, @NonNull TextView tvwCityFrom,
      @NonNull TextView tvwCityFullFrom, @NonNull TextView tvwCityFullTo,
      @NonNull TextView tvwCityTo, @NonNull TextView tvwFlightBooked,
      @NonNull TextView tvwPaymentSuccess) {
    this.rootView = rootView;
    this.btnRetryBook = btnRetryBook;
    this.imgBookSuccess = imgBookSuccess;
    this.imgPlaneDepart = imgPlaneDepart;
    this.relFromCountry = relFromCountry;
    this.relToCountry = relToCountry;
    this.tvwCityFrom = tvwCityFrom;
    this.tvwCityFullFrom = tvwCityFullFrom;
    this.tvwCityFullTo = tvwCityFullTo;
    this.tvwCityTo = tvwCityTo;
    this.tvwFlightBooked = tvwFlightBooked;
    this.tvwPaymentSuccess = tvwPaymentSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFailedSadadPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root comes back detached, and its layout
    // parameters come only from the layout's own attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFailedSadadPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is fixed at false, so the parent only supplies the root's layout
    // parameters. Attaching happens in the explicit addView below. Passing true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_failed_sadad_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailedSadadPaymentLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after an early exit it names the view that was not found.
    int id;
    // A labeled block that is left by break on the first null lookup. For example, if btnRetryBook
    // is absent, id stays at R.id.btnRetryBook and none of the other ten views are searched for.
    missingId: {
      id = R.id.btnRetryBook;
      // If a view of another class is registered under this ID, the assignment fails with
      // ClassCastException instead of yielding null.
      Button btnRetryBook = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryBook == null) {
        break missingId;
      }

      id = R.id.imgBookSuccess;
      ImageView imgBookSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgBookSuccess == null) {
        break missingId;
      }

      id = R.id.imgPlaneDepart;
      ImageView imgPlaneDepart = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaneDepart == null) {
        break missingId;
      }

      id = R.id.relFromCountry;
      RelativeLayout relFromCountry = ViewBindings.findChildViewById(rootView, id);
      if (relFromCountry == null) {
        break missingId;
      }

      id = R.id.relToCountry;
      RelativeLayout relToCountry = ViewBindings.findChildViewById(rootView, id);
      if (relToCountry == null) {
        break missingId;
      }

      id = R.id.tvwCityFrom;
      TextView tvwCityFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFullFrom;
      TextView tvwCityFullFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityFullFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFullTo;
      TextView tvwCityFullTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityFullTo == null) {
        break missingId;
      }

      id = R.id.tvwCityTo;
      TextView tvwCityTo = ViewBindings.findChildViewById(rootView, id);
      if (tvwCityTo == null) {
        break missingId;
      }

      id = R.id.tvwFlightBooked;
      TextView tvwFlightBooked = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlightBooked == null) {
        break missingId;
      }

      id = R.id.tvwPaymentSuccess;
      TextView tvwPaymentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvwPaymentSuccess == null) {
        break missingId;
      }

      return new DialogFailedSadadPaymentLayoutBinding((RelativeLayout) rootView, btnRetryBook,
          imgBookSuccess, imgPlaneDepart, relFromCountry, relToCountry, tvwCityFrom,
          tvwCityFullFrom, tvwCityFullTo, tvwCityTo, tvwFlightBooked, tvwPaymentSuccess);
    }
    // Turns the stored ID into its package:type/entry name for the message, so a missing view is
    // identified without decoding the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
