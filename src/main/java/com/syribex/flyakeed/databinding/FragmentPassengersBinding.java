/*
 * Wraps an inflated passengers-screen layout whose root is a RelativeLayout and exposes its named
 * child views as final fields. Either inflate method reads R.layout.fragment_passengers and hands
 * the resulting root to bind. bind looks up each required child by id in a fixed order and only
 * then calls the private constructor, so every field of a returned instance is non-null. A
 * required view that cannot be found aborts binding with a NullPointerException naming that id,
 * and no instance is built.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class FragmentPassengersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns both from the root view rather than
   * looking this one up by id.
   */
  @NonNull
  public final RelativeLayout activityPassengers;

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
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwMessage;

  @NonNull
  public final TextView tvwUserEmail;

  @NonNull
  public final EditText txtSearchPassenger;

  @NonNull
  public final View viewBackgroundColor;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private FragmentPassengersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPassengers, @NonNull CardView cardNewPassenger,
      @NonNull CardView cardSearch, @NonNull ImageView imgAddPass,
      @NonNull ImageView imgEmptyPassengers, @NonNull ImageView imgSearch,
      @NonNull RelativeLayout relEmptyPassengers, @NonNull RecyclerView rvwPassengers,
      @NonNull SwipeRefreshLayout swipePassengers, @NonNull TextView tvwLargeMessage,
      @NonNull TextView tvwMessage, @NonNull TextView tvwUserEmail,
      @NonNull EditText txtSearchPassenger, @NonNull View viewBackgroundColor) {
    this.rootView = rootView;
    this.activityPassengers = activityPassengers;
    this.cardNewPassenger = cardNewPassenger;
    this.cardSearch = cardSearch;
    this.imgAddPass = imgAddPass;
    this.imgEmptyPassengers = imgEmptyPassengers;
    this.imgSearch = imgSearch;
    this.relEmptyPassengers = relEmptyPassengers;
    this.rvwPassengers = rvwPassengers;
    this.swipePassengers = swipePassengers;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
    this.tvwUserEmail = tvwUserEmail;
    this.txtSearchPassenger = txtSearchPassenger;
    this.viewBackgroundColor = viewBackgroundColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentPassengersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassengersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself; a given parent is still
    // used to build the root's layout parameters, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_passengers, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassengersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup leaves this labeled block early, skipping the constructor call and
    // falling through to the exception below.
    missingId: {
      // The root must itself be a RelativeLayout; any other type makes this cast throw
      // ClassCastException before a single child is looked up.
      RelativeLayout activityPassengers = (RelativeLayout) rootView;

      // id is set before each lookup so that a lookup that breaks out leaves the failing id
      // behind; for example, if cardNewPassenger is found but cardSearch is not, id equals
      // R.id.cardSearch at the throw.
      id = R.id.cardNewPassenger;
      // Returns null when no view with this id exists below rootView; the result is typed to match
      // the declared variable.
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

      id = R.id.viewBackgroundColor;
      View viewBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded.
      return new FragmentPassengersBinding((RelativeLayout) rootView, activityPassengers,
          cardNewPassenger, cardSearch, imgAddPass, imgEmptyPassengers, imgSearch,
          relEmptyPassengers, rvwPassengers, swipePassengers, tvwLargeMessage, tvwMessage,
          tvwUserEmail, txtSearchPassenger, viewBackgroundColor);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view in readable form; only the first missing view is reported even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
