/*
 * Gson type token for ArrayList<Outbound>, so deserialized lists keep their element type.
 */
package com.syribex.flyakeed.Activities

import com.google.gson.reflect.TypeToken
import com.syribex.flyakeed.ApiModels.Outbound

import java.util.ArrayList

class OutboundTypeMapToken : TypeToken<ArrayList<Outbound>>()
