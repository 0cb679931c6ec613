/*
 * Wraps a tree from the activity_passenger_membership_layout_row layout, rooted in a
 * RelativeLayout, in typed final references to the root, a close button, a details container and
 * two TextInputLayout and EditText pairs. inflate builds the tree and passes it to bind, which
 * casts the root and then finds each child by id in field order. The binding is constructed only
 * when all lookups return a view, so every public field is non-null. A missing view ends bind with
 * a NullPointerException naming the first id not found.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.syribex.flyakeed.R;

/**
 * A view binding for {@link androidx.viewbinding.ViewBinding} of
 * {@code activity_passenger_membership_layout_row.xml}.
 */
public final class ActivityPassengerMembershipLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root view itself, the same object getRoot returns, taken by a cast rather than an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout activityPassengerMembershipLayoutRow;

  @NonNull
  public final ImageButton btnCloseMembership;

  @NonNull
  public final RelativeLayout relFrequentFlyerDetails;

  /**
   * The text input layouts and their EditText fields are found by separate ids; bind does not
   * check that each EditText sits inside the matching TextInputLayout.
   */
  @NonNull
  public final TextInputLayout tlFrequentFlyerName;

  @NonNull
  public final TextInputLayout tlFrequentFlyerNumber;

  @NonNull
  public final EditText txtFrequentFlyerName;

  @NonNull
  public final EditText txtFrequentFlyerNumber;

  /**
   * Private, so the only way to obtain an instance is through bind, after every lookup has passed.
   */
  private ActivityPassengerMembershipLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPassengerMembershipLayoutRow,
      @NonNull ImageButton btnCloseMembership, @NonNull RelativeLayout relFrequentFlyerDetails,
      @NonNull TextInputLayout tlFrequentFlyerName, @NonNull TextInputLayout tlFrequentFlyerNumber,
      @NonNull EditText txtFrequentFlyerName, @NonNull EditText txtFrequentFlyerNumber) {
    this.rootView = rootView;
    this.activityPassengerMembershipLayoutRow = activityPassengerMembershipLayoutRow;
    this.btnCloseMembership = btnCloseMembership;
    this.relFrequentFlyerDetails = relFrequentFlyerDetails;
    this.tlFrequentFlyerName = tlFrequentFlyerName;
    this.tlFrequentFlyerNumber = tlFrequentFlyerNumber;
    this.txtFrequentFlyerName = txtFrequentFlyerName;
    this.txtFrequentFlyerNumber = txtFrequentFlyerNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not built for any container and
   * the caller attaches the view itself.
   */
  @NonNull
  public static ActivityPassengerMembershipLayoutRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassengerMembershipLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached here, so bind receives the inflated root in both cases; the parent argument
    // still shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_passenger_membership_layout_row, parent, false);
    // Needs a non-null parent whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassengerMembershipLayoutRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast happens first, so a root that is not a RelativeLayout fails with ClassCastException
      // before any child is searched.
      RelativeLayout activityPassengerMembershipLayoutRow = (RelativeLayout) rootView;

      // id is overwritten before each lookup; if btnCloseMembership and txtFrequentFlyerNumber
      // were both missing, the message would name only btnCloseMembership.
      id = R.id.btnCloseMembership;
      // A null result means no view with this id was found, which sends control to the error path
      // below the block.
      ImageButton btnCloseMembership = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseMembership == null) {
        break missingId;
      }

      id = R.id.relFrequentFlyerDetails;
      RelativeLayout relFrequentFlyerDetails = ViewBindings.findChildViewById(rootView, id);
      if (relFrequentFlyerDetails == null) {
        break missingId;
      }

      id = R.id.tlFrequentFlyerName;
      TextInputLayout tlFrequentFlyerName = ViewBindings.findChildViewById(rootView, id);
      if (tlFrequentFlyerName == null) {
        break missingId;
      }

      id = R.id.tlFrequentFlyerNumber;
      TextInputLayout tlFrequentFlyerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tlFrequentFlyerNumber == null) {
        break missingId;
      }

      id = R.id.txtFrequentFlyerName;
      EditText txtFrequentFlyerName = ViewBindings.findChildViewById(rootView, id);
      if (txtFrequentFlyerName == null) {
        break missingId;
      }

      id = R.id.txtFrequentFlyerNumber;
      EditText txtFrequentFlyerNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtFrequentFlyerNumber == null) {
        break missingId;
      }

      // Reached only when all six child lookups succeeded; the root fills both rootView and
      // activityPassengerMembershipLayoutRow.
      return new ActivityPassengerMembershipLayoutRowBinding((RelativeLayout) rootView,
          activityPassengerMembershipLayoutRow, btnCloseMembership, relFrequentFlyerDetails,
          tlFrequentFlyerName, tlFrequentFlyerNumber, txtFrequentFlyerName, txtFrequentFlyerNumber);
    }
    // Example message: "Missing required view with ID:
    // com.syribex.flyakeed:id/btnCloseMembership".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id's package:type/name form from the root's resources, so the
    // message says which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
