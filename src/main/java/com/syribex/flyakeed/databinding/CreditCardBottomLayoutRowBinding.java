/*
 * Binds the credit card row layout, a RelativeLayout with twelve child views covering a card
 * container, a delete button, several icons, inner layouts, text labels and two plain spacing or
 * background views. bind looks them up in declaration order and stops at the first one that is
 * missing, so a binding is built only when all twelve exist. The inflate methods produce a root
 * and pass it to bind, and getRoot returns the same RelativeLayout that bind received.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class CreditCardBottomLayoutRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardCc;

    @NonNull
    public final ImageButton imgCardDelete;

    @NonNull
    public final ImageView imgCardIcon;

    @NonNull
    public final ImageView imgVerifiedIcon;

    @NonNull
    public final ImageView imgWarningNotAllowed;

    @NonNull
    public final RelativeLayout relCantUsedInWaitlist;

    @NonNull
    public final RelativeLayout relCard;

    @NonNull
    public final TextView tvwCardNumber;

    @NonNull
    public final TextView tvwDefaultLabel;

    @NonNull
    public final TextView tvwExpiry;

    /**
     * Declared as a plain View, so callers get only View methods such as setBackgroundColor or
     * setVisibility, and the lookup accepts a view of any class under this id.
     */
    @NonNull
    public final View viewBackgroundColor;

    /**
     * Also a plain View; it is looked up last, so its absence is reported only after the other
     * eleven have been found.
     */
    @NonNull
    public final View vwSpace;

    private CreditCardBottomLayoutRowBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardCc, @NonNull ImageButton imgCardDelete,
            @NonNull ImageView imgCardIcon, @NonNull ImageView imgVerifiedIcon,
            @NonNull ImageView imgWarningNotAllowed, @NonNull RelativeLayout relCantUsedInWaitlist,
            @NonNull RelativeLayout relCard, @NonNull TextView tvwCardNumber,
            @NonNull TextView tvwDefaultLabel, @NonNull TextView tvwExpiry,
            @NonNull View viewBackgroundColor, @NonNull View vwSpace) {
        this.rootView = rootView;
        this.cardCc = cardCc;
        this.imgCardDelete = imgCardDelete;
        this.imgCardIcon = imgCardIcon;
        this.imgVerifiedIcon = imgVerifiedIcon;
        this.imgWarningNotAllowed = imgWarningNotAllowed;
        this.relCantUsedInWaitlist = relCantUsedInWaitlist;
        this.relCard = relCard;
        this.tvwCardNumber = tvwCardNumber;
        this.tvwDefaultLabel = tvwDefaultLabel;
        this.tvwExpiry = tvwExpiry;
        this.viewBackgroundColor = viewBackgroundColor;
        this.vwSpace = vwSpace;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreditCardBottomLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the row is created detached, and the caller must add it to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreditCardBottomLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so the returned root is the row itself;
        // a true flag with a null parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.credit_card_bottom_layout_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreditCardBottomLayoutRowBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a failed lookup reports which view is missing.
        int id;
        missingId: {
            // The lookup order decides which id a failure reports: if both cardCc and vwSpace were
            // absent, only cardCc would be named, because the block is left at the first null.
            id = R.id.cardCc;
            CardView cardCc = ViewBindings.findChildViewById(rootView, id);
            if (cardCc == null) {
                break missingId;
            }

            id = R.id.imgCardDelete;
            ImageButton imgCardDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgCardDelete == null) {
                break missingId;
            }

            id = R.id.imgCardIcon;
            ImageView imgCardIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgCardIcon == null) {
                break missingId;
            }

            id = R.id.imgVerifiedIcon;
            ImageView imgVerifiedIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgVerifiedIcon == null) {
                break missingId;
            }

            id = R.id.imgWarningNotAllowed;
            ImageView imgWarningNotAllowed = ViewBindings.findChildViewById(rootView, id);
            if (imgWarningNotAllowed == null) {
                break missingId;
            }

            id = R.id.relCantUsedInWaitlist;
            RelativeLayout relCantUsedInWaitlist = ViewBindings.findChildViewById(rootView, id);
            if (relCantUsedInWaitlist == null) {
                break missingId;
            }

            id = R.id.relCard;
            RelativeLayout relCard = ViewBindings.findChildViewById(rootView, id);
            if (relCard == null) {
                break missingId;
            }

            id = R.id.tvwCardNumber;
            TextView tvwCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvwCardNumber == null) {
                break missingId;
            }

            id = R.id.tvwDefaultLabel;
            TextView tvwDefaultLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwDefaultLabel == null) {
                break missingId;
            }

            id = R.id.tvwExpiry;
            TextView tvwExpiry = ViewBindings.findChildViewById(rootView, id);
            if (tvwExpiry == null) {
                break missingId;
            }

            id = R.id.viewBackgroundColor;
            View viewBackgroundColor = ViewBindings.findChildViewById(rootView, id);
            if (viewBackgroundColor == null) {
                break missingId;
            }

            id = R.id.vwSpace;
            View vwSpace = ViewBindings.findChildViewById(rootView, id);
            if (vwSpace == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null; the cast of rootView to
            // RelativeLayout throws ClassCastException for any other root type.
            return new CreditCardBottomLayoutRowBinding((RelativeLayout) rootView, cardCc,
                    imgCardDelete, imgCardIcon, imgVerifiedIcon, imgWarningNotAllowed,
                    relCantUsedInWaitlist, relCard, tvwCardNumber, tvwDefaultLabel, tvwExpiry,
                    viewBackgroundColor, vwSpace);
        }
        // getResourceName resolves the numeric id to a package:id/entry name, so the exception
        // message names the view rather than printing an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
