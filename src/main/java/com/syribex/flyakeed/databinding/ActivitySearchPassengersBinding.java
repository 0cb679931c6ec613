/*
 * Wraps the inflated search-passengers layout so callers reach its views through typed final
 * fields instead of repeated lookups. The inflate methods inflate the layout resource and pass its
 * root to bind. bind looks up every required child by id and is the only caller of the private
 * constructor that stores them. If any child is absent, bind throws a NullPointerException naming
 * that id, so any binding that exists holds all of its views.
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
 * Implementing ViewBinding means getRoot is the single accessor a host uses for the whole view
 * tree; the public fields give direct access to the children.
 */
public final class ActivitySearchPassengersBinding implements ViewBinding {
  /**
   * This is the outermost RelativeLayout returned by getRoot; bind stores the same object here and
   * in activitySearchPassengers.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it refers to the same
   * object as rootView and can never be the missing view.
   */
  @NonNull
  public final RelativeLayout activitySearchPassengers;

  @NonNull
  public final AppBarLayout appBarPassengers;

  @NonNull
  public final ImageButton btnActionAddPassenger;

  @NonNull
  public final Button btnAddPassengerToShow;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBookConfirmNext;

  @NonNull
  public final CardView cardChooseOrAdd;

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
  public final ImageView imgEmptyPassenger;

  @NonNull
  public final ImageView imgInfantSelected;

  @NonNull
  public final ImageView imgInfants;

  @NonNull
  public final ImageView imgSearchIcon;

  @NonNull
  public final LinearLayout relAdults;

  @NonNull
  public final LinearLayout relChildren;

  @NonNull
  public final RelativeLayout relChooseOrAdd;

  @NonNull
  public final RelativeLayout relEmptyPassenger;

  @NonNull
  public final LinearLayout relInfants;

  @NonNull
  public final RelativeLayout relSearchContainer;

  @NonNull
  public final RecyclerView rvwPassengers;

  @NonNull
  public final SwipeRefreshLayout swipeFlightPassenger;

  @NonNull
  public final Toolbar toolbarPassengers;

  @NonNull
  public final TextView tvwAdultCount;

  @NonNull
  public final TextView tvwChildCount;

  @NonNull
  public final TextView tvwChooseOrAddLabel;

  @NonNull
  public final TextView tvwInfantCount;

  @NonNull
  public final TextView tvwNoPassengerToShow;

  @NonNull
  public final TextView tvwPassengersTitle;

  @NonNull
  public final EditText txtSearchPassengers;

  /**
   * Typed as plain View, so the lookup in bind accepts a view of any class with this id, and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View vwBackground;

  /**
   * Private and called only from bind, after every lookup has returned non-null, so each argument
   * is a view already found under the root.
   */
  private ActivitySearchPassengersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySearchPassengers, @NonNull AppBarLayout appBarPassengers,
      @NonNull ImageButton btnActionAddPassenger, @NonNull Button btnAddPassengerToShow,
      @NonNull ImageButton btnBack, @NonNull Button btnBookConfirmNext,
      @NonNull CardView cardChooseOrAdd, @NonNull CardView cardSearch,
      @NonNull ImageView imgAdultSelected, @NonNull ImageView imgAdults,
      @NonNull ImageView imgChildSelected, @NonNull ImageView imgChildren,
      @NonNull ImageView imgEmptyPassenger, @NonNull ImageView imgInfantSelected,
      @NonNull ImageView imgInfants, @NonNull ImageView imgSearchIcon,
      @NonNull LinearLayout relAdults, @NonNull LinearLayout relChildren,
      @NonNull RelativeLayout relChooseOrAdd, @NonNull RelativeLayout relEmptyPassenger,
      @NonNull LinearLayout relInfants, @NonNull RelativeLayout relSearchContainer,
      @NonNull RecyclerView rvwPassengers, @NonNull SwipeRefreshLayout swipeFlightPassenger,
      @NonNull Toolbar toolbarPassengers, @NonNull TextView tvwAdultCount,
      @NonNull TextView tvwChildCount, @NonNull TextView tvwChooseOrAddLabel,
      @NonNull TextView tvwInfantCount, @NonNull TextView tvwNoPassengerToShow,
      @NonNull TextView tvwPassengersTitle, @NonNull EditText txtSearchPassengers,
      @NonNull View vwBackground) {
    // Each field is final and assigned once here, so a binding stays tied to the one view tree it
    // was built from; views from another tree need a new inflate or bind call.
    this.rootView = rootView;
    this.activitySearchPassengers = activitySearchPassengers;
    this.appBarPassengers = appBarPassengers;
    this.btnActionAddPassenger = btnActionAddPassenger;
    this.btnAddPassengerToShow = btnAddPassengerToShow;
    this.btnBack = btnBack;
    this.btnBookConfirmNext = btnBookConfirmNext;
    this.cardChooseOrAdd = cardChooseOrAdd;
    this.cardSearch = cardSearch;
    this.imgAdultSelected = imgAdultSelected;
    this.imgAdults = imgAdults;
    this.imgChildSelected = imgChildSelected;
    this.imgChildren = imgChildren;
    this.imgEmptyPassenger = imgEmptyPassenger;
    this.imgInfantSelected = imgInfantSelected;
    this.imgInfants = imgInfants;
    this.imgSearchIcon = imgSearchIcon;
    this.relAdults = relAdults;
    this.relChildren = relChildren;
    this.relChooseOrAdd = relChooseOrAdd;
    this.relEmptyPassenger = relEmptyPassenger;
    this.relInfants = relInfants;
    this.relSearchContainer = relSearchContainer;
    this.rvwPassengers = rvwPassengers;
    this.swipeFlightPassenger = swipeFlightPassenger;
    this.toolbarPassengers = toolbarPassengers;
    this.tvwAdultCount = tvwAdultCount;
    this.tvwChildCount = tvwChildCount;
    this.tvwChooseOrAddLabel = tvwChooseOrAddLabel;
    this.tvwInfantCount = tvwInfantCount;
    this.tvwNoPassengerToShow = tvwNoPassengerToShow;
    this.tvwPassengersTitle = tvwPassengersTitle;
    this.txtSearchPassengers = txtSearchPassengers;
    this.vwBackground = vwBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPassengersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the layout's root element gets no layout params from a
    // parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivitySearchPassengersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because with true the inflater would
    // return parent instead of the layout's own root, and bind needs that root. A non-null parent
    // still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_search_passengers, parent, false);
    if (attachToParent) {
      // Adding the view after inflation performs the attachment that the inflater call above
      // skipped.
      parent.addView(root);
    }
    // bind throws here if the inflated layout lacks any required id.
    return bind(root);
  }

  /**
   * Takes the already inflated root of this layout. It must be a RelativeLayout, or the first cast
   * inside fails before any lookup runs.
   */
  @NonNull
  public static ActivitySearchPassengersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order below and stop at the first null, so when several views are missing
    // only the earliest is named. For example, if btnBack and tvwAdultCount are both absent, the
    // message names btnBack.
    missingId: {
      // The cast throws ClassCastException when bind receives a root of another type; that failure
      // does not go through the missing-id path.
      RelativeLayout activitySearchPassengers = (RelativeLayout) rootView;

      id = R.id.appBarPassengers;
      // findChildViewById searches the views under rootView, not rootView itself. The result type
      // comes from the assignment, so a view found with this id but of another class throws
      // ClassCastException here instead of breaking out.
      AppBarLayout appBarPassengers = ViewBindings.findChildViewById(rootView, id);
      if (appBarPassengers == null) {
        break missingId;
      }

      id = R.id.btnActionAddPassenger;
      ImageButton btnActionAddPassenger = ViewBindings.findChildViewById(rootView, id);
      if (btnActionAddPassenger == null) {
        break missingId;
      }

      id = R.id.btnAddPassengerToShow;
      Button btnAddPassengerToShow = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPassengerToShow == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBookConfirmNext;
      Button btnBookConfirmNext = ViewBindings.findChildViewById(rootView, id);
      if (btnBookConfirmNext == null) {
        break missingId;
      }

      id = R.id.cardChooseOrAdd;
      CardView cardChooseOrAdd = ViewBindings.findChildViewById(rootView, id);
      if (cardChooseOrAdd == null) {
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

      id = R.id.imgEmptyPassenger;
      ImageView imgEmptyPassenger = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyPassenger == null) {
        break missingId;
      }

      id = R.id.imgInfantSelected;
      ImageView imgInfantSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgInfantSelected == null) {
        break missingId;
      }

      id = R.id.imgInfants;
      ImageView imgInfants = ViewBindings.findChildViewById(rootView, id);
      if (imgInfants == null) {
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

      id = R.id.relChildren;
      LinearLayout relChildren = ViewBindings.findChildViewById(rootView, id);
      if (relChildren == null) {
        break missingId;
      }

      id = R.id.relChooseOrAdd;
      RelativeLayout relChooseOrAdd = ViewBindings.findChildViewById(rootView, id);
      if (relChooseOrAdd == null) {
        break missingId;
      }

      id = R.id.relEmptyPassenger;
      RelativeLayout relEmptyPassenger = ViewBindings.findChildViewById(rootView, id);
      if (relEmptyPassenger == null) {
        break missingId;
      }

      id = R.id.relInfants;
      LinearLayout relInfants = ViewBindings.findChildViewById(rootView, id);
      if (relInfants == null) {
        break missingId;
      }

      id = R.id.relSearchContainer;
      RelativeLayout relSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (relSearchContainer == null) {
        break missingId;
      }

      id = R.id.rvwPassengers;
      RecyclerView rvwPassengers = ViewBindings.findChildViewById(rootView, id);
      if (rvwPassengers == null) {
        break missingId;
      }

      id = R.id.swipeFlightPassenger;
      SwipeRefreshLayout swipeFlightPassenger = ViewBindings.findChildViewById(rootView, id);
      if (swipeFlightPassenger == null) {
        break missingId;
      }

      id = R.id.toolbarPassengers;
      Toolbar toolbarPassengers = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPassengers == null) {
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

      id = R.id.tvwInfantCount;
      TextView tvwInfantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvwInfantCount == null) {
        break missingId;
      }

      id = R.id.tvwNoPassengerToShow;
      TextView tvwNoPassengerToShow = ViewBindings.findChildViewById(rootView, id);
      if (tvwNoPassengerToShow == null) {
        break missingId;
      }

      id = R.id.tvwPassengersTitle;
      TextView tvwPassengersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwPassengersTitle == null) {
        break missingId;
      }

      id = R.id.txtSearchPassengers;
      EditText txtSearchPassengers = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchPassengers == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      // Because the variable is typed View, this lookup can only fail when the id is absent, never
      // on class.
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast again for the
      // rootView parameter, which holds the same object as activitySearchPassengers.
      return new ActivitySearchPassengersBinding((RelativeLayout) rootView, activitySearchPassengers,
          appBarPassengers, btnActionAddPassenger, btnAddPassengerToShow, btnBack,
          btnBookConfirmNext, cardChooseOrAdd, cardSearch, imgAdultSelected, imgAdults,
          imgChildSelected, imgChildren, imgEmptyPassenger, imgInfantSelected, imgInfants,
          imgSearchIcon, relAdults, relChildren, relChooseOrAdd, relEmptyPassenger, relInfants,
          relSearchContainer, rvwPassengers, swipeFlightPassenger, toolbarPassengers, tvwAdultCount,
          tvwChildCount, tvwChooseOrAddLabel, tvwInfantCount, tvwNoPassengerToShow,
          tvwPassengersTitle, txtSearchPassengers, vwBackground);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate or bind get no compile-time prompt
    // to handle a layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
