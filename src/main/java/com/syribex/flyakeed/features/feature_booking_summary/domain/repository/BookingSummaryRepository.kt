/*
 * Defines the booking summary data operations that the use cases in this package call. Most calls
 * take request parameters as a string map and return a Flow of Resource, so callers see the
 * outcome and the response through one stream. The multi-city search data is the one exception and
 * has no Resource wrapper. Everything from CommonRepository is inherited as well.
 */
package com.syribex.flyakeed.features.feature_booking_summary.domain.repository

import com.syribex.flyakeed.ApiModels.BookingFeeResponse
import com.syribex.flyakeed.ApiModels.BookingResponse
import com.syribex.flyakeed.ApiModels.ChangeRequestResponse
import com.syribex.flyakeed.ApiModels.CheckVoucherResponse
import com.syribex.flyakeed.ApiModels.RecommendationResponse
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.data.entities.multi_city.MultiCitySearchEntity
import com.syribex.flyakeed.features.common.domain.CommonRepository
import com.syribex.flyakeed.network.responses.VerifyCreditCardResponse
import kotlinx.coroutines.flow.Flow

interface BookingSummaryRepository : CommonRepository {

    /**
     * Emits a possibly null entity without any status wrapper, so collectors must handle a missing
     * value themselves.
     */
    fun getMultiCitySearchData(): Flow<MultiCitySearchEntity?>
    /**
     * The parameter map is passed through unchanged, and the interface leaves the expected keys to
     * each implementation.
     */
    fun getBookingFee(params: Map<String, String>): Flow<Resource<BookingFeeResponse>>
    fun requestChangeFlight(params: Map<String, String>): Flow<Resource<ChangeRequestResponse>>
    fun selectRecommendation(params: Map<String, String>): Flow<Resource<RecommendationResponse>>
    fun verifyCreditCard(cardID: String, cvc: String): Flow<Resource<VerifyCreditCardResponse>>
    fun getVoucherDiscount(code: String, session_id: String): Flow<Resource<CheckVoucherResponse>>
    /**
     * The language is passed as its own argument rather than inside the params map.
     */
    fun postBooking(params: Map<String, String>,lang : String): Flow<Resource<BookingResponse>>

}
