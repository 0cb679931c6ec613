/*
 * Posts a booking through the repository and turns each emitted result into a PostBookingData the
 * UI can act on. Loading passes through without data, and success wraps the repository payload.
 * Every error becomes one of the PostBookingErrorTypes variants, always with an empty message
 * string. For HTTP errors, the body is parsed as JSON for a message, code and booking id, and the
 * code picks the variant, text, retry label and follow-up action. IO, JSON-syntax and other error
 * kinds get a fixed text under ERROR_TYPE_UNKNOWN.
 */
package com.syribex.flyakeed.features.feature_booking_summary.domain.use_case

import android.text.TextUtils
import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.ErrorType
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.core_ui.UiText
import com.syribex.flyakeed.features.feature_booking_summary.domain.PostBookingData
import com.syribex.flyakeed.features.feature_booking_summary.domain.repository.BookingSummaryRepository
import com.syribex.flyakeed.features.feature_booking_summary.domain.util.ActionToPerform
import com.syribex.flyakeed.features.feature_booking_summary.domain.util.PostBookingErrorTypes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.json.JSONException
import org.json.JSONObject

class PostBookingUseCase(
    private val repository: BookingSummaryRepository
) {
    fun execute(params: Map<String, String>, lang: String): Flow<Resource<PostBookingData?>> {
        // The mapping runs once for each emission of the repository flow, so a Loading followed by
        // an Error yields two mapped results in the same order.
        return repository.postBooking(params, lang).map { result ->
            when (result) {
                is Resource.Loading -> Resource.Loading()
                is Resource.Error -> {
                    // These defaults hold when the body is missing or unparsable. The code then
                    // stays empty, so the when below falls to ERROR_TYPE_E with whatever uiText
                    // was set.
                    var message = ""
                    var code = ""
                    var bookingId = ""

                    var uiText: UiText = UiText.DynamicString("")
                    // The retry label and action are defaults used only by the FA_ERR branch.
                    // There, FA_ERR_565 replaces the label and FA_ERR_02 keeps the action.
                    var tryAgain: UiText = UiText.StringResource(R.string.choose_other_flight)
                    var actionToPerform: ActionToPerform = ActionToPerform.RestartDepartureFlightSelection

                    if (result.errorType is ErrorType.HttpError) {
                        val raw = result.errorResponseBody?.string()
                        if (raw != null) {
                            try {
                                val errorJson = JSONObject(raw)
                                // The first key wins, then the second, then the literal. For
                                // example, {"ErrorMsg":"Sold out"} gives message "Sold out", and
                                // {} gives "Unknown error".
                                message = errorJson.optString("error_message", errorJson.optString("ErrorMsg", "Unknown error"))
                                code = errorJson.optString("code", errorJson.optString("ActionCode", "Unknown code"))
                                // Without a data object, bookingId is empty. With data but no
                                // bookingid key, it becomes "Unknown booking ID".
                                bookingId = errorJson.optJSONObject("data")?.optString("bookingid", "Unknown booking ID") ?: ""
                                uiText = UiText.DynamicString(message)

                            } catch (e: com.google.gson.JsonSyntaxException) {
                                uiText = UiText.DynamicString("Something went wrong (5100)")

                            } catch (e: JSONException) {
                                // The JSONObject constructor throws this when the raw body is not
                                // a JSON object. The uiText then carries the 5104 marker and the
                                // code stays empty.
                                uiText = UiText.DynamicString("Something went wrong (5104)")

                            } catch (e: Exception) { // absorb get all exception
                                uiText = UiText.StringResource(R.string.unable_to_process_request)
                            }
                        }
                        // The parsed code selects the error variant. Codes outside the listed
                        // ones, including the empty default, reach ERROR_TYPE_E.
                        when (code) {
                            "1007", "1028" -> {
                                // Both codes carry only the booking id and no display text.
                                return@map Resource.Error("", PostBookingData(null, PostBookingErrorTypes.ERROR_TYPE_D(bookingId)))
                            }
                            "1097" -> {
                                val updateCardText = UiText.StringResource(R.string.please_update_card_or_change_payment2)
                                return@map Resource.Error("", PostBookingData(null, PostBookingErrorTypes.ERROR_TYPE_C(updateCardText, bookingId)))
                            }
                            "-1001" -> {
                                // This variant passes on the server message parsed above rather
                                // than a resource string.
                                return@map Resource.Error("", PostBookingData(null, PostBookingErrorTypes.ERROR_TYPE_B(uiText)))
                            }

                            "FA_ERR_565",
                            "FA_ERR_01",
                            "FA_ERR_02",
                            "FA_ERR_03",
                            "FA_ERR_04" -> {
                                // FA_ERR_565 gets its own text and a retry label. The other four
                                // codes share the unavailable-flight text and keep the
                                // choose-other-flight label.
                                if (TextUtils.equals(code, "FA_ERR_565")) {
                                    // override the default values
                                    uiText = UiText.StringResource(R.string.please_retry_your_flight_search)
                                    tryAgain = UiText.StringResource(R.string.retry)
                                } else {
                                    // override the default values
                                    uiText = UiText.StringResource(R.string.we_apologize_but_this_flight_is_currently_unavailable)
                                }

                                // Only FA_ERR_02 lands in else here, so it alone keeps the
                                // departure-flight selection action. FA_ERR_01, 03, 04 and 565
                                // restart the whole search.
                                actionToPerform = when (code) {
                                    "FA_ERR_01",
                                    "FA_ERR_03",
                                    "FA_ERR_04",
                                    "FA_ERR_565" -> {
                                        ActionToPerform.RestartFlightSearch
                                    }
                                    else -> {
                                        ActionToPerform.RestartDepartureFlightSelection
                                    }
                                }

                                return@map Resource.Error("", PostBookingData(null, PostBookingErrorTypes.ERROR_TYPE_A(uiText, tryAgain, actionToPerform, bookingId)))
                            }
                            else -> {
                                // Unknown or missing codes still show the parsed server message
                                // when one was read.
                                return@map Resource.Error("", PostBookingData(null, PostBookingErrorTypes.ERROR_TYPE_E(uiText, bookingId)))
                            }
                        }
                    } else if (result.errorType is ErrorType.IOError) {
                        uiText = UiText.StringResource(R.string.unstable_conn)
                        return@map Resource.Error("", PostBookingData(null, PostBookingErrorTypes.ERROR_TYPE_UNKNOWN(uiText)))

                    } else if (result.errorType is ErrorType.JSONSyntaxError) {
                        uiText = UiText.DynamicString("Something went wrong (5100)")
                        return@map Resource.Error("", PostBookingData(null, PostBookingErrorTypes.ERROR_TYPE_UNKNOWN(uiText)))

                    } else {
                        uiText = UiText.StringResource(R.string.unable_to_process_request)
                        return@map Resource.Error("", PostBookingData(null, PostBookingErrorTypes.ERROR_TYPE_UNKNOWN(uiText)))
                    }
                }

                is Resource.Success -> {
                    // Success puts the repository data in the first slot of PostBookingData. The
                    // error paths leave that slot null and fill the second with the error type.
                    Resource.Success(data = PostBookingData(result.data))
                }
            }
        }
    }

}
