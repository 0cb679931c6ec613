/*
 * Binds the airline_filter_list_layout_row views: a check box, two images, a nested RelativeLayout
 * and a text view, all found below the RelativeLayout root. inflate builds the tree and calls
 * bind. bind checks the five children in order and either returns a binding with all of them or
 * throws naming the first absent ID.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class AirlineFilterListLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheckUncheckAirlines;

  @NonNull
  public final ImageView imgAirlineLogo;

  @NonNull
  public final ImageView imgCheckedAirline;

  /**
   * Looked up by ID as a child, so unlike the root it is a separate view inside the row.
   */
  @NonNull
  public final RelativeLayout relAirlineDetails;

  @NonNull
  public final TextView tvwAirlineName;

  private AirlineFilterListLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbCheckUncheckAirlines, @NonNull ImageView imgAirlineLogo,
      @NonNull ImageView imgCheckedAirline, @NonNull RelativeLayout relAirlineDetails,
      @NonNull TextView tvwAirlineName) {
    this.rootView = rootView;
    this.cbCheckUncheckAirlines = cbCheckUncheckAirlines;
    this.imgAirlineLogo = imgAirlineLogo;
    this.imgCheckedAirline = imgCheckedAirline;
    this.relAirlineDetails = relAirlineDetails;
    this.tvwAirlineName = tvwAirlineName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: no parent and no attach, so the caller must place the returned root
   * itself.
   */
  @NonNull
  public static AirlineFilterListLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirlineFilterListLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. attach is false here and handled by
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.airline_filter_list_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirlineFilterListLayoutRowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.cbCheckUncheckAirlines;
      CheckBox cbCheckUncheckAirlines = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckUncheckAirlines == null) {
        break missingId;
      }

      id = R.id.imgAirlineLogo;
      ImageView imgAirlineLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAirlineLogo == null) {
        break missingId;
      }

      id = R.id.imgCheckedAirline;
      ImageView imgCheckedAirline = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckedAirline == null) {
        break missingId;
      }

      // A view with this ID that is not a RelativeLayout fails on assignment with
      // ClassCastException, since findChildViewById returns a generic type.
      id = R.id.relAirlineDetails;
      RelativeLayout relAirlineDetails = ViewBindings.findChildViewById(rootView, id);
      if (relAirlineDetails == null) {
        break missingId;
      }

      id = R.id.tvwAirlineName;
      TextView tvwAirlineName = ViewBindings.findChildViewById(rootView, id);
      if (tvwAirlineName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the root cast assumes a RelativeLayout root
      // element.
      return new AirlineFilterListLayoutRowBinding((RelativeLayout) rootView,
          cbCheckUncheckAirlines, imgAirlineLogo, imgCheckedAirline, relAirlineDetails,
          tvwAirlineName);
    }
    // id holds the last ID assigned, which is the one that failed; for example, if
    // imgCheckedAirline is absent the message names imgCheckedAirline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
