package com.syribex.flyakeed.ui.passenger

const val KEY_IS_FROM_DASHBOARD = "key_from_dashboard"
const val KEY_IS_UPDATE = "key_update_passenger"
const val KEY_PASSENGER_ID = "key_passengerid"
const val KEY_PASSENGER_COUNT = "key_passenger_count"
const val KEY_UPDATED_PASSENGER = "key_updated_passenger"
const val KEY_NEWLY_ADDED_PASSENGER = "NEWLY_ADDED_PASSENGER"

/**
 * All request codes here must stay distinct so each result maps back to its originating request.
 */
const val REQUEST_COUNTRY = 111
const val REQUEST_COUNTRY_PASSPORT = 222
const val REQUEST_COUNTRY_IDENTIFICATION = 333
const val REQUEST_FFP = 444


const val CAMERA_REQUEST = 555
const val GALLERY_IMAGE_REQUEST = 777
const val READ_PERMISSION_REQUEST = 888
const val IMAGE_CROP_REQUEST = 999

const val DELETED_PASSENGER = 1010
