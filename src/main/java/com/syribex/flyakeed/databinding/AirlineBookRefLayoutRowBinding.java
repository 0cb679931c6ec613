/*
 * Binds one airline_book_ref_layout_row view tree to typed fields: two images, three text views
 * and the root, which doubles as relAirlineBookRefs. inflate creates the tree, optionally adds it
 * to a parent, then calls bind. bind looks up the children in a fixed order and throws on the
 * first one it cannot find, so a returned binding always has every field set.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

/**
 * Immutable once built: all fields are final and set only from bind through the private
 * constructor.
 */
public final class AirlineBookRefLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAirlineBrLogo;

  @NonNull
  public final ImageView imgRightArrow;

  /**
   * Refers to the row's root, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout relAirlineBookRefs;

  @NonNull
  public final TextView tvwAirlineBookRefNo;

  @NonNull
  public final TextView tvwFromBr;

  @NonNull
  public final TextView tvwToBr;

  private AirlineBookRefLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAirlineBrLogo, @NonNull ImageView imgRightArrow,
      @NonNull RelativeLayout relAirlineBookRefs, @NonNull TextView tvwAirlineBookRefNo,
      @NonNull TextView tvwFromBr, @NonNull TextView tvwToBr) {
    this.rootView = rootView;
    this.imgAirlineBrLogo = imgAirlineBrLogo;
    this.imgRightArrow = imgRightArrow;
    this.relAirlineBookRefs = relAirlineBookRefs;
    this.tvwAirlineBookRefNo = tvwAirlineBookRefNo;
    this.tvwFromBr = tvwFromBr;
    this.tvwToBr = tvwToBr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params are not applied and nothing is
   * attached.
   */
  @NonNull
  public static AirlineBookRefLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirlineBookRefLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when attachToParent is true; attaching happens below with
    // addView, and bind then runs on the already attached tree.
    View root = inflater.inflate(R.layout.airline_book_ref_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirlineBookRefLayoutRowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.imgAirlineBrLogo;
      ImageView imgAirlineBrLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAirlineBrLogo == null) {
        break missingId;
      }

      id = R.id.imgRightArrow;
      ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      // No lookup: this field comes from casting the root, which throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout relAirlineBookRefs = (RelativeLayout) rootView;

      id = R.id.tvwAirlineBookRefNo;
      TextView tvwAirlineBookRefNo = ViewBindings.findChildViewById(rootView, id);
      if (tvwAirlineBookRefNo == null) {
        break missingId;
      }

      id = R.id.tvwFromBr;
      TextView tvwFromBr = ViewBindings.findChildViewById(rootView, id);
      if (tvwFromBr == null) {
        break missingId;
      }

      // Last required child; if tvwFromBr was found but this one is missing, id is R.id.tvwToBr
      // when the block breaks.
      id = R.id.tvwToBr;
      TextView tvwToBr = ViewBindings.findChildViewById(rootView, id);
      if (tvwToBr == null) {
        break missingId;
      }

      return new AirlineBookRefLayoutRowBinding((RelativeLayout) rootView, imgAirlineBrLogo,
          imgRightArrow, relAirlineBookRefs, tvwAirlineBookRefNo, tvwFromBr, tvwToBr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
