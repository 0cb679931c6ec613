package com.syribex.flyakeed.ui.booking_details

import com.syribex.flyakeed.utils.SystemLib
import java.util.Date

/** Formats a date without the year */
object DateWithoutYearFormatterThree : (Date) -> String by SystemLib::dateFormatterWithoutYearAr
