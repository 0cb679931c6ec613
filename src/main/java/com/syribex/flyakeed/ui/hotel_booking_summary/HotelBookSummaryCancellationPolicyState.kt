/*
 * Immutable UI state for the cancellation-policy request; the defaults give an idle state with no
 * policy data and no error.
 */
package com.syribex.flyakeed.ui.hotel_booking_summary

import com.syribex.flyakeed.HotelsApiModels.CancellationPolicy
import com.syribex.flyakeed.core.ErrorType

data class HotelBookSummaryCancellationPolicyState(val isLoading: Boolean = false,
                                                   val data: CancellationPolicy? = null,
                                                   val errorType: ErrorType? = null)
