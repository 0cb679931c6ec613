/*
 * Binds the six required children of the fragment_seat_map_selection_content layout, whose root is
 * a LinearLayout, to typed fields. inflate produces the tree and passes its root to bind. bind
 * checks each id in order and throws NullPointerException naming the first absent one; otherwise
 * the private constructor stores the views.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class FragmentSeatMapSelectionContentBinding implements ViewBinding {
  /**
   * Returned by getRoot. No public field refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChooseSeats;

  @NonNull
  public final Button btnNextFlight;

  @NonNull
  public final CardView cardButtonSeats;

  @NonNull
  public final HorizontalScrollView scHorizontal;

  @NonNull
  public final ScrollView scVertical;

  @NonNull
  public final TableLayout tblRows;

  /**
   * Private, so every instance comes from bind and all six views are non-null.
   */
  private FragmentSeatMapSelectionContentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChooseSeats, @NonNull Button btnNextFlight,
      @NonNull CardView cardButtonSeats, @NonNull HorizontalScrollView scHorizontal,
      @NonNull ScrollView scVertical, @NonNull TableLayout tblRows) {
    this.rootView = rootView;
    this.btnChooseSeats = btnChooseSeats;
    this.btnNextFlight = btnNextFlight;
    this.cardButtonSeats = cardButtonSeats;
    this.scHorizontal = scHorizontal;
    this.scVertical = scVertical;
    this.tblRows = tblRows;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeatMapSelectionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters, because inflate is always called with attachToRoot
   * false. Attachment happens by hand, and a true flag with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentSeatMapSelectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_seat_map_selection_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeatMapSelectionContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first absent id and later ids are not checked. Fixing one missing view
      // can therefore reveal the next.
      id = R.id.btnChooseSeats;
      Button btnChooseSeats = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseSeats == null) {
        break missingId;
      }

      id = R.id.btnNextFlight;
      Button btnNextFlight = ViewBindings.findChildViewById(rootView, id);
      if (btnNextFlight == null) {
        break missingId;
      }

      id = R.id.cardButtonSeats;
      CardView cardButtonSeats = ViewBindings.findChildViewById(rootView, id);
      if (cardButtonSeats == null) {
        break missingId;
      }

      id = R.id.scHorizontal;
      HorizontalScrollView scHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (scHorizontal == null) {
        break missingId;
      }

      id = R.id.scVertical;
      ScrollView scVertical = ViewBindings.findChildViewById(rootView, id);
      if (scVertical == null) {
        break missingId;
      }

      id = R.id.tblRows;
      TableLayout tblRows = ViewBindings.findChildViewById(rootView, id);
      if (tblRows == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every lookup. A root of another class
      // therefore raises ClassCastException only once all six children have been found.
      return new FragmentSeatMapSelectionContentBinding((LinearLayout) rootView, btnChooseSeats,
          btnNextFlight, cardButtonSeats, scHorizontal, scVertical, tblRows);
    }
    // Converts the failing id to its resource name so that the message names the view rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
