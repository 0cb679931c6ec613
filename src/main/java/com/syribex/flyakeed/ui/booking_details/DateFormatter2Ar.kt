package com.syribex.flyakeed.ui.booking_details

import com.syribex.flyakeed.utils.SystemLib
import java.util.Date

/** The function to format the date */
object DateFormatter2Ar : (Date) -> String by SystemLib::dateFormatter2Ar
