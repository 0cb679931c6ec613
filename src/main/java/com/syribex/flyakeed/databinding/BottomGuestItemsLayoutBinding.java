/*
 * Binds the bottom_guest_items_layout layout, whose RelativeLayout root holds six TextViews, among
 * them tvwOneAdultOneRoom and tvwMoreOptions. bind first takes the root itself as
 * fragmentHistoryMenuBottom, then looks up the six text views one by one. The first id with no
 * view ends binding with a NullPointerException naming it. The inflate overloads only build the
 * tree and call bind.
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

public final class BottomGuestItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as getRoot(): bind assigns it by casting the root, with no id lookup, so it cannot
   * be reported missing.
   */
  @NonNull
  public final RelativeLayout fragmentHistoryMenuBottom;

  @NonNull
  public final TextView tvwFourAdultOneRoom;

  @NonNull
  public final TextView tvwMoreOptions;

  @NonNull
  public final TextView tvwOneAdultOneRoom;

  @NonNull
  public final TextView tvwThreeAdultOneRoom;

  @NonNull
  public final TextView tvwTwoAdultOneRoom;

  @NonNull
  public final TextView tvwTwoAdultTwoRoom;

  private BottomGuestItemsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentHistoryMenuBottom, @NonNull TextView tvwFourAdultOneRoom,
      @NonNull TextView tvwMoreOptions, @NonNull TextView tvwOneAdultOneRoom,
      @NonNull TextView tvwThreeAdultOneRoom, @NonNull TextView tvwTwoAdultOneRoom,
      @NonNull TextView tvwTwoAdultTwoRoom) {
    this.rootView = rootView;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.tvwFourAdultOneRoom = tvwFourAdultOneRoom;
    this.tvwMoreOptions = tvwMoreOptions;
    this.tvwOneAdultOneRoom = tvwOneAdultOneRoom;
    this.tvwThreeAdultOneRoom = tvwThreeAdultOneRoom;
    this.tvwTwoAdultOneRoom = tvwTwoAdultOneRoom;
    this.tvwTwoAdultTwoRoom = tvwTwoAdultTwoRoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomGuestItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomGuestItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, which bind casts to RelativeLayout; parent
    // only supplies its LayoutParams.
    View root = inflater.inflate(R.layout.bottom_guest_items_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the root remains in parent even if bind
      // below throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Text views are resolved in alphabetical order of their ids: with tvwOneAdultOneRoom and
   * tvwFourAdultOneRoom both absent, the message names tvwFourAdultOneRoom, which is looked up
   * first.
   */
  @NonNull
  public static BottomGuestItemsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root of the wrong class throws
      // ClassCastException and never reaches the missing-id message.
      RelativeLayout fragmentHistoryMenuBottom = (RelativeLayout) rootView;

      id = R.id.tvwFourAdultOneRoom;
      TextView tvwFourAdultOneRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvwFourAdultOneRoom == null) {
        break missingId;
      }

      id = R.id.tvwMoreOptions;
      TextView tvwMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvwMoreOptions == null) {
        break missingId;
      }

      id = R.id.tvwOneAdultOneRoom;
      TextView tvwOneAdultOneRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvwOneAdultOneRoom == null) {
        break missingId;
      }

      id = R.id.tvwThreeAdultOneRoom;
      TextView tvwThreeAdultOneRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvwThreeAdultOneRoom == null) {
        break missingId;
      }

      id = R.id.tvwTwoAdultOneRoom;
      TextView tvwTwoAdultOneRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvwTwoAdultOneRoom == null) {
        break missingId;
      }

      id = R.id.tvwTwoAdultTwoRoom;
      TextView tvwTwoAdultTwoRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvwTwoAdultTwoRoom == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so two fields hold the same
      // view.
      return new BottomGuestItemsLayoutBinding((RelativeLayout) rootView,
          fragmentHistoryMenuBottom, tvwFourAdultOneRoom, tvwMoreOptions, tvwOneAdultOneRoom,
          tvwThreeAdultOneRoom, tvwTwoAdultOneRoom, tvwTwoAdultTwoRoom);
    }
    // id here is always the one set just before the failed lookup, since every break follows an
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
