/*
 * Turns the repository's change-request-payment stream into domain results, mapping each emission
 * as it arrives. Loading passes through, and success wraps the payload in
 * ChangeRequestPaymentData. Every error kind becomes ChangeRequestPaymentData holding a
 * ChangePaymentErrorTypes variant with a UiText message. For HTTP errors the response body is
 * parsed as JSON: its error_message becomes the text and its code picks the variant. IO errors,
 * JSON-syntax errors and any other error types get fixed messages and the unknown variant.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.domain.use_case

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.ErrorType
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.core_ui.UiText
import com.syribex.flyakeed.features.feature_change_payment_method.domain.model.ChangePaymentErrorTypes
import com.syribex.flyakeed.features.feature_change_payment_method.domain.model.ChangeRequestPaymentData
import com.syribex.flyakeed.features.feature_change_payment_method.domain.repository.ChangePaymentMethodRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.json.JSONException
import org.json.JSONObject

class ChangeRequestPaymentUseCase(
    private val repository: ChangePaymentMethodRepository
) {

    /**
     * Every failure becomes Resource.Error with an empty message, so callers must read the text
     * and category from data.changePaymentErrorTypes.
     */
    fun execute(params: Map<String, String>): Flow<Resource<ChangeRequestPaymentData>> =
        repository.changeRequestPayment(params).map {
            // Each upstream value yields exactly one downstream value. Loading is rebuilt with no
            // arguments rather than forwarded.
            when (it) {
                is Resource.Loading -> Resource.Loading()
                is Resource.Error -> {
                    // Only HttpError reads the response body. The other branches ignore it and use
                    // fixed text.
                    when (it.errorType) {
                        is ErrorType.HttpError -> {
                            // These are the defaults kept when the body is null: the generic
                            // resource message and an empty code, which falls through to the
                            // unknown variant below.
                            var errorMessage: UiText? =
                                UiText.StringResource(R.string.unable_to_process_request)
                            var code = ""
                            it.errorResponseBody?.string()?.let { errorResponse ->
                                try {
                                    // Both fields are read before either variable is assigned. If
                                    // the body has error_message but lacks "code", getString
                                    // throws, and the message becomes the 5104 literal rather than
                                    // a half-parsed server text.
                                    val responseBodyJsonObject =
                                        JSONObject(errorResponse)
                                    val errorMessageString = responseBodyJsonObject
                                        .getString("error_message")
                                    val codeString = responseBodyJsonObject.getString(
                                        "code"
                                    )
                                    errorMessage = UiText.DynamicString(errorMessageString)
                                    code = codeString
                                } catch (e: JsonSyntaxException) {
                                    errorMessage =
                                        UiText.DynamicString("Something went wrong (5100)")
                                } catch (e: JSONException) {
                                    errorMessage =
                                        UiText.DynamicString("Something went wrong (5104)")
                                } catch (e: Exception) {
                                    // Any other exception while reading the body falls back to the
                                    // default resource message, and code stays empty.
                                    errorMessage =
                                        UiText.StringResource(R.string.unable_to_process_request)
                                }
                            }
                            // Map the server error code to the payment error type
                            when (code) {
                                "1076" -> {
                                    // For example, the body {"error_message":"Card
                                    // declined","code":"1076"} arrives here with
                                    // DynamicString("Card declined"). Every path above assigns
                                    // errorMessage a non-null value, so the !! never throws.
                                    Resource.Error(
                                        message = "",
                                        data = ChangeRequestPaymentData(
                                            changePaymentErrorTypes = ChangePaymentErrorTypes.ERROR_TYPE_A(
                                                errorMessage!!
                                            )
                                        )
                                    )
                                }
                                "1100" -> {
                                    // The match is exact string equality, so "1100" selects
                                    // ERROR_TYPE_B but " 1100" or "01100" does not.
                                    Resource.Error(
                                        message = "",
                                        data = ChangeRequestPaymentData(
                                            changePaymentErrorTypes = ChangePaymentErrorTypes.ERROR_TYPE_B(
                                                errorMessage!!
                                            )
                                        )
                                    )
                                }
                                else -> {
                                    // This branch covers unlisted codes and the empty code left by
                                    // a null or unparseable body, so the fallback messages always
                                    // surface as ERROR_TYPE_UNKNOWN.
                                    Resource.Error(
                                        message = "",
                                        data = ChangeRequestPaymentData(
                                            changePaymentErrorTypes = ChangePaymentErrorTypes.ERROR_TYPE_UNKNOWN(
                                                errorMessage!!
                                            )
                                        )
                                    )
                                }
                            }
                        }
                        is ErrorType.IOError -> {
                            // Connection-level failures get the unstable_conn string resource
                            // instead of a server message.
                            Resource.Error(
                                message = "",
                                data = ChangeRequestPaymentData(
                                    changePaymentErrorTypes = ChangePaymentErrorTypes.ERROR_TYPE_UNKNOWN(
                                        UiText.StringResource(R.string.unstable_conn)
                                    )
                                )
                            )
                        }
                        is ErrorType.JSONSyntaxError -> {
                            // This uses the same literal text as the Gson syntax catch in the HTTP
                            // branch above.
                            Resource.Error(
                                message = "",
                                data = ChangeRequestPaymentData(
                                    changePaymentErrorTypes = ChangePaymentErrorTypes.ERROR_TYPE_UNKNOWN(
                                        UiText.DynamicString("Something went wrong (5100)")
                                    )
                                )
                            )
                        }
                        else -> {
                            // Any ErrorType not matched above lands here with the generic resource
                            // message.
                            Resource.Error(
                                message = "",
                                data = ChangeRequestPaymentData(
                                    changePaymentErrorTypes = ChangePaymentErrorTypes.ERROR_TYPE_UNKNOWN(
                                        UiText.StringResource(R.string.unable_to_process_request)
                                    )
                                )
                            )
                        }
                    }
                }
                is Resource.Success -> {
                    // Success wraps the upstream data in a fresh ChangeRequestPaymentData, and no
                    // error type is set here.
                    Resource.Success(
                        data = ChangeRequestPaymentData(it.data)
                    )
                }
            }
        }
}
