/*
 * Binds the flight booking success dialog layout, exposing its button, image, Lottie animation
 * view, nested RelativeLayouts and text views as typed fields. inflate builds the tree from
 * dialog_success_booking_layout and passes it to bind. bind resolves each child id in turn,
 * stopping at the first absent one and throwing with its resource name. One field,
 * relativeLayoutMain, is not searched for: it is the root itself, so rootView and
 * relativeLayoutMain refer to the same object in every instance bind builds. The class stores
 * references only and sets no text or animation state.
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

import com.airbnb.lottie.LottieAnimationView;
import com.syribex.flyakeed.R;

public final class DialogSuccessBookingLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same object in relativeLayoutMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSeeDetails;

  @NonNull
  public final ImageView imgPlaneDepart;

  /**
   * Typed as the Lottie library's animation view, so if the view under lottieFlightBook is of
   * another type, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieFlightBook;

  @NonNull
  public final RelativeLayout relFromCountry;

  @NonNull
  public final RelativeLayout relToCountry;

  @NonNull
  public final RelativeLayout relTopupLater;

  /**
   * Same object as rootView, not a separate child; bind casts the root rather than searching for
   * it.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView tvwAdditionalLegCount;

  @NonNull
  public final TextView tvwCityFrom;

  @NonNull
  public final TextView tvwCityFullFrom;

  @NonNull
  public final TextView tvwCityFullTo;

  @NonNull
  public final TextView tvwCityTo;

  @NonNull
  public final TextView tvwDateFlight;

  @NonNull
  public final TextView tvwFlightBooked;

  @NonNull
  public final TextView tvwPaymentSuccess;

  @NonNull
  public final TextView tvwWalletTopUpMessage;

  private DialogSuccessBookingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSeeDetails, @NonNull ImageView imgPlaneDepart,
      @NonNull LottieAnimationView lottieFlightBook, @NonNull RelativeLayout relFromCountry,
      @NonNull RelativeLayout relToCountry, @NonNull RelativeLayout relTopupLater,
      @NonNull RelativeLayout relativeLayoutMain, @NonNull TextView tvwAdditionalLegCount,
      @NonNull TextView tvwCityFrom, @NonNull TextView tvwCityFullFrom,
      @NonNull TextView tvwCityFullTo, @NonNull TextView tvwCityTo, @NonNull TextView tvwDateFlight,
      @NonNull TextView tvwFlightBooked, @NonNull TextView tvwPaymentSuccess,
      @NonNull TextView tvwWalletTopUpMessage) {
    this.rootView = rootView;
    this.btnSeeDetails = btnSeeDetails;
    this.imgPlaneDepart = imgPlaneDepart;
    this.lottieFlightBook = lottieFlightBook;
    this.relFromCountry = relFromCountry;
    this.relToCountry = relToCountry;
    this.relTopupLater = relTopupLater;
    this.relativeLayoutMain = relativeLayoutMain;
    this.tvwAdditionalLegCount = tvwAdditionalLegCount;
    this.tvwCityFrom = tvwCityFrom;
    this.tvwCityFullFrom = tvwCityFullFrom;
    this.tvwCityFullTo = tvwCityFullTo;
    this.tvwCityTo = tvwCityTo;
    this.tvwDateFlight = tvwDateFlight;
    this.tvwFlightBooked = tvwFlightBooked;
    this.tvwPaymentSuccess = tvwPaymentSuccess;
    this.tvwWalletTopUpMessage = tvwWalletTopUpMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessBookingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent overload; the returned root stays unattached until the caller adds or shows it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBookingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The attach flag is honoured by the addView below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_success_booking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBookingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Sixteen views are set in order, and fifteen of them come from lookups. Each lookup is
    // preceded by updating id, so a failing lookup's break leaves id naming that view.
    missingId: {
      id = R.id.btnSeeDetails;
      Button btnSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeDetails == null) {
        break missingId;
      }

      id = R.id.imgPlaneDepart;
      ImageView imgPlaneDepart = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaneDepart == null) {
        break missingId;
      }

      id = R.id.lottieFlightBook;
      LottieAnimationView lottieFlightBook = ViewBindings.findChildViewById(rootView, id);
      if (lottieFlightBook == null) {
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

      id = R.id.relTopupLater;
      RelativeLayout relTopupLater = ViewBindings.findChildViewById(rootView, id);
      if (relTopupLater == null) {
        break missingId;
      }

      // No lookup and no id change here: the root is taken as this field directly. If the root is
      // not a RelativeLayout, the cast throws ClassCastException rather than the missing-view
      // error. A failure in the next lookup still reports its own id, because id is reassigned
      // first.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      // From here the text views are checked in the order they are declared. If, say, tvwCityTo
      // and tvwDateFlight are both absent, only tvwCityTo is reported, since the first break ends
      // the block.
      id = R.id.tvwAdditionalLegCount;
      TextView tvwAdditionalLegCount = ViewBindings.findChildViewById(rootView, id);
      if (tvwAdditionalLegCount == null) {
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

      id = R.id.tvwDateFlight;
      TextView tvwDateFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvwDateFlight == null) {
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

      id = R.id.tvwWalletTopUpMessage;
      TextView tvwWalletTopUpMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwWalletTopUpMessage == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as relativeLayoutMain, so both fields
      // end up pointing at the same view.
      return new DialogSuccessBookingLayoutBinding((RelativeLayout) rootView, btnSeeDetails,
          imgPlaneDepart, lottieFlightBook, relFromCountry, relToCountry, relTopupLater,
          relativeLayoutMain, tvwAdditionalLegCount, tvwCityFrom, tvwCityFullFrom, tvwCityFullTo,
          tvwCityTo, tvwDateFlight, tvwFlightBooked, tvwPaymentSuccess, tvwWalletTopUpMessage);
    }
    // Only reachable via a break, since every successful path returns above; the thrown
    // NullPointerException carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
