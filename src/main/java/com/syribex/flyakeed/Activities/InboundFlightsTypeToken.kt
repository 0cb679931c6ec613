/*
 * Captures the full generic type so Gson can deserialize a JSON array into
 * ArrayList<PurposeFlightResponse.Inbound> despite erasure.
 */
package com.syribex.flyakeed.Activities

import com.google.gson.reflect.TypeToken
import com.syribex.flyakeed.ApiModels.PurposeFlightResponse

class InboundFlightsTypeToken : TypeToken<java.util.ArrayList<PurposeFlightResponse.Inbound>>()
