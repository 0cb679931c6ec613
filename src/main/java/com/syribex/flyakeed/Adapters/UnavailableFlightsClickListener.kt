/*
 * On click, walks every entry of the adapter's unavailableInbounds map, sets its isSelected to
 * false and passes it to selectOrUnselectUnavailableFlights together with this holder's waiting
 * label and add-waiting icon.
 */
package com.syribex.flyakeed.Adapters

import android.view.View

class UnavailableFlightsClickListener(
        private val returnListAdapter: ReturnListAdapter,
        private val holder: ReturnListAdapter.ReturnListAdapterViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        for ((key, inbound) in returnListAdapter.unavailableInbounds) {
            inbound.isSelected = false
            returnListAdapter.selectOrUnselectUnavailableFlights(inbound, holder.tvwWaitingLabel, holder.imgAddWaiting)
        }
    }
}
