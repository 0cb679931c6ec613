/*
 * Array adapter for a dialog list that shows each AlertDialogItem's name with its icon on the left
 * of the text. The 5dp gap between icon and text is converted to pixels with +0.5 rounding. For
 * example, at density 2.0 this gives 5·2.0+0.5 = 10.5, which truncates to 10 px.
 */
package com.syribex.flyakeed.Activities

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.syribex.flyakeed.Classes.AlertDialogItem

class UploadReceiptOptionsAdapter(private val activity: BankTransferDetailsActivity, private val items: Array<AlertDialogItem?>) :
        ArrayAdapter<AlertDialogItem>(activity, android.R.layout.select_dialog_item, android.R.id.text1, items) {
        
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // The superclass reuses convertView or inflates select_dialog_item, then sets
                // text1 from the item's toString, which is overwritten below.
                val view = super.getView(position, convertView, parent)
                val textView = view.findViewById<TextView>(android.R.id.text1)

/* Put the text and the image on the TextView */
                textView.text = items[position]?.itemName
                // The !! throws if the entry at this position, or its drawableId, is null, so
                // every item must be non-null.
                textView.setCompoundDrawablesWithIntrinsicBounds(items[position]?.drawableId!!, 0, 0, 0)

/* Add padding between image and text */
                textView.compoundDrawablePadding =
                    (5 * activity.resources.displayMetrics.density + 0.5f).toInt()
                return view
        }
}
