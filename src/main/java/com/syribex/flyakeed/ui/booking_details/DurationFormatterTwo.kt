package com.syribex.flyakeed.ui.booking_details

import com.syribex.flyakeed.utils.SystemLib

/** Formats string to duration */
object DurationFormatterTwo : (String) -> String by SystemLib::getDurations
