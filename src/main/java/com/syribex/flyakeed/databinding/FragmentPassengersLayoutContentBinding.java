/*
 * Binds the passengers list content layout, whose root is a RelativeLayout, to typed fields for
 * its search card, add-passenger controls, list, refresh container and empty-state views.
 * Inflation reads R.layout.fragment_passengers_layout_content and passes the root to bind. bind
 * looks up each required child by id in a fixed order and calls the private constructor only when
 * all of them are found. Unlike the other passenger bindings, it keeps no field that aliases the
 * root, and the root is cast only at construction time. A missing child stops binding with a
 * NullPointerException naming the first absent id.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentPassengersLayoutContentBinding implements ViewBinding {
  /**
   * Exposed through getRoot; not itself looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddPassengerInEmpty;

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

  /**
   * Private: only bind calls this, after confirming each view argument is non-null.
   */
  private FragmentPassengersLayoutContentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddPassengerInEmpty, @NonNull CardView cardNewPassenger,
      @NonNull CardView cardSearch, @NonNull ImageView imgAddPass,
      @NonNull ImageView imgEmptyPassengers, @NonNull ImageView imgSearch,
      @NonNull RelativeLayout relEmptyPassengers, @NonNull RecyclerView rvwPassengers,
      @NonNull SwipeRefreshLayout swipePassengers, @NonNull TextView tvwLargeMessage,
      @NonNull TextView tvwMessage, @NonNull TextView tvwUserEmail,
      @NonNull EditText txtSearchPassenger) {
    this.rootView = rootView;
    this.btnAddPassengerInEmpty = btnAddPassengerInEmpty;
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given parent-derived layout
   * parameters.
   */
  @NonNull
  public static FragmentPassengersLayoutContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassengersLayoutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout parameters; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_passengers_layout_content, parent, false);
    // parent must be non-null when attachToParent is true, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassengersLayoutContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the return and reaching the
    // throw below.
    missingId: {
      // The button is the first lookup here, so a layout lacking it fails on this id before any
      // other child is checked.
      id = R.id.btnAddPassengerInEmpty;
      Button btnAddPassengerInEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPassengerInEmpty == null) {
        break missingId;
      }

      // id is reassigned before each lookup so a break leaves the failing id behind; if both
      // cardNewPassenger and imgSearch are absent, only cardNewPassenger is reported because the
      // search stops at the first failure.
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

      // Reached only after all thirteen lookups succeed; the root cast happens here, so a root
      // that is not a RelativeLayout throws ClassCastException only once every child has been
      // found.
      return new FragmentPassengersLayoutContentBinding((RelativeLayout) rootView,
          btnAddPassengerInEmpty, cardNewPassenger, cardSearch, imgAddPass, imgEmptyPassengers,
          imgSearch, relEmptyPassengers, rvwPassengers, swipePassengers, tvwLargeMessage, tvwMessage,
          tvwUserEmail, txtSearchPassenger);
    }
    // Converts the numeric id into its full resource name so the exception message identifies the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
