package com.syribex.flyakeed.ui.passenger

const val MIN_PASSENGERS_REQUIRED_TO_DISPLAY_CATEGORIES = 8
const val KEY_REQUEST_NEW_PASSENGER = 112
/**
 * Equals REQUEST_EDIT_PASSENGER, so result handlers cannot tell the two codes apart.
 */
const val KEY_REQUEST_EDIT_PASSENGER = 223
