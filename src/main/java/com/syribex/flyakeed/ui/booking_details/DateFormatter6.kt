package com.syribex.flyakeed.ui.booking_details

import com.syribex.flyakeed.utils.SystemLib
import java.util.Date

/**
 * A function object for date formatting
 * */
object DateFormatter6 : (Date) -> String by SystemLib::dateFormatter6Ar
