/*
 * Binds the views of the activity_transaction_detail_individual_ticket layout to typed fields.
 * Both inflate overloads inflate the layout detached and hand its root to bind. bind looks up six
 * child views by id in a fixed order, stops at the first one absent and throws a
 * NullPointerException naming that id. Otherwise it builds a binding whose getRoot returns the
 * ConstraintLayout root.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is set once and
 * checked non-null before construction.
 */
public final class ActivityTransactionDetailIndividualTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayoutDescriptionContainer;

  @NonNull
  public final TextView tvwAkeedHawksMemebershipDate;

  @NonNull
  public final TextView tvwDescriptionType;

  @NonNull
  public final TextView tvwDescriptionTypeAr;

  @NonNull
  public final TextView tvwItemSubtotal;

  private ActivityTransactionDetailIndividualTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull LinearLayout linearLayoutDescriptionContainer,
      @NonNull TextView tvwAkeedHawksMemebershipDate, @NonNull TextView tvwDescriptionType,
      @NonNull TextView tvwDescriptionTypeAr, @NonNull TextView tvwItemSubtotal) {
    this.rootView = rootView;
    this.line = line;
    this.linearLayoutDescriptionContainer = linearLayoutDescriptionContainer;
    this.tvwAkeedHawksMemebershipDate = tvwAkeedHawksMemebershipDate;
    this.tvwDescriptionType = tvwDescriptionType;
    this.tvwDescriptionTypeAr = tvwDescriptionTypeAr;
    this.tvwItemSubtotal = tvwItemSubtotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionDetailIndividualTicketBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflated root is left unattached, and the layout_ attributes on its XML
    // root are not applied because LayoutInflater needs a parent to build LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionDetailIndividualTicketBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach the view; attaching happens only through addView below,
    // so when attachToParent is true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_transaction_detail_individual_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionDetailIndividualTicketBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw with id still set to the missing view. For example, if tvwDescriptionType is
    // absent, id holds R.id.tvwDescriptionType at the break and the later lookups never run.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearLayoutDescriptionContainer;
      LinearLayout linearLayoutDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.tvwAkeedHawksMemebershipDate;
      TextView tvwAkeedHawksMemebershipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvwAkeedHawksMemebershipDate == null) {
        break missingId;
      }

      id = R.id.tvwDescriptionType;
      TextView tvwDescriptionType = ViewBindings.findChildViewById(rootView, id);
      if (tvwDescriptionType == null) {
        break missingId;
      }

      id = R.id.tvwDescriptionTypeAr;
      TextView tvwDescriptionTypeAr = ViewBindings.findChildViewById(rootView, id);
      if (tvwDescriptionTypeAr == null) {
        break missingId;
      }

      id = R.id.tvwItemSubtotal;
      TextView tvwItemSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvwItemSubtotal == null) {
        break missingId;
      }

      // The root is cast only after all six views are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view error.
      return new ActivityTransactionDetailIndividualTicketBinding((ConstraintLayout) rootView, line,
          linearLayoutDescriptionContainer, tvwAkeedHawksMemebershipDate, tvwDescriptionType,
          tvwDescriptionTypeAr, tvwItemSubtotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
