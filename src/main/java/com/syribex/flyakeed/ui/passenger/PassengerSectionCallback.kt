/*
 * Tells the section decoration which rows of the activity's passenger list begin a new heading,
 * and what text each heading shows.
 */
package com.syribex.flyakeed.ui.passenger

import com.syribex.flyakeed.Classes.RecyclerSectionItemDecoration

internal class PassengerSectionCallback(private val activity: PassengerSelectionActivity) : RecyclerSectionItemDecoration.SectionCallback {
    override fun isSection(position: Int): Boolean {
        // Row 0 never starts a section here, because position - 1 must be at least 0. Any other
        // row starts one when it is not the add button and its sectionString differs from the row
        // above.
        return position >= 0
                && !activity.allPassengerList[position].isAddPassengerButton
                && position - 1 >= 0
                && activity.allPassengerList[position].sectionString != activity.allPassengerList[position - 1].sectionString
    }

    override fun getSectionHeader(position: Int): CharSequence {
        // A negative position, or the add-passenger button row, gets an empty header.
        var sectionString = ""
        if (position >= 0) {
            val passenger = activity.allPassengerList[position]
            if (!passenger.isAddPassengerButton)
                sectionString = passenger.sectionString
        }
        return sectionString
    }
}
