/*
 * Identity function object that returns the given guest string unchanged as a CharSequence.
 */
package com.syribex.flyakeed.ui.hotel_booking_summary

internal object GuestNameTransform1: (String) -> CharSequence {
    override fun invoke(guest: String): CharSequence = guest
}
