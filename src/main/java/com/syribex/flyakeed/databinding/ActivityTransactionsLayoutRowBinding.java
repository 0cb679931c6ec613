/*
 * Binds one inflated transaction row from R.layout.activity_transactions_layout_row, keeping its
 * card, container, receipt, amount, date and route text views and a background view. inflate
 * creates the row's views, and bind resolves the seven children by ID in a fixed order. bind
 * either builds the binding from all seven or throws a NullPointerException naming the first one
 * absent.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class ActivityTransactionsLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardCc;

  @NonNull
  public final RelativeLayout relTransaction;

  @NonNull
  public final TextView tvwReceiptNo;

  @NonNull
  public final TextView tvwTicketAmount;

  @NonNull
  public final TextView tvwTicketDate;

  @NonNull
  public final TextView tvwTicketRoute;

  /**
   * Typed as plain View, so callers get only View methods, such as background or visibility
   * setters, unless they cast.
   */
  @NonNull
  public final View viewBackgroundColor;

  /**
   * Only bind calls this, after every child has been found non-null.
   */
  private ActivityTransactionsLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardCc, @NonNull RelativeLayout relTransaction,
      @NonNull TextView tvwReceiptNo, @NonNull TextView tvwTicketAmount,
      @NonNull TextView tvwTicketDate, @NonNull TextView tvwTicketRoute,
      @NonNull View viewBackgroundColor) {
    this.rootView = rootView;
    this.cardCc = cardCc;
    this.relTransaction = relTransaction;
    this.tvwReceiptNo = tvwReceiptNo;
    this.tvwTicketAmount = tvwTicketAmount;
    this.tvwTicketDate = tvwTicketDate;
    this.tvwTicketRoute = tvwTicketRoute;
    this.viewBackgroundColor = viewBackgroundColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionsLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionsLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is passed, it only supplies layout params here. Attachment happens below, so
    // bind always receives the row's own root.
    View root = inflater.inflate(R.layout.activity_transactions_layout_row, parent, false);
    // attachToParent may be true only with a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionsLayoutRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Unlike the screen bindings, the root has no field of its own besides rootView, so the first
    // step is already a child lookup. Each break leaves id set to the ID that was not found.
    missingId: {
      id = R.id.cardCc;
      CardView cardCc = ViewBindings.findChildViewById(rootView, id);
      if (cardCc == null) {
        break missingId;
      }

      id = R.id.relTransaction;
      RelativeLayout relTransaction = ViewBindings.findChildViewById(rootView, id);
      if (relTransaction == null) {
        break missingId;
      }

      id = R.id.tvwReceiptNo;
      TextView tvwReceiptNo = ViewBindings.findChildViewById(rootView, id);
      if (tvwReceiptNo == null) {
        break missingId;
      }

      id = R.id.tvwTicketAmount;
      TextView tvwTicketAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwTicketAmount == null) {
        break missingId;
      }

      id = R.id.tvwTicketDate;
      TextView tvwTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (tvwTicketDate == null) {
        break missingId;
      }

      id = R.id.tvwTicketRoute;
      TextView tvwTicketRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvwTicketRoute == null) {
        break missingId;
      }

      id = R.id.viewBackgroundColor;
      View viewBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException here rather than earlier.
      return new ActivityTransactionsLayoutRowBinding((RelativeLayout) rootView, cardCc,
          relTransaction, tvwReceiptNo, tvwTicketAmount, tvwTicketDate, tvwTicketRoute,
          viewBackgroundColor);
    }
    // getResourceName yields a name of the form package:id/entry. For example, it gives
    // "com.syribex.flyakeed:id/tvwTicketDate" if that text view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
