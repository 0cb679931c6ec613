/*
 * Binds the activity_bank_transfer_details layout to one object whose public final fields point at
 * its views, so callers reach each view through a typed field instead of a lookup by id. The
 * inflate methods create the view tree from the layout and pass its root to bind. bind finds each
 * required child by id, in a fixed order, and gives all of them to the private constructor, which
 * stores them. If any required view is absent, bind throws a NullPointerException naming the first
 * absent id, so a binding never holds a null field.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each public field is final and named after the id it was found under, so after construction the
 * references cannot be swapped for other views.
 */
public final class ActivityBankTransferDetailsBinding implements ViewBinding {
    /**
     * Holds the same object as activityBankTransferDetails, since bind passes the one root view
     * for both; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The root view itself, not a child: bind casts rootView to this type and never looks it up by
     * id.
     */
    @NonNull
    public final RelativeLayout activityBankTransferDetails;

    @NonNull
    public final AppBarLayout appBarBankDetails;

    @NonNull
    public final ImageButton btnBack;

    /**
     * Must be a Button or a subclass in the layout, because bind assigns the lookup result to a
     * Button variable and any other view type fails with ClassCastException there.
     */
    @NonNull
    public final Button btnCancelBankTransferHawks;

    /**
     * Typed ImageView, so the layout element with this id may be an ImageView or any subclass of
     * it, such as ImageButton, and bind still succeeds.
     */
    @NonNull
    public final ImageView btnCopyAccountName;

    @NonNull
    public final ImageView btnCopyAccountNumber;

    @NonNull
    public final ImageView btnCopyIban;

    /**
     * Typed RelativeLayout, so the element behind this id must be a RelativeLayout or subclass;
     * turning it into a Button in the layout would make bind throw ClassCastException on the
     * assignment.
     */
    @NonNull
    public final RelativeLayout btnUploadReceipt;

    @NonNull
    public final CardView cardEsalPaymentDetails;

    @NonNull
    public final CardView cardViewBooking;

    @NonNull
    public final ImageView imgBankDetailsIcon;

    @NonNull
    public final ImageView imgBankDetailsLogo;

    @NonNull
    public final ImageView imgCamera;

    @NonNull
    public final ImageView imgReceipt;

    @NonNull
    public final ImageView imgViewBookingIcon;

    /**
     * Plain View, as are the other line fields, so any View subclass in the layout satisfies the
     * lookup; only the presence of the id is checked.
     */
    @NonNull
    public final View lineAccountName;

    @NonNull
    public final View lineAccountNo;

    @NonNull
    public final View lineAmountDue;

    @NonNull
    public final View lineDueDate;

    @NonNull
    public final View lineIban;

    @NonNull
    public final View lineReceiptView;

    @NonNull
    public final View lineStatusView;

    @NonNull
    public final RelativeLayout relBankDetailsHeader;

    @NonNull
    public final RelativeLayout relInstruction1;

    @NonNull
    public final RelativeLayout relInstruction2;

    @NonNull
    public final RelativeLayout relInstruction3;

    @NonNull
    public final RelativeLayout relReceiptView;

    /**
     * The binding only stores this reference and sets nothing on it; any adapter or other setup is
     * done by the code that uses the binding.
     */
    @NonNull
    public final RecyclerView rvwReceipts;

    @NonNull
    public final ScrollView svEsalPaymentDetails;

    /**
     * This is the androidx appcompat Toolbar, not android.widget.Toolbar; the layout element must
     * be the appcompat class or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final Toolbar toolbarBankDetails;

    @NonNull
    public final TextView tvwAccountName;

    @NonNull
    public final TextView tvwAccountNameLabel;

    @NonNull
    public final TextView tvwAccountNumber;

    @NonNull
    public final TextView tvwAccountNumberLabel;

    @NonNull
    public final TextView tvwAmount;

    @NonNull
    public final TextView tvwAmountDueLabel;

    @NonNull
    public final TextView tvwBankDetailsLabel;

    @NonNull
    public final TextView tvwBankNameTitle;

    @NonNull
    public final TextView tvwDueDateLabel;

    @NonNull
    public final TextView tvwDuedate;

    @NonNull
    public final TextView tvwIban;

    @NonNull
    public final TextView tvwIbanLabel;

    @NonNull
    public final TextView tvwInstruction1;

    @NonNull
    public final TextView tvwInstruction2;

    @NonNull
    public final TextView tvwInstruction3;

    @NonNull
    public final TextView tvwInstructionsLabel;

    @NonNull
    public final TextView tvwNo1;

    @NonNull
    public final TextView tvwNo2;

    @NonNull
    public final TextView tvwNo3;

    @NonNull
    public final TextView tvwReceiptLabel;

    @NonNull
    public final TextView tvwStatus;

    @NonNull
    public final TextView tvwStatusLabel;

    @NonNull
    public final TextView tvwViewBookingLabel;

    /**
     * Private, so bind is its only caller; the parameter order must match the argument list in
     * bind exactly, and any view added to or removed from the layout needs a change to the fields,
     * this signature, the lookups and that call together.
     */
    private ActivityBankTransferDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityBankTransferDetails, @NonNull AppBarLayout appBarBankDetails,
            @NonNull ImageButton btnBack, @NonNull Button btnCancelBankTransferHawks,
            @NonNull ImageView btnCopyAccountName, @NonNull ImageView btnCopyAccountNumber,
            @NonNull ImageView btnCopyIban, @NonNull RelativeLayout btnUploadReceipt,
            @NonNull CardView cardEsalPaymentDetails, @NonNull CardView cardViewBooking,
            @NonNull ImageView imgBankDetailsIcon, @NonNull ImageView imgBankDetailsLogo,
            @NonNull ImageView imgCamera, @NonNull ImageView imgReceipt, @NonNull ImageView imgViewBookingIcon,
            @NonNull View lineAccountName, @NonNull View lineAccountNo, @NonNull View lineAmountDue,
            @NonNull View lineDueDate, @NonNull View lineIban, @NonNull View lineReceiptView,
            @NonNull View lineStatusView, @NonNull RelativeLayout relBankDetailsHeader,
            @NonNull RelativeLayout relInstruction1, @NonNull RelativeLayout relInstruction2,
            @NonNull RelativeLayout relInstruction3, @NonNull RelativeLayout relReceiptView,
            @NonNull RecyclerView rvwReceipts, @NonNull ScrollView svEsalPaymentDetails,
            @NonNull Toolbar toolbarBankDetails, @NonNull TextView tvwAccountName,
            @NonNull TextView tvwAccountNameLabel, @NonNull TextView tvwAccountNumber,
            @NonNull TextView tvwAccountNumberLabel, @NonNull TextView tvwAmount,
            @NonNull TextView tvwAmountDueLabel, @NonNull TextView tvwBankDetailsLabel,
            @NonNull TextView tvwBankNameTitle, @NonNull TextView tvwDueDateLabel, @NonNull TextView tvwDuedate,
            @NonNull TextView tvwIban, @NonNull TextView tvwIbanLabel, @NonNull TextView tvwInstruction1,
            @NonNull TextView tvwInstruction2, @NonNull TextView tvwInstruction3,
            @NonNull TextView tvwInstructionsLabel, @NonNull TextView tvwNo1, @NonNull TextView tvwNo2,
            @NonNull TextView tvwNo3, @NonNull TextView tvwReceiptLabel, @NonNull TextView tvwStatus,
            @NonNull TextView tvwStatusLabel, @NonNull TextView tvwViewBookingLabel) {
        // Every field is final, so Java requires each to be assigned exactly once here; a field
        // added without a matching assignment makes the class fail to compile.
        this.rootView = rootView;
        this.activityBankTransferDetails = activityBankTransferDetails;
        this.appBarBankDetails = appBarBankDetails;
        this.btnBack = btnBack;
        this.btnCancelBankTransferHawks = btnCancelBankTransferHawks;
        this.btnCopyAccountName = btnCopyAccountName;
        this.btnCopyAccountNumber = btnCopyAccountNumber;
        this.btnCopyIban = btnCopyIban;
        this.btnUploadReceipt = btnUploadReceipt;
        this.cardEsalPaymentDetails = cardEsalPaymentDetails;
        this.cardViewBooking = cardViewBooking;
        this.imgBankDetailsIcon = imgBankDetailsIcon;
        this.imgBankDetailsLogo = imgBankDetailsLogo;
        this.imgCamera = imgCamera;
        this.imgReceipt = imgReceipt;
        this.imgViewBookingIcon = imgViewBookingIcon;
        this.lineAccountName = lineAccountName;
        this.lineAccountNo = lineAccountNo;
        this.lineAmountDue = lineAmountDue;
        this.lineDueDate = lineDueDate;
        this.lineIban = lineIban;
        this.lineReceiptView = lineReceiptView;
        this.lineStatusView = lineStatusView;
        this.relBankDetailsHeader = relBankDetailsHeader;
        this.relInstruction1 = relInstruction1;
        this.relInstruction2 = relInstruction2;
        this.relInstruction3 = relInstruction3;
        this.relReceiptView = relReceiptView;
        this.rvwReceipts = rvwReceipts;
        this.svEsalPaymentDetails = svEsalPaymentDetails;
        this.toolbarBankDetails = toolbarBankDetails;
        this.tvwAccountName = tvwAccountName;
        this.tvwAccountNameLabel = tvwAccountNameLabel;
        this.tvwAccountNumber = tvwAccountNumber;
        this.tvwAccountNumberLabel = tvwAccountNumberLabel;
        this.tvwAmount = tvwAmount;
        this.tvwAmountDueLabel = tvwAmountDueLabel;
        this.tvwBankDetailsLabel = tvwBankDetailsLabel;
        this.tvwBankNameTitle = tvwBankNameTitle;
        this.tvwDueDateLabel = tvwDueDateLabel;
        this.tvwDuedate = tvwDuedate;
        this.tvwIban = tvwIban;
        this.tvwIbanLabel = tvwIbanLabel;
        this.tvwInstruction1 = tvwInstruction1;
        this.tvwInstruction2 = tvwInstruction2;
        this.tvwInstruction3 = tvwInstruction3;
        this.tvwInstructionsLabel = tvwInstructionsLabel;
        this.tvwNo1 = tvwNo1;
        this.tvwNo2 = tvwNo2;
        this.tvwNo3 = tvwNo3;
        this.tvwReceiptLabel = tvwReceiptLabel;
        this.tvwStatus = tvwStatus;
        this.tvwStatusLabel = tvwStatusLabel;
        this.tvwViewBookingLabel = tvwViewBookingLabel;
    }

    /**
     * Returns the RelativeLayout that inflate created or that bind was given, which is the view a
     * caller passes to setContentView or adds to a container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; with a null parent, LayoutInflater does not
     * generate layout params for the root from the layout's attributes, so they stay unresolved
     * until the view is added to a container.
     */
    @NonNull
    public static ActivityBankTransferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it;
     * with attachToParent false, parent may be null and serves only to give the root layout
     * params.
     */
    @NonNull
    public static ActivityBankTransferDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here even when attaching is wanted; LayoutInflater returns the
        // parent rather than the inflated view when asked to attach, and bind needs the inflated
        // root, so the attach is done by hand afterwards.
        View root = inflater.inflate(R.layout.activity_bank_transfer_details, parent, false);
        if (attachToParent) {
            // Adds the root to parent before binding, so when bind throws for a missing view the
            // root has already been added to parent.
            parent.addView(root);
        }
        // Binding happens after inflating and any attaching; the returned object wraps the same
        // root that was added to parent.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout, a RelativeLayout holding every required id; any
     * view passed here goes through the same checks, so a tree from another layout fails with
     * ClassCastException or the missing-view exception.
     */
    @NonNull
    public static ActivityBankTransferDetailsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id so the error can name it.
        int id;
        // A labeled block: break missingId jumps past the return to the throw, while a full run
        // through every lookup returns from inside the block and never reaches the throw.
        missingId: {
            // Throws ClassCastException at once if rootView is not a RelativeLayout, before any
            // child is searched.
            RelativeLayout activityBankTransferDetails = (RelativeLayout) rootView;

            // id is set before each lookup so that, if this lookup is the one that breaks, the
            // throw below reports this id and not the one from the previous step.
            id = R.id.appBarBankDetails;
            // findChildViewById is generic, so the cast to the variable's type happens at this
            // assignment; a view that has the right id but the wrong class throws
            // ClassCastException here instead of producing the missing-view message.
            AppBarLayout appBarBankDetails = ViewBindings.findChildViewById(rootView, id);
            if (appBarBankDetails == null) {
                // Stops at the first missing view; if several are missing, only the first in this
                // lookup order is reported, and the rest are found only after that one is
                // restored.
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnCancelBankTransferHawks;
            Button btnCancelBankTransferHawks = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelBankTransferHawks == null) {
                break missingId;
            }

            id = R.id.btnCopyAccountName;
            ImageView btnCopyAccountName = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyAccountName == null) {
                break missingId;
            }

            id = R.id.btnCopyAccountNumber;
            ImageView btnCopyAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyAccountNumber == null) {
                break missingId;
            }

            id = R.id.btnCopyIban;
            ImageView btnCopyIban = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyIban == null) {
                break missingId;
            }

            // Same pattern as the others; the variable's declared type is what the layout element
            // must match.
            id = R.id.btnUploadReceipt;
            RelativeLayout btnUploadReceipt = ViewBindings.findChildViewById(rootView, id);
            if (btnUploadReceipt == null) {
                break missingId;
            }

            id = R.id.cardEsalPaymentDetails;
            CardView cardEsalPaymentDetails = ViewBindings.findChildViewById(rootView, id);
            if (cardEsalPaymentDetails == null) {
                break missingId;
            }

            id = R.id.cardViewBooking;
            CardView cardViewBooking = ViewBindings.findChildViewById(rootView, id);
            if (cardViewBooking == null) {
                break missingId;
            }

            id = R.id.imgBankDetailsIcon;
            ImageView imgBankDetailsIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgBankDetailsIcon == null) {
                break missingId;
            }

            id = R.id.imgBankDetailsLogo;
            ImageView imgBankDetailsLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgBankDetailsLogo == null) {
                break missingId;
            }

            id = R.id.imgCamera;
            ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
            if (imgCamera == null) {
                break missingId;
            }

            id = R.id.imgReceipt;
            ImageView imgReceipt = ViewBindings.findChildViewById(rootView, id);
            if (imgReceipt == null) {
                break missingId;
            }

            id = R.id.imgViewBookingIcon;
            ImageView imgViewBookingIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgViewBookingIcon == null) {
                break missingId;
            }

            // Because the variable is plain View, only an absent id can make this and the other
            // line lookups fail; any view class under this id is accepted.
            id = R.id.lineAccountName;
            View lineAccountName = ViewBindings.findChildViewById(rootView, id);
            if (lineAccountName == null) {
                break missingId;
            }

            id = R.id.lineAccountNo;
            View lineAccountNo = ViewBindings.findChildViewById(rootView, id);
            if (lineAccountNo == null) {
                break missingId;
            }

            id = R.id.lineAmountDue;
            View lineAmountDue = ViewBindings.findChildViewById(rootView, id);
            if (lineAmountDue == null) {
                break missingId;
            }

            id = R.id.lineDueDate;
            View lineDueDate = ViewBindings.findChildViewById(rootView, id);
            if (lineDueDate == null) {
                break missingId;
            }

            id = R.id.lineIban;
            View lineIban = ViewBindings.findChildViewById(rootView, id);
            if (lineIban == null) {
                break missingId;
            }

            id = R.id.lineReceiptView;
            View lineReceiptView = ViewBindings.findChildViewById(rootView, id);
            if (lineReceiptView == null) {
                break missingId;
            }

            id = R.id.lineStatusView;
            View lineStatusView = ViewBindings.findChildViewById(rootView, id);
            if (lineStatusView == null) {
                break missingId;
            }

            id = R.id.relBankDetailsHeader;
            RelativeLayout relBankDetailsHeader = ViewBindings.findChildViewById(rootView, id);
            if (relBankDetailsHeader == null) {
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

            id = R.id.relInstruction3;
            RelativeLayout relInstruction3 = ViewBindings.findChildViewById(rootView, id);
            if (relInstruction3 == null) {
                break missingId;
            }

            id = R.id.relReceiptView;
            RelativeLayout relReceiptView = ViewBindings.findChildViewById(rootView, id);
            if (relReceiptView == null) {
                break missingId;
            }

            // The RecyclerView type needs the RecyclerView library class, or a subclass of it, in
            // the layout under this id.
            id = R.id.rvwReceipts;
            RecyclerView rvwReceipts = ViewBindings.findChildViewById(rootView, id);
            if (rvwReceipts == null) {
                break missingId;
            }

            id = R.id.svEsalPaymentDetails;
            ScrollView svEsalPaymentDetails = ViewBindings.findChildViewById(rootView, id);
            if (svEsalPaymentDetails == null) {
                break missingId;
            }

            id = R.id.toolbarBankDetails;
            // The cast here is to the imported androidx Toolbar; a framework
            // android.widget.Toolbar under this id would not match that type and fails at this
            // assignment.
            Toolbar toolbarBankDetails = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBankDetails == null) {
                break missingId;
            }

            id = R.id.tvwAccountName;
            TextView tvwAccountName = ViewBindings.findChildViewById(rootView, id);
            if (tvwAccountName == null) {
                break missingId;
            }

            id = R.id.tvwAccountNameLabel;
            TextView tvwAccountNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwAccountNameLabel == null) {
                break missingId;
            }

            id = R.id.tvwAccountNumber;
            TextView tvwAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvwAccountNumber == null) {
                break missingId;
            }

            id = R.id.tvwAccountNumberLabel;
            TextView tvwAccountNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwAccountNumberLabel == null) {
                break missingId;
            }

            id = R.id.tvwAmount;
            TextView tvwAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvwAmount == null) {
                break missingId;
            }

            id = R.id.tvwAmountDueLabel;
            TextView tvwAmountDueLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwAmountDueLabel == null) {
                break missingId;
            }

            id = R.id.tvwBankDetailsLabel;
            TextView tvwBankDetailsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwBankDetailsLabel == null) {
                break missingId;
            }

            id = R.id.tvwBankNameTitle;
            TextView tvwBankNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvwBankNameTitle == null) {
                break missingId;
            }

            id = R.id.tvwDueDateLabel;
            TextView tvwDueDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwDueDateLabel == null) {
                break missingId;
            }

            id = R.id.tvwDuedate;
            TextView tvwDuedate = ViewBindings.findChildViewById(rootView, id);
            if (tvwDuedate == null) {
                break missingId;
            }

            id = R.id.tvwIban;
            TextView tvwIban = ViewBindings.findChildViewById(rootView, id);
            if (tvwIban == null) {
                break missingId;
            }

            id = R.id.tvwIbanLabel;
            TextView tvwIbanLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwIbanLabel == null) {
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

            id = R.id.tvwInstruction3;
            TextView tvwInstruction3 = ViewBindings.findChildViewById(rootView, id);
            if (tvwInstruction3 == null) {
                break missingId;
            }

            id = R.id.tvwInstructionsLabel;
            TextView tvwInstructionsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwInstructionsLabel == null) {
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

            id = R.id.tvwNo3;
            TextView tvwNo3 = ViewBindings.findChildViewById(rootView, id);
            if (tvwNo3 == null) {
                break missingId;
            }

            id = R.id.tvwReceiptLabel;
            TextView tvwReceiptLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwReceiptLabel == null) {
                break missingId;
            }

            id = R.id.tvwStatus;
            TextView tvwStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvwStatus == null) {
                break missingId;
            }

            id = R.id.tvwStatusLabel;
            TextView tvwStatusLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwStatusLabel == null) {
                break missingId;
            }

            // The last required lookup; once it succeeds, every local is non-null and control
            // falls through to the return.
            id = R.id.tvwViewBookingLabel;
            TextView tvwViewBookingLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwViewBookingLabel == null) {
                break missingId;
            }

            // rootView is passed twice, cast each time, so the root field and
            // activityBankTransferDetails refer to one object; arguments follow the constructor's
            // parameter order one for one.
            return new ActivityBankTransferDetailsBinding((RelativeLayout) rootView, activityBankTransferDetails,
                    appBarBankDetails, btnBack, btnCancelBankTransferHawks, btnCopyAccountName, btnCopyAccountNumber,
                    btnCopyIban, btnUploadReceipt, cardEsalPaymentDetails, cardViewBooking, imgBankDetailsIcon,
                    imgBankDetailsLogo, imgCamera, imgReceipt, imgViewBookingIcon, lineAccountName, lineAccountNo,
                    lineAmountDue, lineDueDate, lineIban, lineReceiptView, lineStatusView, relBankDetailsHeader,
                    relInstruction1, relInstruction2, relInstruction3, relReceiptView, rvwReceipts,
                    svEsalPaymentDetails, toolbarBankDetails, tvwAccountName, tvwAccountNameLabel, tvwAccountNumber,
                    tvwAccountNumberLabel, tvwAmount, tvwAmountDueLabel, tvwBankDetailsLabel, tvwBankNameTitle,
                    tvwDueDateLabel, tvwDuedate, tvwIban, tvwIbanLabel, tvwInstruction1, tvwInstruction2, tvwInstruction3,
                    tvwInstructionsLabel, tvwNo1, tvwNo2, tvwNo3, tvwReceiptLabel, tvwStatus, tvwStatusLabel,
                    tvwViewBookingLabel);
        }
        // This is reached only through a break, so id still holds the id whose lookup just
        // returned null. getResourceName gives the "package:type/entry" form, for example
        // "com.syribex.flyakeed:id/btnBack".
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning a binding with a null field, so
        // code holding a binding can use every field without null checks; the message joins the
        // fixed prefix with the resource name resolved just above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
