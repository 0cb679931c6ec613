/*
 * Binds the add-passenger button, empty-state image and no-passenger text of
 * empty_recyclerview_passenger_selection_layout. The inflate overloads load the layout and hand
 * its root to bind, which looks the three views up in order. It returns a holder with all of them
 * set, or throws with the name of the first missing one.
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

public final class EmptyRecyclerviewPassengerSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddPassengerToShow;

  @NonNull
  public final ImageView imgEmptyPassenger;

  @NonNull
  public final TextView tvwNoPassengerToShow;

  private EmptyRecyclerviewPassengerSelectionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddPassengerToShow, @NonNull ImageView imgEmptyPassenger,
      @NonNull TextView tvwNoPassengerToShow) {
    this.rootView = rootView;
    this.btnAddPassengerToShow = btnAddPassengerToShow;
    this.imgEmptyPassenger = imgEmptyPassenger;
    this.tvwNoPassengerToShow = tvwNoPassengerToShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRecyclerviewPassengerSelectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecyclerviewPassengerSelectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated root, not parent, is returned. The manual addView then
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.empty_recyclerview_passenger_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecyclerviewPassengerSelectionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btnAddPassengerToShow is found but imgEmptyPassenger is not, id equals
    // R.id.imgEmptyPassenger at the break and tvwNoPassengerToShow is not searched.
    missingId: {
      id = R.id.btnAddPassengerToShow;
      Button btnAddPassengerToShow = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPassengerToShow == null) {
        break missingId;
      }

      id = R.id.imgEmptyPassenger;
      ImageView imgEmptyPassenger = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyPassenger == null) {
        break missingId;
      }

      id = R.id.tvwNoPassengerToShow;
      TextView tvwNoPassengerToShow = ViewBindings.findChildViewById(rootView, id);
      if (tvwNoPassengerToShow == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new EmptyRecyclerviewPassengerSelectionLayoutBinding((RelativeLayout) rootView,
          btnAddPassengerToShow, imgEmptyPassenger, tvwNoPassengerToShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
