/*
 * Gives typed, ready-to-use references to every required child of the layout
 * R.layout.layout_chat_message_receiver_row, so callers never look views up by id themselves.
 * Either inflate overload has LayoutInflater build the tree, attaches it to a parent if asked, and
 * then hands the new root to bind. bind looks up each required id in a fixed order. Only when all
 * of them are found does it call the private constructor, which stores every reference in a final
 * field. If any id is absent, bind throws a NullPointerException naming the first one that was
 * missing. An instance holds no state beyond these references, and its root is reached through
 * getRoot.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vipulasri.ticketview.TicketView;

public final class LayoutChatMessageReceiverRowBinding implements ViewBinding {
  /**
   * Top of the bound view tree. bind casts the view it was given to RelativeLayout and stores that
   * same object here. The field is private and is read only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and is set exactly once by the private constructor. bind
   * reaches that constructor only after each lookup returned non-null, so callers can read these
   * fields without null checks. They point at the live views under rootView, so changes made
   * through them show up in that tree.
   */
  @NonNull
  public final ImageButton btnCancelDownloadFile;

  @NonNull
  public final ImageButton btnCancelDownloadImg;

  @NonNull
  public final ImageButton btnDownloadFile;

  @NonNull
  public final ImageButton btnDownloadImg;

  @NonNull
  public final ImageButton btnPause;

  @NonNull
  public final ImageButton btnPlay;

  /**
   * This is the only field declared as Button rather than ImageButton. Button extends TextView
   * while ImageButton extends ImageView, so the two cannot stand in for each other here.
   */
  @NonNull
  public final Button btnResendChangeRequest;

  /**
   * Declared with the androidx CardView class imported above, so the view under this id must be
   * that class or a subclass of it.
   */
  @NonNull
  public final CardView cardMessage;

  @NonNull
  public final ImageView imgApproveSelected;

  @NonNull
  public final ImageView imgCancelSadadSelected;

  @NonNull
  public final ImageView imgCreditCardPaymentIcon;

  @NonNull
  public final ImageView imgFileIcon;

  /**
   * Declared as RoundedImageView rather than ImageView, so callers can use that class's own
   * methods without a cast. The layout must use that class, or a subclass, for this id.
   */
  @NonNull
  public final RoundedImageView imgFileThumbnail;

  @NonNull
  public final RoundedImageView imgMessage;

  @NonNull
  public final ImageView imgNegativeChoosePayment;

  @NonNull
  public final ImageView imgNegativeSelected;

  @NonNull
  public final ImageView imgNotApproveSelected;

  @NonNull
  public final ImageView imgPositiveChoosePayment;

  @NonNull
  public final ImageView imgPositiveChoosePaymentCreditCardIcon;

  @NonNull
  public final ImageView imgPositiveSelected;

  @NonNull
  public final ImageView imgSadadInsSelected;

  /**
   * Declared as LinearLayout. Because TableLayout extends LinearLayout, bind would also accept a
   * TableLayout under this id.
   */
  @NonNull
  public final LinearLayout lnrValidDateAndTime;

  /**
   * The ProgressBar fields are declared with the framework type only. bind accepts any subclass
   * for them, SeekBar included, so callers that need subclass methods must cast.
   */
  @NonNull
  public final ProgressBar pbarApproveSelected;

  @NonNull
  public final ProgressBar pbarCancelSadadPayment;

  @NonNull
  public final ProgressBar pbarDownloadFile;

  @NonNull
  public final ProgressBar pbarDownloadImage;

  @NonNull
  public final ProgressBar pbarNegative;

  @NonNull
  public final ProgressBar pbarNegativeChoosePayment;

  @NonNull
  public final ProgressBar pbarNotApprove;

  @NonNull
  public final ProgressBar pbarPositive;

  @NonNull
  public final ProgressBar pbarPositiveChoosePayment;

  @NonNull
  public final ProgressBar pbarResendChangeRequest;

  @NonNull
  public final ProgressBar pbarSadadIns;

  @NonNull
  public final ProgressBar progressBarSound;

  @NonNull
  public final ProgressBar progressFetchFile;

  @NonNull
  public final ProgressBar progressFetchImage;

  /**
   * The RelativeLayout fields refer to containers inside the live tree. Changing a container's
   * visibility or children through these references changes what rootView shows.
   */
  @NonNull
  public final RelativeLayout relApproveChangeRequest;

  @NonNull
  public final RelativeLayout relCancelSadadPayment;

  @NonNull
  public final RelativeLayout relChangeReqDetails;

  @NonNull
  public final RelativeLayout relChangeReqPriceDetails;

  @NonNull
  public final RelativeLayout relChangeRequest;

  @NonNull
  public final RelativeLayout relChoosePayment;

  @NonNull
  public final RelativeLayout relChoosePaymentDetails;

  @NonNull
  public final RelativeLayout relDownloadFile;

  @NonNull
  public final RelativeLayout relDownloadImage;

  @NonNull
  public final RelativeLayout relFileView;

  @NonNull
  public final RelativeLayout relImageMessage;

  @NonNull
  public final RelativeLayout relInstruction1;

  @NonNull
  public final RelativeLayout relInstruction2;

  @NonNull
  public final RelativeLayout relNegative;

  @NonNull
  public final RelativeLayout relNegativeChoosePayment;

  @NonNull
  public final RelativeLayout relNewDeparture;

  @NonNull
  public final RelativeLayout relNewReturn;

  @NonNull
  public final RelativeLayout relNotApproveChangeRequest;

  @NonNull
  public final RelativeLayout relPaymentFeesAndButtons;

  @NonNull
  public final RelativeLayout relPositive;

  @NonNull
  public final RelativeLayout relPositiveChoosePayment;

  @NonNull
  public final RelativeLayout relResendChangeRequest;

  @NonNull
  public final RelativeLayout relSadadInstructions;

  @NonNull
  public final RelativeLayout relSound;

  @NonNull
  public final RelativeLayout relThumbnail;

  /**
   * Declared as LinearLayout, even though the neighbouring rel-prefixed fields are
   * RelativeLayouts. Code that treats it as a RelativeLayout will not compile, and the XML element
   * for this id must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout relValidDateTimeChoosePayment;

  @NonNull
  public final RelativeLayout relViewPaymentInstructions;

  @NonNull
  public final RelativeLayout relViewWithChoices;

  /**
   * SeekBar is a subclass of ProgressBar, so this field offers the seek-specific API on top of the
   * ProgressBar methods the fields above have.
   */
  @NonNull
  public final SeekBar sbAudioProgress;

  /**
   * Both table fields are declared as TableLayout, which is itself a LinearLayout. Rows added
   * through these references become part of the tree under rootView.
   */
  @NonNull
  public final TableLayout tblNewDepartureFlights;

  @NonNull
  public final TableLayout tblNewReturnFlights;

  /**
   * Both TicketView fields are declared with the library class itself, so the layout must use that
   * class, or a subclass, for these ids.
   */
  @NonNull
  public final TicketView ticketViewChangeRequest;

  @NonNull
  public final TicketView ticketViewChoosePayment;

  /**
   * The TextView fields accept any TextView subclass in the layout, since bind types them only as
   * TextView.
   */
  @NonNull
  public final TextView tvwApproveTextLabel;

  @NonNull
  public final TextView tvwCancelSadadLabel;

  @NonNull
  public final TextView tvwChangesFeeAmount;

  @NonNull
  public final TextView tvwChangesFees;

  @NonNull
  public final TextView tvwChatName;

  @NonNull
  public final TextView tvwFileName;

  @NonNull
  public final TextView tvwFileSize;

  @NonNull
  public final TextView tvwInstruction1;

  @NonNull
  public final TextView tvwInstruction2;

  @NonNull
  public final TextView tvwMessage;

  @NonNull
  public final TextView tvwMessageChoosePayment;

  @NonNull
  public final TextView tvwMessageOptionType;

  @NonNull
  public final TextView tvwMessageRequest;

  @NonNull
  public final TextView tvwNegativeButtonLabel;

  @NonNull
  public final TextView tvwNegativeChoosePaymentLabel;

  @NonNull
  public final TextView tvwNewDepartureLabel;

  @NonNull
  public final TextView tvwNewReturnLabel;

  @NonNull
  public final TextView tvwNo1;

  @NonNull
  public final TextView tvwNo2;

  @NonNull
  public final TextView tvwNotApproveTextLabel;

  @NonNull
  public final TextView tvwPassengerNames;

  @NonNull
  public final TextView tvwPositiveButtonLabel;

  @NonNull
  public final TextView tvwPositiveChoosePaymentLabel;

  @NonNull
  public final TextView tvwResendTextMessage;

  @NonNull
  public final TextView tvwSlash;

  @NonNull
  public final TextView tvwSoundDuration;

  @NonNull
  public final TextView tvwSoundTotalDuration;

  @NonNull
  public final TextView tvwTimeStamp;

  @NonNull
  public final TextView tvwTotalChangesFeeLabel;

  @NonNull
  public final TextView tvwTotalChangesFeePayment;

  @NonNull
  public final TextView tvwValidDateTime;

  @NonNull
  public final TextView tvwValidForLabel;

  @NonNull
  public final TextView tvwValidUntilChangePayment;

  @NonNull
  public final TextView tvwValidityTimeChangePayment;

  @NonNull
  public final TextView tvwViewPaymentInstructionsLabel;

  /**
   * Declared as plain View, so the layout may use any view class for this id. Only the View API is
   * available through this field.
   */
  @NonNull
  public final View vwInvi;

  /**
   * Private, so instances are created only by bind. It performs no checks and relies on bind
   * having already rejected any null lookup.
   */
  private LayoutChatMessageReceiverRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCancelDownloadFile, @NonNull ImageButton btnCancelDownloadImg,
      @NonNull ImageButton btnDownloadFile, @NonNull ImageButton btnDownloadImg,
      @NonNull ImageButton btnPause, @NonNull ImageButton btnPlay,
      @NonNull Button btnResendChangeRequest, @NonNull CardView cardMessage,
      @NonNull ImageView imgApproveSelected, @NonNull ImageView imgCancelSadadSelected,
      @NonNull ImageView imgCreditCardPaymentIcon, @NonNull ImageView imgFileIcon,
      @NonNull RoundedImageView imgFileThumbnail, @NonNull RoundedImageView imgMessage,
      @NonNull ImageView imgNegativeChoosePayment, @NonNull ImageView imgNegativeSelected,
      @NonNull ImageView imgNotApproveSelected, @NonNull ImageView imgPositiveChoosePayment,
      @NonNull ImageView imgPositiveChoosePaymentCreditCardIcon,
      @NonNull ImageView imgPositiveSelected, @NonNull ImageView imgSadadInsSelected,
      @NonNull LinearLayout lnrValidDateAndTime, @NonNull ProgressBar pbarApproveSelected,
      @NonNull ProgressBar pbarCancelSadadPayment, @NonNull ProgressBar pbarDownloadFile,
      @NonNull ProgressBar pbarDownloadImage, @NonNull ProgressBar pbarNegative,
      @NonNull ProgressBar pbarNegativeChoosePayment, @NonNull ProgressBar pbarNotApprove,
      @NonNull ProgressBar pbarPositive, @NonNull ProgressBar pbarPositiveChoosePayment,
      @NonNull ProgressBar pbarResendChangeRequest, @NonNull ProgressBar pbarSadadIns,
      @NonNull ProgressBar progressBarSound, @NonNull ProgressBar progressFetchFile,
      @NonNull ProgressBar progressFetchImage, @NonNull RelativeLayout relApproveChangeRequest,
      @NonNull RelativeLayout relCancelSadadPayment, @NonNull RelativeLayout relChangeReqDetails,
      @NonNull RelativeLayout relChangeReqPriceDetails, @NonNull RelativeLayout relChangeRequest,
      @NonNull RelativeLayout relChoosePayment, @NonNull RelativeLayout relChoosePaymentDetails,
      @NonNull RelativeLayout relDownloadFile, @NonNull RelativeLayout relDownloadImage,
      @NonNull RelativeLayout relFileView, @NonNull RelativeLayout relImageMessage,
      @NonNull RelativeLayout relInstruction1, @NonNull RelativeLayout relInstruction2,
      @NonNull RelativeLayout relNegative, @NonNull RelativeLayout relNegativeChoosePayment,
      @NonNull RelativeLayout relNewDeparture, @NonNull RelativeLayout relNewReturn,
      @NonNull RelativeLayout relNotApproveChangeRequest,
      @NonNull RelativeLayout relPaymentFeesAndButtons, @NonNull RelativeLayout relPositive,
      @NonNull RelativeLayout relPositiveChoosePayment,
      @NonNull RelativeLayout relResendChangeRequest, @NonNull RelativeLayout relSadadInstructions,
      @NonNull RelativeLayout relSound, @NonNull RelativeLayout relThumbnail,
      @NonNull LinearLayout relValidDateTimeChoosePayment,
      @NonNull RelativeLayout relViewPaymentInstructions, @NonNull RelativeLayout relViewWithChoices,
      @NonNull SeekBar sbAudioProgress, @NonNull TableLayout tblNewDepartureFlights,
      @NonNull TableLayout tblNewReturnFlights, @NonNull TicketView ticketViewChangeRequest,
      @NonNull TicketView ticketViewChoosePayment, @NonNull TextView tvwApproveTextLabel,
      @NonNull TextView tvwCancelSadadLabel, @NonNull TextView tvwChangesFeeAmount,
      @NonNull TextView tvwChangesFees, @NonNull TextView tvwChatName, @NonNull TextView tvwFileName,
      @NonNull TextView tvwFileSize, @NonNull TextView tvwInstruction1,
      @NonNull TextView tvwInstruction2, @NonNull TextView tvwMessage,
      @NonNull TextView tvwMessageChoosePayment, @NonNull TextView tvwMessageOptionType,
      @NonNull TextView tvwMessageRequest, @NonNull TextView tvwNegativeButtonLabel,
      @NonNull TextView tvwNegativeChoosePaymentLabel, @NonNull TextView tvwNewDepartureLabel,
      @NonNull TextView tvwNewReturnLabel, @NonNull TextView tvwNo1, @NonNull TextView tvwNo2,
      @NonNull TextView tvwNotApproveTextLabel, @NonNull TextView tvwPassengerNames,
      @NonNull TextView tvwPositiveButtonLabel, @NonNull TextView tvwPositiveChoosePaymentLabel,
      @NonNull TextView tvwResendTextMessage, @NonNull TextView tvwSlash,
      @NonNull TextView tvwSoundDuration, @NonNull TextView tvwSoundTotalDuration,
      @NonNull TextView tvwTimeStamp, @NonNull TextView tvwTotalChangesFeeLabel,
      @NonNull TextView tvwTotalChangesFeePayment, @NonNull TextView tvwValidDateTime,
      @NonNull TextView tvwValidForLabel, @NonNull TextView tvwValidUntilChangePayment,
      @NonNull TextView tvwValidityTimeChangePayment,
      @NonNull TextView tvwViewPaymentInstructionsLabel, @NonNull View vwInvi) {
    this.rootView = rootView;
    // Assignments map parameters to fields one to one. Because each field is final, leaving a
    // parameter unassigned would fail compilation, which keeps the parameter list and the field
    // list in step.
    this.btnCancelDownloadFile = btnCancelDownloadFile;
    this.btnCancelDownloadImg = btnCancelDownloadImg;
    this.btnDownloadFile = btnDownloadFile;
    this.btnDownloadImg = btnDownloadImg;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnResendChangeRequest = btnResendChangeRequest;
    this.cardMessage = cardMessage;
    this.imgApproveSelected = imgApproveSelected;
    this.imgCancelSadadSelected = imgCancelSadadSelected;
    this.imgCreditCardPaymentIcon = imgCreditCardPaymentIcon;
    this.imgFileIcon = imgFileIcon;
    this.imgFileThumbnail = imgFileThumbnail;
    this.imgMessage = imgMessage;
    this.imgNegativeChoosePayment = imgNegativeChoosePayment;
    this.imgNegativeSelected = imgNegativeSelected;
    this.imgNotApproveSelected = imgNotApproveSelected;
    this.imgPositiveChoosePayment = imgPositiveChoosePayment;
    this.imgPositiveChoosePaymentCreditCardIcon = imgPositiveChoosePaymentCreditCardIcon;
    this.imgPositiveSelected = imgPositiveSelected;
    this.imgSadadInsSelected = imgSadadInsSelected;
    this.lnrValidDateAndTime = lnrValidDateAndTime;
    this.pbarApproveSelected = pbarApproveSelected;
    this.pbarCancelSadadPayment = pbarCancelSadadPayment;
    this.pbarDownloadFile = pbarDownloadFile;
    this.pbarDownloadImage = pbarDownloadImage;
    this.pbarNegative = pbarNegative;
    this.pbarNegativeChoosePayment = pbarNegativeChoosePayment;
    this.pbarNotApprove = pbarNotApprove;
    this.pbarPositive = pbarPositive;
    this.pbarPositiveChoosePayment = pbarPositiveChoosePayment;
    this.pbarResendChangeRequest = pbarResendChangeRequest;
    this.pbarSadadIns = pbarSadadIns;
    this.progressBarSound = progressBarSound;
    this.progressFetchFile = progressFetchFile;
    this.progressFetchImage = progressFetchImage;
    this.relApproveChangeRequest = relApproveChangeRequest;
    this.relCancelSadadPayment = relCancelSadadPayment;
    this.relChangeReqDetails = relChangeReqDetails;
    this.relChangeReqPriceDetails = relChangeReqPriceDetails;
    this.relChangeRequest = relChangeRequest;
    this.relChoosePayment = relChoosePayment;
    this.relChoosePaymentDetails = relChoosePaymentDetails;
    this.relDownloadFile = relDownloadFile;
    this.relDownloadImage = relDownloadImage;
    this.relFileView = relFileView;
    this.relImageMessage = relImageMessage;
    this.relInstruction1 = relInstruction1;
    this.relInstruction2 = relInstruction2;
    this.relNegative = relNegative;
    this.relNegativeChoosePayment = relNegativeChoosePayment;
    this.relNewDeparture = relNewDeparture;
    this.relNewReturn = relNewReturn;
    this.relNotApproveChangeRequest = relNotApproveChangeRequest;
    this.relPaymentFeesAndButtons = relPaymentFeesAndButtons;
    this.relPositive = relPositive;
    this.relPositiveChoosePayment = relPositiveChoosePayment;
    this.relResendChangeRequest = relResendChangeRequest;
    this.relSadadInstructions = relSadadInstructions;
    this.relSound = relSound;
    this.relThumbnail = relThumbnail;
    this.relValidDateTimeChoosePayment = relValidDateTimeChoosePayment;
    this.relViewPaymentInstructions = relViewPaymentInstructions;
    this.relViewWithChoices = relViewWithChoices;
    this.sbAudioProgress = sbAudioProgress;
    this.tblNewDepartureFlights = tblNewDepartureFlights;
    this.tblNewReturnFlights = tblNewReturnFlights;
    this.ticketViewChangeRequest = ticketViewChangeRequest;
    this.ticketViewChoosePayment = ticketViewChoosePayment;
    this.tvwApproveTextLabel = tvwApproveTextLabel;
    this.tvwCancelSadadLabel = tvwCancelSadadLabel;
    this.tvwChangesFeeAmount = tvwChangesFeeAmount;
    this.tvwChangesFees = tvwChangesFees;
    this.tvwChatName = tvwChatName;
    this.tvwFileName = tvwFileName;
    this.tvwFileSize = tvwFileSize;
    this.tvwInstruction1 = tvwInstruction1;
    this.tvwInstruction2 = tvwInstruction2;
    this.tvwMessage = tvwMessage;
    this.tvwMessageChoosePayment = tvwMessageChoosePayment;
    this.tvwMessageOptionType = tvwMessageOptionType;
    this.tvwMessageRequest = tvwMessageRequest;
    this.tvwNegativeButtonLabel = tvwNegativeButtonLabel;
    this.tvwNegativeChoosePaymentLabel = tvwNegativeChoosePaymentLabel;
    this.tvwNewDepartureLabel = tvwNewDepartureLabel;
    this.tvwNewReturnLabel = tvwNewReturnLabel;
    this.tvwNo1 = tvwNo1;
    this.tvwNo2 = tvwNo2;
    this.tvwNotApproveTextLabel = tvwNotApproveTextLabel;
    this.tvwPassengerNames = tvwPassengerNames;
    this.tvwPositiveButtonLabel = tvwPositiveButtonLabel;
    this.tvwPositiveChoosePaymentLabel = tvwPositiveChoosePaymentLabel;
    this.tvwResendTextMessage = tvwResendTextMessage;
    this.tvwSlash = tvwSlash;
    this.tvwSoundDuration = tvwSoundDuration;
    this.tvwSoundTotalDuration = tvwSoundTotalDuration;
    this.tvwTimeStamp = tvwTimeStamp;
    this.tvwTotalChangesFeeLabel = tvwTotalChangesFeeLabel;
    this.tvwTotalChangesFeePayment = tvwTotalChangesFeePayment;
    this.tvwValidDateTime = tvwValidDateTime;
    this.tvwValidForLabel = tvwValidForLabel;
    this.tvwValidUntilChangePayment = tvwValidUntilChangePayment;
    this.tvwValidityTimeChangePayment = tvwValidityTimeChangePayment;
    this.tvwViewPaymentInstructionsLabel = tvwViewPaymentInstructionsLabel;
    this.vwInvi = vwInvi;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower return type RelativeLayout, which Java allows
   * as a covariant return, so callers get the layout type without a cast. This is the view a
   * caller adds to a hierarchy when inflate was called without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent the
   * inflater has no ViewGroup to build layout params from, so the root's XML layout_ attributes
   * are dropped. A view added later gets the default params of its new parent instead.
   */
  @NonNull
  public static LayoutChatMessageReceiverRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build the root's layout params from its XML layout_
   * attributes, even when attachToParent is false.
   */
  @NonNull
  public static LayoutChatMessageReceiverRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. With true, LayoutInflater.inflate returns parent rather than
    // the inflated view, and bind would then search parent's tree and try to cast parent to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.layout_chat_message_receiver_row, parent, false);
    // Attaching is done by hand afterwards, so the value handed to bind is always the inflated
    // root. This branch needs a non-null parent, because attachToParent true with parent null
    // calls addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is missing and attachToParent is true, the
    // exception is thrown with the inflated root already added to parent.
    return bind(root);
  }

  /**
   * Builds the binding only when every required child of rootView is found. The first absent id
   * ends the search and becomes the exception message, so one call reports only one missing view
   * even if several are absent. rootView must be a RelativeLayout, because the constructor call
   * casts it. The view may come from any inflation, not only from the inflate methods above.
   */
  @NonNull
  public static LayoutChatMessageReceiverRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The labeled block works like a jump target: each failed lookup breaks out to the code after
    // the block. The successful path leaves only through the return at its end, so the throw after
    // the block is reached only on failure.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView and does not match
      // rootView itself, so an id placed on the root would count as missing. The generic result
      // type is inferred from the variable it is assigned to.
      id = R.id.btnCancelDownloadFile;
      // If this id exists but belongs to a view that is not an ImageButton, the cast implied by
      // the assignment throws ClassCastException here, rather than the NullPointerException used
      // for absent views.
      ImageButton btnCancelDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDownloadFile == null) {
        break missingId;
      }

      // Each step sets id before its lookup, never after. So at any break, id names the view that
      // failed, not the last one that was found.
      id = R.id.btnCancelDownloadImg;
      ImageButton btnCancelDownloadImg = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDownloadImg == null) {
        break missingId;
      }

      id = R.id.btnDownloadFile;
      ImageButton btnDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadFile == null) {
        break missingId;
      }

      id = R.id.btnDownloadImg;
      ImageButton btnDownloadImg = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadImg == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, not in layout order. For example, if both
      // btnPause and btnPlay were absent, btnPause is checked first and is the only one named in
      // the error.
      id = R.id.btnPause;
      ImageButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      // A Button is required here. An ImageButton under this id would fail the cast, because
      // ImageButton extends ImageView, not Button.
      id = R.id.btnResendChangeRequest;
      Button btnResendChangeRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnResendChangeRequest == null) {
        break missingId;
      }

      // The view under this id must be the androidx CardView or a subclass of it. A plain
      // FrameLayout would fail the cast.
      id = R.id.cardMessage;
      CardView cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      // ImageButton is a subclass of ImageView, so these ImageView lookups also accept an
      // ImageButton under the same id. The ImageButton lookups above reject a plain ImageView.
      id = R.id.imgApproveSelected;
      ImageView imgApproveSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgApproveSelected == null) {
        break missingId;
      }

      id = R.id.imgCancelSadadSelected;
      ImageView imgCancelSadadSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelSadadSelected == null) {
        break missingId;
      }

      id = R.id.imgCreditCardPaymentIcon;
      ImageView imgCreditCardPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCreditCardPaymentIcon == null) {
        break missingId;
      }

      id = R.id.imgFileIcon;
      ImageView imgFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFileIcon == null) {
        break missingId;
      }

      // Unlike the ImageView lookups, this one needs the layout to use RoundedImageView or a
      // subclass for this id. Replacing it with a plain ImageView in the XML would throw
      // ClassCastException at this line.
      id = R.id.imgFileThumbnail;
      RoundedImageView imgFileThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgFileThumbnail == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      RoundedImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.imgNegativeChoosePayment;
      ImageView imgNegativeChoosePayment = ViewBindings.findChildViewById(rootView, id);
      if (imgNegativeChoosePayment == null) {
        break missingId;
      }

      id = R.id.imgNegativeSelected;
      ImageView imgNegativeSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgNegativeSelected == null) {
        break missingId;
      }

      id = R.id.imgNotApproveSelected;
      ImageView imgNotApproveSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgNotApproveSelected == null) {
        break missingId;
      }

      id = R.id.imgPositiveChoosePayment;
      ImageView imgPositiveChoosePayment = ViewBindings.findChildViewById(rootView, id);
      if (imgPositiveChoosePayment == null) {
        break missingId;
      }

      id = R.id.imgPositiveChoosePaymentCreditCardIcon;
      ImageView imgPositiveChoosePaymentCreditCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPositiveChoosePaymentCreditCardIcon == null) {
        break missingId;
      }

      id = R.id.imgPositiveSelected;
      ImageView imgPositiveSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgPositiveSelected == null) {
        break missingId;
      }

      id = R.id.imgSadadInsSelected;
      ImageView imgSadadInsSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSadadInsSelected == null) {
        break missingId;
      }

      // TableLayout extends LinearLayout, so a TableLayout under this id would pass this lookup,
      // whereas a RelativeLayout would not.
      id = R.id.lnrValidDateAndTime;
      LinearLayout lnrValidDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (lnrValidDateAndTime == null) {
        break missingId;
      }

      // SeekBar is a subclass of ProgressBar, so each ProgressBar lookup would also accept a
      // SeekBar. The sbAudioProgress lookup further down is the one that requires that subclass.
      id = R.id.pbarApproveSelected;
      ProgressBar pbarApproveSelected = ViewBindings.findChildViewById(rootView, id);
      if (pbarApproveSelected == null) {
        break missingId;
      }

      id = R.id.pbarCancelSadadPayment;
      ProgressBar pbarCancelSadadPayment = ViewBindings.findChildViewById(rootView, id);
      if (pbarCancelSadadPayment == null) {
        break missingId;
      }

      id = R.id.pbarDownloadFile;
      ProgressBar pbarDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (pbarDownloadFile == null) {
        break missingId;
      }

      id = R.id.pbarDownloadImage;
      ProgressBar pbarDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (pbarDownloadImage == null) {
        break missingId;
      }

      id = R.id.pbarNegative;
      ProgressBar pbarNegative = ViewBindings.findChildViewById(rootView, id);
      if (pbarNegative == null) {
        break missingId;
      }

      id = R.id.pbarNegativeChoosePayment;
      ProgressBar pbarNegativeChoosePayment = ViewBindings.findChildViewById(rootView, id);
      if (pbarNegativeChoosePayment == null) {
        break missingId;
      }

      id = R.id.pbarNotApprove;
      ProgressBar pbarNotApprove = ViewBindings.findChildViewById(rootView, id);
      if (pbarNotApprove == null) {
        break missingId;
      }

      id = R.id.pbarPositive;
      ProgressBar pbarPositive = ViewBindings.findChildViewById(rootView, id);
      if (pbarPositive == null) {
        break missingId;
      }

      id = R.id.pbarPositiveChoosePayment;
      ProgressBar pbarPositiveChoosePayment = ViewBindings.findChildViewById(rootView, id);
      if (pbarPositiveChoosePayment == null) {
        break missingId;
      }

      id = R.id.pbarResendChangeRequest;
      ProgressBar pbarResendChangeRequest = ViewBindings.findChildViewById(rootView, id);
      if (pbarResendChangeRequest == null) {
        break missingId;
      }

      id = R.id.pbarSadadIns;
      ProgressBar pbarSadadIns = ViewBindings.findChildViewById(rootView, id);
      if (pbarSadadIns == null) {
        break missingId;
      }

      id = R.id.progressBarSound;
      ProgressBar progressBarSound = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSound == null) {
        break missingId;
      }

      id = R.id.progressFetchFile;
      ProgressBar progressFetchFile = ViewBindings.findChildViewById(rootView, id);
      if (progressFetchFile == null) {
        break missingId;
      }

      id = R.id.progressFetchImage;
      ProgressBar progressFetchImage = ViewBindings.findChildViewById(rootView, id);
      if (progressFetchImage == null) {
        break missingId;
      }

      // Each RelativeLayout lookup needs that class or a subclass. A LinearLayout or FrameLayout
      // under the id fails the cast.
      id = R.id.relApproveChangeRequest;
      RelativeLayout relApproveChangeRequest = ViewBindings.findChildViewById(rootView, id);
      if (relApproveChangeRequest == null) {
        break missingId;
      }

      id = R.id.relCancelSadadPayment;
      RelativeLayout relCancelSadadPayment = ViewBindings.findChildViewById(rootView, id);
      if (relCancelSadadPayment == null) {
        break missingId;
      }

      id = R.id.relChangeReqDetails;
      RelativeLayout relChangeReqDetails = ViewBindings.findChildViewById(rootView, id);
      if (relChangeReqDetails == null) {
        break missingId;
      }

      id = R.id.relChangeReqPriceDetails;
      RelativeLayout relChangeReqPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (relChangeReqPriceDetails == null) {
        break missingId;
      }

      id = R.id.relChangeRequest;
      RelativeLayout relChangeRequest = ViewBindings.findChildViewById(rootView, id);
      if (relChangeRequest == null) {
        break missingId;
      }

      id = R.id.relChoosePayment;
      RelativeLayout relChoosePayment = ViewBindings.findChildViewById(rootView, id);
      if (relChoosePayment == null) {
        break missingId;
      }

      id = R.id.relChoosePaymentDetails;
      RelativeLayout relChoosePaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (relChoosePaymentDetails == null) {
        break missingId;
      }

      id = R.id.relDownloadFile;
      RelativeLayout relDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (relDownloadFile == null) {
        break missingId;
      }

      id = R.id.relDownloadImage;
      RelativeLayout relDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (relDownloadImage == null) {
        break missingId;
      }

      id = R.id.relFileView;
      RelativeLayout relFileView = ViewBindings.findChildViewById(rootView, id);
      if (relFileView == null) {
        break missingId;
      }

      id = R.id.relImageMessage;
      RelativeLayout relImageMessage = ViewBindings.findChildViewById(rootView, id);
      if (relImageMessage == null) {
        break missingId;
      }

      id = R.id.relInstruction1;
      RelativeLayout relInstruction1 = ViewBindings.findChildViewById(rootView, id);
      if (relInstruction1 == null) {
        break missingId;
      }

      id = R.id.relInstruction2;
      RelativeLayout relInstruction2 = ViewBindings.findChildViewById(rootView, id);
      if (relInstruction2 == null) {
        break missingId;
      }

      id = R.id.relNegative;
      RelativeLayout relNegative = ViewBindings.findChildViewById(rootView, id);
      if (relNegative == null) {
        break missingId;
      }

      id = R.id.relNegativeChoosePayment;
      RelativeLayout relNegativeChoosePayment = ViewBindings.findChildViewById(rootView, id);
      if (relNegativeChoosePayment == null) {
        break missingId;
      }

      id = R.id.relNewDeparture;
      RelativeLayout relNewDeparture = ViewBindings.findChildViewById(rootView, id);
      if (relNewDeparture == null) {
        break missingId;
      }

      id = R.id.relNewReturn;
      RelativeLayout relNewReturn = ViewBindings.findChildViewById(rootView, id);
      if (relNewReturn == null) {
        break missingId;
      }

      id = R.id.relNotApproveChangeRequest;
      RelativeLayout relNotApproveChangeRequest = ViewBindings.findChildViewById(rootView, id);
      if (relNotApproveChangeRequest == null) {
        break missingId;
      }

      id = R.id.relPaymentFeesAndButtons;
      RelativeLayout relPaymentFeesAndButtons = ViewBindings.findChildViewById(rootView, id);
      if (relPaymentFeesAndButtons == null) {
        break missingId;
      }

      id = R.id.relPositive;
      RelativeLayout relPositive = ViewBindings.findChildViewById(rootView, id);
      if (relPositive == null) {
        break missingId;
      }

      id = R.id.relPositiveChoosePayment;
      RelativeLayout relPositiveChoosePayment = ViewBindings.findChildViewById(rootView, id);
      if (relPositiveChoosePayment == null) {
        break missingId;
      }

      id = R.id.relResendChangeRequest;
      RelativeLayout relResendChangeRequest = ViewBindings.findChildViewById(rootView, id);
      if (relResendChangeRequest == null) {
        break missingId;
      }

      id = R.id.relSadadInstructions;
      RelativeLayout relSadadInstructions = ViewBindings.findChildViewById(rootView, id);
      if (relSadadInstructions == null) {
        break missingId;
      }

      id = R.id.relSound;
      RelativeLayout relSound = ViewBindings.findChildViewById(rootView, id);
      if (relSound == null) {
        break missingId;
      }

      id = R.id.relThumbnail;
      RelativeLayout relThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (relThumbnail == null) {
        break missingId;
      }

      // Assigned to LinearLayout, unlike its rel-prefixed neighbours. The XML element for this id
      // must be a LinearLayout or a subclass such as TableLayout, and turning it into a
      // RelativeLayout would throw at this line.
      id = R.id.relValidDateTimeChoosePayment;
      LinearLayout relValidDateTimeChoosePayment = ViewBindings.findChildViewById(rootView, id);
      if (relValidDateTimeChoosePayment == null) {
        break missingId;
      }

      id = R.id.relViewPaymentInstructions;
      RelativeLayout relViewPaymentInstructions = ViewBindings.findChildViewById(rootView, id);
      if (relViewPaymentInstructions == null) {
        break missingId;
      }

      id = R.id.relViewWithChoices;
      RelativeLayout relViewWithChoices = ViewBindings.findChildViewById(rootView, id);
      if (relViewWithChoices == null) {
        break missingId;
      }

      // Requires the SeekBar subclass. A plain ProgressBar under this id would pass the
      // ProgressBar lookups but fails here.
      id = R.id.sbAudioProgress;
      SeekBar sbAudioProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbAudioProgress == null) {
        break missingId;
      }

      // Requires a TableLayout. A plain LinearLayout under this id fails the cast, even though
      // every TableLayout is a LinearLayout.
      id = R.id.tblNewDepartureFlights;
      TableLayout tblNewDepartureFlights = ViewBindings.findChildViewById(rootView, id);
      if (tblNewDepartureFlights == null) {
        break missingId;
      }

      id = R.id.tblNewReturnFlights;
      TableLayout tblNewReturnFlights = ViewBindings.findChildViewById(rootView, id);
      if (tblNewReturnFlights == null) {
        break missingId;
      }

      // Requires the TicketView class from the library imported above, or a subclass of it.
      id = R.id.ticketViewChangeRequest;
      TicketView ticketViewChangeRequest = ViewBindings.findChildViewById(rootView, id);
      if (ticketViewChangeRequest == null) {
        break missingId;
      }

      id = R.id.ticketViewChoosePayment;
      TicketView ticketViewChoosePayment = ViewBindings.findChildViewById(rootView, id);
      if (ticketViewChoosePayment == null) {
        break missingId;
      }

      // Button extends TextView, so these TextView lookups would also accept a Button with the
      // same id. The reverse does not hold for the btnResendChangeRequest lookup.
      id = R.id.tvwApproveTextLabel;
      TextView tvwApproveTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwApproveTextLabel == null) {
        break missingId;
      }

      id = R.id.tvwCancelSadadLabel;
      TextView tvwCancelSadadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCancelSadadLabel == null) {
        break missingId;
      }

      id = R.id.tvwChangesFeeAmount;
      TextView tvwChangesFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwChangesFeeAmount == null) {
        break missingId;
      }

      id = R.id.tvwChangesFees;
      TextView tvwChangesFees = ViewBindings.findChildViewById(rootView, id);
      if (tvwChangesFees == null) {
        break missingId;
      }

      id = R.id.tvwChatName;
      TextView tvwChatName = ViewBindings.findChildViewById(rootView, id);
      if (tvwChatName == null) {
        break missingId;
      }

      id = R.id.tvwFileName;
      TextView tvwFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvwFileName == null) {
        break missingId;
      }

      id = R.id.tvwFileSize;
      TextView tvwFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvwFileSize == null) {
        break missingId;
      }

      id = R.id.tvwInstruction1;
      TextView tvwInstruction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvwInstruction1 == null) {
        break missingId;
      }

      id = R.id.tvwInstruction2;
      TextView tvwInstruction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvwInstruction2 == null) {
        break missingId;
      }

      // Each local shares its name with its R.id constant and its field. Renaming an id in the
      // layout changes the R constant, so the local, the field, the constructor parameter and the
      // argument below must all follow.
      id = R.id.tvwMessage;
      TextView tvwMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwMessage == null) {
        break missingId;
      }

      id = R.id.tvwMessageChoosePayment;
      TextView tvwMessageChoosePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvwMessageChoosePayment == null) {
        break missingId;
      }

      id = R.id.tvwMessageOptionType;
      TextView tvwMessageOptionType = ViewBindings.findChildViewById(rootView, id);
      if (tvwMessageOptionType == null) {
        break missingId;
      }

      id = R.id.tvwMessageRequest;
      TextView tvwMessageRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvwMessageRequest == null) {
        break missingId;
      }

      id = R.id.tvwNegativeButtonLabel;
      TextView tvwNegativeButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwNegativeButtonLabel == null) {
        break missingId;
      }

      id = R.id.tvwNegativeChoosePaymentLabel;
      TextView tvwNegativeChoosePaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwNegativeChoosePaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwNewDepartureLabel;
      TextView tvwNewDepartureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwNewDepartureLabel == null) {
        break missingId;
      }

      id = R.id.tvwNewReturnLabel;
      TextView tvwNewReturnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwNewReturnLabel == null) {
        break missingId;
      }

      id = R.id.tvwNo1;
      TextView tvwNo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvwNo1 == null) {
        break missingId;
      }

      id = R.id.tvwNo2;
      TextView tvwNo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvwNo2 == null) {
        break missingId;
      }

      id = R.id.tvwNotApproveTextLabel;
      TextView tvwNotApproveTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwNotApproveTextLabel == null) {
        break missingId;
      }

      id = R.id.tvwPassengerNames;
      TextView tvwPassengerNames = ViewBindings.findChildViewById(rootView, id);
      if (tvwPassengerNames == null) {
        break missingId;
      }

      id = R.id.tvwPositiveButtonLabel;
      TextView tvwPositiveButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwPositiveButtonLabel == null) {
        break missingId;
      }

      id = R.id.tvwPositiveChoosePaymentLabel;
      TextView tvwPositiveChoosePaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwPositiveChoosePaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwResendTextMessage;
      TextView tvwResendTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwResendTextMessage == null) {
        break missingId;
      }

      id = R.id.tvwSlash;
      TextView tvwSlash = ViewBindings.findChildViewById(rootView, id);
      if (tvwSlash == null) {
        break missingId;
      }

      id = R.id.tvwSoundDuration;
      TextView tvwSoundDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvwSoundDuration == null) {
        break missingId;
      }

      id = R.id.tvwSoundTotalDuration;
      TextView tvwSoundTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvwSoundTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvwTimeStamp;
      TextView tvwTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvwTimeStamp == null) {
        break missingId;
      }

      id = R.id.tvwTotalChangesFeeLabel;
      TextView tvwTotalChangesFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwTotalChangesFeeLabel == null) {
        break missingId;
      }

      id = R.id.tvwTotalChangesFeePayment;
      TextView tvwTotalChangesFeePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvwTotalChangesFeePayment == null) {
        break missingId;
      }

      id = R.id.tvwValidDateTime;
      TextView tvwValidDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvwValidDateTime == null) {
        break missingId;
      }

      id = R.id.tvwValidForLabel;
      TextView tvwValidForLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwValidForLabel == null) {
        break missingId;
      }

      id = R.id.tvwValidUntilChangePayment;
      TextView tvwValidUntilChangePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvwValidUntilChangePayment == null) {
        break missingId;
      }

      id = R.id.tvwValidityTimeChangePayment;
      TextView tvwValidityTimeChangePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvwValidityTimeChangePayment == null) {
        break missingId;
      }

      id = R.id.tvwViewPaymentInstructionsLabel;
      TextView tvwViewPaymentInstructionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwViewPaymentInstructionsLabel == null) {
        break missingId;
      }

      // Assigned to plain View, so any view class under this id passes. Only absence can make this
      // lookup fail.
      id = R.id.vwInvi;
      View vwInvi = ViewBindings.findChildViewById(rootView, id);
      if (vwInvi == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView is cast here, after all
      // lookups, so a missing child is reported before a root that is not a RelativeLayout causes
      // a ClassCastException. The arguments follow the constructor's parameter order, which
      // matches field declaration order. Adding a view means adding it at the same position in the
      // fields, the parameters, the assignments and this call.
      return new LayoutChatMessageReceiverRowBinding((RelativeLayout) rootView,
          btnCancelDownloadFile, btnCancelDownloadImg, btnDownloadFile, btnDownloadImg, btnPause,
          btnPlay, btnResendChangeRequest, cardMessage, imgApproveSelected, imgCancelSadadSelected,
          imgCreditCardPaymentIcon, imgFileIcon, imgFileThumbnail, imgMessage,
          imgNegativeChoosePayment, imgNegativeSelected, imgNotApproveSelected,
          imgPositiveChoosePayment, imgPositiveChoosePaymentCreditCardIcon, imgPositiveSelected,
          imgSadadInsSelected, lnrValidDateAndTime, pbarApproveSelected, pbarCancelSadadPayment,
          pbarDownloadFile, pbarDownloadImage, pbarNegative, pbarNegativeChoosePayment,
          pbarNotApprove, pbarPositive, pbarPositiveChoosePayment, pbarResendChangeRequest,
          pbarSadadIns, progressBarSound, progressFetchFile, progressFetchImage,
          relApproveChangeRequest, relCancelSadadPayment, relChangeReqDetails,
          relChangeReqPriceDetails, relChangeRequest, relChoosePayment, relChoosePaymentDetails,
          relDownloadFile, relDownloadImage, relFileView, relImageMessage, relInstruction1,
          relInstruction2, relNegative, relNegativeChoosePayment, relNewDeparture, relNewReturn,
          relNotApproveChangeRequest, relPaymentFeesAndButtons, relPositive,
          relPositiveChoosePayment, relResendChangeRequest, relSadadInstructions, relSound,
          relThumbnail, relValidDateTimeChoosePayment, relViewPaymentInstructions, relViewWithChoices,
          sbAudioProgress, tblNewDepartureFlights, tblNewReturnFlights, ticketViewChangeRequest,
          ticketViewChoosePayment, tvwApproveTextLabel, tvwCancelSadadLabel, tvwChangesFeeAmount,
          tvwChangesFees, tvwChatName, tvwFileName, tvwFileSize, tvwInstruction1, tvwInstruction2,
          tvwMessage, tvwMessageChoosePayment, tvwMessageOptionType, tvwMessageRequest,
          tvwNegativeButtonLabel, tvwNegativeChoosePaymentLabel, tvwNewDepartureLabel,
          tvwNewReturnLabel, tvwNo1, tvwNo2, tvwNotApproveTextLabel, tvwPassengerNames,
          tvwPositiveButtonLabel, tvwPositiveChoosePaymentLabel, tvwResendTextMessage, tvwSlash,
          tvwSoundDuration, tvwSoundTotalDuration, tvwTimeStamp, tvwTotalChangesFeeLabel,
          tvwTotalChangesFeePayment, tvwValidDateTime, tvwValidForLabel, tvwValidUntilChangePayment,
          tvwValidityTimeChangePayment, tvwViewPaymentInstructionsLabel, vwInvi);
    }
    // Reached only through a break, so id holds the first absent view. getResourceName, called
    // through rootView's resources, returns the full name in package:type/entry form. For example,
    // the name ends in :id/tvwSlash when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is created on this path. The views found before the failure were only local
    // variables, so the caller gets either a complete binding or this exception, never a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
