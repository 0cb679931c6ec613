/*
 * Binds the credit card bottom dialog layout, whose root CardView contains an UltimateRecyclerView
 * list of cards. The root is exposed twice, through getRoot() and as fragmentHistoryMenuBottom,
 * and both refer to the same object. bind performs a single lookup, for the list, and throws
 * NullPointerException naming it when it is absent. The inflate methods only inflate the layout
 * and delegate to bind.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public final class CreditCardBottomDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView fragmentHistoryMenuBottom;

    @NonNull
    public final UltimateRecyclerView rvwCreditCards;

    private CreditCardBottomDialogBinding(@NonNull CardView rootView,
            @NonNull CardView fragmentHistoryMenuBottom,
            @NonNull UltimateRecyclerView rvwCreditCards) {
        this.rootView = rootView;
        this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
        this.rvwCreditCards = rvwCreditCards;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CreditCardBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreditCardBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.credit_card_bottom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreditCardBottomDialogBinding bind(@NonNull View rootView) {
        // The root card itself is fragmentHistoryMenuBottom; only the list is looked up.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another type fails with
            // ClassCastException rather than with the missing-view error. The root is used
            // directly because findChildViewById searches the root's children, not the root
            // itself.
            CardView fragmentHistoryMenuBottom = (CardView) rootView;

            id = R.id.rvwCreditCards;
            UltimateRecyclerView rvwCreditCards = ViewBindings.findChildViewById(rootView, id);
            if (rvwCreditCards == null) {
                break missingId;
            }

            return new CreditCardBottomDialogBinding((CardView) rootView, fragmentHistoryMenuBottom,
                    rvwCreditCards);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
