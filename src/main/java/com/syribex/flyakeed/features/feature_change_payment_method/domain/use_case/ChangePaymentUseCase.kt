/*
 * Turns the repository's change-payment flow into ChangePaymentMethodData results for the caller.
 * Each upstream emission maps to exactly one result: loading passes through, success wraps the
 * response, and failures are classified. For HTTP failures the error body is parsed as JSON to
 * take a server message and code, and the code picks one of the ChangePaymentErrorTypes. Other
 * failure kinds map to the unknown type with a fixed message chosen by the kind of error.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.domain.use_case

import com.google.gson.JsonSyntaxException
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.ErrorType
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.core_ui.UiText
import com.syribex.flyakeed.features.feature_change_payment_method.domain.model.ChangePaymentErrorTypes
import com.syribex.flyakeed.features.feature_change_payment_method.domain.model.ChangePaymentMethodData
import com.syribex.flyakeed.features.feature_change_payment_method.domain.repository.ChangePaymentMethodRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds only the repository, and execute keeps no state between calls; each call builds a new
 * mapped flow.
 */
class ChangePaymentUseCase (
    private val repository: ChangePaymentMethodRepository
) {
    /**
     * Every error becomes Resource.Error with an empty message. The typed error and its text go in
     * data.changePaymentErrorTypes for the caller to read.
     */
    fun execute(params: Map<String, String>): Flow<Resource<ChangePaymentMethodData>> {
        // map emits one Resource per upstream emission, so the order of Loading, Success and Error
        // reaches the collector unchanged; Loading is created again without data because its type
        // parameter changes.
        return repository.changePayment(params).map {
            when(it) {
                is Resource.Error -> {
                    when(it.errorType) {
                        is ErrorType.HttpError -> {
                            // These defaults apply when the body is null or parsing fails: the
                            // generic string resource as the message and an empty code, which
                            // falls to the else branch below.
                            var errorMessage: UiText = UiText.StringResource(R.string.unable_to_process_request)
                            var rawErrorCode = ""
                            val errorBody = it.errorResponseBody?.string()
                            if (errorBody != null) {
                                try {
                                    // The body must be a JSON object holding both error_message
                                    // and code, since getString throws JSONException when a key is
                                    // missing; rawErrorCode and errorMessage are only set once
                                    // both reads succeed.
                                    val jObjError = JSONObject(errorBody)
                                    val errorMsg = jObjError.getString("error_message")
                                    val errorCode = jObjError.getString("code")
                                    rawErrorCode = errorCode
                                    errorMessage = UiText.DynamicString(errorMsg)
                                } catch (jse: JsonSyntaxException) {
                                    errorMessage = UiText.DynamicString("Something went wrong (5100)")
                                } catch (jse: JSONException) {
                                    // A body that is not valid JSON or lacks either key ends here
                                    // with a fixed text, and rawErrorCode stays empty.
                                    errorMessage = UiText.DynamicString("Something went wrong (5104)")
                                } catch (e: Exception) {
                                    errorMessage = UiText.StringResource(R.string.unable_to_process_request)
                                }
                            }
                            // Example: the body {"error_message":"Card declined","code":"1100"}
                            // gives ERROR_TYPE_B carrying "Card declined", while a null body gives
                            // ERROR_TYPE_UNKNOWN with the generic resource text.
                            when(rawErrorCode) {
                                "1076" -> {
                                    val errorTypes = ChangePaymentErrorTypes.ERROR_TYPE_A(errorMessage)

                                    // return@map here and the plain Resource.Error values in the
                                    // next two branches both end the lambda with the same kind of
                                    // result; each branch sets only changePaymentErrorTypes and
                                    // leaves response at its default.
                                    return@map Resource.Error(
                                        "",
                                        data = ChangePaymentMethodData(
                                            changePaymentErrorTypes = errorTypes
                                        )
                                    )
                                }
                                "1100" -> {
                                    val errorTypes = ChangePaymentErrorTypes.ERROR_TYPE_B(errorMessage)
                                    Resource.Error(
                                        "",
                                        data = ChangePaymentMethodData(
                                            changePaymentErrorTypes = errorTypes
                                        )
                                    )
                                }
                                else -> {
                                    val errorTypes = ChangePaymentErrorTypes.ERROR_TYPE_UNKNOWN(errorMessage)
                                    Resource.Error(
                                        "",
                                        data = ChangePaymentMethodData(
                                            changePaymentErrorTypes = errorTypes
                                        )
                                    )
                                }
                            }
                        }
                        is ErrorType.JSONSyntaxError -> {
                            // A JSON parse failure reported upstream reuses the same fixed text as
                            // the Gson catch above and maps to the unknown type.
                            val errorMessage = UiText.DynamicString("Something went wrong (5100)")
                            val errorTypes = ChangePaymentErrorTypes.ERROR_TYPE_UNKNOWN(errorMessage)
                            return@map Resource.Error(
                                "",
                                data = ChangePaymentMethodData(
                                    changePaymentErrorTypes = errorTypes
                                )
                            )
                        }
                        is ErrorType.IOError -> {
                            // A connection failure shows the unstable-connection string resource,
                            // not a server message.
                            val errorMessage = UiText.StringResource(R.string.unstable_conn)
                            val errorTypes = ChangePaymentErrorTypes.ERROR_TYPE_UNKNOWN(errorMessage)
                            return@map Resource.Error(
                                "",
                                data = ChangePaymentMethodData(
                                    changePaymentErrorTypes = errorTypes
                                )
                            )
                        }
                        else -> {
                            // Any other error kind from the repository falls back to the generic
                            // resource text.
                            val errorMessage = UiText.StringResource(R.string.unable_to_process_request)
                            val errorTypes = ChangePaymentErrorTypes.ERROR_TYPE_UNKNOWN(errorMessage)
                            return@map Resource.Error(
                                "",
                                data = ChangePaymentMethodData(
                                    changePaymentErrorTypes = errorTypes
                                )
                            )
                        }
                    }
                }

                is Resource.Loading -> Resource.Loading<ChangePaymentMethodData>()
                is Resource.Success -> {
                    // The repository's ChangePaymentResponse is carried as response.
                    // changePaymentErrorTypes is not set on success.
                    Resource.Success(
                        data = ChangePaymentMethodData(
                            response = it.data
                        )
                    )
                }
            }
        }
    }
}
