/*
 * Binds the two message TextViews of empty_recyclerview_points_history. The inflate overloads load
 * the layout and pass its root to bind, which finds both views by ID and returns a holder with
 * both set or throws naming the missing one.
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

public final class EmptyRecyclerviewPointsHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwSubMessage;

  private EmptyRecyclerviewPointsHistoryBinding(@NonNull RelativeLayout rootView,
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
  public static EmptyRecyclerviewPointsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecyclerviewPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns this layout's root instead of parent. addView
    // below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_recyclerview_points_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecyclerviewPointsHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This view is checked first, so when both text views are missing only tvwLargeMessage is
      // named in the exception.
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

      // The cast requires the root view to be a RelativeLayout.
      return new EmptyRecyclerviewPointsHistoryBinding((RelativeLayout) rootView, tvwLargeMessage,
          tvwSubMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
