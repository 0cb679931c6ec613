/*
 * Gives typed, non-null access to the eleven views of dialog_rate_akeedcare_layout under a
 * RelativeLayout root. inflate builds the tree from the layout and forwards it to bind, and bind
 * also accepts a tree inflated elsewhere. bind checks the views one at a time in a fixed order and
 * constructs the holder only after all eleven are found. A layout that drops or renames any of
 * these ids therefore fails at bind time, with the first missing id in the exception message.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;
import com.vipulasri.ticketview.TicketView;

public final class DialogRateAkeedcareLayoutBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; the view fields below are public because callers read
   * them directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind accepts any widget that carries the brokenLine1 id.
   */
  @NonNull
  public final View brokenLine1;

  @NonNull
  public final Button btnRateAkeedCare;

  @NonNull
  public final ImageView imgAverage;

  @NonNull
  public final ImageView imgGreat;

  @NonNull
  public final ImageView imgPoor;

  @NonNull
  public final LinearLayout lnrEmojis;

  @NonNull
  public final RelativeLayout relAverage;

  @NonNull
  public final RelativeLayout relGreat;

  @NonNull
  public final RelativeLayout relPoor;

  /**
   * The view under the ticketView id must be a TicketView or a subclass. A different type makes
   * the assignment in bind throw ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final TicketView ticketView;

  @NonNull
  public final TextView tvwRateAkeedCareLabel;

  /**
   * Takes the root plus the views in the same order bind finds them; only bind calls it.
   */
  private DialogRateAkeedcareLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View brokenLine1, @NonNull Button btnRateAkeedCare, @NonNull ImageView imgAverage,
      @NonNull ImageView imgGreat, @NonNull ImageView imgPoor, @NonNull LinearLayout lnrEmojis,
      @NonNull RelativeLayout relAverage, @NonNull RelativeLayout relGreat,
      @NonNull RelativeLayout relPoor, @NonNull TicketView ticketView,
      @NonNull TextView tvwRateAkeedCareLabel) {
    this.rootView = rootView;
    this.brokenLine1 = brokenLine1;
    this.btnRateAkeedCare = btnRateAkeedCare;
    this.imgAverage = imgAverage;
    this.imgGreat = imgGreat;
    this.imgPoor = imgPoor;
    this.lnrEmojis = lnrEmojis;
    this.relAverage = relAverage;
    this.relGreat = relGreat;
    this.relPoor = relPoor;
    this.ticketView = ticketView;
    this.tvwRateAkeedCareLabel = tvwRateAkeedCareLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAkeedcareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent layout params are made for the
    // root and it comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAkeedcareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so this call returns the new root rather than parent;
    // the addView below then attaches it, giving the same end result.
    View root = inflater.inflate(R.layout.dialog_rate_akeedcare_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAkeedcareLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves the failing id in place for the
    // message after the block.
    missingId: {
      id = R.id.brokenLine1;
      View brokenLine1 = ViewBindings.findChildViewById(rootView, id);
      if (brokenLine1 == null) {
        break missingId;
      }

      id = R.id.btnRateAkeedCare;
      Button btnRateAkeedCare = ViewBindings.findChildViewById(rootView, id);
      if (btnRateAkeedCare == null) {
        break missingId;
      }

      id = R.id.imgAverage;
      ImageView imgAverage = ViewBindings.findChildViewById(rootView, id);
      if (imgAverage == null) {
        break missingId;
      }

      id = R.id.imgGreat;
      ImageView imgGreat = ViewBindings.findChildViewById(rootView, id);
      if (imgGreat == null) {
        break missingId;
      }

      id = R.id.imgPoor;
      ImageView imgPoor = ViewBindings.findChildViewById(rootView, id);
      if (imgPoor == null) {
        break missingId;
      }

      id = R.id.lnrEmojis;
      LinearLayout lnrEmojis = ViewBindings.findChildViewById(rootView, id);
      if (lnrEmojis == null) {
        break missingId;
      }

      id = R.id.relAverage;
      RelativeLayout relAverage = ViewBindings.findChildViewById(rootView, id);
      if (relAverage == null) {
        break missingId;
      }

      id = R.id.relGreat;
      RelativeLayout relGreat = ViewBindings.findChildViewById(rootView, id);
      if (relGreat == null) {
        break missingId;
      }

      id = R.id.relPoor;
      RelativeLayout relPoor = ViewBindings.findChildViewById(rootView, id);
      if (relPoor == null) {
        break missingId;
      }

      id = R.id.ticketView;
      TicketView ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }

      id = R.id.tvwRateAkeedCareLabel;
      TextView tvwRateAkeedCareLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwRateAkeedCareLabel == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have succeeded; the cast requires rootView to be a
      // RelativeLayout.
      return new DialogRateAkeedcareLayoutBinding((RelativeLayout) rootView, brokenLine1,
          btnRateAkeedCare, imgAverage, imgGreat, imgPoor, lnrEmojis, relAverage, relGreat, relPoor,
          ticketView, tvwRateAkeedCareLabel);
    }
    // Example: with imgGreat and relPoor both absent, the search stops at imgGreat, so only
    // imgGreat's resource name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
