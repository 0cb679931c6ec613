/*
 * Holds typed references to the views of the layout_chat_message_sender_row layout, so callers can
 * reach them without their own findViewById calls. Instances come from the inflate overloads,
 * which inflate that layout and hand its root to bind. They can also come from calling bind
 * directly on a tree inflated elsewhere. bind searches for 36 child views by id in a fixed order
 * and throws on the first one it cannot find, so any returned binding has every field set. The
 * root must be a RelativeLayout, and it is stored twice: as the private root and as the public
 * layoutChatMessageSenderRow field. All fields are final, so a binding keeps pointing at the views
 * found when it was built.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the row's root
 * through getRoot. Every public field below is assigned once in the private constructor, so bind
 * and the inflate methods are the only ways to obtain an instance.
 */
public final class LayoutChatMessageSenderRowBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind stores the same object here and in
   * layoutChatMessageSenderRow, so the two always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final CardView cardMessage;

  @NonNull
  public final ImageView imgFileIcon;

  /**
   * RoundedImageView comes from the makeramen rounded image library rather than the platform. bind
   * assigns the looked-up view to a local of this type, so a view with this id of any other class
   * fails with ClassCastException during binding.
   */
  @NonNull
  public final RoundedImageView imgFileThumbnail;

  @NonNull
  public final RoundedImageView imgMessage;

  @NonNull
  public final ImageView imgMessageStatus;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is the same object as
   * rootView and as what getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutChatMessageSenderRow;

  @NonNull
  public final ProgressBar pbarDownloadFile;

  @NonNull
  public final ProgressBar pbarDownloadImage;

  @NonNull
  public final ProgressBar pbarSending;

  @NonNull
  public final ProgressBar progressBarSound;

  @NonNull
  public final ProgressBar progressFetchFile;

  @NonNull
  public final ProgressBar progressFetchImage;

  @NonNull
  public final RelativeLayout relDownloadFile;

  @NonNull
  public final RelativeLayout relDownloadImage;

  @NonNull
  public final RelativeLayout relFileView;

  @NonNull
  public final RelativeLayout relImageMessage;

  @NonNull
  public final RelativeLayout relSentIndicator;

  @NonNull
  public final RelativeLayout relSound;

  @NonNull
  public final RelativeLayout relThumbnail;

  @NonNull
  public final SeekBar sbAudioProgress;

  @NonNull
  public final TextView tvwChatName;

  @NonNull
  public final TextView tvwFileName;

  @NonNull
  public final TextView tvwFileSize;

  @NonNull
  public final TextView tvwMessage;

  @NonNull
  public final TextView tvwMessageStatus;

  @NonNull
  public final TextView tvwSlash;

  @NonNull
  public final TextView tvwSoundDuration;

  @NonNull
  public final TextView tvwSoundTotalDuration;

  @NonNull
  public final TextView tvwTimeStamp;

  @NonNull
  public final View vwAttach;

  @NonNull
  public final View vwInvi;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null. The constructor itself stores the references without any checks.
   */
  private LayoutChatMessageSenderRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCancelDownloadFile, @NonNull ImageButton btnCancelDownloadImg,
      @NonNull ImageButton btnDownloadFile, @NonNull ImageButton btnDownloadImg,
      @NonNull ImageButton btnPause, @NonNull ImageButton btnPlay, @NonNull CardView cardMessage,
      @NonNull ImageView imgFileIcon, @NonNull RoundedImageView imgFileThumbnail,
      @NonNull RoundedImageView imgMessage, @NonNull ImageView imgMessageStatus,
      @NonNull RelativeLayout layoutChatMessageSenderRow, @NonNull ProgressBar pbarDownloadFile,
      @NonNull ProgressBar pbarDownloadImage, @NonNull ProgressBar pbarSending,
      @NonNull ProgressBar progressBarSound, @NonNull ProgressBar progressFetchFile,
      @NonNull ProgressBar progressFetchImage, @NonNull RelativeLayout relDownloadFile,
      @NonNull RelativeLayout relDownloadImage, @NonNull RelativeLayout relFileView,
      @NonNull RelativeLayout relImageMessage, @NonNull RelativeLayout relSentIndicator,
      @NonNull RelativeLayout relSound, @NonNull RelativeLayout relThumbnail,
      @NonNull SeekBar sbAudioProgress, @NonNull TextView tvwChatName,
      @NonNull TextView tvwFileName, @NonNull TextView tvwFileSize, @NonNull TextView tvwMessage,
      @NonNull TextView tvwMessageStatus, @NonNull TextView tvwSlash,
      @NonNull TextView tvwSoundDuration, @NonNull TextView tvwSoundTotalDuration,
      @NonNull TextView tvwTimeStamp, @NonNull View vwAttach, @NonNull View vwInvi) {
    this.rootView = rootView;
    this.btnCancelDownloadFile = btnCancelDownloadFile;
    this.btnCancelDownloadImg = btnCancelDownloadImg;
    this.btnDownloadFile = btnDownloadFile;
    this.btnDownloadImg = btnDownloadImg;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.cardMessage = cardMessage;
    this.imgFileIcon = imgFileIcon;
    this.imgFileThumbnail = imgFileThumbnail;
    this.imgMessage = imgMessage;
    this.imgMessageStatus = imgMessageStatus;
    this.layoutChatMessageSenderRow = layoutChatMessageSenderRow;
    this.pbarDownloadFile = pbarDownloadFile;
    this.pbarDownloadImage = pbarDownloadImage;
    this.pbarSending = pbarSending;
    this.progressBarSound = progressBarSound;
    this.progressFetchFile = progressFetchFile;
    this.progressFetchImage = progressFetchImage;
    this.relDownloadFile = relDownloadFile;
    this.relDownloadImage = relDownloadImage;
    this.relFileView = relFileView;
    this.relImageMessage = relImageMessage;
    this.relSentIndicator = relSentIndicator;
    this.relSound = relSound;
    this.relThumbnail = relThumbnail;
    this.sbAudioProgress = sbAudioProgress;
    this.tvwChatName = tvwChatName;
    this.tvwFileName = tvwFileName;
    this.tvwFileSize = tvwFileSize;
    this.tvwMessage = tvwMessage;
    this.tvwMessageStatus = tvwMessageStatus;
    this.tvwSlash = tvwSlash;
    this.tvwSoundDuration = tvwSoundDuration;
    this.tvwSoundTotalDuration = tvwSoundTotalDuration;
    this.tvwTimeStamp = tvwTimeStamp;
    this.vwAttach = vwAttach;
    this.vwInvi = vwInvi;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete layout
   * class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root is left unattached and gets no layout
   * params from a parent. The caller must attach it.
   */
  @NonNull
  public static LayoutChatMessageSenderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the row layout and binds it. parent may be null only when attachToParent is false.
   * With a null parent and true, parent.addView throws a NullPointerException after the layout has
   * already been inflated.
   */
  @NonNull
  public static LayoutChatMessageSenderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, while parent is still passed so it can build
    // layout params for the root from the parent's type. Attaching is done separately below
    // because inflate returns the parent, not the layout's root, when attachToRoot is true, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.layout_chat_message_sender_row, parent, false);
    // The view is added before bind runs, so if bind then throws for a missing id the inflated row
    // stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated tree whose root is this layout's RelativeLayout. The outcome is
   * either a binding with every field set or an exception, never a partly filled object.
   */
  @NonNull
  public static LayoutChatMessageSenderRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single exit for failures. Each null lookup breaks out of it with id
    // still holding the id that was not found, and the return at its end is the only normal way
    // out.
    missingId: {
      // id is assigned before each lookup so the error path after the block can name whichever
      // view was missing. Because the lookups run in this fixed order, only the first missing one
      // is reported when several are absent.
      id = R.id.btnCancelDownloadFile;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when none has the id. The local's declared type fixes the expected class, so a view
      // with the right id but another class throws ClassCastException here instead of reaching the
      // null check.
      ImageButton btnCancelDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDownloadFile == null) {
        break missingId;
      }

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

      id = R.id.cardMessage;
      CardView cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.imgFileIcon;
      ImageView imgFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFileIcon == null) {
        break missingId;
      }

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

      id = R.id.imgMessageStatus;
      ImageView imgMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgMessageStatus == null) {
        break missingId;
      }

      // The root is this row's RelativeLayout, so it is cast rather than searched for. A root of
      // any other class throws ClassCastException here, even though the earlier lookups have
      // already succeeded.
      RelativeLayout layoutChatMessageSenderRow = (RelativeLayout) rootView;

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

      id = R.id.pbarSending;
      ProgressBar pbarSending = ViewBindings.findChildViewById(rootView, id);
      if (pbarSending == null) {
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

      id = R.id.relSentIndicator;
      RelativeLayout relSentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (relSentIndicator == null) {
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

      id = R.id.sbAudioProgress;
      SeekBar sbAudioProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbAudioProgress == null) {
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

      id = R.id.tvwMessage;
      TextView tvwMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvwMessage == null) {
        break missingId;
      }

      id = R.id.tvwMessageStatus;
      TextView tvwMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvwMessageStatus == null) {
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

      id = R.id.vwAttach;
      View vwAttach = ViewBindings.findChildViewById(rootView, id);
      if (vwAttach == null) {
        break missingId;
      }

      id = R.id.vwInvi;
      View vwInvi = ViewBindings.findChildViewById(rootView, id);
      if (vwInvi == null) {
        break missingId;
      }

      // Reached only when all 36 lookups found a view. The root is cast again for the private
      // field, so the first and thirteenth constructor arguments are the same object.
      return new LayoutChatMessageSenderRowBinding((RelativeLayout) rootView,
          btnCancelDownloadFile, btnCancelDownloadImg, btnDownloadFile, btnDownloadImg, btnPause,
          btnPlay, cardMessage, imgFileIcon, imgFileThumbnail, imgMessage, imgMessageStatus,
          layoutChatMessageSenderRow, pbarDownloadFile, pbarDownloadImage, pbarSending,
          progressBarSound, progressFetchFile, progressFetchImage, relDownloadFile,
          relDownloadImage, relFileView, relImageMessage, relSentIndicator, relSound, relThumbnail,
          sbAudioProgress, tvwChatName, tvwFileName, tvwFileSize, tvwMessage, tvwMessageStatus,
          tvwSlash, tvwSoundDuration, tvwSoundTotalDuration, tvwTimeStamp, vwAttach, vwInvi);
    }
    // Reached only through a break, with id holding the missing view's id. getResourceName turns
    // that integer into a name of the form package:id/entry. For example, if tvwSlash were the
    // first view not found, the message would end in id/tvwSlash.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract on bind for every value it
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
