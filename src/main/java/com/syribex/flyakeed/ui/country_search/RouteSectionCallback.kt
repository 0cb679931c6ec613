/*
 * Tells the section decoration where letter headers belong. It reads the list passed in, so later
 * changes to that list are seen.
 */
package com.syribex.flyakeed.ui.country_search

import com.syribex.flyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.flyakeed.RealmModels.CountryRoute

class RouteSectionCallback(private val routes: ArrayList<CountryRoute>) : RecyclerSectionItemDecoration.SectionCallback {
    override fun isSection(pos: Int): Boolean {
        // Position 0 always starts a section, and out-of-range positions never do. For example,
        // letters A, A, B give sections at 0 and 2.
        return pos in routes.indices && (pos == 0 || routes[pos].sectionLetter != routes[pos - 1].sectionLetter)
    }

    override fun getSectionHeader(position: Int): CharSequence {
        return if (position in routes.indices) {
            try {
                // A null sectionLetter, or any exception, gives an empty header.
                routes[position].sectionLetter ?: ""
            } catch (e: Exception) {
                ""
            }
        } else ""
    }

}
