/*
 * Binds the activity_room_details layout, whose root is a CoordinatorLayout, to typed fields in
 * the same way as ActivityRoomDetails2Binding but with a different set of views. Both inflate
 * overloads inflate without attaching during inflation and then hand the root to bind. bind
 * resolves each id in order, casts the result and passes everything to the private constructor. A
 * missing id ends the lookups and throws with that id's resource name, so an instance that exists
 * has every field set.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.syribex.flyakeed.R;

public final class ActivityRoomDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; bind casts the root once for this field and once for the
   * constructor's first argument.
   */
  @NonNull
  public final CoordinatorLayout activityRoomDetails;

  @NonNull
  public final AppBarLayout appBarRoomDetails;

  /**
   * btnBack and btnInvisible are looked up as ImageButton while btnSelectRoom is a plain Button,
   * so the layout must use a matching class for each id.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnInvisible;

  @NonNull
  public final Button btnSelectRoom;

  @NonNull
  public final CollapsingToolbarLayout ctRoomDetails;

  @NonNull
  public final FrameLayout frmBottomPriceSelect;

  @NonNull
  public final ImageView imgInfoRoomPrice;

  @NonNull
  public final ImageView imgRoomDetails;

  @NonNull
  public final RelativeLayout relFrmBottomPriceSelect;

  @NonNull
  public final Toolbar toolbarRoomDetails;

  @NonNull
  public final TextView tvwIncludesVatLabel;

  @NonNull
  public final TextView tvwRoomDetailsTitle;

  @NonNull
  public final TextView tvwRoomPrice;

  @NonNull
  public final TextView tvwRoomTotalPriceLabel;

  @NonNull
  public final TextView tvwRoomsAndNight;

  private ActivityRoomDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityRoomDetails, @NonNull AppBarLayout appBarRoomDetails,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnInvisible, @NonNull Button btnSelectRoom,
      @NonNull CollapsingToolbarLayout ctRoomDetails, @NonNull FrameLayout frmBottomPriceSelect,
      @NonNull ImageView imgInfoRoomPrice, @NonNull ImageView imgRoomDetails,
      @NonNull RelativeLayout relFrmBottomPriceSelect, @NonNull Toolbar toolbarRoomDetails,
      @NonNull TextView tvwIncludesVatLabel, @NonNull TextView tvwRoomDetailsTitle,
      @NonNull TextView tvwRoomPrice, @NonNull TextView tvwRoomTotalPriceLabel,
      @NonNull TextView tvwRoomsAndNight) {
    this.rootView = rootView;
    this.activityRoomDetails = activityRoomDetails;
    this.appBarRoomDetails = appBarRoomDetails;
    this.btnBack = btnBack;
    this.btnInvisible = btnInvisible;
    this.btnSelectRoom = btnSelectRoom;
    this.ctRoomDetails = ctRoomDetails;
    this.frmBottomPriceSelect = frmBottomPriceSelect;
    this.imgInfoRoomPrice = imgInfoRoomPrice;
    this.imgRoomDetails = imgRoomDetails;
    this.relFrmBottomPriceSelect = relFrmBottomPriceSelect;
    this.toolbarRoomDetails = toolbarRoomDetails;
    this.tvwIncludesVatLabel = tvwIncludesVatLabel;
    this.tvwRoomDetailsTitle = tvwRoomDetailsTitle;
    this.tvwRoomPrice = tvwRoomPrice;
    this.tvwRoomTotalPriceLabel = tvwRoomTotalPriceLabel;
    this.tvwRoomsAndNight = tvwRoomsAndNight;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent; the caller has to attach getRoot() itself.
   */
  @NonNull
  public static ActivityRoomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; parent, when given,
    // supplies LayoutParams, and with attachToParent true but parent null the addView call below
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_room_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root from activity_room_details; a root that is not a CoordinatorLayout, such as the
   * LinearLayout from activity_room_details2, fails the first cast before any id is checked.
   */
  @NonNull
  public static ActivityRoomDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      CoordinatorLayout activityRoomDetails = (CoordinatorLayout) rootView;

      id = R.id.appBarRoomDetails;
      AppBarLayout appBarRoomDetails = ViewBindings.findChildViewById(rootView, id);
      if (appBarRoomDetails == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnInvisible;
      ImageButton btnInvisible = ViewBindings.findChildViewById(rootView, id);
      if (btnInvisible == null) {
        break missingId;
      }

      id = R.id.btnSelectRoom;
      Button btnSelectRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectRoom == null) {
        break missingId;
      }

      id = R.id.ctRoomDetails;
      // CollapsingToolbarLayout comes from the Material library; an element with this id of any
      // other class fails the cast instead of reaching the missing-view path.
      CollapsingToolbarLayout ctRoomDetails = ViewBindings.findChildViewById(rootView, id);
      if (ctRoomDetails == null) {
        break missingId;
      }

      id = R.id.frmBottomPriceSelect;
      FrameLayout frmBottomPriceSelect = ViewBindings.findChildViewById(rootView, id);
      if (frmBottomPriceSelect == null) {
        break missingId;
      }

      id = R.id.imgInfoRoomPrice;
      ImageView imgInfoRoomPrice = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoRoomPrice == null) {
        break missingId;
      }

      id = R.id.imgRoomDetails;
      ImageView imgRoomDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomDetails == null) {
        break missingId;
      }

      id = R.id.relFrmBottomPriceSelect;
      RelativeLayout relFrmBottomPriceSelect = ViewBindings.findChildViewById(rootView, id);
      if (relFrmBottomPriceSelect == null) {
        break missingId;
      }

      // Although both binding classes use the id name toolbarRoomDetails, each looks it up only
      // inside its own root view, so the two layouts do not interfere.
      id = R.id.toolbarRoomDetails;
      Toolbar toolbarRoomDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoomDetails == null) {
        break missingId;
      }

      id = R.id.tvwIncludesVatLabel;
      TextView tvwIncludesVatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwIncludesVatLabel == null) {
        break missingId;
      }

      id = R.id.tvwRoomDetailsTitle;
      TextView tvwRoomDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvwRoomPrice;
      TextView tvwRoomPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomPrice == null) {
        break missingId;
      }

      id = R.id.tvwRoomTotalPriceLabel;
      TextView tvwRoomTotalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomTotalPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvwRoomsAndNight;
      TextView tvwRoomsAndNight = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomsAndNight == null) {
        break missingId;
      }

      // Reached only when every findChildViewById call returned a view; otherwise control jumps
      // past this return to the throw below.
      return new ActivityRoomDetailsBinding((CoordinatorLayout) rootView, activityRoomDetails,
          appBarRoomDetails, btnBack, btnInvisible, btnSelectRoom, ctRoomDetails,
          frmBottomPriceSelect, imgInfoRoomPrice, imgRoomDetails, relFrmBottomPriceSelect,
          toolbarRoomDetails, tvwIncludesVatLabel, tvwRoomDetailsTitle, tvwRoomPrice,
          tvwRoomTotalPriceLabel, tvwRoomsAndNight);
    }
    // id still holds the lookup that failed, for example R.id.frmBottomPriceSelect if that view
    // was absent, and getResourceName converts it to a name ending in id/frmBottomPriceSelect for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
