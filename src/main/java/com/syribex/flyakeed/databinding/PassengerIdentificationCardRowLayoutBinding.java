/*
 * Binds the passenger identification card row layout, with a RelativeLayout root, to typed fields
 * for a delete button, a card and two text views. The inflate overloads inflate the layout and
 * delegate to bind. bind looks up the four children in order, and a missing one ends in a
 * NullPointerException that names its id.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class PassengerIdentificationCardRowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnDeleteIdentification;

  @NonNull
  public final CardView cardIdentification;

  @NonNull
  public final TextView tvwDefaultIdLabel;

  @NonNull
  public final TextView tvwIdName;

  /**
   * Private so that only bind creates instances, after it has checked all four children for null.
   */
  private PassengerIdentificationCardRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnDeleteIdentification, @NonNull CardView cardIdentification,
      @NonNull TextView tvwDefaultIdLabel, @NonNull TextView tvwIdName) {
    this.rootView = rootView;
    this.btnDeleteIdentification = btnDeleteIdentification;
    this.cardIdentification = cardIdentification;
    this.tvwDefaultIdLabel = tvwDefaultIdLabel;
    this.tvwIdName = tvwIdName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerIdentificationCardRowLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerIdentificationCardRowLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.passenger_identification_card_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerIdentificationCardRowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break jumps to the throw with id holding the lookup that failed; e.g. if tvwDefaultIdLabel
    // is missing, it is named even though the button and card were found.
    missingId: {
      id = R.id.btnDeleteIdentification;
      ImageButton btnDeleteIdentification = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteIdentification == null) {
        break missingId;
      }

      id = R.id.cardIdentification;
      CardView cardIdentification = ViewBindings.findChildViewById(rootView, id);
      if (cardIdentification == null) {
        break missingId;
      }

      id = R.id.tvwDefaultIdLabel;
      TextView tvwDefaultIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwDefaultIdLabel == null) {
        break missingId;
      }

      id = R.id.tvwIdName;
      TextView tvwIdName = ViewBindings.findChildViewById(rootView, id);
      if (tvwIdName == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a RelativeLayout throws ClassCastException once
      // all lookups have succeeded.
      return new PassengerIdentificationCardRowLayoutBinding((RelativeLayout) rootView,
          btnDeleteIdentification, cardIdentification, tvwDefaultIdLabel, tvwIdName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
