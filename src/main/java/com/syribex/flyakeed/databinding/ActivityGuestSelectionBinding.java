/*
 * Wraps the view tree inflated from the activity_guest_selection layout, whose root is a
 * RelativeLayout, in an object that holds typed references to the root and to the descendants
 * listed as fields. An instance comes either from inflate, which builds the tree and passes it to
 * bind, or from bind on an existing tree. bind first casts the root, then resolves each remaining
 * view by id in a fixed order, and calls the private constructor only once every one is found. A
 * missing id makes bind throw, so a returned instance never has an unset field. The root appears
 * twice: once through getRoot and once as activityGuestSelection.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

/**
 * Implements ViewBinding so code written against that interface can fetch the root through
 * getRoot; every field is final, so a binding keeps pointing at the views it was built with.
 */
public final class ActivityGuestSelectionBinding implements ViewBinding {
  /**
   * Same object as activityGuestSelection; kept private and exposed through getRoot with its
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by lookup: bind fills it with the root view itself, so changes made through this
   * field and through getRoot affect the same view.
   */
  @NonNull
  public final RelativeLayout activityGuestSelection;

  @NonNull
  public final AppBarLayout appBarGuestSelection;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnGuestsSelectedNext;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final ImageView imgAdultSelected;

  @NonNull
  public final ImageView imgAdults;

  @NonNull
  public final ImageView imgChildSelected;

  @NonNull
  public final ImageView imgChildren;

  @NonNull
  public final ImageView imgEmptyGuest;

  @NonNull
  public final ImageView imgSearchIcon;

  /**
   * Declared as LinearLayout, and bind assigns the lookup result to this type, so a view of
   * another class under relAdults raises ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout relAdults;

  @NonNull
  public final RelativeLayout relCardSearch;

  @NonNull
  public final LinearLayout relChildren;

  @NonNull
  public final RelativeLayout relEmptyPassengers;

  @NonNull
  public final RelativeLayout relGuestsArea;

  @NonNull
  public final RelativeLayout relNewGuest;

  @NonNull
  public final RelativeLayout relNewGuestSelect;

  @NonNull
  public final RelativeLayout relSearchGuestArea;

  @NonNull
  public final RecyclerView rvwGuests;

  @NonNull
  public final SwipeRefreshLayout srlGuestList;

  @NonNull
  public final Toolbar toolbarGuestSelection;

  @NonNull
  public final TextView tvwAdultCount;

  @NonNull
  public final TextView tvwChildCount;

  @NonNull
  public final TextView tvwChooseOrAddLabel;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwMessage;

  @NonNull
  public final TextView tvwNewGuest;

  @NonNull
  public final TextView tvwPassengersTitle;

  @NonNull
  public final EditText txtSearchGuest;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check;
   * it stores each reference as given, with rootView and activityGuestSelection receiving the same
   * object.
   */
  private ActivityGuestSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityGuestSelection, @NonNull AppBarLayout appBarGuestSelection,
      @NonNull ImageButton btnBack, @NonNull Button btnGuestsSelectedNext,
      @NonNull CardView cardSearch, @NonNull ImageView imgAdultSelected,
      @NonNull ImageView imgAdults, @NonNull ImageView imgChildSelected,
      @NonNull ImageView imgChildren, @NonNull ImageView imgEmptyGuest,
      @NonNull ImageView imgSearchIcon, @NonNull LinearLayout relAdults,
      @NonNull RelativeLayout relCardSearch, @NonNull LinearLayout relChildren,
      @NonNull RelativeLayout relEmptyPassengers, @NonNull RelativeLayout relGuestsArea,
      @NonNull RelativeLayout relNewGuest, @NonNull RelativeLayout relNewGuestSelect,
      @NonNull RelativeLayout relSearchGuestArea, @NonNull RecyclerView rvwGuests,
      @NonNull SwipeRefreshLayout srlGuestList, @NonNull Toolbar toolbarGuestSelection,
      @NonNull TextView tvwAdultCount, @NonNull TextView tvwChildCount,
      @NonNull TextView tvwChooseOrAddLabel, @NonNull TextView tvwLargeMessage,
      @NonNull TextView tvwMessage, @NonNull TextView tvwNewGuest,
      @NonNull TextView tvwPassengersTitle, @NonNull EditText txtSearchGuest) {
    this.rootView = rootView;
    this.activityGuestSelection = activityGuestSelection;
    this.appBarGuestSelection = appBarGuestSelection;
    this.btnBack = btnBack;
    this.btnGuestsSelectedNext = btnGuestsSelectedNext;
    this.cardSearch = cardSearch;
    this.imgAdultSelected = imgAdultSelected;
    this.imgAdults = imgAdults;
    this.imgChildSelected = imgChildSelected;
    this.imgChildren = imgChildren;
    this.imgEmptyGuest = imgEmptyGuest;
    this.imgSearchIcon = imgSearchIcon;
    this.relAdults = relAdults;
    this.relCardSearch = relCardSearch;
    this.relChildren = relChildren;
    this.relEmptyPassengers = relEmptyPassengers;
    this.relGuestsArea = relGuestsArea;
    this.relNewGuest = relNewGuest;
    this.relNewGuestSelect = relNewGuestSelect;
    this.relSearchGuestArea = relSearchGuestArea;
    this.rvwGuests = rvwGuests;
    this.srlGuestList = srlGuestList;
    this.toolbarGuestSelection = toolbarGuestSelection;
    this.tvwAdultCount = tvwAdultCount;
    this.tvwChildCount = tvwChildCount;
    this.tvwChooseOrAddLabel = tvwChooseOrAddLabel;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
    this.tvwNewGuest = tvwNewGuest;
    this.tvwPassengersTitle = tvwPassengersTitle;
    this.txtSearchGuest = txtSearchGuest;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach; it returns a tree that the
   * caller must attach or set as content itself.
   */
  @NonNull
  public static ActivityGuestSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since the attach step calls addView on it
   * directly.
   */
  @NonNull
  public static ActivityGuestSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach as false whatever the caller asked; parent is supplied only so the inflater
    // can create layout params for the root, and the actual attach happens in the next step.
    View root = inflater.inflate(R.layout.activity_guest_selection, parent, false);
    // Attaching by hand keeps the inflated root as the value passed to bind; an inflate call that
    // attached would return parent instead, and bind's cast would then act on the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a layout missing a view throws only after its root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout; rootView must be a RelativeLayout and contain
   * every id looked up below, or the method throws.
   */
  @NonNull
  public static ActivityGuestSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block, which skips the constructor call and
    // reaches the throw with id still naming the view that was not found.
    missingId: {
      // The cast comes first, before any lookup, so a root of another class fails with
      // ClassCastException even when every child id is present.
      RelativeLayout activityGuestSelection = (RelativeLayout) rootView;

      // Lookups stop at the first miss: if btnBack is absent, appBarGuestSelection is found, the
      // break leaves id equal to R.id.btnBack, and no view from btnGuestsSelectedNext onward is
      // searched.
      id = R.id.appBarGuestSelection;
      AppBarLayout appBarGuestSelection = ViewBindings.findChildViewById(rootView, id);
      if (appBarGuestSelection == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGuestsSelectedNext;
      Button btnGuestsSelectedNext = ViewBindings.findChildViewById(rootView, id);
      if (btnGuestsSelectedNext == null) {
        break missingId;
      }

      id = R.id.cardSearch;
      CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.imgAdultSelected;
      ImageView imgAdultSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgAdultSelected == null) {
        break missingId;
      }

      id = R.id.imgAdults;
      ImageView imgAdults = ViewBindings.findChildViewById(rootView, id);
      if (imgAdults == null) {
        break missingId;
      }

      id = R.id.imgChildSelected;
      ImageView imgChildSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgChildSelected == null) {
        break missingId;
      }

      id = R.id.imgChildren;
      ImageView imgChildren = ViewBindings.findChildViewById(rootView, id);
      if (imgChildren == null) {
        break missingId;
      }

      id = R.id.imgEmptyGuest;
      ImageView imgEmptyGuest = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyGuest == null) {
        break missingId;
      }

      id = R.id.imgSearchIcon;
      ImageView imgSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchIcon == null) {
        break missingId;
      }

      id = R.id.relAdults;
      LinearLayout relAdults = ViewBindings.findChildViewById(rootView, id);
      if (relAdults == null) {
        break missingId;
      }

      id = R.id.relCardSearch;
      RelativeLayout relCardSearch = ViewBindings.findChildViewById(rootView, id);
      if (relCardSearch == null) {
        break missingId;
      }

      id = R.id.relChildren;
      LinearLayout relChildren = ViewBindings.findChildViewById(rootView, id);
      if (relChildren == null) {
        break missingId;
      }

      id = R.id.relEmptyPassengers;
      RelativeLayout relEmptyPassengers = ViewBindings.findChildViewById(rootView, id);
      if (relEmptyPassengers == null) {
        break missingId;
      }

      id = R.id.relGuestsArea;
      RelativeLayout relGuestsArea = ViewBindings.findChildViewById(rootView, id);
      if (relGuestsArea == null) {
        break missingId;
      }

      id = R.id.relNewGuest;
      RelativeLayout relNewGuest = ViewBindings.findChildViewById(rootView, id);
      if (relNewGuest == null) {
        break missingId;
      }

      id = R.id.relNewGuestSelect;
      RelativeLayout relNewGuestSelect = ViewBindings.findChildViewById(rootView, id);
      if (relNewGuestSelect == null) {
        break missingId;
      }

      id = R.id.relSearchGuestArea;
      RelativeLayout relSearchGuestArea = ViewBindings.findChildViewById(rootView, id);
      if (relSearchGuestArea == null) {
        break missingId;
      }

      id = R.id.rvwGuests;
      RecyclerView rvwGuests = ViewBindings.findChildViewById(rootView, id);
      if (rvwGuests == null) {
        break missingId;
      }

      id = R.id.srlGuestList;
      SwipeRefreshLayout srlGuestList = ViewBindings.findChildViewById(rootView, id);
      if (srlGuestList == null) {
        break missingId;
      }

      id = R.id.toolbarGuestSelection;
      Toolbar toolbarGuestSelection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuestSelection == null) {
        break missingId;
      }

      id = R.id.tvwAdultCount;
      TextView tvwAdultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvwAdultCount == null) {
        break missingId;
      }

      id = R.id.tvwChildCount;
      TextView tvwChildCount = ViewBindings.findChildViewById(rootView, id);
      if (tvwChildCount == null) {
        break missingId;
      }

      id = R.id.tvwChooseOrAddLabel;
      TextView tvwChooseOrAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwChooseOrAddLabel == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwMessage;
      TextView tvwMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwMessage == null) {
        break missingId;
      }

      id = R.id.tvwNewGuest;
      TextView tvwNewGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvwNewGuest == null) {
        break missingId;
      }

      id = R.id.tvwPassengersTitle;
      TextView tvwPassengersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwPassengersTitle == null) {
        break missingId;
      }

      // Last lookup in the order, so a tree missing both txtSearchGuest and any earlier id reports
      // only the earlier one.
      id = R.id.txtSearchGuest;
      EditText txtSearchGuest = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchGuest == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is passed both as the root and as
      // activityGuestSelection, and this second cast cannot fail because the same cast already
      // succeeded at the top of the block.
      return new ActivityGuestSelectionBinding((RelativeLayout) rootView, activityGuestSelection,
          appBarGuestSelection, btnBack, btnGuestsSelectedNext, cardSearch, imgAdultSelected,
          imgAdults, imgChildSelected, imgChildren, imgEmptyGuest, imgSearchIcon, relAdults,
          relCardSearch, relChildren, relEmptyPassengers, relGuestsArea, relNewGuest,
          relNewGuestSelect, relSearchGuestArea, rvwGuests, srlGuestList, toolbarGuestSelection,
          tvwAdultCount, tvwChildCount, tvwChooseOrAddLabel, tvwLargeMessage, tvwMessage,
          tvwNewGuest, tvwPassengersTitle, txtSearchGuest);
    }
    // getResourceName turns the numeric id held at the break into its package:type/entry form,
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind and inflate either get a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
