/*
 * Holds the views of the wallet amount dialog layout, a LinearLayout root with an amount EditText
 * and its TextInputLayout. inflate builds the tree from the layout resource and passes the root to
 * bind, which looks up both children by ID and returns a binding only when both exist; otherwise
 * it throws with the name of the first missing ID.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.syribex.flyakeed.R;

/**
 * Every field is final and set once by the private constructor, so a binding never changes which
 * views it refers to.
 */
public final class DialogEnterAmountWalletLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout tlEnterAmount;

  @NonNull
  public final EditText txtEnterAmount;

  private DialogEnterAmountWalletLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout tlEnterAmount, @NonNull EditText txtEnterAmount) {
    this.rootView = rootView;
    this.tlEnterAmount = tlEnterAmount;
    this.txtEnterAmount = txtEnterAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterAmountWalletLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterAmountWalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_enter_amount_wallet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterAmountWalletLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code with id still set
    // to the ID that failed.
    missingId: {
      id = R.id.tlEnterAmount;
      TextInputLayout tlEnterAmount = ViewBindings.findChildViewById(rootView, id);
      if (tlEnterAmount == null) {
        break missingId;
      }

      id = R.id.txtEnterAmount;
      EditText txtEnterAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterAmount == null) {
        break missingId;
      }

      return new DialogEnterAmountWalletLayoutBinding((LinearLayout) rootView, tlEnterAmount,
          txtEnterAmount);
    }
    // Example: with tlEnterAmount present and txtEnterAmount absent, the second break leaves id as
    // R.id.txtEnterAmount, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
