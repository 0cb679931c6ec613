/*
 * Compares two passenger lists for RecyclerView's DiffUtil, matching rows by passenger id and then
 * checking whether a matched row's contents changed.
 */
package com.syribex.flyakeed.DiffUtils

import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import com.syribex.flyakeed.ApiModels.Passenger

/**
 * The new list comes first in the constructor's parameters and the old list second.
 */
class PassengerListDiffUtil( newPassengerList : List<Passenger> , oldPassengerList : List<Passenger>  ):DiffUtil.Callback() { 

    var oldPassengers : List<Passenger> = oldPassengerList
    var newPassengers : List<Passenger> = newPassengerList

    override fun getOldListSize(): Int {
        return oldPassengers.size
    }

    override fun getNewListSize(): Int {
        return newPassengers.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
     // TextUtils.equals also counts two null ids as the same item.
     return TextUtils.equals(oldPassengers[oldItemPosition].passengerid  , newPassengers[newItemPosition].passengerid)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses Passenger's own equals, so what counts as changed depends on that class.
        return oldPassengers[oldItemPosition] == newPassengers[newItemPosition]
    }



    /**
     * The base callback returns null, so changed rows get no partial-update payload.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }

}
