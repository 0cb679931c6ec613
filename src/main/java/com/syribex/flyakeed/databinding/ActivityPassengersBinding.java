/*
 * Gives typed, non-null references to the views of the passengers screen layout, so callers don't
 * have to look each one up by id. Either inflate method builds the view tree from
 * R.layout.activity_passengers and passes its root to bind. bind checks the children in a fixed
 * order and stops at the first one it can't find, reporting that view's resource name in a
 * NullPointerException. If every view is present, it hands them all to the private constructor.
 * The root view is stored as rootView, is returned by getRoot, and is also exposed as
 * activityPassengers.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
 * Instances can't change after creation: every field is final and set once by the private
 * constructor, and bind only reaches that constructor after every lookup succeeded, so no field is
 * ever null.
 */
public final class ActivityPassengersBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind takes it by casting the root, because the child lookup only
   * searches below the root and can't return the root itself.
   */
  @NonNull
  public final RelativeLayout activityPassengers;

  @NonNull
  public final AppBarLayout appBarPassengers;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView cardNewPassenger;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final ImageView imgAddPass;

  @NonNull
  public final ImageView imgEmptyPassengers;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RelativeLayout relEmptyPassengers;

  @NonNull
  public final RecyclerView rvwPassengers;

  @NonNull
  public final SwipeRefreshLayout swipePassengers;

  @NonNull
  public final Toolbar toolbarPassengers;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwMessage;

  @NonNull
  public final TextView tvwPassengersTitle;

  @NonNull
  public final TextView tvwUserEmail;

  @NonNull
  public final EditText txtSearchPassenger;

  @NonNull
  public final View vwBackground;

  /**
   * Private, so a binding can only come from inflate or bind; the arguments are stored as given,
   * with no checks of their own.
   */
  private ActivityPassengersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPassengers, @NonNull AppBarLayout appBarPassengers,
      @NonNull ImageButton btnBack, @NonNull CardView cardNewPassenger,
      @NonNull CardView cardSearch, @NonNull ImageView imgAddPass,
      @NonNull ImageView imgEmptyPassengers, @NonNull ImageView imgSearch,
      @NonNull RelativeLayout relEmptyPassengers, @NonNull RecyclerView rvwPassengers,
      @NonNull SwipeRefreshLayout swipePassengers, @NonNull Toolbar toolbarPassengers,
      @NonNull TextView tvwLargeMessage, @NonNull TextView tvwMessage,
      @NonNull TextView tvwPassengersTitle, @NonNull TextView tvwUserEmail,
      @NonNull EditText txtSearchPassenger, @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activityPassengers = activityPassengers;
    this.appBarPassengers = appBarPassengers;
    this.btnBack = btnBack;
    this.cardNewPassenger = cardNewPassenger;
    this.cardSearch = cardSearch;
    this.imgAddPass = imgAddPass;
    this.imgEmptyPassengers = imgEmptyPassengers;
    this.imgSearch = imgSearch;
    this.relEmptyPassengers = relEmptyPassengers;
    this.rvwPassengers = rvwPassengers;
    this.swipePassengers = swipePassengers;
    this.toolbarPassengers = toolbarPassengers;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
    this.tvwPassengersTitle = tvwPassengersTitle;
    this.tvwUserEmail = tvwUserEmail;
    this.txtSearchPassenger = txtSearchPassenger;
    this.vwBackground = vwBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container; the caller must add it to the screen.
   */
  @NonNull
  public static ActivityPassengersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since parent.addView would then throw a
   * NullPointerException.
   */
  @NonNull
  public static ActivityPassengersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because LayoutInflater would otherwise
    // return the parent instead of the layout's root. The parent still lets the inflater build
    // fitting layout params.
    View root = inflater.inflate(R.layout.activity_passengers, parent, false);
    if (attachToParent) {
      // Attaching happens separately, after inflation, so root stays the layout's own root for
      // bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree that is already inflated, as long as its root is a RelativeLayout
   * holding every required child.
   */
  @NonNull
  public static ActivityPassengersBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws a ClassCastException
      // before any missing view is reported.
      RelativeLayout activityPassengers = (RelativeLayout) rootView;

      id = R.id.appBarPassengers;
      // The generic result is cast to the declared type on assignment, so a view that has the
      // right id but a different class throws a ClassCastException here rather than being treated
      // as missing.
      AppBarLayout appBarPassengers = ViewBindings.findChildViewById(rootView, id);
      if (appBarPassengers == null) {
        // Leaves the labeled block with id still holding R.id.appBarPassengers, so the message
        // below names this view; the later views are never searched.
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardNewPassenger;
      CardView cardNewPassenger = ViewBindings.findChildViewById(rootView, id);
      if (cardNewPassenger == null) {
        break missingId;
      }

      id = R.id.cardSearch;
      CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.imgAddPass;
      ImageView imgAddPass = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPass == null) {
        break missingId;
      }

      id = R.id.imgEmptyPassengers;
      ImageView imgEmptyPassengers = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyPassengers == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.relEmptyPassengers;
      RelativeLayout relEmptyPassengers = ViewBindings.findChildViewById(rootView, id);
      if (relEmptyPassengers == null) {
        break missingId;
      }

      id = R.id.rvwPassengers;
      RecyclerView rvwPassengers = ViewBindings.findChildViewById(rootView, id);
      if (rvwPassengers == null) {
        break missingId;
      }

      id = R.id.swipePassengers;
      SwipeRefreshLayout swipePassengers = ViewBindings.findChildViewById(rootView, id);
      if (swipePassengers == null) {
        break missingId;
      }

      id = R.id.toolbarPassengers;
      Toolbar toolbarPassengers = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPassengers == null) {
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

      id = R.id.tvwPassengersTitle;
      TextView tvwPassengersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwPassengersTitle == null) {
        break missingId;
      }

      id = R.id.tvwUserEmail;
      TextView tvwUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvwUserEmail == null) {
        break missingId;
      }

      id = R.id.txtSearchPassenger;
      EditText txtSearchPassenger = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchPassenger == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      View vwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vwBackground == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found their views. rootView is passed twice, as
      // the private root and as activityPassengers.
      return new ActivityPassengersBinding((RelativeLayout) rootView, activityPassengers,
          appBarPassengers, btnBack, cardNewPassenger, cardSearch, imgAddPass, imgEmptyPassengers,
          imgSearch, relEmptyPassengers, rvwPassengers, swipePassengers, toolbarPassengers,
          tvwLargeMessage, tvwMessage, tvwPassengersTitle, tvwUserEmail, txtSearchPassenger,
          vwBackground);
    }
    // Turns the numeric id into its full resource name, such as "com.syribex.flyakeed:id/btnBack",
    // so the message names the view instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one view is ever named. For example, if btnBack and imgSearch are both absent, the
    // block breaks at btnBack and the message reports only that one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
