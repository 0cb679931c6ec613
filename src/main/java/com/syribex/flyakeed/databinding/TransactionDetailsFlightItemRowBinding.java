/*
 * Wraps one row layout and exposes its root RelativeLayout, a divider view and three text views as
 * fields. Both inflate overloads go through the three-argument version, which inflates the layout
 * resource and passes the result to bind. bind can also be called directly on a view that is
 * already inflated. It looks up each child by id in a fixed order and either returns a fully
 * populated instance or throws, so an instance never has a null field.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class TransactionDetailsFlightItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so the lookup accepts whatever view type carries this id in the
   * layout.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvwAmountFlight;

  @NonNull
  public final TextView tvwPassengerName;

  @NonNull
  public final TextView tvwPassengerType;

  private TransactionDetailsFlightItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull View line, @NonNull TextView tvwAmountFlight, @NonNull TextView tvwPassengerName,
      @NonNull TextView tvwPassengerType) {
    this.rootView = rootView;
    this.line = line;
    this.tvwAmountFlight = tvwAmountFlight;
    this.tvwPassengerName = tvwPassengerName;
    this.tvwPassengerType = tvwPassengerType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionDetailsFlightItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailsFlightItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from that
    // parent, while the adding is left to the next step. attachToParent true with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.transaction_details_flight_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailsFlightItemRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvwAmountFlight;
      TextView tvwAmountFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvwAmountFlight == null) {
        break missingId;
      }

      id = R.id.tvwPassengerName;
      TextView tvwPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (tvwPassengerName == null) {
        break missingId;
      }

      id = R.id.tvwPassengerType;
      TextView tvwPassengerType = ViewBindings.findChildViewById(rootView, id);
      if (tvwPassengerType == null) {
        break missingId;
      }

      return new TransactionDetailsFlightItemRowBinding((RelativeLayout) rootView, line,
          tvwAmountFlight, tvwPassengerName, tvwPassengerType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
