package com.syribex.flyakeed.Classes;

/**
 * Label and drawable resource id for one dialog list entry.
 */
public class AlertDialogItem {
    final public String itemName;
    final public int drawableId;

    public AlertDialogItem(String itemName, int drawableId) {
        this.itemName = itemName;
        this.drawableId = drawableId;
    }

    /** The label, which list adapters show for the entry. */
    @Override
    public String toString() {
        return itemName;
    }
}
