/*
 * Gives typed access to the views of the item_plan_details layout, so callers do not have to look
 * each view up by id themselves. Both inflate overloads end in bind, which finds every child view
 * and hands them all to the private constructor. If any child view is not found, bind throws an
 * exception that names the missing id instead of returning a partly filled object. Once built, the
 * object does not change: each field is final and points at a view under the same root.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

/**
 * One instance belongs to one inflated or bound view tree and keeps references into it. Binding
 * the same root twice gives two objects that point at the same views, so neither one owns those
 * views alone.
 */
public final class ItemPlanDetailsBinding implements ViewBinding {
  /**
   * This is the view that bind was given, cast to ConstraintLayout. It stays private and is only
   * reachable through getRoot, so callers cannot swap the root for another view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field from here down is a direct reference to a view that bind found by id under
   * the root. Because bind returns only after all of its lookups succeed, none of these fields is
   * ever null on a constructed instance.
   */
  @NonNull
  public final ConstraintLayout borderConstrain;

  @NonNull
  public final CardView cardBooking;

  @NonNull
  public final ConstraintLayout consDepartureHeader;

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
   * The view for this field is looked up in bind with an id taken from coil.base.R rather than
   * from this app's R class.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ConstraintLayout radioConstrain;

  @NonNull
  public final RadioButton rbPlanHeader;

  @NonNull
  public final ConstraintLayout relDepartureHeader2;

  @NonNull
  public final ConstraintLayout relDepartureHeader3;

  @NonNull
  public final ConstraintLayout relDepartureHeader4;

  @NonNull
  public final ConstraintLayout relDepartureHeader5;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCancellation;

  @NonNull
  public final TextView tvCarryOnBag;

  @NonNull
  public final TextView tvChangeable;

  @NonNull
  public final TextView tvCheckInLuggage;

  @NonNull
  public final TextView tvCurr;

  @NonNull
  public final TextView tvSeatSelection;

  @NonNull
  public final TextView tvwFlightLabel;

  @NonNull
  public final TextView tvwFlightLabel2;

  @NonNull
  public final TextView tvwFlightLabel3;

  @NonNull
  public final TextView tvwFlightLabel4;

  @NonNull
  public final TextView tvwFlightLabel5;

  @NonNull
  public final View viewCircleLeft;

  @NonNull
  public final View viewCircleRight;

  /**
   * Only bind calls this constructor, and only once every lookup has succeeded. It does nothing
   * but store each argument in the field of the same name, in the order the fields are declared.
   */
  private ItemPlanDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout borderConstrain, @NonNull CardView cardBooking,
      @NonNull ConstraintLayout consDepartureHeader, @NonNull ImageView imgCancelaltion,
      @NonNull ImageView imgCarryIcon, @NonNull ImageView imgChangeable,
      @NonNull ImageView imgCheckInIcon, @NonNull ImageView imgSeatIcon, @NonNull View line1,
      @NonNull View line2, @NonNull ConstraintLayout radioConstrain,
      @NonNull RadioButton rbPlanHeader, @NonNull ConstraintLayout relDepartureHeader2,
      @NonNull ConstraintLayout relDepartureHeader3, @NonNull ConstraintLayout relDepartureHeader4,
      @NonNull ConstraintLayout relDepartureHeader5, @NonNull TextView tvAmount,
      @NonNull TextView tvCancellation, @NonNull TextView tvCarryOnBag,
      @NonNull TextView tvChangeable, @NonNull TextView tvCheckInLuggage, @NonNull TextView tvCurr,
      @NonNull TextView tvSeatSelection, @NonNull TextView tvwFlightLabel,
      @NonNull TextView tvwFlightLabel2, @NonNull TextView tvwFlightLabel3,
      @NonNull TextView tvwFlightLabel4, @NonNull TextView tvwFlightLabel5,
      @NonNull View viewCircleLeft, @NonNull View viewCircleRight) {
    this.rootView = rootView;
    this.borderConstrain = borderConstrain;
    this.cardBooking = cardBooking;
    this.consDepartureHeader = consDepartureHeader;
    this.imgCancelaltion = imgCancelaltion;
    this.imgCarryIcon = imgCarryIcon;
    this.imgChangeable = imgChangeable;
    this.imgCheckInIcon = imgCheckInIcon;
    this.imgSeatIcon = imgSeatIcon;
    this.line1 = line1;
    this.line2 = line2;
    this.radioConstrain = radioConstrain;
    this.rbPlanHeader = rbPlanHeader;
    this.relDepartureHeader2 = relDepartureHeader2;
    this.relDepartureHeader3 = relDepartureHeader3;
    this.relDepartureHeader4 = relDepartureHeader4;
    this.relDepartureHeader5 = relDepartureHeader5;
    this.tvAmount = tvAmount;
    this.tvCancellation = tvCancellation;
    this.tvCarryOnBag = tvCarryOnBag;
    this.tvChangeable = tvChangeable;
    this.tvCheckInLuggage = tvCheckInLuggage;
    this.tvCurr = tvCurr;
    this.tvSeatSelection = tvSeatSelection;
    this.tvwFlightLabel = tvwFlightLabel;
    this.tvwFlightLabel2 = tvwFlightLabel2;
    this.tvwFlightLabel3 = tvwFlightLabel3;
    this.tvwFlightLabel4 = tvwFlightLabel4;
    this.tvwFlightLabel5 = tvwFlightLabel5;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
  }

  /**
   * Returns the same root view that was passed to bind. This is the view a caller adds to a
   * container or hands to an adapter's holder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument overload with no parent and attachToParent set to false. The
   * returned root is therefore detached, and its layout parameters are not resolved against any
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static ItemPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is still passed to the inflater even when attachToParent is false. That lets the
   * root's layout attributes be turned into layout parameters that suit the parent. If
   * attachToParent is true, a non-null parent is required, because addView is called on it.
   */
  @NonNull
  public static ItemPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach the view. With attach set to false it returns the
    // inflated root itself rather than the parent, which is the view bind expects to receive.
    View root = inflater.inflate(R.layout.item_plan_details, parent, false);
    // Attaching by hand after inflating means bind always gets the layout's own root, whether or
    // not the view was added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all of the expected ids, including a view inflated
   * elsewhere. The view passed in must itself be a ConstraintLayout, because it is cast to that
   * type when the object is built.
   */
  @NonNull
  public static ItemPlanDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return statement.
    // Control then falls through to the error path below, where id still holds the last id that
    // was tried.
    missingId: {
      id = R.id.borderConstrain;
      ConstraintLayout borderConstrain = ViewBindings.findChildViewById(rootView, id);
      if (borderConstrain == null) {
        break missingId;
      }

      id = R.id.cardBooking;
      CardView cardBooking = ViewBindings.findChildViewById(rootView, id);
      if (cardBooking == null) {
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

      // Here id is assigned inside the call's argument, so it is updated before the lookup just as
      // in the separate-statement form. A failure at this step still reports the coil.base.R id.
      View line1 = ViewBindings.findChildViewById(rootView, id = coil.base.R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.radioConstrain;
      ConstraintLayout radioConstrain = ViewBindings.findChildViewById(rootView, id);
      if (radioConstrain == null) {
        break missingId;
      }

      id = R.id.rbPlanHeader;
      RadioButton rbPlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (rbPlanHeader == null) {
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

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.tvCurr;
      TextView tvCurr = ViewBindings.findChildViewById(rootView, id);
      if (tvCurr == null) {
        break missingId;
      }

      id = R.id.tvSeatSelection;
      TextView tvSeatSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatSelection == null) {
        break missingId;
      }

      id = R.id.tvwFlightLabel;
      TextView tvwFlightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlightLabel == null) {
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

      // This assignment inside the argument works the same way as the separate statements above.
      // The id is set first, so a null result reports R.id.viewCircleLeft.
      View viewCircleLeft = ViewBindings.findChildViewById(rootView, id = R.id.viewCircleLeft);
      if (viewCircleLeft == null) {
        break missingId;
      }

      View viewCircleRight = ViewBindings.findChildViewById(rootView, id = R.id.viewCircleRight);
      if (viewCircleRight == null) {
        break missingId;
      }

      // All thirty lookups must have returned views to reach this point. The cast throws
      // ClassCastException if the root passed to bind is not a ConstraintLayout, even when every
      // child view was found.
      return new ItemPlanDetailsBinding((ConstraintLayout) rootView, borderConstrain, cardBooking,
          consDepartureHeader, imgCancelaltion, imgCarryIcon, imgChangeable, imgCheckInIcon,
          imgSeatIcon, line1, line2, radioConstrain, rbPlanHeader, relDepartureHeader2,
          relDepartureHeader3, relDepartureHeader4, relDepartureHeader5, tvAmount, tvCancellation,
          tvCarryOnBag, tvChangeable, tvCheckInLuggage, tvCurr, tvSeatSelection, tvwFlightLabel,
          tvwFlightLabel2, tvwFlightLabel3, tvwFlightLabel4, tvwFlightLabel5, viewCircleLeft,
          viewCircleRight);
    }
    // This line is reached only through a break, and the lookups run in a fixed order, so the
    // first missing view is the one reported. For example, if every view up to tvCancellation
    // exists but tvAmount does not, id equals R.id.tvAmount. getResourceName then returns its full
    // name in package:id/tvAmount form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with a NullPointerException rather than a null result. Callers
    // therefore never receive an object with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
