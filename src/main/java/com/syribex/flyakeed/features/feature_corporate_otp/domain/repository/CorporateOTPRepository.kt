/*
 * Declares the remote operations the corporate OTP feature relies on: flight and hotel OTP checks,
 * a corporate hotel booking, a flight booking from a parameter map, and logout. Each result
 * arrives as a Flow of Resource values that callers collect.
 */
package com.syribex.flyakeed.features.feature_corporate_otp.domain.repository

import com.syribex.flyakeed.ApiModels.BookingResponse
import com.syribex.flyakeed.ApiModels.CorporateHotelOTPResponse
import com.syribex.flyakeed.HotelsApiModels.BookingHotelResponse
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.features.feature_corporate_otp.data.remote.CorporateOTPDto
import kotlinx.coroutines.flow.Flow

interface CorporateOTPRepository {
    /**
     * The returned CorporateOTPDto's helpers derive correctness, remaining attempts and lock
     * state.
     */
    fun verifyCodeFlight(session: String, otp: String, type: String): Flow<Resource<CorporateOTPDto>>

    /**
     * Hotel checks take a policy code instead of a session and type, and return a different
     * response model.
     */
    fun verifyCodeHotel(otp: String, policyCode: String): Flow<Resource<CorporateHotelOTPResponse>>

    fun bookHotelCorporate(
        booking_interface: String,
        first_name: String,
        last_name: String,
        code: String,
        guestid: List<String>,
        payment_method: String,
        supplierid: String,
        cityName: String,
        cityId: String,
        countryName: String,
        employee_note: String,
        corp_id: String,
        purpose_of_travel_id: String,
        purpose_of_travel_name: String,
        mobile_number: String
    ): Flow<Resource<BookingHotelResponse>>

    /**
     * Booking fields travel as a flat string map, alongside a language code.
     */
    fun postBookingSuspend(
        params: Map<String, String>,
        lang: String
    ): Flow<Resource<BookingResponse>>

    /**
     * Emits Unit on success, so only the Resource state carries meaning.
     */
    fun logout(device_id: String): Flow<Resource<Unit>>
}
