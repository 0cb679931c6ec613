/*
 * Bus event with the passenger count, delete-mode flag and optional section-header decoration.
 */
package com.syribex.flyakeed.Bus

import com.syribex.flyakeed.Classes.RecyclerSectionItemDecoration

class PassengersCategoriesEvent(val passengersCount:Int) {
    var isDeleteMode : Boolean = false
    var headerDecor : RecyclerSectionItemDecoration? = null
}
