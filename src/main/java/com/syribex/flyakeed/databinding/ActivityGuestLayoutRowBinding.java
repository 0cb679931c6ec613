/*
 * Wraps the view tree inflated from the activity_guest_layout_row layout, whose root is a
 * LinearLayout, in an object that holds typed references to the root and to the descendants listed
 * as fields. An instance comes either from inflate, which builds the tree and passes it to bind,
 * or from bind on an existing tree. bind resolves each view by id in a fixed order and calls the
 * private constructor only once every one is found. A missing id makes bind throw, so a returned
 * instance never has an unset field.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

/**
 * Implements ViewBinding so code written against that interface can fetch the root through
 * getRoot; all fields are final, so a binding keeps pointing at the views it was built with.
 */
public final class ActivityGuestLayoutRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View brokenLineRoomNo;

  @NonNull
  public final CardView cardRoom;

  @NonNull
  public final ImageView imgArrow1;

  @NonNull
  public final ImageView imgArrow2;

  @NonNull
  public final RelativeLayout lnrAgeOfChildren;

  @NonNull
  public final LinearLayout lnrGuestNo;

  @NonNull
  public final RelativeLayout relAdult;

  @NonNull
  public final RelativeLayout relChild;

  @NonNull
  public final RelativeLayout relChild1;

  @NonNull
  public final RelativeLayout relChild2;

  @NonNull
  public final TextView tvwAdultLabel;

  @NonNull
  public final TextView tvwAdultQty;

  @NonNull
  public final TextView tvwAgeChild1;

  @NonNull
  public final TextView tvwAgeChild2;

  @NonNull
  public final TextView tvwChildLabel;

  @NonNull
  public final TextView tvwChildLabel1;

  @NonNull
  public final TextView tvwChildLabel2;

  @NonNull
  public final TextView tvwChildQty;

  @NonNull
  public final TextView tvwRoomNo;

  @NonNull
  public final View verticalLine1;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check;
   * it stores each reference as given.
   */
  private ActivityGuestLayoutRowBinding(@NonNull LinearLayout rootView,
      @NonNull View brokenLineRoomNo, @NonNull CardView cardRoom, @NonNull ImageView imgArrow1,
      @NonNull ImageView imgArrow2, @NonNull RelativeLayout lnrAgeOfChildren,
      @NonNull LinearLayout lnrGuestNo, @NonNull RelativeLayout relAdult,
      @NonNull RelativeLayout relChild, @NonNull RelativeLayout relChild1,
      @NonNull RelativeLayout relChild2, @NonNull TextView tvwAdultLabel,
      @NonNull TextView tvwAdultQty, @NonNull TextView tvwAgeChild1, @NonNull TextView tvwAgeChild2,
      @NonNull TextView tvwChildLabel, @NonNull TextView tvwChildLabel1,
      @NonNull TextView tvwChildLabel2, @NonNull TextView tvwChildQty, @NonNull TextView tvwRoomNo,
      @NonNull View verticalLine1) {
    this.rootView = rootView;
    this.brokenLineRoomNo = brokenLineRoomNo;
    this.cardRoom = cardRoom;
    this.imgArrow1 = imgArrow1;
    this.imgArrow2 = imgArrow2;
    this.lnrAgeOfChildren = lnrAgeOfChildren;
    this.lnrGuestNo = lnrGuestNo;
    this.relAdult = relAdult;
    this.relChild = relChild;
    this.relChild1 = relChild1;
    this.relChild2 = relChild2;
    this.tvwAdultLabel = tvwAdultLabel;
    this.tvwAdultQty = tvwAdultQty;
    this.tvwAgeChild1 = tvwAgeChild1;
    this.tvwAgeChild2 = tvwAgeChild2;
    this.tvwChildLabel = tvwChildLabel;
    this.tvwChildLabel1 = tvwChildLabel1;
    this.tvwChildLabel2 = tvwChildLabel2;
    this.tvwChildQty = tvwChildQty;
    this.tvwRoomNo = tvwRoomNo;
    this.verticalLine1 = verticalLine1;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since the attach step calls addView on it
   * directly.
   */
  @NonNull
  public static ActivityGuestLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach as false whatever the caller asked; parent is supplied only so the inflater
    // can create layout params for the root, and any attach happens in the next step.
    View root = inflater.inflate(R.layout.activity_guest_layout_row, parent, false);
    // Attaching by hand keeps the inflated row root as the value passed to bind, because an
    // inflate call that attached would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout; rootView must contain every id looked up below
   * and must be a LinearLayout, since the success path casts it.
   */
  @NonNull
  public static ActivityGuestLayoutRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block, which skips the constructor call and
    // reaches the throw with id still naming the view that was not found.
    missingId: {
      // Lookups stop at the first miss: if imgArrow1 is absent, brokenLineRoomNo and cardRoom are
      // found, the break leaves id equal to R.id.imgArrow1, and no view from imgArrow2 onward is
      // searched.
      id = R.id.brokenLineRoomNo;
      View brokenLineRoomNo = ViewBindings.findChildViewById(rootView, id);
      if (brokenLineRoomNo == null) {
        break missingId;
      }

      id = R.id.cardRoom;
      CardView cardRoom = ViewBindings.findChildViewById(rootView, id);
      if (cardRoom == null) {
        break missingId;
      }

      id = R.id.imgArrow1;
      ImageView imgArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow1 == null) {
        break missingId;
      }

      id = R.id.imgArrow2;
      ImageView imgArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow2 == null) {
        break missingId;
      }

      id = R.id.lnrAgeOfChildren;
      // The result is assigned to a RelativeLayout local, so a view of another class under this id
      // raises ClassCastException here rather than the missing-view error.
      RelativeLayout lnrAgeOfChildren = ViewBindings.findChildViewById(rootView, id);
      if (lnrAgeOfChildren == null) {
        break missingId;
      }

      id = R.id.lnrGuestNo;
      LinearLayout lnrGuestNo = ViewBindings.findChildViewById(rootView, id);
      if (lnrGuestNo == null) {
        break missingId;
      }

      id = R.id.relAdult;
      RelativeLayout relAdult = ViewBindings.findChildViewById(rootView, id);
      if (relAdult == null) {
        break missingId;
      }

      id = R.id.relChild;
      RelativeLayout relChild = ViewBindings.findChildViewById(rootView, id);
      if (relChild == null) {
        break missingId;
      }

      id = R.id.relChild1;
      RelativeLayout relChild1 = ViewBindings.findChildViewById(rootView, id);
      if (relChild1 == null) {
        break missingId;
      }

      id = R.id.relChild2;
      RelativeLayout relChild2 = ViewBindings.findChildViewById(rootView, id);
      if (relChild2 == null) {
        break missingId;
      }

      id = R.id.tvwAdultLabel;
      TextView tvwAdultLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwAdultLabel == null) {
        break missingId;
      }

      id = R.id.tvwAdultQty;
      TextView tvwAdultQty = ViewBindings.findChildViewById(rootView, id);
      if (tvwAdultQty == null) {
        break missingId;
      }

      id = R.id.tvwAgeChild1;
      TextView tvwAgeChild1 = ViewBindings.findChildViewById(rootView, id);
      if (tvwAgeChild1 == null) {
        break missingId;
      }

      id = R.id.tvwAgeChild2;
      TextView tvwAgeChild2 = ViewBindings.findChildViewById(rootView, id);
      if (tvwAgeChild2 == null) {
        break missingId;
      }

      id = R.id.tvwChildLabel;
      TextView tvwChildLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwChildLabel == null) {
        break missingId;
      }

      id = R.id.tvwChildLabel1;
      TextView tvwChildLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvwChildLabel1 == null) {
        break missingId;
      }

      id = R.id.tvwChildLabel2;
      TextView tvwChildLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvwChildLabel2 == null) {
        break missingId;
      }

      id = R.id.tvwChildQty;
      TextView tvwChildQty = ViewBindings.findChildViewById(rootView, id);
      if (tvwChildQty == null) {
        break missingId;
      }

      id = R.id.tvwRoomNo;
      TextView tvwRoomNo = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomNo == null) {
        break missingId;
      }

      id = R.id.verticalLine1;
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast runs after all lookups, so a root that
      // is not a LinearLayout still fails here with ClassCastException, not the missing-view
      // message.
      return new ActivityGuestLayoutRowBinding((LinearLayout) rootView, brokenLineRoomNo, cardRoom,
          imgArrow1, imgArrow2, lnrAgeOfChildren, lnrGuestNo, relAdult, relChild, relChild1,
          relChild2, tvwAdultLabel, tvwAdultQty, tvwAgeChild1, tvwAgeChild2, tvwChildLabel,
          tvwChildLabel1, tvwChildLabel2, tvwChildQty, tvwRoomNo, verticalLine1);
    }
    // getResourceName turns the numeric id held at the break into its package:type/entry form,
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind and inflate either get a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
