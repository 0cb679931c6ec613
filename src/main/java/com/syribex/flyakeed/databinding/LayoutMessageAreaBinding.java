/*
 * Holds typed references to the thirteen child views of the message area layout plus its
 * RelativeLayout root. Callers either inflate the layout through one of the two inflate overloads
 * or pass an existing tree to bind. Both routes end in bind, which resolves every id in
 * declaration order. It either returns a fully populated instance or throws a NullPointerException
 * naming the first absent id. Because every field is required, the layout must contain all
 * thirteen ids for binding to succeed.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syribex.flyakeed.R;

public final class LayoutMessageAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCloseRecording;

  @NonNull
  public final ImageButton btnSendImage;

  @NonNull
  public final FloatingActionButton btnSendMessage;

  @NonNull
  public final ImageButton btnSendSound;

  @NonNull
  public final FloatingActionButton btnSendSoundActive;

  @NonNull
  public final CardView cardMessageInput;

  @NonNull
  public final CardView cardSoundRecording;

  /**
   * Typed as plain View, so whatever widget carries this id is accepted without a class check.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lnrMsgOptions;

  @NonNull
  public final RelativeLayout relSwipe;

  @NonNull
  public final TextView tvwSwipeToCancelLabel;

  @NonNull
  public final TextView tvwVoiceDuration;

  @NonNull
  public final EditText txtMessage;

  private LayoutMessageAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCloseRecording, @NonNull ImageButton btnSendImage,
      @NonNull FloatingActionButton btnSendMessage, @NonNull ImageButton btnSendSound,
      @NonNull FloatingActionButton btnSendSoundActive, @NonNull CardView cardMessageInput,
      @NonNull CardView cardSoundRecording, @NonNull View line,
      @NonNull LinearLayout lnrMsgOptions, @NonNull RelativeLayout relSwipe,
      @NonNull TextView tvwSwipeToCancelLabel, @NonNull TextView tvwVoiceDuration,
      @NonNull EditText txtMessage) {
    this.rootView = rootView;
    this.btnCloseRecording = btnCloseRecording;
    this.btnSendImage = btnSendImage;
    this.btnSendMessage = btnSendMessage;
    this.btnSendSound = btnSendSound;
    this.btnSendSoundActive = btnSendSoundActive;
    this.cardMessageInput = cardMessageInput;
    this.cardSoundRecording = cardSoundRecording;
    this.line = line;
    this.lnrMsgOptions = lnrMsgOptions;
    this.relSwipe = relSwipe;
    this.tvwSwipeToCancelLabel = tvwSwipeToCancelLabel;
    this.tvwVoiceDuration = tvwVoiceDuration;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach, so the root gets
    // no LayoutParams from a parent at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new root instead of parent, which bind casts
    // to RelativeLayout; the manual addView below keeps the attach option. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_message_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageAreaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so whichever check breaks leaves its own id behind
    // for the error message below.
    missingId: {
      id = R.id.btnCloseRecording;
      ImageButton btnCloseRecording = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseRecording == null) {
        break missingId;
      }

      id = R.id.btnSendImage;
      ImageButton btnSendImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendImage == null) {
        break missingId;
      }

      id = R.id.btnSendMessage;
      // findChildViewById is generic, so the cast to FloatingActionButton happens at this
      // assignment. A view with this id but another class throws ClassCastException rather than
      // taking the missing-view path.
      FloatingActionButton btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.btnSendSound;
      ImageButton btnSendSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSound == null) {
        break missingId;
      }

      id = R.id.btnSendSoundActive;
      FloatingActionButton btnSendSoundActive = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSoundActive == null) {
        break missingId;
      }

      id = R.id.cardMessageInput;
      CardView cardMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (cardMessageInput == null) {
        break missingId;
      }

      id = R.id.cardSoundRecording;
      CardView cardSoundRecording = ViewBindings.findChildViewById(rootView, id);
      if (cardSoundRecording == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lnrMsgOptions;
      LinearLayout lnrMsgOptions = ViewBindings.findChildViewById(rootView, id);
      if (lnrMsgOptions == null) {
        break missingId;
      }

      id = R.id.relSwipe;
      RelativeLayout relSwipe = ViewBindings.findChildViewById(rootView, id);
      if (relSwipe == null) {
        break missingId;
      }

      id = R.id.tvwSwipeToCancelLabel;
      TextView tvwSwipeToCancelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvwSwipeToCancelLabel == null) {
        break missingId;
      }

      id = R.id.tvwVoiceDuration;
      TextView tvwVoiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvwVoiceDuration == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      EditText txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast here throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutMessageAreaBinding((RelativeLayout) rootView, btnCloseRecording, btnSendImage,
          btnSendMessage, btnSendSound, btnSendSoundActive, cardMessageInput, cardSoundRecording,
          line, lnrMsgOptions, relSwipe, tvwSwipeToCancelLabel, tvwVoiceDuration, txtMessage);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into the full
    // resource name. For example, a layout lacking only txtMessage, the last check, reaches here
    // after the other twelve are found and reports txtMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
