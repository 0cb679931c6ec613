/*
 * Binds the two message TextViews of empty_recyclerview_hotels_layout. inflate loads the layout
 * and passes its root to bind, which resolves both by ID and returns a complete holder or throws.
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

public final class EmptyRecyclerviewHotelsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwSubMessage;

  private EmptyRecyclerviewHotelsLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static EmptyRecyclerviewHotelsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container layout params apply and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecyclerviewHotelsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach set to false makes inflate return this layout's root instead of parent. addView below
    // attaches it by hand and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_recyclerview_hotels_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecyclerviewHotelsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Stops at the first missing view: if tvwLargeMessage is absent, id still holds its ID at the
    // throw and tvwSubMessage is not looked up.
    missingId: {
      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwSubMessage;
      TextView tvwSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwSubMessage == null) {
        break missingId;
      }

      return new EmptyRecyclerviewHotelsLayoutBinding((RelativeLayout) rootView, tvwLargeMessage,
          tvwSubMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
