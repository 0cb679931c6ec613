/*
 * Adapts the flight and hotel network clients to the corporate OTP repository interface, covering
 * OTP checks, bookings and logout. Each method wraps one API call in networkCallResource and
 * returns a Flow of Resource instead of the raw response. The two injected clients are the only
 * shared state. This class imposes no order on the calls.
 */
package com.syribex.flyakeed.features.feature_corporate_otp.data.repository

import com.syribex.flyakeed.ApiModels.BookingResponse
import com.syribex.flyakeed.ApiModels.CorporateHotelOTPResponse
import com.syribex.flyakeed.HotelsApiModels.BookingHotelResponse
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.core.networkCallResource
import com.syribex.flyakeed.features.feature_corporate_otp.data.remote.CorporateOTPDto
import com.syribex.flyakeed.features.feature_corporate_otp.domain.repository.CorporateOTPRepository
import com.syribex.flyakeed.network.FlyAkeedApi
import com.syribex.flyakeed.network.HotelsApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Flight OTP, flight booking and logout go to api, while hotel OTP and hotel booking go to
 * hotelsApi.
 */
class CorporateOTPRepositoryImpl @Inject constructor (
    private val api : FlyAkeedApi,
    private val hotelsApi : HotelsApi
) : CorporateOTPRepository {
    override fun verifyCodeFlight(
        session: String,
        otp: String,
        type: String
    ): Flow<Resource<CorporateOTPDto>> {
        // The arguments pass to the flight API's verifyCorporateOTP by name and unchanged.
        return networkCallResource { api.verifyCorporateOTP(session = session, otp = otp, type = type) }
    }

    override fun postBookingSuspend(
        params: Map<String, String>,
        lang: String
    ): Flow<Resource<BookingResponse>> {
        // toMutableMap hands the API a new mutable copy, so the caller's read-only map is never
        // exposed to changes on the API side.
        return  networkCallResource { api.postBookingSuspend(params =  params.toMutableMap(), lang = lang) }
    }

    override fun verifyCodeHotel(otp: String, policyCode: String): Flow<Resource<CorporateHotelOTPResponse>> {
        // Unlike the flight check, this takes a policy code and no session or type, and maps otp
        // to otpCode.
        return  networkCallResource { hotelsApi.verifyCorporateOTP(otpCode = otp, policyCode = policyCode) }
    }

    /**
     * Arguments are passed by name because most are String, so a swapped position would still
     * compile. Several names differ on the API side, for example employee_note becomes employeeNote and
     * purpose_of_travel_name becomes purposeOfTravelName.
     */
    override fun bookHotelCorporate(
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
        mobile_number:String
    ): Flow<Resource<BookingHotelResponse>> {
        // Actual renames: payment_method to paymentMethod, supplierid to supplier_id,
        // employee_note to empnote, corp_id to corporateID, purpose_of_travel_id to
        // purpose_of_travel, and purpose_of_travel_name to purpose_of_travel_description. The
        // guestid list passes through as given.
        return  networkCallResource { hotelsApi.bookHotelCorporate(
            booking_interface = booking_interface,
            first_name = first_name,
            last_name = last_name,
            code = code,
            guestid = guestid,
            paymentMethod = payment_method,
            supplier_id = supplierid,
            cityid = cityId,
            cityname = cityName,
            countryname = countryName,
            empnote = employee_note,
            corporateID = corp_id,
            purpose_of_travel = purpose_of_travel_id,
            purpose_of_travel_description = purpose_of_travel_name,
            mobileNumber = mobile_number

        ) }
    }

    /**
     * device_id is passed through unchanged.
     */
    override fun logout(device_id: String): Flow<Resource<Unit>> {
        // The result is typed as Resource of Unit, so callers get no response payload.
        return  networkCallResource { api.logoutSuspend(device_id = device_id) }
    }
}
