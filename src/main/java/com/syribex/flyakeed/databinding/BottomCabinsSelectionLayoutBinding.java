/*
 * Connects the cabin selection layout to typed fields. inflate builds the tree from
 * bottom_cabins_selection_layout and hands its root to bind; bind looks up ten required children
 * by id and passes them to the private constructor. Every public field is therefore non-null once
 * an instance exists. The root must be a RelativeLayout, but it is cast only after every child
 * lookup has succeeded. A missing child makes bind throw a NullPointerException that names the
 * first id not found.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class BottomCabinsSelectionLayoutBinding implements ViewBinding {
  /**
   * This holds the layout root returned by getRoot. It is not itself one of the looked-up
   * children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSetCabins;

  @NonNull
  public final ImageView imgCheckBusiness;

  @NonNull
  public final ImageView imgCheckEconomy;

  @NonNull
  public final ImageView imgCheckFirst;

  @NonNull
  public final RelativeLayout relBusinessSelect;

  @NonNull
  public final RelativeLayout relEconomySelect;

  @NonNull
  public final RelativeLayout relFirstSelect;

  @NonNull
  public final TextView tvwBusinessLabel;

  @NonNull
  public final TextView tvwEconomyLabel;

  @NonNull
  public final TextView tvwFirstLabel;

  /**
   * The constructor is private, so an instance is built only through bind, after each view
   * argument has been found.
   */
  private BottomCabinsSelectionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSetCabins, @NonNull ImageView imgCheckBusiness,
      @NonNull ImageView imgCheckEconomy, @NonNull ImageView imgCheckFirst,
      @NonNull RelativeLayout relBusinessSelect, @NonNull RelativeLayout relEconomySelect,
      @NonNull RelativeLayout relFirstSelect, @NonNull TextView tvwBusinessLabel,
      @NonNull TextView tvwEconomyLabel, @NonNull TextView tvwFirstLabel) {
    this.rootView = rootView;
    this.btnSetCabins = btnSetCabins;
    this.imgCheckBusiness = imgCheckBusiness;
    this.imgCheckEconomy = imgCheckEconomy;
    this.imgCheckFirst = imgCheckFirst;
    this.relBusinessSelect = relBusinessSelect;
    this.relEconomySelect = relEconomySelect;
    this.relFirstSelect = relFirstSelect;
    this.tvwBusinessLabel = tvwBusinessLabel;
    this.tvwEconomyLabel = tvwEconomyLabel;
    this.tvwFirstLabel = tvwFirstLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomCabinsSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and there is no parent from which to build LayoutParams, so the root's
    // layout_* attributes are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomCabinsSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size LayoutParams for parent's
    // type while still returning the layout's own root, which bind needs. The actual attach
    // happens in the addView call below, and only when asked; that call requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.bottom_cabins_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomCabinsSelectionLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the view that was not found.
      // For example, if btnSetCabins and imgCheckBusiness exist but imgCheckEconomy does not, the
      // message reports imgCheckEconomy and the remaining lookups never run.
      id = R.id.btnSetCabins;
      Button btnSetCabins = ViewBindings.findChildViewById(rootView, id);
      if (btnSetCabins == null) {
        break missingId;
      }

      id = R.id.imgCheckBusiness;
      ImageView imgCheckBusiness = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckBusiness == null) {
        break missingId;
      }

      id = R.id.imgCheckEconomy;
      ImageView imgCheckEconomy = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckEconomy == null) {
        break missingId;
      }

      id = R.id.imgCheckFirst;
      ImageView imgCheckFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckFirst == null) {
        break missingId;
      }

      id = R.id.relBusinessSelect;
      RelativeLayout relBusinessSelect = ViewBindings.findChildViewById(rootView, id);
      if (relBusinessSelect == null) {
        break missingId;
      }

      id = R.id.relEconomySelect;
      RelativeLayout relEconomySelect = ViewBindings.findChildViewById(rootView, id);
      if (relEconomySelect == null) {
        break missingId;
      }

      id = R.id.relFirstSelect;
      RelativeLayout relFirstSelect = ViewBindings.findChildViewById(rootView, id);
      if (relFirstSelect == null) {
        break missingId;
      }

      id = R.id.tvwBusinessLabel;
      TextView tvwBusinessLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwBusinessLabel == null) {
        break missingId;
      }

      id = R.id.tvwEconomyLabel;
      TextView tvwEconomyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwEconomyLabel == null) {
        break missingId;
      }

      id = R.id.tvwFirstLabel;
      TextView tvwFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwFirstLabel == null) {
        break missingId;
      }

      // Unlike the booking row binding, the root is cast only here. A root that is not a
      // RelativeLayout therefore passes all ten lookups and then fails with ClassCastException at
      // this line.
      return new BottomCabinsSelectionLayoutBinding((RelativeLayout) rootView, btnSetCabins,
          imgCheckBusiness, imgCheckEconomy, imgCheckFirst, relBusinessSelect, relEconomySelect,
          relFirstSelect, tvwBusinessLabel, tvwEconomyLabel, tvwFirstLabel);
    }
    // The full resource name, in "package:type/entry" form, identifies which required child is
    // absent. An id that these resources do not know makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
