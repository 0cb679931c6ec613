/*
 * Binds the views of dialog_ticketing_failed_layout to typed final fields: two icons, the
 * relContactAkeedCare container and four labels. inflate builds the tree from that layout and
 * passes it to bind. bind looks up the seven children by ID in field order and throws a
 * NullPointerException naming the first one that is absent. Any binding returned therefore has
 * every field non-null, and its root is the RelativeLayout that getRoot returns.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class DialogTicketingFailedLayoutBinding implements ViewBinding {
  /**
   * Top view of the tree, cast from the View given to bind; private and exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAkeedCareIcon;

  @NonNull
  public final ImageView imgTicketingFailedIcon;

  /**
   * A RelativeLayout found by ID among the root's descendants, so it is a separate view from
   * rootView even though both share the class.
   */
  @NonNull
  public final RelativeLayout relContactAkeedCare;

  @NonNull
  public final TextView tvwNumberPassengers;

  @NonNull
  public final TextView tvwPassengerTypes;

  @NonNull
  public final TextView tvwTicketingFailedLabel;

  @NonNull
  public final TextView tvwTicketingFailedSubLabel;

  /**
   * Private; only bind calls it, after every view has passed its null check.
   */
  private DialogTicketingFailedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAkeedCareIcon, @NonNull ImageView imgTicketingFailedIcon,
      @NonNull RelativeLayout relContactAkeedCare, @NonNull TextView tvwNumberPassengers,
      @NonNull TextView tvwPassengerTypes, @NonNull TextView tvwTicketingFailedLabel,
      @NonNull TextView tvwTicketingFailedSubLabel) {
    this.rootView = rootView;
    this.imgAkeedCareIcon = imgAkeedCareIcon;
    this.imgTicketingFailedIcon = imgTicketingFailedIcon;
    this.relContactAkeedCare = relContactAkeedCare;
    this.tvwNumberPassengers = tvwNumberPassengers;
    this.tvwPassengerTypes = tvwPassengerTypes;
    this.tvwTicketingFailedLabel = tvwTicketingFailedLabel;
    this.tvwTicketingFailedSubLabel = tvwTicketingFailedSubLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no LayoutParams from a parent and is
   * left unattached.
   */
  @NonNull
  public static DialogTicketingFailedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketingFailedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the layout's own root rather than parent; attaching, when
    // asked, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_ticketing_failed_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent true dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants carry all seven IDs; otherwise the cast
   * throws ClassCastException or the missing-view path below runs.
   */
  @NonNull
  public static DialogTicketingFailedLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its ID is then reported.
    int id;
    missingId: {
      // For example, if both images are found but relContactAkeedCare is not, id is
      // R.id.relContactAkeedCare when the break runs, and the four label lookups are skipped.
      id = R.id.imgAkeedCareIcon;
      ImageView imgAkeedCareIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAkeedCareIcon == null) {
        break missingId;
      }

      id = R.id.imgTicketingFailedIcon;
      ImageView imgTicketingFailedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTicketingFailedIcon == null) {
        break missingId;
      }

      id = R.id.relContactAkeedCare;
      RelativeLayout relContactAkeedCare = ViewBindings.findChildViewById(rootView, id);
      if (relContactAkeedCare == null) {
        break missingId;
      }

      id = R.id.tvwNumberPassengers;
      TextView tvwNumberPassengers = ViewBindings.findChildViewById(rootView, id);
      if (tvwNumberPassengers == null) {
        break missingId;
      }

      id = R.id.tvwPassengerTypes;
      TextView tvwPassengerTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvwPassengerTypes == null) {
        break missingId;
      }

      id = R.id.tvwTicketingFailedLabel;
      TextView tvwTicketingFailedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwTicketingFailedLabel == null) {
        break missingId;
      }

      id = R.id.tvwTicketingFailedSubLabel;
      TextView tvwTicketingFailedSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwTicketingFailedSubLabel == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so no field of the result is null.
      return new DialogTicketingFailedLayoutBinding((RelativeLayout) rootView, imgAkeedCareIcon,
          imgTicketingFailedIcon, relContactAkeedCare, tvwNumberPassengers, tvwPassengerTypes,
          tvwTicketingFailedLabel, tvwTicketingFailedSubLabel);
    }
    // Turns the numeric ID into its full resource name for the message;
    // Resources.NotFoundException follows if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
