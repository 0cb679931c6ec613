/*
 * Wraps the tree inflated from R.layout.activity_akeed_wallet_transaction_row_layout and exposes
 * its required views as public final fields. As with the wallet screen binding, inflate leads to
 * bind, which looks up each id in order and builds an instance only when all are found, otherwise
 * throwing a NullPointerException naming the first missing id. Here the root must be a
 * RelativeLayout, and relWalletTransaction is a separately looked-up descendant, not the root.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class ActivityAkeedWalletTransactionRowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relWalletTransaction;

  @NonNull
  public final TextView tvwFlightType;

  @NonNull
  public final TextView tvwPointsExpiryDate;

  @NonNull
  public final TextView tvwTransactionAmount;

  @NonNull
  public final TextView tvwTransactionDate;

  @NonNull
  public final TextView tvwTransactionDesc;

  @NonNull
  public final TextView tvwTransactionStatus;

  /**
   * Called only from bind after every lookup returned non-null, so no checks are repeated here.
   */
  private ActivityAkeedWalletTransactionRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relWalletTransaction, @NonNull TextView tvwFlightType,
      @NonNull TextView tvwPointsExpiryDate, @NonNull TextView tvwTransactionAmount,
      @NonNull TextView tvwTransactionDate, @NonNull TextView tvwTransactionDesc,
      @NonNull TextView tvwTransactionStatus) {
    this.rootView = rootView;
    this.relWalletTransaction = relWalletTransaction;
    this.tvwFlightType = tvwFlightType;
    this.tvwPointsExpiryDate = tvwPointsExpiryDate;
    this.tvwTransactionAmount = tvwTransactionAmount;
    this.tvwTransactionDate = tvwTransactionDate;
    this.tvwTransactionDesc = tvwTransactionDesc;
    this.tvwTransactionStatus = tvwTransactionStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAkeedWalletTransactionRowLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAkeedWalletTransactionRowLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the row view itself is returned; parent only supplies layout
    // params until the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_akeed_wallet_transaction_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAkeedWalletTransactionRowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw below, with id still holding the id that was not
    // found.
    missingId: {
      // The root here is not cast until the constructor call, so a missing view is reported before
      // a wrongly typed root would fail.
      id = R.id.relWalletTransaction;
      RelativeLayout relWalletTransaction = ViewBindings.findChildViewById(rootView, id);
      if (relWalletTransaction == null) {
        break missingId;
      }

      id = R.id.tvwFlightType;
      TextView tvwFlightType = ViewBindings.findChildViewById(rootView, id);
      if (tvwFlightType == null) {
        break missingId;
      }

      id = R.id.tvwPointsExpiryDate;
      TextView tvwPointsExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvwPointsExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvwTransactionAmount;
      TextView tvwTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwTransactionAmount == null) {
        break missingId;
      }

      id = R.id.tvwTransactionDate;
      TextView tvwTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvwTransactionDate == null) {
        break missingId;
      }

      id = R.id.tvwTransactionDesc;
      TextView tvwTransactionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvwTransactionDesc == null) {
        break missingId;
      }

      id = R.id.tvwTransactionStatus;
      TextView tvwTransactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvwTransactionStatus == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all lookups have
      // passed.
      return new ActivityAkeedWalletTransactionRowLayoutBinding((RelativeLayout) rootView,
          relWalletTransaction, tvwFlightType, tvwPointsExpiryDate, tvwTransactionAmount,
          tvwTransactionDate, tvwTransactionDesc, tvwTransactionStatus);
    }
    // The full resource name of the first missing id goes into the message, the same error path as
    // the wallet binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
