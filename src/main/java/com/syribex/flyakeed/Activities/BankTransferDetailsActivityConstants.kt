/*
 * Holds an intent extra key and request codes, exposed to Java as BankTransferDetailsActivityKt.
 */
@file:JvmName("BankTransferDetailsActivityKt")

package com.syribex.flyakeed.Activities

const val KEY_BANK_DETAILS = "key_bank_details"
const val RESULT_LOAD_IMG = 111
const val CAMERA_REQUEST = 222
const val MY_PERMISSIONS_REQUEST = 222
