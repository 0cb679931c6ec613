/*
 * Turns the repository's recommendation-selection stream into one the booking summary screen can
 * act on, keeping the Resource kind of each emission. Success wraps the raw response in
 * SelectRecommendationData, and Loading passes through as a fresh Loading. Every Error becomes a
 * SelectRecommendationData holding a message, a button title and the next action, so the caller
 * reads the error's data rather than its message string. For HTTP errors the JSON body decides
 * these values; other error types change only the message.
 */
package com.syribex.flyakeed.features.feature_booking_summary.domain.use_case

import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.ErrorType
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.core_ui.UiText
import com.syribex.flyakeed.features.feature_booking_summary.domain.SelectRecommendationData
import com.syribex.flyakeed.features.feature_booking_summary.domain.repository.BookingSummaryRepository
import com.syribex.flyakeed.features.feature_booking_summary.domain.util.ActionToPerform

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import org.json.JSONObject

class SelectRecommendationUseCase(
    private val repository: BookingSummaryRepository
) {

    fun execute(
        params: Map<String, String>
    ): Flow<Resource<SelectRecommendationData>> {
        return repository.selectRecommendation(params).map {
            when (it) {
                is Resource.Success -> {
                    Resource.Success(
                        SelectRecommendationData(
                            response = it.data
                        )
                    )
                }
                is Resource.Loading -> {
                    // A new Loading is built, so any data the upstream Loading carried is not
                    // passed on.
                    Resource.Loading()
                }
                is Resource.Error -> {
                    // These defaults cover any error type not matched below: a generic message, a
                    // choose-other-flight button and a restart of departure flight selection.
                    // IOError and JSONSyntaxError replace only the message, so they keep this
                    // button and action.
                    var errorMessage: UiText =
                        UiText.StringResource(R.string.unable_to_process_request)
                    var flightIsNotOperational = false
                    var buttonTitle: UiText = UiText.StringResource(R.string.choose_other_flight)
                    var actionToPerform: ActionToPerform =
                        ActionToPerform.RestartDepartureFlightSelection
                    if (it.errorType is ErrorType.HttpError) {
                        errorMessage = UiText.DynamicString("")
                        var errorCode = ""
                        // A missing body leaves errorCode empty, and the when below then takes its
                        // else branch.
                        val errorBody = it.errorResponseBody?.string()
                        if (errorBody != null) {
                            try {
                                val jsonObjectError = JSONObject(errorBody)
                                // Both fields are upper-cased, so the comparisons below ignore
                                // case. error_message is read before code, so if either read
                                // throws, errorCode stays empty.
                                val serverErrorMessage = jsonObjectError.getString("error_message").uppercase()
                                errorCode = jsonObjectError.getString("code").uppercase()
                                // Example: the body {"error_message":"Flight not
                                // operational","code":"fa_err_02"} sets this to true, and the
                                // not-operational branch then wins over the FA_ERR_02 mapping.
                                flightIsNotOperational = serverErrorMessage == "FLIGHT NOT OPERATIONAL"
                            } catch (e: Exception) {
                                errorMessage =
                                    UiText.StringResource(R.string.unable_to_process_request)
                            }
                        }
                        // Not-operational takes priority over any code. It shows the same message
                        // as FA_ERR_02 but keeps the choose-other-flight button and the
                        // departure-selection restart.
                        if (flightIsNotOperational) {
                            errorMessage =
                                UiText.StringResource(R.string.we_apologize_but_this_flight_is_currently_unavailable)
                            buttonTitle = UiText.StringResource(R.string.choose_other_flight)
                            actionToPerform = ActionToPerform.RestartDepartureFlightSelection
                        } else {
                            // Map the server error code to the message and follow-up action
                            when (errorCode) {
                                "FA_ERR_01" -> {
                                    errorMessage =
                                        UiText.StringResource(R.string.an_error_occured_for_this_flight)
                                    buttonTitle =
                                        UiText.StringResource(R.string.choose_other_flight)
                                    actionToPerform =
                                        ActionToPerform.RestartDepartureFlightSelection
                                }
                                "FA_ERR_02" -> {
                                    errorMessage =
                                        UiText.StringResource(R.string.we_apologize_but_this_flight_is_currently_unavailable)
                                    buttonTitle = UiText.StringResource(R.string.search_other_flight)
                                    // Only FA_ERR_02 and FA_ERR_04 send the user back to a new
                                    // flight search. Every other code restarts departure flight
                                    // selection.
                                    actionToPerform = ActionToPerform.RestartFlightSearch
                                }
                                "FA_ERR_03" -> {
                                    errorMessage =
                                        UiText.StringResource(R.string.error_while_booking_your_flight)
                                    buttonTitle = UiText.StringResource(R.string.choose_other_flight)
                                    actionToPerform =
                                        ActionToPerform.RestartDepartureFlightSelection
                                }
                                "FA_ERR_04" -> {
                                    errorMessage =
                                        UiText.StringResource(R.string.flight_is_not_bookable)
                                    buttonTitle = UiText.StringResource(R.string.search_other_flight)
                                    actionToPerform = ActionToPerform.RestartFlightSearch
                                }
                                else -> {
                                    // Reached for unknown codes and for an empty errorCode, which
                                    // comes from a missing body, a body that failed to parse or a
                                    // missing code field.
                                    errorMessage =
                                        UiText.StringResource(R.string.an_error_occured_for_this_flight)
                                    buttonTitle =
                                        UiText.StringResource(R.string.choose_other_flight)
                                    actionToPerform =
                                        ActionToPerform.RestartDepartureFlightSelection
                                }
                            }
                        }
                    } else if (it.errorType is ErrorType.IOError) {
                        errorMessage = UiText.StringResource(R.string.unstable_conn)
                    } else if (it.errorType is ErrorType.JSONSyntaxError) {
                        errorMessage = UiText.DynamicString("Something went wrong (5100)")
                    }
                    // The Error's message string is left empty because callers take the text,
                    // button and action from data. flightIsNotOperational is passed by position as
                    // the first constructor argument.
                    Resource.Error(
                        "",
                        data = SelectRecommendationData(
                            flightIsNotOperational,
                            errorMessage = errorMessage,
                            buttonTitle = buttonTitle,
                            actionToPerform = actionToPerform
                        )
                    )
                }
            }
        }
    }
}
