/*
 * Binds the passenger summary row layout, with a RelativeLayout root, to typed fields for a seat
 * button, a seat image and several text views. The inflate overloads inflate the layout and pass
 * its root to bind, which finds each child in field order. bind throws a NullPointerException
 * naming the first id it cannot find, and otherwise hands all views to the private constructor.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class PassengerBookingSummaryRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAddSeat;

  @NonNull
  public final ImageView imgSeat;

  /**
   * Filled by bind with the root itself, not by lookup, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout relPassenger;

  @NonNull
  public final RelativeLayout relRoundIcon;

  @NonNull
  public final TextView tvwInitials;

  @NonNull
  public final TextView tvwName;

  @NonNull
  public final TextView tvwSeats;

  @NonNull
  public final TextView tvwType;

  /**
   * Private; bind is the only caller, and it has already rejected any missing child.
   */
  private PassengerBookingSummaryRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnAddSeat, @NonNull ImageView imgSeat,
      @NonNull RelativeLayout relPassenger, @NonNull RelativeLayout relRoundIcon,
      @NonNull TextView tvwInitials, @NonNull TextView tvwName, @NonNull TextView tvwSeats,
      @NonNull TextView tvwType) {
    this.rootView = rootView;
    this.btnAddSeat = btnAddSeat;
    this.imgSeat = imgSeat;
    this.relPassenger = relPassenger;
    this.relRoundIcon = relRoundIcon;
    this.tvwInitials = tvwInitials;
    this.tvwName = tvwName;
    this.tvwSeats = tvwSeats;
    this.tvwType = tvwType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerBookingSummaryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerBookingSummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done below with addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.passenger_booking_summary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerBookingSummaryRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break leaves the block with id set to the lookup that failed; e.g. a missing tvwName is
    // reported after btnAddSeat, imgSeat, relRoundIcon and tvwInitials were found.
    missingId: {
      id = R.id.btnAddSeat;
      ImageButton btnAddSeat = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSeat == null) {
        break missingId;
      }

      id = R.id.imgSeat;
      ImageView imgSeat = ViewBindings.findChildViewById(rootView, id);
      if (imgSeat == null) {
        break missingId;
      }

      // Cast rather than looked up because the root fills this role; a non-RelativeLayout root
      // throws ClassCastException here.
      RelativeLayout relPassenger = (RelativeLayout) rootView;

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

      id = R.id.tvwSeats;
      TextView tvwSeats = ViewBindings.findChildViewById(rootView, id);
      if (tvwSeats == null) {
        break missingId;
      }

      id = R.id.tvwType;
      TextView tvwType = ViewBindings.findChildViewById(rootView, id);
      if (tvwType == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot and relPassenger return the same
      // layout.
      return new PassengerBookingSummaryRowBinding((RelativeLayout) rootView, btnAddSeat, imgSeat,
          relPassenger, relRoundIcon, tvwInitials, tvwName, tvwSeats, tvwType);
    }
    // Resource name of the failed id, used so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
