/*
 * Wraps the seven required views of dialog_rate_flyakeed_layout in one object whose fields are
 * never null. The inflate overloads create the tree and pass it to bind, while bind alone can wrap
 * a tree the caller already has. bind looks up each view under the root in a fixed sequence and
 * either returns a complete holder or throws a NullPointerException naming the first id it failed
 * to find.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.vipulasri.ticketview.TicketView;

public final class DialogRateFlyakeedLayoutBinding implements ViewBinding {
  /**
   * The root layout, returned by getRoot; the remaining fields are the required children found by
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain View type, so bind does not care which widget class carries brokenLine1.
   */
  @NonNull
  public final View brokenLine1;

  @NonNull
  public final Button btnRateApp;

  @NonNull
  public final Button btnRemindLater;

  /**
   * Only a RoundedImageView or a subclass fits here; a plain ImageView under imgLogo makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgLogo;

  @NonNull
  public final TicketView ticketView;

  @NonNull
  public final TextView tvwSubTitle;

  @NonNull
  public final TextView tvwTitle;

  /**
   * Private, so an instance always comes from bind with every reference filled.
   */
  private DialogRateFlyakeedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View brokenLine1, @NonNull Button btnRateApp, @NonNull Button btnRemindLater,
      @NonNull RoundedImageView imgLogo, @NonNull TicketView ticketView,
      @NonNull TextView tvwSubTitle, @NonNull TextView tvwTitle) {
    this.rootView = rootView;
    this.brokenLine1 = brokenLine1;
    this.btnRateApp = btnRateApp;
    this.btnRemindLater = btnRemindLater;
    this.imgLogo = imgLogo;
    this.ticketView = ticketView;
    this.tvwSubTitle = tvwSubTitle;
    this.tvwTitle = tvwTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateFlyakeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds the returned root wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateFlyakeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned View is the layout's root, which bind expects. Passing
    // parent still lets the inflater build matching layout params, and the explicit addView
    // attaches it.
    View root = inflater.inflate(R.layout.dialog_rate_flyakeed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateFlyakeedLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Lookups run in field order; the first null breaks out of this labeled block, skipping the
    // remaining lookups and the return.
    missingId: {
      id = R.id.brokenLine1;
      View brokenLine1 = ViewBindings.findChildViewById(rootView, id);
      if (brokenLine1 == null) {
        break missingId;
      }

      id = R.id.btnRateApp;
      Button btnRateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.btnRemindLater;
      Button btnRemindLater = ViewBindings.findChildViewById(rootView, id);
      if (btnRemindLater == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      RoundedImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ticketView;
      TicketView ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }

      id = R.id.tvwSubTitle;
      TextView tvwSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwSubTitle == null) {
        break missingId;
      }

      id = R.id.tvwTitle;
      TextView tvwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitle == null) {
        break missingId;
      }

      // Only reached when all seven views exist; rootView must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new DialogRateFlyakeedLayoutBinding((RelativeLayout) rootView, brokenLine1, btnRateApp,
          btnRemindLater, imgLogo, ticketView, tvwSubTitle, tvwTitle);
    }
    // id still holds the failed lookup, so the message names the full resource name of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
