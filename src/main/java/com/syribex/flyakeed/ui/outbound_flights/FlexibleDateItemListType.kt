package com.syribex.flyakeed.ui.outbound_flights

import com.google.gson.reflect.TypeToken
import com.syribex.flyakeed.ApiModels.FlexibleDateItem

import java.util.ArrayList

// Gson type token for reading a list of flexible date items
class FlexibleDateItemListType : TypeToken<ArrayList<FlexibleDateItem>>()
