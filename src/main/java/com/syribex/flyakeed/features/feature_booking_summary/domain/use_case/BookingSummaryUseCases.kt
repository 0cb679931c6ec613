/*
 * Gathers the booking summary use cases into one value, so a consumer takes a single dependency
 * instead of many.
 */
package com.syribex.flyakeed.features.feature_booking_summary.domain.use_case

import com.syribex.flyakeed.features.common.use_case.GetBanksUseCase
import com.syribex.flyakeed.features.common.use_case.GetUserInformationUseCase
import com.syribex.flyakeed.features.common.use_case.PostTicketingUseCase

/**
 * Every property is required, so building this value needs all the use cases at once. Several of
 * them come from the common package rather than this feature.
 */
data class BookingSummaryUseCases(
    val getMultiCitySearchDataUseCase: GetMultiCitySearchDataUseCase ,
    //get booking fee
    val getBookingFeeUseCase: GetBookingFeeUseCase,
    val getUserInformationUseCase: GetUserInformationUseCase,
       val requestChangeFlightUseCase: RequestChangeFlightUseCase,
    val selectRecommendationUseCase: SelectRecommendationUseCase,
    //verify user credit card
    val verifyCreditCardUseCase: VerifyCreditCardUseCase,
    val getVoucherDiscountUseCase: GetVoucherDiscountUseCase,

    //post booking
    val postBookingUseCase: PostBookingUseCase,
    val postTicketingUseCase: PostTicketingUseCase ,
    val getBanksUseCase: GetBanksUseCase,
    val validateBookAndPaymentButtonUseCase: ValidateBookAndPaymentButtonUseCase ,
  )
