/*
 * Binds the views of the activity_akeedcare_content layout to typed fields, so callers reach each
 * child without repeated id lookups. A caller either inflates the layout through one of the two
 * inflate methods, which then delegate to bind, or passes an already inflated root straight to
 * bind. bind resolves each required child id against the root in a fixed order. It builds the
 * binding through the private constructor only when all of them exist, and otherwise throws an
 * exception naming the first missing id. The resulting object holds final references to the views
 * and exposes the root RelativeLayout through getRoot.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.flyakeed.R;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot; every field is final and is set exactly once by the private constructor, which only
 * bind calls.
 */
public final class ActivityAkeedcareContentBinding implements ViewBinding {
    /**
     * Same object as activityCustomerSupport, because bind passes the one root view for both
     * parameters; changes made through either reference affect the same layout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The root itself rather than a descendant: bind gets it by casting rootView instead of
     * looking up an id, so this field can never be the cause of the missing-view exception.
     */
    @NonNull
    public final RelativeLayout activityCustomerSupport;

    @NonNull
    public final AppBarLayout appBarCustomerSupport;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton btnCallSupport;

    /**
     * Declared as ImageView, not ImageButton like most other btn fields, so only ImageView methods
     * are available on it without a further cast.
     */
    @NonNull
    public final ImageView btnCloseRecording;

    @NonNull
    public final ImageButton btnCloseWarning;

    @NonNull
    public final Button btnLearnMore;

    @NonNull
    public final ImageButton btnSendFile;

    @NonNull
    public final ImageButton btnSendImage;

    /**
     * Typed as RelativeLayout despite the btn prefix; the layout must give this id a
     * RelativeLayout, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout btnSendMessage;

    /**
     * Also a RelativeLayout under a btn name, with the same type requirement on the layout as
     * btnSendMessage.
     */
    @NonNull
    public final RelativeLayout btnSendVoiceNotes;

    @NonNull
    public final CardView cardMessageInput;

    @NonNull
    public final RelativeLayout frmVoiceNotes;

    @NonNull
    public final ImageView imgLogo;

    /**
     * A CardView, not an ImageView, despite the img prefix, so ImageView methods such as setting a
     * drawable are not available on this reference.
     */
    @NonNull
    public final CardView imgLogoPIF;

    @NonNull
    public final ImageView imgSendMessageIcon;

    @NonNull
    public final ImageView imgSwipeToCancel;

    @NonNull
    public final ImageView imgWarningIcon;

    /**
     * Held as a plain View, so only base View operations such as visibility and background are
     * available through it.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout lnrMessages;

    @NonNull
    public final ProgressBar pbarWaitVoiceRecord;

    @NonNull
    public final RelativeLayout relButtonFa;

    @NonNull
    public final RelativeLayout relConnecting;

    @NonNull
    public final RelativeLayout relCovidAlert;

    @NonNull
    public final RelativeLayout relCsrIsTyping;

    @NonNull
    public final RelativeLayout relCsrStatus;

    @NonNull
    public final RelativeLayout relEmptyChat;

    @NonNull
    public final RelativeLayout relMessageInputView;

    @NonNull
    public final RelativeLayout relMessageView;

    @NonNull
    public final RelativeLayout relMessages;

    @NonNull
    public final RelativeLayout relNoInternetConnection;

    @NonNull
    public final RelativeLayout relSlideText;

    @NonNull
    public final RelativeLayout relStatusConnection;

    /**
     * A LinearLayout although its name starts with rel, unlike the other rel fields, which are
     * RelativeLayouts.
     */
    @NonNull
    public final LinearLayout relVoiceDuration;

    @NonNull
    public final RelativeLayout relVoiceNotes;

    /**
     * Only the view is bound here; no adapter or layout manager is set in this class, so the
     * caller has to supply both before any items appear.
     */
    @NonNull
    public final RecyclerView rvwChats;

    @NonNull
    public final Toolbar toolbarCustomerSupport;

    @NonNull
    public final TextView tvwAlertDesc;

    @NonNull
    public final TextView tvwAlertTitle;

    @NonNull
    public final TextView tvwChatSupportStatus;

    @NonNull
    public final TextView tvwConnectingText;

    @NonNull
    public final TextView tvwCustomerSupportTitle;

    @NonNull
    public final TextView tvwNoInternetConnection;

    @NonNull
    public final TextView tvwSupportMessage;

    @NonNull
    public final TextView tvwSwipeToCancelLabel;

    @NonNull
    public final TextView tvwVoiceDuration;

    /**
     * The only field that may be null: bind looks it up without recording its id, so its absence
     * never aborts binding, and every use needs a null check.
     */
    @Nullable
    public final TextView tvwWaitSoundRecord;

    /**
     * The only EditText in the binding, and so the only view here typed for text entry.
     */
    @NonNull
    public final EditText txtMessage;

    @NonNull
    public final View vwChatSupportStatus;

    private ActivityAkeedcareContentBinding(@NonNull RelativeLayout rootView,
                                            @NonNull RelativeLayout activityCustomerSupport,
                                            @NonNull AppBarLayout appBarCustomerSupport,
                                            @NonNull ImageButton btnBack, @NonNull ImageButton btnCallSupport,
                                            @NonNull ImageView btnCloseRecording,
                                            @NonNull ImageButton btnCloseWarning, @NonNull Button btnLearnMore,
                                            @NonNull ImageButton btnSendFile, @NonNull ImageButton btnSendImage,
                                            @NonNull RelativeLayout btnSendMessage,
                                            @NonNull RelativeLayout btnSendVoiceNotes,
                                            @NonNull CardView cardMessageInput,
                                            @NonNull RelativeLayout frmVoiceNotes, @NonNull ImageView imgLogo,
                                            @NonNull CardView imgLogoPIF, @NonNull ImageView imgSendMessageIcon,
                                            @NonNull ImageView imgSwipeToCancel, @NonNull ImageView imgWarningIcon,
                                            @NonNull View line, @NonNull LinearLayout lnrMessages,
                                            @NonNull ProgressBar pbarWaitVoiceRecord,
                                            @NonNull RelativeLayout relButtonFa, @NonNull RelativeLayout relConnecting,
                                            @NonNull RelativeLayout relCovidAlert,
                                            @NonNull RelativeLayout relCsrIsTyping,
                                            @NonNull RelativeLayout relCsrStatus,
                                            @NonNull RelativeLayout relEmptyChat,
                                            @NonNull RelativeLayout relMessageInputView,
                                            @NonNull RelativeLayout relMessageView, @NonNull RelativeLayout relMessages,
                                            @NonNull RelativeLayout relNoInternetConnection,
                                            @NonNull RelativeLayout relSlideText,
                                            @NonNull RelativeLayout relStatusConnection,
                                            @NonNull LinearLayout relVoiceDuration,
                                            @NonNull RelativeLayout relVoiceNotes, @NonNull RecyclerView rvwChats,
                                            @NonNull Toolbar toolbarCustomerSupport, @NonNull TextView tvwAlertDesc,
                                            @NonNull TextView tvwAlertTitle, @NonNull TextView tvwChatSupportStatus,
                                            @NonNull TextView tvwConnectingText,
                                            @NonNull TextView tvwCustomerSupportTitle,
                                            @NonNull TextView tvwNoInternetConnection,
                                            @NonNull TextView tvwSupportMessage,
                                            @NonNull TextView tvwSwipeToCancelLabel,
                                            @NonNull TextView tvwVoiceDuration,
                                            @Nullable TextView tvwWaitSoundRecord, @NonNull EditText txtMessage,
                                            @NonNull View vwChatSupportStatus) {
        // Plain assignments with no checks; all non-null guarantees come from the lookups in bind.
        this.rootView = rootView;
        this.activityCustomerSupport = activityCustomerSupport;
        this.appBarCustomerSupport = appBarCustomerSupport;
        this.btnBack = btnBack;
        this.btnCallSupport = btnCallSupport;
        this.btnCloseRecording = btnCloseRecording;
        this.btnCloseWarning = btnCloseWarning;
        this.btnLearnMore = btnLearnMore;
        this.btnSendFile = btnSendFile;
        this.btnSendImage = btnSendImage;
        this.btnSendMessage = btnSendMessage;
        this.btnSendVoiceNotes = btnSendVoiceNotes;
        this.cardMessageInput = cardMessageInput;
        this.frmVoiceNotes = frmVoiceNotes;
        this.imgLogo = imgLogo;
        this.imgLogoPIF = imgLogoPIF;
        this.imgSendMessageIcon = imgSendMessageIcon;
        this.imgSwipeToCancel = imgSwipeToCancel;
        this.imgWarningIcon = imgWarningIcon;
        this.line = line;
        this.lnrMessages = lnrMessages;
        this.pbarWaitVoiceRecord = pbarWaitVoiceRecord;
        this.relButtonFa = relButtonFa;
        this.relConnecting = relConnecting;
        this.relCovidAlert = relCovidAlert;
        this.relCsrIsTyping = relCsrIsTyping;
        this.relCsrStatus = relCsrStatus;
        this.relEmptyChat = relEmptyChat;
        this.relMessageInputView = relMessageInputView;
        this.relMessageView = relMessageView;
        this.relMessages = relMessages;
        this.relNoInternetConnection = relNoInternetConnection;
        this.relSlideText = relSlideText;
        this.relStatusConnection = relStatusConnection;
        this.relVoiceDuration = relVoiceDuration;
        this.relVoiceNotes = relVoiceNotes;
        this.rvwChats = rvwChats;
        this.toolbarCustomerSupport = toolbarCustomerSupport;
        this.tvwAlertDesc = tvwAlertDesc;
        this.tvwAlertTitle = tvwAlertTitle;
        this.tvwChatSupportStatus = tvwChatSupportStatus;
        this.tvwConnectingText = tvwConnectingText;
        this.tvwCustomerSupportTitle = tvwCustomerSupportTitle;
        this.tvwNoInternetConnection = tvwNoInternetConnection;
        this.tvwSupportMessage = tvwSupportMessage;
        this.tvwSwipeToCancelLabel = tvwSwipeToCancelLabel;
        this.tvwVoiceDuration = tvwVoiceDuration;
        // Stored even when null, matching the @Nullable declaration of this one field.
        this.tvwWaitSoundRecord = tvwWaitSoundRecord;
        this.txtMessage = txtMessage;
        this.vwChatSupportStatus = vwChatSupportStatus;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get the
     * concrete layout class without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The instance bind received, identical to activityCustomerSupport.
        return rootView;
    }

    /**
     * Convenience form for a detached layout: with no parent, LayoutInflater cannot resolve the
     * root's layout_ attributes against any container, so the root gets no layout parameters from
     * the XML.
     */
    @NonNull
    public static ActivityAkeedcareContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null and false, the one combination of these arguments that can never reach
        // addView on a null parent.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent; false with a non-null parent yields a
     * detached root that still carries layout parameters built for that parent type.
     */
    @NonNull
    public static ActivityAkeedcareContentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false while still passing parent, so the parent only
        // supplies layout parameters. LayoutInflater returns the parent instead of the inflated
        // view when it attaches, so attaching here would hand bind the wrong root; the explicit
        // addView below attaches it instead.
        View root = inflater.inflate(R.layout.activity_akeedcare_content, parent, false);
        // With attachToParent true and a null parent, the next line calls addView on null and
        // throws NullPointerException, so true must always be paired with a real parent.
        if (attachToParent) {
            // addView without an index appends the root as the parent's last child, keeping the
            // layout parameters the inflater built from parent.
            parent.addView(root);
        }
        // Leaves all lookups to bind, so an inflated layout that lacks a required id fails here
        // with the same exception bind throws.
        return bind(root);
    }

    /**
     * Accepts any View but casts it to RelativeLayout, so a root of another class causes a
     * ClassCastException before any id is checked.
     */
    @NonNull
    public static ActivityAkeedcareContentBinding bind(@NonNull View rootView) {
        // Required child views are looked up in order; the first missing one is reported by its id.
        int id;
        // The labelled block lets each failed lookup jump past the constructor call to the error
        // path, with id still naming the view that was not found. The block can only be left by a
        // break, because its last statement is a return.
        missingId:
        {
            // The root is used directly for this field, since findChildViewById searches the
            // root's descendants and would not match the root's own id.
            RelativeLayout activityCustomerSupport = (RelativeLayout) rootView;

            // id is assigned before each lookup so that a break on the following check reports
            // exactly this resource. For example, with the app bar and btnBack present but
            // btnCallSupport absent, the third assignment leaves id as R.id.btnCallSupport, and
            // the exception message names that entry.
            id = R.id.appBarCustomerSupport;
            // The generic result is cast to AppBarLayout at this assignment, so a view of another
            // class under this id throws ClassCastException rather than being treated as missing.
            AppBarLayout appBarCustomerSupport = ViewBindings.findChildViewById(rootView, id);
            if (appBarCustomerSupport == null) {
                // Lookups stop at the first missing view, so later views are never checked and one
                // failure hides any others in the same layout.
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnCallSupport;
            ImageButton btnCallSupport = ViewBindings.findChildViewById(rootView, id);
            if (btnCallSupport == null) {
                break missingId;
            }

            id = R.id.btnCloseRecording;
            ImageView btnCloseRecording = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseRecording == null) {
                break missingId;
            }

            id = R.id.btnCloseWarning;
            ImageButton btnCloseWarning = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseWarning == null) {
                break missingId;
            }

            id = R.id.btnLearnMore;
            Button btnLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnLearnMore == null) {
                break missingId;
            }

            id = R.id.btnSendFile;
            ImageButton btnSendFile = ViewBindings.findChildViewById(rootView, id);
            if (btnSendFile == null) {
                break missingId;
            }

            id = R.id.btnSendImage;
            ImageButton btnSendImage = ViewBindings.findChildViewById(rootView, id);
            if (btnSendImage == null) {
                break missingId;
            }

            // The result is cast to RelativeLayout here, the type the btnSendMessage field
            // requires.
            id = R.id.btnSendMessage;
            RelativeLayout btnSendMessage = ViewBindings.findChildViewById(rootView, id);
            if (btnSendMessage == null) {
                break missingId;
            }

            id = R.id.btnSendVoiceNotes;
            RelativeLayout btnSendVoiceNotes = ViewBindings.findChildViewById(rootView, id);
            if (btnSendVoiceNotes == null) {
                break missingId;
            }

            id = R.id.cardMessageInput;
            CardView cardMessageInput = ViewBindings.findChildViewById(rootView, id);
            if (cardMessageInput == null) {
                break missingId;
            }

            id = R.id.frmVoiceNotes;
            RelativeLayout frmVoiceNotes = ViewBindings.findChildViewById(rootView, id);
            if (frmVoiceNotes == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            // The result is cast to CardView here, so a plain ImageView under this id would fail
            // with ClassCastException rather than be reported as missing.
            id = R.id.imgLogoPIF;
            CardView imgLogoPIF = ViewBindings.findChildViewById(rootView, id);
            if (imgLogoPIF == null) {
                break missingId;
            }

            id = R.id.imgSendMessageIcon;
            ImageView imgSendMessageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgSendMessageIcon == null) {
                break missingId;
            }

            id = R.id.imgSwipeToCancel;
            ImageView imgSwipeToCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgSwipeToCancel == null) {
                break missingId;
            }

            id = R.id.imgWarningIcon;
            ImageView imgWarningIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgWarningIcon == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.lnrMessages;
            LinearLayout lnrMessages = ViewBindings.findChildViewById(rootView, id);
            if (lnrMessages == null) {
                break missingId;
            }

            id = R.id.pbarWaitVoiceRecord;
            ProgressBar pbarWaitVoiceRecord = ViewBindings.findChildViewById(rootView, id);
            if (pbarWaitVoiceRecord == null) {
                break missingId;
            }

            id = R.id.relButtonFa;
            RelativeLayout relButtonFa = ViewBindings.findChildViewById(rootView, id);
            if (relButtonFa == null) {
                break missingId;
            }

            id = R.id.relConnecting;
            RelativeLayout relConnecting = ViewBindings.findChildViewById(rootView, id);
            if (relConnecting == null) {
                break missingId;
            }

            id = R.id.relCovidAlert;
            RelativeLayout relCovidAlert = ViewBindings.findChildViewById(rootView, id);
            if (relCovidAlert == null) {
                break missingId;
            }

            id = R.id.relCsrIsTyping;
            RelativeLayout relCsrIsTyping = ViewBindings.findChildViewById(rootView, id);
            if (relCsrIsTyping == null) {
                break missingId;
            }

            id = R.id.relCsrStatus;
            RelativeLayout relCsrStatus = ViewBindings.findChildViewById(rootView, id);
            if (relCsrStatus == null) {
                break missingId;
            }

            id = R.id.relEmptyChat;
            RelativeLayout relEmptyChat = ViewBindings.findChildViewById(rootView, id);
            if (relEmptyChat == null) {
                break missingId;
            }

            id = R.id.relMessageInputView;
            RelativeLayout relMessageInputView = ViewBindings.findChildViewById(rootView, id);
            if (relMessageInputView == null) {
                break missingId;
            }

            id = R.id.relMessageView;
            RelativeLayout relMessageView = ViewBindings.findChildViewById(rootView, id);
            if (relMessageView == null) {
                break missingId;
            }

            id = R.id.relMessages;
            RelativeLayout relMessages = ViewBindings.findChildViewById(rootView, id);
            if (relMessages == null) {
                break missingId;
            }

            id = R.id.relNoInternetConnection;
            RelativeLayout relNoInternetConnection = ViewBindings.findChildViewById(rootView, id);
            if (relNoInternetConnection == null) {
                break missingId;
            }

            id = R.id.relSlideText;
            RelativeLayout relSlideText = ViewBindings.findChildViewById(rootView, id);
            if (relSlideText == null) {
                break missingId;
            }

            id = R.id.relStatusConnection;
            RelativeLayout relStatusConnection = ViewBindings.findChildViewById(rootView, id);
            if (relStatusConnection == null) {
                break missingId;
            }

            // Cast to LinearLayout here; a layout that used a RelativeLayout for this id, like the
            // other rel ids, fails at this assignment.
            id = R.id.relVoiceDuration;
            LinearLayout relVoiceDuration = ViewBindings.findChildViewById(rootView, id);
            if (relVoiceDuration == null) {
                break missingId;
            }

            id = R.id.relVoiceNotes;
            RelativeLayout relVoiceNotes = ViewBindings.findChildViewById(rootView, id);
            if (relVoiceNotes == null) {
                break missingId;
            }

            id = R.id.rvwChats;
            RecyclerView rvwChats = ViewBindings.findChildViewById(rootView, id);
            if (rvwChats == null) {
                break missingId;
            }

            id = R.id.toolbarCustomerSupport;
            Toolbar toolbarCustomerSupport = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCustomerSupport == null) {
                break missingId;
            }

            id = R.id.tvwAlertDesc;
            TextView tvwAlertDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvwAlertDesc == null) {
                break missingId;
            }

            id = R.id.tvwAlertTitle;
            TextView tvwAlertTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvwAlertTitle == null) {
                break missingId;
            }

            id = R.id.tvwChatSupportStatus;
            TextView tvwChatSupportStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvwChatSupportStatus == null) {
                break missingId;
            }

            id = R.id.tvwConnectingText;
            TextView tvwConnectingText = ViewBindings.findChildViewById(rootView, id);
            if (tvwConnectingText == null) {
                break missingId;
            }

            id = R.id.tvwCustomerSupportTitle;
            TextView tvwCustomerSupportTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvwCustomerSupportTitle == null) {
                break missingId;
            }

            id = R.id.tvwNoInternetConnection;
            TextView tvwNoInternetConnection = ViewBindings.findChildViewById(rootView, id);
            if (tvwNoInternetConnection == null) {
                break missingId;
            }

            id = R.id.tvwSupportMessage;
            TextView tvwSupportMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvwSupportMessage == null) {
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

            // Optional view: may be absent from this layout.
            TextView tvwWaitSoundRecord = ViewBindings.findChildViewById(rootView, R.id.tvwWaitSoundRecord);

            // The optional lookup just above passes its id inline and never touches id, which
            // still holds R.id.tvwVoiceDuration until this reassignment, so the optional view can
            // never be named in the exception.
            id = R.id.txtMessage;
            EditText txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            // Last required lookup; once it succeeds, id still holds this resource but is never
            // read again.
            id = R.id.vwChatSupportStatus;
            View vwChatSupportStatus = ViewBindings.findChildViewById(rootView, id);
            if (vwChatSupportStatus == null) {
                break missingId;
            }

            // Reached only after every required lookup succeeded. rootView is cast a second time
            // for the private root field, so rootView and activityCustomerSupport receive the same
            // object, and the argument order mirrors the constructor parameter list one for one.
            return new ActivityAkeedcareContentBinding((RelativeLayout) rootView, activityCustomerSupport,
                    appBarCustomerSupport, btnBack, btnCallSupport, btnCloseRecording, btnCloseWarning, btnLearnMore,
                    btnSendFile, btnSendImage, btnSendMessage, btnSendVoiceNotes, cardMessageInput, frmVoiceNotes,
                    imgLogo, imgLogoPIF, imgSendMessageIcon, imgSwipeToCancel, imgWarningIcon, line, lnrMessages,
                    pbarWaitVoiceRecord, relButtonFa, relConnecting, relCovidAlert, relCsrIsTyping, relCsrStatus,
                    relEmptyChat, relMessageInputView, relMessageView, relMessages, relNoInternetConnection,
                    relSlideText, relStatusConnection, relVoiceDuration, relVoiceNotes, rvwChats, toolbarCustomerSupport,
                    tvwAlertDesc, tvwAlertTitle, tvwChatSupportStatus, tvwConnectingText, tvwCustomerSupportTitle,
                    tvwNoInternetConnection, tvwSupportMessage, tvwSwipeToCancelLabel, tvwVoiceDuration,
                    tvwWaitSoundRecord, txtMessage, vwChatSupportStatus);
        }
        // Runs only after a break. getResourceName returns the fully qualified form
        // package:type/entry, so the message ends in id/ followed by the entry name of the first
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException, so callers that want to
        // recover from an incomplete layout have to catch that type and can read the resource name
        // from its message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
