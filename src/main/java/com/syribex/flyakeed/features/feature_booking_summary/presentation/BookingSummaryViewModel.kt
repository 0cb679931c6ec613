/*
 * Drives the booking summary screen: each BookingSummaryEvents value passed to onEvent starts a
 * use-case call whose flow of Resource Loading, Error and Success values is collected in
 * viewModelScope. Results that the screen must keep go into LiveData fields, while dialogs,
 * snackbars and loading hints go out once through uiEventFlow. Booking runs through
 * postBookingUseCase, and when upload data comes with the event the booking response is handed to
 * UploadAttachmentsTask together with this view model instead of being published directly.
 * Attached files are held as two index-aligned lists in AttachmentData, and multi-file picks are
 * checked against the corporate upload conditions, so those conditions must be fetched first or
 * every such file is rejected.
 */
package com.syribex.flyakeed.features.feature_booking_summary.presentation

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syribex.flyakeed.ApiModels.Banks
import com.syribex.flyakeed.ApiModels.BookingResponse
import com.syribex.flyakeed.ApiModels.ChangeRequestResponse
import com.syribex.flyakeed.ApiModels.CheckVoucherResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.ErrorType
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.core_ui.UiText
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.features.feature_booking_summary.domain.AttachmentData
import com.syribex.flyakeed.features.feature_booking_summary.domain.PostBookingData
import com.syribex.flyakeed.features.feature_booking_summary.domain.SelectRecommendationData
import com.syribex.flyakeed.features.feature_booking_summary.domain.UploadAttachmentData
import com.syribex.flyakeed.features.feature_booking_summary.domain.use_case.BookingSummaryUseCases
import com.syribex.flyakeed.features.feature_booking_summary.domain.util.ActionToPerform
import com.syribex.flyakeed.features.feature_booking_summary.domain.util.PostBookingErrorTypes
import com.syribex.flyakeed.network.responses.VerifyCreditCardResponse
import com.syribex.flyakeed.ui.booking_summary.BookingSummaryState
import com.syribex.flyakeed.upload_attachment_domain.model.upload_conditions.CorpUploadConditions
import com.syribex.flyakeed.upload_attachment_domain.model.upload_conditions.UploadParameterType
import com.syribex.flyakeed.upload_attachment_use_case.UploadAttachmentUseCases
import com.syribex.flyakeed.utils.EmptyVoucherCode
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.convertToMimeTypes
import com.syribex.flyakeed.utils.getFileName
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt-injected view model; the multi-city search data starts loading as soon as it is created,
 * and all other work starts only from onEvent.
 */
@HiltViewModel
class BookingSummaryViewModel @Inject constructor(
    private val useCases: BookingSummaryUseCases,
    val uploadAttachmentUseCases: UploadAttachmentUseCases,
) : ViewModel() {

    /**
     * Holds the collector of the multi-city search flow so a new call can cancel the old one; no
     * other flow collected here is tracked, so repeating an event starts another collector next to
     * any still running.
     */
    private var cachedJob: Job? = null

    /**
     * Screen state; within this class only its multiCitySearch field is ever replaced, always
     * through copy so other fields keep their values.
     */
    private val _state = MutableLiveData(BookingSummaryState())
    val state: LiveData<BookingSummaryState> = _state

    //for one time event
    internal val _uiEventFlow = MutableSharedFlow<UiEvent>()
    /**
     * A MutableSharedFlow with default settings has no replay and no buffer: emit suspends until
     * every current subscriber has taken the event, and an event emitted while nobody collects is
     * lost. The backing flow is internal rather than private, so code in the same module can emit
     * into it.
     */
    val uiEventFlow: SharedFlow<UiEvent> = _uiEventFlow.asSharedFlow()


    /**
     * Null until a change request succeeds; it then holds the last response and is never cleared
     * here.
     */
    private val _requestChangeBookingLiveData = MutableLiveData<ChangeRequestResponse?>(null)
    val requestChangeBookingLiveData: LiveData<ChangeRequestResponse?>
        get() = _requestChangeBookingLiveData

    /**
     * Null until a card verification succeeds; failures only produce snackbar events and leave the
     * last stored value in place.
     */
    private val _verifyCreditCardLiveData = MutableLiveData<VerifyCreditCardResponse?>(null)
    val verifyCreditCardLiveData: LiveData<VerifyCreditCardResponse?>
        get() = _verifyCreditCardLiveData

    /**
     * Null until a voucher check succeeds; an empty or invalid code is reported through
     * uiEventFlow, not through this field.
     */
    private val _getVoucherDiscountLiveData = MutableLiveData<CheckVoucherResponse?>(null)
    val getVoucherDiscountLiveData: LiveData<CheckVoucherResponse?>
        get() = _getVoucherDiscountLiveData

    /**
     * Starts from a default GetBookingFeeState so that the copy made on success always has a base
     * to copy from.
     */
    private val _getBookingFeeLiveData = MutableLiveData(GetBookingFeeState())
    val getBookingFeeLiveData: LiveData<GetBookingFeeState>
        get() = _getBookingFeeLiveData

    /**
     * Null until the profile request succeeds; errors only raise a snackbar.
     */
    private val _getUserProfileLiveData = MutableLiveData<UserProfile?>(null)
    val getUserProfileLiveData: LiveData<UserProfile?>
        get() = _getUserProfileLiveData

    /**
     * Null until the banks request succeeds; every other result is ignored.
     */
    private val _getBanksLiveData = MutableLiveData<Banks?>(null)
    val getBanksLiveData: LiveData<Banks?>
        get() = _getBanksLiveData

    /**
     * Starts from a default SelectRecommendationData and is replaced wholesale on each successful
     * recommendation call.
     */
    private val _getRecommendationLiveData = MutableLiveData(SelectRecommendationData())
    val getRecommendationLiveData: LiveData<SelectRecommendationData>
        get() = _getRecommendationLiveData

    /**
     * Written on booking errors other than ERROR_TYPE_UNKNOWN and on success without attachments;
     * internal, so it can also be set from outside this class within the module.
     */
    internal val _postBookingLiveData = MutableLiveData(PostBookingData())
    val postBookingLiveData: LiveData<PostBookingData>
        get() = _postBookingLiveData


    /**
     * Has no initial value, so observers receive nothing until the first
     * ValidateBookAndPaymentButton event.
     */
    private val _validateBookAndPaymentButtonLiveData =
        MutableLiveData<ValidateBookAndPaymentButtonState>()
    val validateBookAndPaymentButtonLiveData: LiveData<ValidateBookAndPaymentButtonState>
        get() = _validateBookAndPaymentButtonLiveData

    //________________________________ Upload Attachment __________________________________
    // to store the uri of the attached file
    private val _attachmentDataLiveData = MutableLiveData(AttachmentData())
    /**
     * Exposes the attached file URIs and their display names; addAttachment and removeAttachment
     * keep the two lists the same length with matching indices.
     */
    val attachmentDataLiveData: LiveData<AttachmentData>
        get() = _attachmentDataLiveData

    private val _corpUploadConditionsLiveData = MutableLiveData<CorpUploadConditions?>(null)
    /**
     * Null until getCorpUploadConditions succeeds; while it is null, isValidFileType returns false
     * for every file.
     */
    val corpUploadConditionsLiveData: LiveData<CorpUploadConditions?>
        get() = _corpUploadConditionsLiveData

    /**
     * Starts collecting the multi-city search data as soon as the view model exists, so
     * getFlightLegList can answer without any event having been sent.
     */
    init {
        getMultiCitySearchData()
    }

    /**
     * Single entry point for the screen; each branch forwards the event's fields to one private
     * method, and the flow-based branches start a new collection each time they are called.
     */
    fun onEvent(event: BookingSummaryEvents) {
        when (event) {
            is BookingSummaryEvents.SubmitChangeRequest -> {
                submitChangeRequest(event.params)
            }

            is BookingSummaryEvents.VerifyCreditCard -> {
                verifyCreditCard(event.cardId, event.cvc)
            }

            is BookingSummaryEvents.GetVoucherDiscount -> {
                getVoucherDiscount(event.code, event.sessionId)
            }

            is BookingSummaryEvents.GetTicketDetails -> {
                getTicketDetails(event.sessionId, event.bookingId, event.paymentGateway)
            }

            is BookingSummaryEvents.GetBookingFee -> {
                getBookingFee(event.params, event.isCheckVoucher)
            }

            is BookingSummaryEvents.GetUserProfile -> {
                getUserProfile(event.lang)
            }

            is BookingSummaryEvents.GetBanks -> {
                getBanks(event.lang)
            }

            is BookingSummaryEvents.GetRecommendations -> {
                getRecommendations(event.params)
            }

            is BookingSummaryEvents.PostBook -> {
                bookFlight(event.params, event.lang, event.uploadAttachmentData)
            }

            is BookingSummaryEvents.ValidateBookAndPaymentButton -> {
                validateBookAndPaymentButton(
                    event.isChangeRequest,
                    event.isTermsAndConditionChecked,
                    event.creditCardSelected,
                    event.isCheckedCreditCardPayment,
                    event.isEsalPayment,
                    event.isBankTransferPayment,
                    event.isCorporatePayment,
                    event.isWalletAmountEnoughForTicketPrice,
                    event.isUseWalletFirst,
                )
            }

            is BookingSummaryEvents.AttachFile -> {
                addAttachment(event.context, event.attachments)
            }

            is BookingSummaryEvents.RemoveAttachment -> {
                removeAttachment(event.index)
            }

            is BookingSummaryEvents.GetCorpUploadConditions -> {
                getCorpUploadConditions(event.tokenAuth, event.corpId)
            }
        }
    }

    private fun getMultiCitySearchData() {
        // Cancelling before replacing the job keeps only one collector writing multiCitySearch
        // into the state.
        cachedJob?.cancel()
        cachedJob = useCases.getMultiCitySearchDataUseCase.execute()
            .onEach {
                // Null emissions are skipped, so the previously stored search data stays in the
                // state.
                if (it != null) {
                    _state.value = state.value?.copy(
                        multiCitySearch = it
                    )
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Falls back to an empty list when the state or its multi-city search has not been set yet.
     */
    fun getFlightLegList() = state.value?.multiCitySearch?.flightLegList ?: emptyList()

    //________________________________ Change Request __________________________________

    private fun submitChangeRequest(params: Map<String, String>) {
        // Loading shows a progress dialog; on Error and on Success that dialog is hidden first and
        // then the result message is shown, so the two dialogs never overlap.
        useCases.requestChangeFlightUseCase.execute(params).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    _uiEventFlow.emit(UiEvent.DisplayProgressDialog(title = UiText.StringResource(R.string.submitting_change_request)))
                }

                is Resource.Error -> {
                    _uiEventFlow.emit(UiEvent.HideProgressDialog)
                    _uiEventFlow.emit(UiEvent.DisplayFailedBooking(errorMessage = UiText.StringResource(R.string.an_error_occured_for_this_flight)))
                }

                is Resource.Success -> {
                    _uiEventFlow.emit(UiEvent.HideProgressDialog)
                    _uiEventFlow.emit(UiEvent.DisplaySuccessBooking(successMessage = UiText.StringResource(R.string.change_request_submitted), subSuccessMessage = UiText.StringResource(R.string.change_not_final_yet)))
                    // The response is stored only on success; an error leaves any earlier response
                    // in place.
                    _requestChangeBookingLiveData.value = result.data
                }
            }
        }.launchIn(viewModelScope)
    }

    //________________________________ Verify Credit Card ____________________________________
    private fun verifyCreditCard(cardId: String, cvc: String) {
        // Verification shows a loading snackbar, then either hides it and stores the response, or
        // hides it and shows an error.
        useCases.verifyCreditCardUseCase.execute(cardId, cvc).onEach {
            when (it) {
                is Resource.Error -> {
                    _uiEventFlow.emit(UiEvent.HideSnackBarLoading)

                    // An IOError from the use case gets the connection message; every other error
                    // type gets the generic unable-to-process message.
                    if (it.errorType is ErrorType.IOError) {
                        _uiEventFlow.emit(UiEvent.ShowSnackBarError(message = UiText.StringResource(R.string.unstable_conn)))
                    } else {
                        _uiEventFlow.emit(
                            UiEvent.ShowSnackBarError(
                                UiText.StringResource(
                                    R.string.unable_to_process_request
                                )
                            )
                        )
                    }
                }

                is Resource.Loading -> {
                    _uiEventFlow.emit(
                        UiEvent.ShowSnackBarLoading(
                            UiText.StringResource(
                                R.string.verifying_credit_card
                            )
                        )
                    )
                }

                is Resource.Success -> {
                    _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                    _verifyCreditCardLiveData.value = it.data
                }
            }
        }.launchIn(viewModelScope)
    }

    //________________________________ Voucher Discount ____________________________________
    private fun getVoucherDiscount(code: String, sessionId: String) {
        useCases.getVoucherDiscountUseCase.execute(code, sessionId).onEach {
            when (it) {
                is Resource.Error -> {
                    // An EmptyVoucherCode throwable marks an empty code, which gets its own event;
                    // any other failure is shown as an invalid voucher code.
                    if (it.throwable is EmptyVoucherCode) {
                        _uiEventFlow.emit(UiEvent.EmptyVoucherDiscountCode)
                    } else {
                        _uiEventFlow.emit(
                            UiEvent.InvalidVoucherDiscountCode(
                                UiText.StringResource(R.string.invalid_voucher_code)
                            )
                        )
                    }
                }

                is Resource.Loading -> {
                    _uiEventFlow.emit(UiEvent.GetVoucherDiscountLoading)
                }

                is Resource.Success -> {
                    // Loading only emits an event, so this field changes only when the check
                    // succeeds.
                    _getVoucherDiscountLiveData.value = it.data
                }
            }
        }.launchIn(viewModelScope)
    }

    //________________________________ Ticketing ____________________________________
    private fun getTicketDetails(session_id: String, booking_id: String, paymentGateway: String) {
        // Issues the ticket for a booking; Loading opens the issuing dialog, and both Error and
        // Success close it before showing their own result dialog.
        useCases.postTicketingUseCase.execute(session_id, booking_id, paymentGateway)
            .onEach { result ->
                when (result) {
                    is Resource.Loading -> {
                        _uiEventFlow.emit(UiEvent.DisplayProgressIssuingTicketDialog)
                    }

                    is Resource.Error -> {
                        _uiEventFlow.emit(UiEvent.HideProgressIssuingTicketDialog)
                        _uiEventFlow.emit(UiEvent.DisplayTicketFailedDialog)
                    }

                    is Resource.Success -> {
                        _uiEventFlow.emit(UiEvent.HideProgressIssuingTicketDialog)
                        _uiEventFlow.emit(
                            UiEvent.DisplaySuccessTicketing(
                                UiText.StringResource(
                                    R.string.success2
                                ),
                                UiText.StringResource(R.string.happy_flying),
                                bookingId = result.data?.data?.bookingid ?: ""
                            )
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }

    //________________________________ Booking Fee ____________________________________
    private fun getBookingFee(params: Map<String, String>, isCheckVoucher: Boolean) {
        // Loading is ignored here, so the screen gets no loading event for the fee request.
        useCases.getBookingFeeUseCase.execute(params).onEach {
            when (it) {
                is Resource.Error -> {
                    // An HttpError is shown with the invalid voucher message; any other error gets
                    // the generic message. Both carry isCheckVoucher, so the observer can tell
                    // whether a voucher check or a plain fee request failed.
                    if (it.errorType is ErrorType.HttpError) {
                        val errorMessage = UiText.StringResource(R.string.invalid_voucher_code)
                        _uiEventFlow.emit(
                            UiEvent.GetBookingFeeOnFailure(
                                errorMessage,
                                isCheckVoucher
                            )
                        )
                    } else {
                        val errorMessage =
                            UiText.StringResource(R.string.unable_to_process_request)
                        _uiEventFlow.emit(
                            UiEvent.GetBookingFeeOnFailure(
                                errorMessage,
                                isCheckVoucher
                            )
                        )
                    }
                }

                is Resource.Loading -> {
                }

                is Resource.Success -> {
                    // The copy keeps the other fields of the current fee state and records whether
                    // this response came from a voucher check.
                    _getBookingFeeLiveData.value =
                        _getBookingFeeLiveData.value?.copy(
                            response = it.data,
                            isCheckVoucher = isCheckVoucher
                        )
                }
            }
        }.launchIn(viewModelScope)
    }

    //________________________________ User Profile ____________________________________
    private fun getUserProfile(lang: String) {
        // The first argument is passed as an empty string and only the language comes from the
        // event; Loading is ignored.
        useCases.getUserInformationUseCase.execute("", lang).onEach {
            when (it) {
                is Resource.Error -> {
                    _uiEventFlow.emit(
                        UiEvent.ShowSnackBarError(
                            UiText.StringResource(
                                R.string.unable_to_process_request
                            )
                        )
                    )
                }

                is Resource.Loading -> {
                }

                is Resource.Success -> {
                    _getUserProfileLiveData.value = it.data
                }
            }
        }.launchIn(viewModelScope)
    }

    //________________________________ Banks Information ____________________________________
    private fun getBanks(lang: String) {
        // Only Success is handled; errors and loading are dropped silently, and the LiveData keeps
        // its previous value.
        useCases.getBanksUseCase.execute(lang).onEach {
            when (it) {
                is Resource.Success -> {
                    _getBanksLiveData.value = it.data
                }
                else -> {
                    //Do nothing
                }
            }
        }.launchIn(viewModelScope)
    }

    //________________________________ Select Recommendation ____________________________________
    private fun getRecommendations(params: Map<String, String>) {
        // Both Error and Success first hide the snackbar loading and the payment-type shimmer, so
        // the screen leaves its loading look whichever way the call ends.
        useCases.selectRecommendationUseCase.execute(params).onEach {
            when (it) {
                is Resource.Error -> {
                    _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                    _uiEventFlow.emit(UiEvent.HideShimmerLoadingPaymentTypes)
                    // The use case has to attach data to every Error, because this branch asserts
                    // it is non-null. isNotOperational chooses a short snackbar; otherwise the
                    // message, button title and action for the error dialog all come from that
                    // data.
                    if (it.data!!.isNotOperational) {
                        _uiEventFlow.emit(UiEvent.ShowSnackBarError(UiText.StringResource(R.string.we_apologize_but_this_flight_is_currently_unavailable)))
                    } else {
                        _uiEventFlow.emit(
                            UiEvent.DisplayErrorInBookingSummary(
                                title = UiText.StringResource(R.string.something_went_wrong),
                                message = it.data?.errorMessage!!,
                                buttonTitle = it.data?.buttonTitle!!,
                                actionToPerform = it.data?.actionToPerform!!
                            )
                        )
                    }
                }

                is Resource.Loading -> {
                }

                is Resource.Success -> {
                    _uiEventFlow.emit(UiEvent.HideSnackBarLoading)
                    _uiEventFlow.emit(UiEvent.HideShimmerLoadingPaymentTypes)
                    _getRecommendationLiveData.value = it.data
                }
            }
        }.launchIn(viewModelScope)
    }

    //________________________________ Book a flight ____________________________________
    private fun bookFlight(
        params: HashMap<String, String>, lang: String,
        uploadAttachmentData: UploadAttachmentData? = null,
    ) {
        // Loading is ignored; the progress dialog is expected to have been shown by the screen
        // before the event is sent, and it is hidden here on errors and on success without
        // attachments.
        useCases.postBookingUseCase.execute(params, lang).onEach {
            when (it) {
                is Resource.Error -> {
                    _uiEventFlow.emit(UiEvent.HideProgressDialog)
                    // ERROR_TYPE_UNKNOWN becomes a snackbar with its own message; every other
                    // error type is published whole through postBookingLiveData for the observer
                    // to handle.
                    when (val errorTypes = it.data!!.postBookingErrorTypes) {
                        is PostBookingErrorTypes.ERROR_TYPE_UNKNOWN -> {
                            _uiEventFlow.emit(UiEvent.ShowSnackBarError(errorTypes.errorMessage))
                        }

                        else -> {
                            _postBookingLiveData.value = it.data
                        }
                    }
                }

                is Resource.Loading -> {
                }

                is Resource.Success -> {
                    // Without upload data the booking is finished here: the dialog is hidden and
                    // the response is published together with the params that produced it.
                    if (uploadAttachmentData == null) {
                        _uiEventFlow.emit(UiEvent.HideProgressDialog)
                        _postBookingLiveData.value =
                            PostBookingData(it.data!!.response, bookingParams = params)

                    } else {
                        // With upload data, neither the dialog is hidden nor postBookingLiveData
                        // set at this point; the booking response and params are passed on to the
                        // upload step.
                        uploadAttachments(
                            uploadAttachmentData.tokenAuth,
                            uploadAttachmentData.corpId,
                            uploadAttachmentData.userId,
                            uploadAttachmentData.flag,
                            uploadAttachmentData.uploadModule,
                            uploadAttachmentData.files,
                            bookingParams = params,
                            bookingResponse = it.data!!.response
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    //________________________________ Validate Book and Payment Button ____________________________________
    private fun validateBookAndPaymentButton(
        isChangeRequest: Boolean,
        isTermsAndConditionChecked: Boolean,
        creditCardSelected: CreditCards?,
        isCheckedCreditCardPayment: Boolean,
        isEsalPayment: Boolean,
        isBankTransferPayment: Boolean,
        isCorporatePayment: Boolean,
        isWalletAmountEnoughForTicketPrice: Boolean,
        isUseWalletFirst: Boolean,
    ) {
        // The use case is synchronous, so the button state is computed and published at once, with
        // no flow or coroutine involved.
        val buttonStates = useCases.validateBookAndPaymentButtonUseCase.validateBookAndPayButton(
            isChangeRequest,
            isTermsAndConditionChecked,
            creditCardSelected,
            isCheckedCreditCardPayment,
            isEsalPayment,
            isBankTransferPayment,
            isCorporatePayment,
            isWalletAmountEnoughForTicketPrice,
            isUseWalletFirst
        )
        _validateBookAndPaymentButtonLiveData.value = ValidateBookAndPaymentButtonState(
            state = buttonStates
        )
    }

    //________________________________ Upload Attachments ____________________________________
    private fun addAttachment(
        context: Context,
        attachments: List<Uri>,
    ) {
        // A pick of two or more URIs replaces the current attachments with the subset that passes
        // isValidFileType, and shows a toast for each rejected one. A pick of one URI is appended
        // without any type check. Example: with [a] attached, picking [b, c] where c fails the
        // check gives [b]; picking [d] next gives [b, d].
        if (attachments.size > 1) {
            val newValidAttachedFileUriList = mutableListOf<Uri>()
            val newValidAttachedFileListNames = mutableListOf<String>()

            attachments.forEach { uri ->
                val isValidType = isValidFileType(context, uri)
                if (isValidType) {
                    newValidAttachedFileUriList.add(uri)
                    newValidAttachedFileListNames.add(getFileName(context, uri))
                } else {
                    // The toast text is fixed English and includes the raw URI.
                    Toast.makeText(context, "Invalid file type: $uri", Toast.LENGTH_LONG).show()
                }
            }
            _attachmentDataLiveData.value =
                AttachmentData(newValidAttachedFileUriList, newValidAttachedFileListNames)
        } else {
            // Both lists of the current AttachmentData must be non-null, as they are asserted
            // here; the default AttachmentData set at start and by reset is assumed to provide
            // them.
            val currentUriList = _attachmentDataLiveData.value!!.attachedFileUriList!!.toMutableList()
            val currentAttachedFileListNames = _attachmentDataLiveData.value!!.attachedFileListNames!!.toMutableList()

            // An empty pick republishes the same entries as a new AttachmentData, so observers are
            // still notified.
            if (attachments.isNotEmpty()) {
                currentUriList.add(attachments.first())
                currentAttachedFileListNames.add(getFileName(context, attachments.first()))
            }
            _attachmentDataLiveData.value =
                AttachmentData(currentUriList, currentAttachedFileListNames)
        }
    }

    /**
     * The index must lie within the current list size, or removeAt throws; the same index is
     * removed from both lists so names stay matched to their URIs.
     */
    private fun removeAttachment(index: Int) {
        val currentAttachments = _attachmentDataLiveData.value!!.attachedFileUriList!!.toMutableList()
        val currentAttachmentNames = _attachmentDataLiveData.value!!.attachedFileListNames!!.toMutableList()
        currentAttachments.removeAt(index)
        currentAttachmentNames.removeAt(index)
        _attachmentDataLiveData.value = AttachmentData(currentAttachments, currentAttachmentNames)
    }

    /**
     * Accepts a file only when the corporate conditions contain a FileType parameter whose value
     * is a list of strings, and the content resolver's MIME type for the URI is in that list after
     * conversion by convertToMimeTypes. Example: if the converted list holds application/pdf and
     * the resolver reports image/png, the result is false; a null type from the resolver also
     * gives false.
     */
    private fun isValidFileType(context: Context, uri: Uri): Boolean {
        val fileTypeParameter =
            corpUploadConditionsLiveData.value?.uploadParameters?.find { it.parameterName is UploadParameterType.FileType }

        if (fileTypeParameter != null) {
            //get file type
            val fileType = context.contentResolver.getType(uri)
            // only a list of type names can be matched
            if (!fileTypeParameter.isStringList) {
                return false
            }
            //compare with the types allowed
            val listOfAllowedMimTypes =
                convertToMimeTypes(fileTypeParameter.value as List<String>).toList()
            //return true if value exist
            return listOfAllowedMimTypes.contains(fileType)
        } else {
            return false
        }
    }

    /**
     * Counts attached URIs and returns 0 when nothing has been attached or the list is null.
     */
    fun getAttachmentCount() = attachmentDataLiveData.value?.attachedFileUriList?.size ?: 0

    /**
     * Logs the upload parameters, then runs UploadAttachmentsTask in viewModelScope so the upload
     * is cancelled if the view model is cleared. The task receives this view model together with
     * the booking response and params.
     */
    private fun uploadAttachments(
        tokenAuth: String,
        corpId: String,
        userId: String,
        flag: String,
        uploadModule: String,
        files: List<File>,
        bookingParams: HashMap<String, String>?,
        bookingResponse: BookingResponse?,
    ) {
        Log.d(
            "UploadAttachment", "Upload parameters: companyID: $corpId" + " \n " +
                    "bookingId: ${bookingResponse?.data?.bookingid ?: ""}" + " \n" +
                    "userId: $userId" + " \n" +
                    "userId: $userId" + " \n" +
                    "flag: $flag" + " \n" +
                    "uploadModule: $uploadModule"
        )

        viewModelScope.launch {
            UploadAttachmentsTask(
                files,
                this@BookingSummaryViewModel, //pass the view model in
                tokenAuth,
                corpId,
                bookingResponse,
                userId,
                flag,
                uploadModule,
                bookingParams
            ).uploadAll()
        }

    }

    /**
     * Loading and Error are only logged, so a failed fetch leaves the previous conditions in
     * place, which is null on the first try, and multi-file picks keep being rejected.
     */
    private fun getCorpUploadConditions(tokenAuth: String, corpId: String) {
        uploadAttachmentUseCases.getCorpUploadConditions.execute(tokenAuth, corpId).onEach { result ->
            when (result) {
                is Resource.Loading -> Logging.d("CorpUploadConditions", "Loading...")

                is Resource.Error ->
                    Logging.d(
                        "CorpUploadConditions",
                        ("Error: " + result.message).toString() + " \n " + result.throwable
                    )

                is Resource.Success -> {
                    Logging.d("CorpUploadConditions", "Success: " + result.data.toString())
                    _corpUploadConditionsLiveData.value = result.data
                }
            }
        }.launchIn(viewModelScope)
    }


    //________________________________ Reset Attachment Field ____________________________________
    fun resetAttachmentSelection() {
        // Replaces the attachments with a fresh default AttachmentData, dropping both lists
        // together.
        _attachmentDataLiveData.value = AttachmentData()
    }


    /**
     * One-time events delivered through uiEventFlow; each one either opens or closes a dialog, a
     * snackbar or a loading indicator, or carries an error or success message for the screen to
     * show.
     */
    sealed class UiEvent {

        data class DisplayProgressDialog(val title: UiText) : UiEvent()
        data class DisplayProgressDialogEsalPayment(val title: UiText) : UiEvent()
        data class DisplayProgressDialogMultiCity(
            val title: UiText,
            val additionalLegs: UiText
        ) : UiEvent()

        data class DisplaySuccessBooking(val successMessage: UiText, val subSuccessMessage: UiText) :
            UiEvent()

        data class DisplayFailedBooking(val errorMessage: UiText) : UiEvent()
        object HideProgressDialog : UiEvent()

        data class ShowSnackBarLoading(val message: UiText) : UiEvent()
        data class ShowSnackBarError(val message: UiText) : UiEvent()
        object HideSnackBarLoading : UiEvent()
        object HideShimmerLoadingPaymentTypes : UiEvent()
        object GetVoucherDiscountLoading : UiEvent()
        object EmptyVoucherDiscountCode : UiEvent()
        data class InvalidVoucherDiscountCode(val message: UiText) : UiEvent()
        object DisplayProgressIssuingTicketDialog : UiEvent()
        object HideProgressIssuingTicketDialog : UiEvent()
        object DisplayTicketFailedDialog : UiEvent()
        /**
         * bookingId is an empty string when the ticketing response had no booking id.
         */
        data class DisplaySuccessTicketing(
            val successMessage: UiText,
            val subSuccessMessage: UiText,
            val bookingId: String
        ) : UiEvent()

        /**
         * isCheckVoucher tells the observer whether the failed fee request was a voucher check.
         */
        data class GetBookingFeeOnFailure(val message: UiText, val isCheckVoucher: Boolean) :
            UiEvent()

        /**
         * message, buttonTitle and actionToPerform come from the recommendation error data, so the
         * dialog's text and button action are decided by the use case.
         */
        data class DisplayErrorInBookingSummary(
            val title: UiText,
            val message: UiText,
            val buttonTitle: UiText,
            val actionToPerform: ActionToPerform
        ) : UiEvent()


    }
}
