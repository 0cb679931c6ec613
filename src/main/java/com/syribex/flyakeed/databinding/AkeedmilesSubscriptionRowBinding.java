/*
 * Binds the akeedmiles_subscription_row views: an image button, an inner RelativeLayout and two
 * text views below a RelativeLayout root. inflate produces the tree and calls bind. bind looks up
 * the four children by ID in a fixed order and returns a binding holding them, or throws naming
 * the first ID not found.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class AkeedmilesSubscriptionRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with this ID must be an ImageButton or a subclass for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final ImageButton cbSubscription;

  /**
   * Found as a child by ID, so it is distinct from rootView.
   */
  @NonNull
  public final RelativeLayout relSubscription;

  @NonNull
  public final TextView tvwMilesAmount;

  @NonNull
  public final TextView tvwSubscriptionAmount;

  private AkeedmilesSubscriptionRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton cbSubscription, @NonNull RelativeLayout relSubscription,
      @NonNull TextView tvwMilesAmount, @NonNull TextView tvwSubscriptionAmount) {
    this.rootView = rootView;
    this.cbSubscription = cbSubscription;
    this.relSubscription = relSubscription;
    this.tvwMilesAmount = tvwMilesAmount;
    this.tvwSubscriptionAmount = tvwSubscriptionAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AkeedmilesSubscriptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AkeedmilesSubscriptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment is left to addView below, which needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.akeedmiles_subscription_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AkeedmilesSubscriptionRowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.cbSubscription;
      ImageButton cbSubscription = ViewBindings.findChildViewById(rootView, id);
      if (cbSubscription == null) {
        break missingId;
      }

      id = R.id.relSubscription;
      RelativeLayout relSubscription = ViewBindings.findChildViewById(rootView, id);
      if (relSubscription == null) {
        break missingId;
      }

      // The two text views are checked last. For example, with only tvwSubscriptionAmount absent,
      // id ends as R.id.tvwSubscriptionAmount and the method throws after the other three lookups
      // succeed.
      id = R.id.tvwMilesAmount;
      TextView tvwMilesAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwMilesAmount == null) {
        break missingId;
      }

      id = R.id.tvwSubscriptionAmount;
      TextView tvwSubscriptionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwSubscriptionAmount == null) {
        break missingId;
      }

      return new AkeedmilesSubscriptionRowBinding((RelativeLayout) rootView, cbSubscription,
          relSubscription, tvwMilesAmount, tvwSubscriptionAmount);
    }
    // Converts the stored ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
