/*
 * Wraps the receipt image row layout, an ImageButton and an ImageView under a RelativeLayout root.
 * inflate builds the tree and delegates to bind. bind resolves the two views in order and throws a
 * NullPointerException naming the first one absent. Callers then reach the add-receipt button and
 * the image through the holder's fields rather than through repeated view searches.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syribex.flyakeed.R;

public final class ReceiptImageLayoutRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageButton btnAddReceipt;
    @NonNull
    public final ImageView imgReceipt;

    private ReceiptImageLayoutRowBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton btnAddReceipt, @NonNull ImageView imgReceipt) {
        this.rootView = rootView;
        this.btnAddReceipt = btnAddReceipt;
        this.imgReceipt = imgReceipt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiptImageLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is inflated detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiptImageLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; the root is added afterward if attachToParent
        // is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.receipt_image_layout_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiptImageLayoutRowBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        missingId: {
            // Example: if btnAddReceipt is absent, the block exits at once with id equal to
            // R.id.btnAddReceipt, and imgReceipt is never searched.
            id = R.id.btnAddReceipt;
            ImageButton btnAddReceipt = ViewBindings.findChildViewById(rootView, id);
            if (btnAddReceipt == null) {
                break missingId;
            }

            id = R.id.imgReceipt;
            ImageView imgReceipt = ViewBindings.findChildViewById(rootView, id);
            if (imgReceipt == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the root must still be a RelativeLayout
            // for the cast.
            return new ReceiptImageLayoutRowBinding((RelativeLayout) rootView, btnAddReceipt,
                    imgReceipt);
        }
        // Builds the message from the resource name of the ID left in id by the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
