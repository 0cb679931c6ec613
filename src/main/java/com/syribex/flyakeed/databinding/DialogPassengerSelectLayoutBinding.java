/*
 * Gives final fields for the views of dialog_passenger_select_layout: a RelativeLayout root
 * holding two LinearLayout containers, three NumberPicker widgets and three labels. Either inflate
 * overload inflates the layout and passes the root to bind. bind can also be called on a view
 * inflated elsewhere. It looks up each id in order and either builds the instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class DialogPassengerSelectLayoutBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout's root element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout lnrTitle;

  /**
   * The pickers are only found and stored; nothing in this class sets their values, ranges or
   * listeners.
   */
  @NonNull
  public final NumberPicker npAdult;

  @NonNull
  public final NumberPicker npChild;

  @NonNull
  public final NumberPicker npInfant;

  @NonNull
  public final TextView tvwAdultLabel;

  @NonNull
  public final TextView tvwChildLabel;

  @NonNull
  public final TextView tvwInfantLabel;

  private DialogPassengerSelectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout lnrTitle,
      @NonNull NumberPicker npAdult, @NonNull NumberPicker npChild, @NonNull NumberPicker npInfant,
      @NonNull TextView tvwAdultLabel, @NonNull TextView tvwChildLabel,
      @NonNull TextView tvwInfantLabel) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.lnrTitle = lnrTitle;
    this.npAdult = npAdult;
    this.npChild = npChild;
    this.npInfant = npInfant;
    this.tvwAdultLabel = tvwAdultLabel;
    this.tvwChildLabel = tvwChildLabel;
    this.tvwInfantLabel = tvwInfantLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPassengerSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassengerSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root itself. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_passenger_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassengerSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id left at the failing id. For example, a missing npChild
    // leaves R.id.npChild, and npInfant and the labels are never searched for.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lnrTitle;
      LinearLayout lnrTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnrTitle == null) {
        break missingId;
      }

      id = R.id.npAdult;
      NumberPicker npAdult = ViewBindings.findChildViewById(rootView, id);
      if (npAdult == null) {
        break missingId;
      }

      id = R.id.npChild;
      NumberPicker npChild = ViewBindings.findChildViewById(rootView, id);
      if (npChild == null) {
        break missingId;
      }

      id = R.id.npInfant;
      NumberPicker npInfant = ViewBindings.findChildViewById(rootView, id);
      if (npInfant == null) {
        break missingId;
      }

      id = R.id.tvwAdultLabel;
      TextView tvwAdultLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwAdultLabel == null) {
        break missingId;
      }

      id = R.id.tvwChildLabel;
      TextView tvwChildLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwChildLabel == null) {
        break missingId;
      }

      id = R.id.tvwInfantLabel;
      TextView tvwInfantLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwInfantLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new DialogPassengerSelectLayoutBinding((RelativeLayout) rootView, linearLayout,
          lnrTitle, npAdult, npChild, npInfant, tvwAdultLabel, tvwChildLabel, tvwInfantLabel);
    }
    // getResourceName turns the stored numeric id into its full resource name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
