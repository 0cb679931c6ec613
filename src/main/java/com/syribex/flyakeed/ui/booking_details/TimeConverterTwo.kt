package com.syribex.flyakeed.ui.booking_details

import com.syribex.flyakeed.utils.SystemLib

/**
 * The function to format the time
 * */
object TimeConverterTwo : (String) -> String by SystemLib::timeConverter
