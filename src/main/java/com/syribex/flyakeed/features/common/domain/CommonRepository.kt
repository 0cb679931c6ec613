/*
 * Declares the data source behind the common use cases: the bank list, the user profile, the
 * dynamic settings and ticket issuing. Each call returns a Flow of Resource, so callers collect
 * emissions over time rather than receiving a single returned value.
 */
package com.syribex.flyakeed.features.common.domain

import com.syribex.flyakeed.ApiModels.Banks
import com.syribex.flyakeed.ApiModels.BookingResponse
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.core.Resource
import kotlinx.coroutines.flow.Flow

interface CommonRepository {
    fun getBanks(lang: String): Flow<Resource<Banks>>
    fun getUserInformation(tokenAuth: String, lang: String): Flow<Resource<UserProfile>>
    fun getDynamicSettings(): Flow<Resource<SettingsResponse>>
    fun postTicketing(sessionId: String, bookingId: String, paymentGateway: String): Flow<Resource<BookingResponse>>
}
