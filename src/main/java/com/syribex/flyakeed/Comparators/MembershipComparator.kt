/*
 * Sorts memberships case-insensitively by name, or by airline when the name is empty; a null label
 * on either side throws.
 */
package com.syribex.flyakeed.Comparators

import com.syribex.flyakeed.ApiModels.Membership
import java.util.Locale

class MembershipComparator : Comparator<Membership> {
    override fun compare(o1: Membership, o2: Membership): Int {
        val s1=if (o1.name=="") o1.airline else o1.name
        val s2 = if (o2.name=="") o2.airline else o2.name
        return (s1?.uppercase(Locale.ENGLISH))
            ?.compareTo(s2?.uppercase(Locale.ENGLISH)!!)!!
    }
}
