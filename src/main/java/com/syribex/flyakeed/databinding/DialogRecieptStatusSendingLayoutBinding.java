/*
 * Collects the four required views of dialog_reciept_status_sending_layout behind a RelativeLayout
 * root. A caller inflates through either inflate overload, which ends in bind, or calls bind
 * directly on an existing tree. bind finds each view in a fixed order and refuses to construct the
 * holder unless every one is present.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class DialogRecieptStatusSendingLayoutBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDoneReceipt;

  @NonNull
  public final ImageView imgReceiptStatus;

  @NonNull
  public final TextView tvwReceiptSubmitStatus;

  @NonNull
  public final TextView tvwSubMessageReceipt;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private DialogRecieptStatusSendingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDoneReceipt, @NonNull ImageView imgReceiptStatus,
      @NonNull TextView tvwReceiptSubmitStatus, @NonNull TextView tvwSubMessageReceipt) {
    this.rootView = rootView;
    this.btnDoneReceipt = btnDoneReceipt;
    this.imgReceiptStatus = imgReceiptStatus;
    this.tvwReceiptSubmitStatus = tvwReceiptSubmitStatus;
    this.tvwSubMessageReceipt = tvwSubMessageReceipt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecieptStatusSendingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecieptStatusSendingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's own root; attaching happens on the next lines
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_reciept_status_sending_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecieptStatusSendingLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // On any failed lookup the break skips the return, so the exception after this block fires
    // with id naming that view.
    missingId: {
      id = R.id.btnDoneReceipt;
      Button btnDoneReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneReceipt == null) {
        break missingId;
      }

      id = R.id.imgReceiptStatus;
      ImageView imgReceiptStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgReceiptStatus == null) {
        break missingId;
      }

      id = R.id.tvwReceiptSubmitStatus;
      TextView tvwReceiptSubmitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvwReceiptSubmitStatus == null) {
        break missingId;
      }

      id = R.id.tvwSubMessageReceipt;
      TextView tvwSubMessageReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvwSubMessageReceipt == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other View type throws
      // ClassCastException here.
      return new DialogRecieptStatusSendingLayoutBinding((RelativeLayout) rootView, btnDoneReceipt,
          imgReceiptStatus, tvwReceiptSubmitStatus, tvwSubMessageReceipt);
    }
    // Example: a tree lacking only tvwSubMessageReceipt passes the first three lookups and reports
    // tvwSubMessageReceipt's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
