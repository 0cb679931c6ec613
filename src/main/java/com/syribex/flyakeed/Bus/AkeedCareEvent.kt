/*
 * Carries a chat event: connection state, a mode string, a badge count and raw JSON that the
 * getters parse with Gson into a message or rating response.
 */
package com.syribex.flyakeed.Bus

import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.AkeedCareRatingResponse
import com.syribex.flyakeed.ApiModels.MessageChat

class AkeedCareEvent {
    var hasInternetConnection: Boolean = false
    var eventMode: String? = null
    var returnedData: String? = null
    var badgeCount: Int = 0

    fun getMessageChat(): MessageChat {
        return Gson().fromJson(returnedData,MessageChat::class.java)}

    fun getRateResponse(): AkeedCareRatingResponse {
        return Gson().fromJson(returnedData,AkeedCareRatingResponse::class.java)}
}
