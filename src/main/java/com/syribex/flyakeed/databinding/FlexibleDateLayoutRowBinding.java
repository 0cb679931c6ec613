/*
 * Binds the flexible_date_layout_row layout, whose RelativeLayout root holds a CardView, an inner
 * RelativeLayout and three TextViews. Either inflate overload creates the row and passes it to
 * bind. bind looks up all five children by ID in a fixed order and hands them to the private
 * constructor, which stores them in final fields. The first absent ID ends the lookup with a
 * NullPointerException that names it, so a returned binding always has every reference set.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class FlexibleDateLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed CardView; if a view of another class sits under this ID, the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final CardView cardFlexibleDate;

  @NonNull
  public final RelativeLayout relFlexibleItemDates;

  @NonNull
  public final TextView tvwFlexibleDate;

  @NonNull
  public final TextView tvwFlexibleDay;

  @NonNull
  public final TextView tvwFlexiblePrice;

  private FlexibleDateLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardFlexibleDate, @NonNull RelativeLayout relFlexibleItemDates,
      @NonNull TextView tvwFlexibleDate, @NonNull TextView tvwFlexibleDay,
      @NonNull TextView tvwFlexiblePrice) {
    this.rootView = rootView;
    this.cardFlexibleDate = cardFlexibleDate;
    this.relFlexibleItemDates = relFlexibleItemDates;
    this.tvwFlexibleDate = tvwFlexibleDate;
    this.tvwFlexibleDay = tvwFlexibleDay;
    this.tvwFlexiblePrice = tvwFlexiblePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexibleDateLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML layout attributes of the root are dropped and whoever
    // adds the row must set its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexibleDateLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the row itself and bind can
    // cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.flexible_date_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexibleDateLayoutRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in field order, and the first null breaks out with id still set to that
    // view's ID.
    missingId: {
      id = R.id.cardFlexibleDate;
      CardView cardFlexibleDate = ViewBindings.findChildViewById(rootView, id);
      if (cardFlexibleDate == null) {
        break missingId;
      }

      id = R.id.relFlexibleItemDates;
      RelativeLayout relFlexibleItemDates = ViewBindings.findChildViewById(rootView, id);
      if (relFlexibleItemDates == null) {
        break missingId;
      }

      id = R.id.tvwFlexibleDate;
      TextView tvwFlexibleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlexibleDate == null) {
        break missingId;
      }

      id = R.id.tvwFlexibleDay;
      TextView tvwFlexibleDay = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlexibleDay == null) {
        break missingId;
      }

      id = R.id.tvwFlexiblePrice;
      TextView tvwFlexiblePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlexiblePrice == null) {
        break missingId;
      }

      // The root is not looked up: rootView itself becomes the RelativeLayout root, while
      // relFlexibleItemDates is a separate view found by its own ID.
      return new FlexibleDateLayoutRowBinding((RelativeLayout) rootView, cardFlexibleDate,
          relFlexibleItemDates, tvwFlexibleDate, tvwFlexibleDay, tvwFlexiblePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
