/*
 * Gson type token that keeps the generic type of an ArrayList of BookingDetailsResponse.OutBound,
 * used when parsing JSON arrays.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.presentation

import com.google.gson.reflect.TypeToken
import com.syribex.flyakeed.network.responses.BookingDetailsResponse

class OutBoundListType : TypeToken<ArrayList<BookingDetailsResponse.OutBound>>()
