/*
 * List adapter for a selection dialog that shows each AlertDialogItem's name with its drawable to
 * the left of the text.
 */
package com.syribex.flyakeed.Activities

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.syribex.flyakeed.Classes.AlertDialogItem

internal class DisplayOptionsImageAdapter(
    private val activity: AkeedCareActivity,
    private val items: Array<AlertDialogItem?>
):
    ArrayAdapter<AlertDialogItem?>(activity, android.R.layout.select_dialog_item, android.R.id.text1, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The base ArrayAdapter inflates or reuses the platform select_dialog_item row; its text
        // is then replaced with the item name instead of the item's toString.
        val v = super.getView(position, convertView, parent)
        val tv = v.findViewById<TextView>(android.R.id.text1)

        tv.text = items[position]?.itemName

        //Put the image on the TextView
        tv.setCompoundDrawablesWithIntrinsicBounds(items[position]!!.drawableId, 0, 0, 0)

        //Add margin between image and text (support various screen densities)
        val dp5 = (5 * activity.resources.displayMetrics.density + 0.5f).toInt()
        // At density 2.0, for example, 5 * 2.0 + 0.5 = 10.5 truncates to 10 pixels; the added 0.5
        // rounds to the nearest pixel.
        tv.compoundDrawablePadding = dp5

        return v
    }
}
