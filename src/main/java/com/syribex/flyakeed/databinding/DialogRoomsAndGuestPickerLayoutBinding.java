/*
 * Binds the rooms-and-guests picker dialog layout, turning two buttons, two linear layouts, three
 * NumberPickers and an error text view into typed fields of one instance. inflate builds the tree
 * from dialog_rooms_and_guest_picker_layout and passes it to bind. bind looks the eight children
 * up in a fixed order and builds the instance only if all are found. The class holds no state
 * beyond these references; the values shown in the pickers live in the views themselves, so
 * callers read and set them through the fields.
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

public final class DialogRoomsAndGuestPickerLayoutBinding implements ViewBinding {
  /**
   * The root of the layout; every other field is a view that bind found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelPicker;

  @NonNull
  public final Button btnDonePicker;

  @NonNull
  public final LinearLayout lnrGuestAndRoomPickers;

  @NonNull
  public final LinearLayout lnrTitle;

  /**
   * The three NumberPicker fields are handed back as found; this class sets no range or value on
   * them, so those come from the layout or the caller.
   */
  @NonNull
  public final NumberPicker npAdultGuestPicker;

  @NonNull
  public final NumberPicker npChildGuestPicker;

  @NonNull
  public final NumberPicker npRoomsPicker;

  @NonNull
  public final TextView tvwMaxGuestError;

  private DialogRoomsAndGuestPickerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelPicker, @NonNull Button btnDonePicker,
      @NonNull LinearLayout lnrGuestAndRoomPickers, @NonNull LinearLayout lnrTitle,
      @NonNull NumberPicker npAdultGuestPicker, @NonNull NumberPicker npChildGuestPicker,
      @NonNull NumberPicker npRoomsPicker, @NonNull TextView tvwMaxGuestError) {
    this.rootView = rootView;
    this.btnCancelPicker = btnCancelPicker;
    this.btnDonePicker = btnDonePicker;
    this.lnrGuestAndRoomPickers = lnrGuestAndRoomPickers;
    this.lnrTitle = lnrTitle;
    this.npAdultGuestPicker = npAdultGuestPicker;
    this.npChildGuestPicker = npChildGuestPicker;
    this.npRoomsPicker = npRoomsPicker;
    this.tvwMaxGuestError = tvwMaxGuestError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomsAndGuestPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the caller must add getRoot() to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomsAndGuestPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent for the root's layout
    // parameters without adding the view yet. The explicit addView below then does the attaching,
    // so a null parent together with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_rooms_and_guest_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomsAndGuestPickerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order from btnCancelPicker to tvwMaxGuestError. id is overwritten
    // before each one, so a break leaves it naming the view that failed.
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

      id = R.id.lnrGuestAndRoomPickers;
      LinearLayout lnrGuestAndRoomPickers = ViewBindings.findChildViewById(rootView, id);
      if (lnrGuestAndRoomPickers == null) {
        break missingId;
      }

      id = R.id.lnrTitle;
      LinearLayout lnrTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnrTitle == null) {
        break missingId;
      }

      id = R.id.npAdultGuestPicker;
      NumberPicker npAdultGuestPicker = ViewBindings.findChildViewById(rootView, id);
      if (npAdultGuestPicker == null) {
        break missingId;
      }

      id = R.id.npChildGuestPicker;
      NumberPicker npChildGuestPicker = ViewBindings.findChildViewById(rootView, id);
      if (npChildGuestPicker == null) {
        break missingId;
      }

      id = R.id.npRoomsPicker;
      NumberPicker npRoomsPicker = ViewBindings.findChildViewById(rootView, id);
      if (npRoomsPicker == null) {
        break missingId;
      }

      id = R.id.tvwMaxGuestError;
      TextView tvwMaxGuestError = ViewBindings.findChildViewById(rootView, id);
      if (tvwMaxGuestError == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast assumes the layout's root is
      // a RelativeLayout.
      return new DialogRoomsAndGuestPickerLayoutBinding((RelativeLayout) rootView, btnCancelPicker,
          btnDonePicker, lnrGuestAndRoomPickers, lnrTitle, npAdultGuestPicker, npChildGuestPicker,
          npRoomsPicker, tvwMaxGuestError);
    }
    // getResourceName turns the numeric id into its full resource name for the message, of the
    // form package:id/npRoomsPicker if only that picker is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
