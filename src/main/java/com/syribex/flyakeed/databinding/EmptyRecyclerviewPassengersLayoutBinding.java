/*
 * Binds the add-passenger button and the two message texts of
 * empty_recyclerview_passengers_layout. Either inflate overload loads the layout and calls bind,
 * which can also wrap a view inflated elsewhere. bind finds the three views in a fixed order and
 * returns a full holder or throws naming the first one missing.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class EmptyRecyclerviewPassengersLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddPassengerInEmpty;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwMessage;

  private EmptyRecyclerviewPassengersLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddPassengerInEmpty, @NonNull TextView tvwLargeMessage,
      @NonNull TextView tvwMessage) {
    this.rootView = rootView;
    this.btnAddPassengerInEmpty = btnAddPassengerInEmpty;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRecyclerviewPassengersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecyclerviewPassengersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the call returns the layout root rather than parent.
    // Attaching afterwards with addView needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_recyclerview_passengers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecyclerviewPassengersLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup. With btnAddPassengerInEmpty and tvwLargeMessage present
    // but tvwMessage absent, id is R.id.tvwMessage at the throw.
    missingId: {
      id = R.id.btnAddPassengerInEmpty;
      Button btnAddPassengerInEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPassengerInEmpty == null) {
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

      // The root must be a RelativeLayout or this cast throws.
      return new EmptyRecyclerviewPassengersLayoutBinding((RelativeLayout) rootView,
          btnAddPassengerInEmpty, tvwLargeMessage, tvwMessage);
    }
    // getResourceName yields the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
