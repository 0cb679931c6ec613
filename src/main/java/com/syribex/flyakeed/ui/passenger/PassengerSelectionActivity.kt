package com.syribex.flyakeed.ui.passenger

/**
 * Same value as KEY_REQUEST_EDIT_PASSENGER, so a result carrying 223 matches either constant.
 */
const val REQUEST_EDIT_PASSENGER = 223
const val REQUEST_UPDATE_PASSENGER = 333
