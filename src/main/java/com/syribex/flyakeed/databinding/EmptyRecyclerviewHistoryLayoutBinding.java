/*
 * Binds the book-a-flight button and the two message texts of empty_recyclerview_history_layout.
 * Both inflate overloads end in bind, which looks the three views up by ID in a fixed order. It
 * either builds the holder with all of them or throws, naming the first one not found.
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

public final class EmptyRecyclerviewHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBookAFlight;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwMessage;

  private EmptyRecyclerviewHistoryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBookAFlight, @NonNull TextView tvwLargeMessage,
      @NonNull TextView tvwMessage) {
    this.rootView = rootView;
    this.btnBookAFlight = btnBookAFlight;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRecyclerviewHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecyclerviewHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root. addView then
    // attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_recyclerview_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecyclerviewHistoryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With btnBookAFlight present but tvwLargeMessage absent, the break leaves id as
    // R.id.tvwLargeMessage and tvwMessage is never searched.
    missingId: {
      id = R.id.btnBookAFlight;
      Button btnBookAFlight = ViewBindings.findChildViewById(rootView, id);
      if (btnBookAFlight == null) {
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

      // Requires the root to be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new EmptyRecyclerviewHistoryLayoutBinding((RelativeLayout) rootView, btnBookAFlight,
          tvwLargeMessage, tvwMessage);
    }
    // The resource name gives the package:id/name form, so the message points at the layout entry
    // that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
