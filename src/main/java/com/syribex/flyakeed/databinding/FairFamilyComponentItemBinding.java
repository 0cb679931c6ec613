/*
 * Holds direct references to the twenty-three child views and the ConstraintLayout root of one
 * inflated fair_family_component_item layout, so callers reach them without repeated lookups.
 * Either inflate overload creates the view tree and hands it to bind. bind finds every required
 * child by ID in a fixed order and passes the results to the private constructor, which stores
 * them in final fields. A binding is produced only when every lookup succeeds; the first absent ID
 * ends the search and is reported in a NullPointerException. The references never change after
 * construction, so each newly inflated tree needs its own binding.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot(). The private constructor is called only from bind, so outside code cannot build an
 * instance from views that bind has not checked.
 */
public final class FairFamilyComponentItemBinding implements ViewBinding {
  /**
   * The same View that was passed to bind, cast to ConstraintLayout and exposed only through
   * getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View brokenLine;

  @NonNull
  public final ConstraintLayout consDepartureHeader;

  /**
   * This and the four ImageView fields after it are each found under the ID of the same name, and
   * none is null in a constructed binding.
   */
  @NonNull
  public final ImageView imgCancelaltion;

  @NonNull
  public final ImageView imgCarryIcon;

  @NonNull
  public final ImageView imgChangeable;

  @NonNull
  public final ImageView imgCheckInIcon;

  @NonNull
  public final ImageView imgSeatIcon;

  /**
   * The four numbered header containers and relReturnHeader are typed ConstraintLayout; if a view
   * of another class sits under one of these IDs, the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout relDepartureHeader2;

  @NonNull
  public final ConstraintLayout relDepartureHeader3;

  @NonNull
  public final ConstraintLayout relDepartureHeader4;

  @NonNull
  public final ConstraintLayout relDepartureHeader5;

  @NonNull
  public final ConstraintLayout relReturnHeader;

  /**
   * Every TextView from here down is required as well. This binding has no optional views, so a
   * layout variant that lacks any one of them cannot be bound.
   */
  @NonNull
  public final TextView tvCancellation;

  @NonNull
  public final TextView tvCarryOnBag;

  @NonNull
  public final TextView tvChangeable;

  @NonNull
  public final TextView tvCheckInLuggage;

  @NonNull
  public final TextView tvSeatSelection;

  @NonNull
  public final TextView tvwFlightLabel2;

  @NonNull
  public final TextView tvwFlightLabel3;

  @NonNull
  public final TextView tvwFlightLabel4;

  @NonNull
  public final TextView tvwFlightLabel5;

  @NonNull
  public final TextView tvwFlightLabels;

  @NonNull
  public final TextView tvwSelectedFareFamily;

  private FairFamilyComponentItemBinding(@NonNull ConstraintLayout rootView, @NonNull View brokenLine,
      @NonNull ConstraintLayout consDepartureHeader, @NonNull ImageView imgCancelaltion,
      @NonNull ImageView imgCarryIcon, @NonNull ImageView imgChangeable, @NonNull ImageView imgCheckInIcon,
      @NonNull ImageView imgSeatIcon, @NonNull ConstraintLayout relDepartureHeader2,
      @NonNull ConstraintLayout relDepartureHeader3, @NonNull ConstraintLayout relDepartureHeader4,
      @NonNull ConstraintLayout relDepartureHeader5, @NonNull ConstraintLayout relReturnHeader,
      @NonNull TextView tvCancellation, @NonNull TextView tvCarryOnBag, @NonNull TextView tvChangeable,
      @NonNull TextView tvCheckInLuggage, @NonNull TextView tvSeatSelection, @NonNull TextView tvwFlightLabel2,
      @NonNull TextView tvwFlightLabel3, @NonNull TextView tvwFlightLabel4, @NonNull TextView tvwFlightLabel5,
      @NonNull TextView tvwFlightLabels, @NonNull TextView tvwSelectedFareFamily) {
    this.rootView = rootView;
    this.brokenLine = brokenLine;
    this.consDepartureHeader = consDepartureHeader;
    this.imgCancelaltion = imgCancelaltion;
    this.imgCarryIcon = imgCarryIcon;
    this.imgChangeable = imgChangeable;
    this.imgCheckInIcon = imgCheckInIcon;
    this.imgSeatIcon = imgSeatIcon;
    this.relDepartureHeader2 = relDepartureHeader2;
    this.relDepartureHeader3 = relDepartureHeader3;
    this.relDepartureHeader4 = relDepartureHeader4;
    this.relDepartureHeader5 = relDepartureHeader5;
    this.relReturnHeader = relReturnHeader;
    this.tvCancellation = tvCancellation;
    this.tvCarryOnBag = tvCarryOnBag;
    this.tvChangeable = tvChangeable;
    this.tvCheckInLuggage = tvCheckInLuggage;
    this.tvSeatSelection = tvSeatSelection;
    this.tvwFlightLabel2 = tvwFlightLabel2;
    this.tvwFlightLabel3 = tvwFlightLabel3;
    this.tvwFlightLabel4 = tvwFlightLabel4;
    this.tvwFlightLabel5 = tvwFlightLabel5;
    this.tvwFlightLabels = tvwFlightLabels;
    this.tvwSelectedFareFamily = tvwSelectedFareFamily;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the root's layout attributes from
   * the XML are not turned into LayoutParams, so whoever adds the view must set them.
   */
  @NonNull
  public static FairFamilyComponentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets LayoutParams suited to it, then attaches it only when
   * attachToParent is true. A true flag needs a non-null parent because addView is called on it
   * directly.
   */
  @NonNull
  public static FairFamilyComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so it returns the item root instead of parent;
    // that root is what bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fair_family_component_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so when a child ID is missing, the exception comes after the
    // view is already inside parent.
    return bind(root);
  }

  /**
   * Works on any View already inflated from this layout, not only ones created by inflate, and
   * either returns a fully populated binding or throws.
   */
  @NonNull
  public static FairFamilyComponentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it at the ID that came back null. For
    // example, if brokenLine and imgSeatIcon were both absent, the search stops at brokenLine and
    // only brokenLine is named.
    missingId: {
      id = R.id.brokenLine;
      View brokenLine = ViewBindings.findChildViewById(rootView, id);
      if (brokenLine == null) {
        break missingId;
      }

      id = R.id.consDepartureHeader;
      ConstraintLayout consDepartureHeader = ViewBindings.findChildViewById(rootView, id);
      if (consDepartureHeader == null) {
        break missingId;
      }

      id = R.id.imgCancelaltion;
      ImageView imgCancelaltion = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelaltion == null) {
        break missingId;
      }

      id = R.id.imgCarryIcon;
      ImageView imgCarryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCarryIcon == null) {
        break missingId;
      }

      id = R.id.imgChangeable;
      ImageView imgChangeable = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeable == null) {
        break missingId;
      }

      id = R.id.imgCheckInIcon;
      ImageView imgCheckInIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckInIcon == null) {
        break missingId;
      }

      id = R.id.imgSeatIcon;
      ImageView imgSeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSeatIcon == null) {
        break missingId;
      }

      id = R.id.relDepartureHeader2;
      ConstraintLayout relDepartureHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (relDepartureHeader2 == null) {
        break missingId;
      }

      id = R.id.relDepartureHeader3;
      ConstraintLayout relDepartureHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (relDepartureHeader3 == null) {
        break missingId;
      }

      id = R.id.relDepartureHeader4;
      ConstraintLayout relDepartureHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (relDepartureHeader4 == null) {
        break missingId;
      }

      id = R.id.relDepartureHeader5;
      ConstraintLayout relDepartureHeader5 = ViewBindings.findChildViewById(rootView, id);
      if (relDepartureHeader5 == null) {
        break missingId;
      }

      id = R.id.relReturnHeader;
      ConstraintLayout relReturnHeader = ViewBindings.findChildViewById(rootView, id);
      if (relReturnHeader == null) {
        break missingId;
      }

      id = R.id.tvCancellation;
      TextView tvCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellation == null) {
        break missingId;
      }

      id = R.id.tvCarryOnBag;
      TextView tvCarryOnBag = ViewBindings.findChildViewById(rootView, id);
      if (tvCarryOnBag == null) {
        break missingId;
      }

      id = R.id.tvChangeable;
      TextView tvChangeable = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeable == null) {
        break missingId;
      }

      id = R.id.tvCheckInLuggage;
      TextView tvCheckInLuggage = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInLuggage == null) {
        break missingId;
      }

      id = R.id.tvSeatSelection;
      TextView tvSeatSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatSelection == null) {
        break missingId;
      }

      id = R.id.tvwFlightLabel2;
      TextView tvwFlightLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlightLabel2 == null) {
        break missingId;
      }

      id = R.id.tvwFlightLabel3;
      TextView tvwFlightLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlightLabel3 == null) {
        break missingId;
      }

      id = R.id.tvwFlightLabel4;
      TextView tvwFlightLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlightLabel4 == null) {
        break missingId;
      }

      id = R.id.tvwFlightLabel5;
      TextView tvwFlightLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlightLabel5 == null) {
        break missingId;
      }

      id = R.id.tvwFlightLabels;
      TextView tvwFlightLabels = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlightLabels == null) {
        break missingId;
      }

      id = R.id.tvwSelectedFareFamily;
      TextView tvwSelectedFareFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvwSelectedFareFamily == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned non-null; the root cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new FairFamilyComponentItemBinding((ConstraintLayout) rootView, brokenLine,
          consDepartureHeader, imgCancelaltion, imgCarryIcon, imgChangeable, imgCheckInIcon,
          imgSeatIcon, relDepartureHeader2, relDepartureHeader3, relDepartureHeader4,
          relDepartureHeader5, relReturnHeader, tvCancellation, tvCarryOnBag, tvChangeable,
          tvCheckInLuggage, tvSeatSelection, tvwFlightLabel2, tvwFlightLabel3, tvwFlightLabel4,
          tvwFlightLabel5, tvwFlightLabels, tvwSelectedFareFamily);
    }
    // getResourceName turns the numeric id into its resource name in package:type/entry form, so
    // the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
