package com.syribex.flyakeed.ui.booking_details

import android.content.Context
import com.syribex.flyakeed.utils.SystemLib

/** Formats the cabin type */
object CabinTypeFormatterAlt : (String, Context) -> String by SystemLib::getCabinType
