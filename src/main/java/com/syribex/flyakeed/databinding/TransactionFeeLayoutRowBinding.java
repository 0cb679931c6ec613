/*
 * Binds a fee row layout, holding the root RelativeLayout and two text views found inside it.
 * inflate builds the view from the layout resource and hands it to bind. bind checks both children
 * in order and, rather than return a partly filled binding, throws with the name of the first
 * absent id.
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

public final class TransactionFeeLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvwItemDesc;

  @NonNull
  public final TextView tvwTotalItemAmount;

  private TransactionFeeLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvwItemDesc, @NonNull TextView tvwTotalItemAmount) {
    this.rootView = rootView;
    this.tvwItemDesc = tvwItemDesc;
    this.tvwTotalItemAmount = tvwTotalItemAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionFeeLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create layout params from, so the root's
    // layout attributes from the file are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionFeeLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaction_fee_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionFeeLayoutRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvwItemDesc;
      TextView tvwItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvwItemDesc == null) {
        break missingId;
      }

      id = R.id.tvwTotalItemAmount;
      TextView tvwTotalItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwTotalItemAmount == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new TransactionFeeLayoutRowBinding((RelativeLayout) rootView, tvwItemDesc,
          tvwTotalItemAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
