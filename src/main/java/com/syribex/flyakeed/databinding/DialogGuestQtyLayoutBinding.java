/*
 * Binds the guest-quantity dialog layout to typed fields: two buttons, two linear layouts, two
 * number pickers and a text view, all under a RelativeLayout root. The one-argument inflate hands
 * off to the three-argument inflate, which builds the views from the layout, attaches them to the
 * parent if asked, and passes the root to bind. bind looks up every child by id and either builds
 * the binding or throws, naming the first view it could not find. Once built, a binding never
 * changes, so callers read the views straight from its public fields.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

/**
 * @noinspection unchecked
 */
public final class DialogGuestQtyLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts it to RelativeLayout before
   * storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelPicker;

  @NonNull
  public final Button btnDonePicker;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout lnrTitle;

  @NonNull
  public final NumberPicker npAdult;

  @NonNull
  public final NumberPicker npChild;

  @NonNull
  public final TextView tvwMaxGuestError;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogGuestQtyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelPicker, @NonNull Button btnDonePicker,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout lnrTitle,
      @NonNull NumberPicker npAdult, @NonNull NumberPicker npChild,
      @NonNull TextView tvwMaxGuestError) {
    this.rootView = rootView;
    this.btnCancelPicker = btnCancelPicker;
    this.btnDonePicker = btnDonePicker;
    this.linearLayout = linearLayout;
    this.lnrTitle = lnrTitle;
    this.npAdult = npAdult;
    this.npChild = npChild;
    this.tvwMaxGuestError = tvwMaxGuestError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuestQtyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuestQtyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // always gets the layout root. The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_guest_qty_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuestQtyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id of that view, and only
    // a full pass reaches the return. For example, if btnCancelPicker is found but btnDonePicker
    // is not, id equals R.id.btnDonePicker when the break runs.
    missingId: {
      id = R.id.btnCancelPicker;
      Button btnCancelPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPicker == null) {
        break missingId;
      }

      id = R.id.btnDonePicker;
      Button btnDonePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnDonePicker == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lnrTitle;
      LinearLayout lnrTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnrTitle == null) {
        break missingId;
      }

      id = R.id.npAdult;
      NumberPicker npAdult = ViewBindings.findChildViewById(rootView, id);
      if (npAdult == null) {
        break missingId;
      }

      id = R.id.npChild;
      NumberPicker npChild = ViewBindings.findChildViewById(rootView, id);
      if (npChild == null) {
        break missingId;
      }

      id = R.id.tvwMaxGuestError;
      TextView tvwMaxGuestError = ViewBindings.findChildViewById(rootView, id);
      if (tvwMaxGuestError == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new DialogGuestQtyLayoutBinding((RelativeLayout) rootView, btnCancelPicker,
          btnDonePicker, linearLayout, lnrTitle, npAdult, npChild, tvwMaxGuestError);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
