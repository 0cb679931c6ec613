/*
 * Binds the hotel_room_selected_layout_row layout, whose RelativeLayout root holds a CardView, a
 * ShimmerFrameLayout, nested RelativeLayouts, image views, text views and one EditText. inflate
 * builds the tree and passes the root to bind. bind looks up twenty views by id in a fixed order,
 * stops at the first one missing and throws with that id's resource name. A returned binding
 * therefore has every field set, all from the one tree that getRoot returns. Nothing here reads or
 * writes the views' content; that is left to the caller.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syribex.flyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HotelRoomSelectedLayoutRowBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind stores the passed root here after casting it to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardRoomSelectedSummary;

  @NonNull
  public final ImageView imgAddSpecialRequest;

  @NonNull
  public final ImageView imgArrowSelectRoom;

  @NonNull
  public final RoundedImageView imgRoomSelected;

  @NonNull
  public final ImageView imgViewSpecialRequestIcon;

  /**
   * Found through a child lookup like the other fields, so it is a view nested inside the root
   * rather than the root itself.
   */
  @NonNull
  public final RelativeLayout relRoomSelectedRow;

  @NonNull
  public final RelativeLayout relSpecialReqArea;

  @NonNull
  public final RelativeLayout relSpecialRequest;

  @NonNull
  public final RelativeLayout relSpecialRequestDetails;

  @NonNull
  public final RelativeLayout relSpecialRequestEdit;

  @NonNull
  public final RelativeLayout relSpecialRequestTextDetails;

  /**
   * Declared as ShimmerFrameLayout, so the view with this id must be of that class or a subclass,
   * or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerRoomSummary;

  @NonNull
  public final TextView tvwMealType;

  @NonNull
  public final TextView tvwNightAndRoom;

  @NonNull
  public final TextView tvwNonRefundableText;

  @NonNull
  public final TextView tvwRoomTypeLabel;

  @NonNull
  public final TextView tvwSpecialRequestDetailsLabel;

  @NonNull
  public final TextView tvwSpecialRequestLabel;

  @NonNull
  public final TextView tvwSpecialRequests;

  @NonNull
  public final EditText txtSpecialRequests;

  /**
   * Private, so bind is the only way to get an instance. bind calls it only after all twenty
   * lookups succeed, so no argument is null.
   */
  private HotelRoomSelectedLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardRoomSelectedSummary, @NonNull ImageView imgAddSpecialRequest,
      @NonNull ImageView imgArrowSelectRoom, @NonNull RoundedImageView imgRoomSelected,
      @NonNull ImageView imgViewSpecialRequestIcon, @NonNull RelativeLayout relRoomSelectedRow,
      @NonNull RelativeLayout relSpecialReqArea, @NonNull RelativeLayout relSpecialRequest,
      @NonNull RelativeLayout relSpecialRequestDetails,
      @NonNull RelativeLayout relSpecialRequestEdit,
      @NonNull RelativeLayout relSpecialRequestTextDetails,
      @NonNull ShimmerFrameLayout shimmerRoomSummary, @NonNull TextView tvwMealType,
      @NonNull TextView tvwNightAndRoom, @NonNull TextView tvwNonRefundableText,
      @NonNull TextView tvwRoomTypeLabel, @NonNull TextView tvwSpecialRequestDetailsLabel,
      @NonNull TextView tvwSpecialRequestLabel, @NonNull TextView tvwSpecialRequests,
      @NonNull EditText txtSpecialRequests) {
    this.rootView = rootView;
    this.cardRoomSelectedSummary = cardRoomSelectedSummary;
    this.imgAddSpecialRequest = imgAddSpecialRequest;
    this.imgArrowSelectRoom = imgArrowSelectRoom;
    this.imgRoomSelected = imgRoomSelected;
    this.imgViewSpecialRequestIcon = imgViewSpecialRequestIcon;
    this.relRoomSelectedRow = relRoomSelectedRow;
    this.relSpecialReqArea = relSpecialReqArea;
    this.relSpecialRequest = relSpecialRequest;
    this.relSpecialRequestDetails = relSpecialRequestDetails;
    this.relSpecialRequestEdit = relSpecialRequestEdit;
    this.relSpecialRequestTextDetails = relSpecialRequestTextDetails;
    this.shimmerRoomSummary = shimmerRoomSummary;
    this.tvwMealType = tvwMealType;
    this.tvwNightAndRoom = tvwNightAndRoom;
    this.tvwNonRefundableText = tvwNonRefundableText;
    this.tvwRoomTypeLabel = tvwRoomTypeLabel;
    this.tvwSpecialRequestDetailsLabel = tvwSpecialRequestDetailsLabel;
    this.tvwSpecialRequestLabel = tvwSpecialRequestLabel;
    this.tvwSpecialRequests = tvwSpecialRequests;
    this.txtSpecialRequests = txtSpecialRequests;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelRoomSelectedLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout_
    // attributes are dropped; the overload below keeps them when a parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelRoomSelectedLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching. With true, the inflater would return the
    // parent rather than the row root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.hotel_room_selected_layout_row, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelRoomSelectedLayoutRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the same reporting code below with id
    // already set, so the throw is written once for all twenty views.
    missingId: {
      id = R.id.cardRoomSelectedSummary;
      // Each lookup searches only the views below rootView and casts the result to the declared
      // type. A view with this id but a different type throws ClassCastException instead of taking
      // the null branch.
      CardView cardRoomSelectedSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardRoomSelectedSummary == null) {
        break missingId;
      }

      id = R.id.imgAddSpecialRequest;
      ImageView imgAddSpecialRequest = ViewBindings.findChildViewById(rootView, id);
      if (imgAddSpecialRequest == null) {
        break missingId;
      }

      id = R.id.imgArrowSelectRoom;
      ImageView imgArrowSelectRoom = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowSelectRoom == null) {
        break missingId;
      }

      id = R.id.imgRoomSelected;
      RoundedImageView imgRoomSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomSelected == null) {
        break missingId;
      }

      id = R.id.imgViewSpecialRequestIcon;
      ImageView imgViewSpecialRequestIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgViewSpecialRequestIcon == null) {
        break missingId;
      }

      id = R.id.relRoomSelectedRow;
      RelativeLayout relRoomSelectedRow = ViewBindings.findChildViewById(rootView, id);
      if (relRoomSelectedRow == null) {
        break missingId;
      }

      id = R.id.relSpecialReqArea;
      RelativeLayout relSpecialReqArea = ViewBindings.findChildViewById(rootView, id);
      if (relSpecialReqArea == null) {
        break missingId;
      }

      id = R.id.relSpecialRequest;
      RelativeLayout relSpecialRequest = ViewBindings.findChildViewById(rootView, id);
      if (relSpecialRequest == null) {
        break missingId;
      }

      id = R.id.relSpecialRequestDetails;
      RelativeLayout relSpecialRequestDetails = ViewBindings.findChildViewById(rootView, id);
      if (relSpecialRequestDetails == null) {
        break missingId;
      }

      id = R.id.relSpecialRequestEdit;
      RelativeLayout relSpecialRequestEdit = ViewBindings.findChildViewById(rootView, id);
      if (relSpecialRequestEdit == null) {
        break missingId;
      }

      id = R.id.relSpecialRequestTextDetails;
      RelativeLayout relSpecialRequestTextDetails = ViewBindings.findChildViewById(rootView, id);
      if (relSpecialRequestTextDetails == null) {
        break missingId;
      }

      id = R.id.shimmerRoomSummary;
      // If both shimmerRoomSummary and tvwMealType are missing, only shimmerRoomSummary is
      // reported, because the block is left at the first failure.
      ShimmerFrameLayout shimmerRoomSummary = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRoomSummary == null) {
        break missingId;
      }

      id = R.id.tvwMealType;
      TextView tvwMealType = ViewBindings.findChildViewById(rootView, id);
      if (tvwMealType == null) {
        break missingId;
      }

      id = R.id.tvwNightAndRoom;
      TextView tvwNightAndRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvwNightAndRoom == null) {
        break missingId;
      }

      id = R.id.tvwNonRefundableText;
      TextView tvwNonRefundableText = ViewBindings.findChildViewById(rootView, id);
      if (tvwNonRefundableText == null) {
        break missingId;
      }

      id = R.id.tvwRoomTypeLabel;
      TextView tvwRoomTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwRoomTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvwSpecialRequestDetailsLabel;
      TextView tvwSpecialRequestDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSpecialRequestDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tvwSpecialRequestLabel;
      TextView tvwSpecialRequestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSpecialRequestLabel == null) {
        break missingId;
      }

      id = R.id.tvwSpecialRequests;
      TextView tvwSpecialRequests = ViewBindings.findChildViewById(rootView, id);
      if (tvwSpecialRequests == null) {
        break missingId;
      }

      id = R.id.txtSpecialRequests;
      // Looked up last, so its absence is reported only when all nineteen views before it were
      // found.
      EditText txtSpecialRequests = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialRequests == null) {
        break missingId;
      }

      // Every local is non-null here. The root cast throws ClassCastException if the layout root
      // is not a RelativeLayout.
      return new HotelRoomSelectedLayoutRowBinding((RelativeLayout) rootView,
          cardRoomSelectedSummary, imgAddSpecialRequest, imgArrowSelectRoom, imgRoomSelected,
          imgViewSpecialRequestIcon, relRoomSelectedRow, relSpecialReqArea, relSpecialRequest,
          relSpecialRequestDetails, relSpecialRequestEdit, relSpecialRequestTextDetails,
          shimmerRoomSummary, tvwMealType, tvwNightAndRoom, tvwNonRefundableText, tvwRoomTypeLabel,
          tvwSpecialRequestDetailsLabel, tvwSpecialRequestLabel, tvwSpecialRequests,
          txtSpecialRequests);
    }
    // For a missing txtSpecialRequests, id still equals R.id.txtSpecialRequests, and
    // getResourceName gives a name of the form package:id/txtSpecialRequests, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any of these ids fails as soon as it is bound, as a NullPointerException
    // from bind rather than at a later use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
