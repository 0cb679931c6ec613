/*
 * Binds the two message TextViews of empty_recyclerview_coupons_layout. The inflate overloads load
 * the layout and hand the root to bind, which also serves views inflated elsewhere, and every
 * binding it returns has both fields non-null.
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

public final class EmptyRecyclerviewCouponsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwSubMessage;

  private EmptyRecyclerviewCouponsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvwLargeMessage, @NonNull TextView tvwSubMessage) {
    this.rootView = rootView;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwSubMessage = tvwSubMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRecyclerviewCouponsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params are derived from a container and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecyclerviewCouponsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of parent. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.empty_recyclerview_coupons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecyclerviewCouponsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      // This lookup is reached only when tvwLargeMessage was found. If it fails, id still equals
      // R.id.tvwSubMessage at the throw, so the message names tvwSubMessage.
      id = R.id.tvwSubMessage;
      TextView tvwSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwSubMessage == null) {
        break missingId;
      }

      return new EmptyRecyclerviewCouponsLayoutBinding((RelativeLayout) rootView, tvwLargeMessage,
          tvwSubMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
