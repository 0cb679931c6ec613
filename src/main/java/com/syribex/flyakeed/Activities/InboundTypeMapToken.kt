/*
 * Gson type token for ArrayList<InBound>, so deserialized lists keep their element type.
 */
package com.syribex.flyakeed.Activities

import com.google.gson.reflect.TypeToken
import com.syribex.flyakeed.ApiModels.InBound

import java.util.ArrayList

class InboundTypeMapToken : TypeToken<ArrayList<InBound>>()
