/*
 * Binds the guest child-age dialog layout to typed references to its two containers, two number
 * pickers and their two label texts. Inflating, with or without a parent, or binding an existing
 * root both lead to bind. bind resolves the six views by ID in a fixed order and builds a holder
 * only when all are found. A missing view produces a NullPointerException naming its resource.
 * getRoot returns the RelativeLayout at the top of the layout.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class DialogGuestChildAgeLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It holds the object passed to bind, after the cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout lnrTitle;

  @NonNull
  public final NumberPicker npChild1;

  @NonNull
  public final NumberPicker npChild2;

  @NonNull
  public final TextView tvwChild1label;

  @NonNull
  public final TextView tvwChild2label;

  /**
   * Private, so instances come only from bind, which has already checked that all six views exist.
   * The fields therefore never hold null.
   */
  private DialogGuestChildAgeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout lnrTitle,
      @NonNull NumberPicker npChild1, @NonNull NumberPicker npChild2,
      @NonNull TextView tvwChild1label, @NonNull TextView tvwChild2label) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.lnrTitle = lnrTitle;
    this.npChild1 = npChild1;
    this.npChild2 = npChild2;
    this.tvwChild1label = tvwChild1label;
    this.tvwChild2label = tvwChild2label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuestChildAgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root's layout parameters come only from its own
    // attributes, and the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuestChildAgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent only supplies layout parameters. The
    // explicit addView below attaches the root when requested, and a null parent with a true flag
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_guest_child_age_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuestChildAgeLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after an early break it still holds the ID of the view
    // that was not found.
    int id;
    // The six lookups run in field order, and the first null one leaves the block. For example, if
    // both containers and npChild1 are found but npChild2 is not, id is R.id.npChild2 and the two
    // label lookups never run.
    missingId: {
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

      id = R.id.npChild1;
      // The result type is inferred as NumberPicker, so a view of another class under this ID
      // fails with ClassCastException rather than returning null.
      NumberPicker npChild1 = ViewBindings.findChildViewById(rootView, id);
      if (npChild1 == null) {
        break missingId;
      }

      id = R.id.npChild2;
      NumberPicker npChild2 = ViewBindings.findChildViewById(rootView, id);
      if (npChild2 == null) {
        break missingId;
      }

      id = R.id.tvwChild1label;
      TextView tvwChild1label = ViewBindings.findChildViewById(rootView, id);
      if (tvwChild1label == null) {
        break missingId;
      }

      id = R.id.tvwChild2label;
      TextView tvwChild2label = ViewBindings.findChildViewById(rootView, id);
      if (tvwChild2label == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the root to be a
      // RelativeLayout.
      return new DialogGuestChildAgeLayoutBinding((RelativeLayout) rootView, linearLayout,
          lnrTitle, npChild1, npChild2, tvwChild1label, tvwChild2label);
    }
    // getResourceName gives the readable resource name of the missing view's ID, and the exception
    // message reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
