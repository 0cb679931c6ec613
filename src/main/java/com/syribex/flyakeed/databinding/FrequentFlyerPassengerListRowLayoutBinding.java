/*
 * Binds a list-row layout whose RelativeLayout root contains a delete image button, a CardView and
 * a name text view. inflate creates the row from its layout resource and passes it to bind, which
 * can also be called directly on a row that already exists. bind looks the three children up in a
 * fixed order and keeps them in final fields. If any child is missing, no instance is built and
 * the exception names that child's id.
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

public final class FrequentFlyerPassengerListRowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnDeleteIdentification;

  @NonNull
  public final CardView cardFfp;

  @NonNull
  public final TextView tvwIdName;

  private FrequentFlyerPassengerListRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnDeleteIdentification, @NonNull CardView cardFfp,
      @NonNull TextView tvwIdName) {
    this.rootView = rootView;
    this.btnDeleteIdentification = btnDeleteIdentification;
    this.cardFfp = cardFfp;
    this.tvwIdName = tvwIdName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrequentFlyerPassengerListRowLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; a caller that wants it on screen must
    // add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrequentFlyerPassengerListRowLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.frequent_flyer_passenger_list_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrequentFlyerPassengerListRowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is button, card, then name text, and the first null result breaks out with id
    // set to that view's id, so later views are not searched. For example, if the card is absent,
    // only its id is reported and the name text is never looked up.
    missingId: {
      id = R.id.btnDeleteIdentification;
      ImageButton btnDeleteIdentification = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteIdentification == null) {
        break missingId;
      }

      id = R.id.cardFfp;
      CardView cardFfp = ViewBindings.findChildViewById(rootView, id);
      if (cardFfp == null) {
        break missingId;
      }

      id = R.id.tvwIdName;
      TextView tvwIdName = ViewBindings.findChildViewById(rootView, id);
      if (tvwIdName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException before any
      // instance exists.
      return new FrequentFlyerPassengerListRowLayoutBinding((RelativeLayout) rootView,
          btnDeleteIdentification, cardFfp, tvwIdName);
    }
    // The message names the missing view by its resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
