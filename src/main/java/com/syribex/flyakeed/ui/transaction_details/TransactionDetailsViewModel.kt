/*
 * Holds three LiveData screen states (transaction detail, flight invoice and hotel invoice) and
 * fills each by collecting a repository Flow in viewModelScope, mapping each Resource Loading,
 * Success or Error emission onto a state object. Each fetch call launches a new collection, so
 * repeated calls run side by side and whichever emits last sets the state. It also downloads
 * invoices: a transaction type is mapped to a URL segment, and the URL is passed with a token
 * header to DownloadManagerUtil. Nothing loads at construction; the UI must call the fetch
 * functions.
 */
package com.syribex.flyakeed.ui.transaction_details

import android.content.Context
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.data.repositories.TransactionDetailsRepository
import com.syribex.flyakeed.utils.DownloadManagerUtil

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TransactionDetailsViewModel @Inject constructor(
    val repository: TransactionDetailsRepository
) : ViewModel() {

    private val _state = MutableLiveData(TransactionDetailState())
    val state: LiveData<TransactionDetailState> = _state

    private val _stateFlightInvoice = MutableLiveData(TransactionDetailInvoiceState())
    val stateFlightInvoice: LiveData<TransactionDetailInvoiceState> = _stateFlightInvoice

    // hotel
    private val _stateHotelInvoice = MutableLiveData(HotelInvoiceState())
    val stateHotelInvoice: LiveData<HotelInvoiceState> = _stateHotelInvoice


    fun getTransactionDetails(paymentID: String?) {
        repository.getTransactionDetails(paymentID).onEach { result ->
            when(result) {
                is Resource.Success -> {
                    // The state is built fresh on every emission, so any field not passed takes
                    // the class default instead of keeping the previous value.
                    _state.value = TransactionDetailState(transactionDetail = result.data?.data)

                }
                is Resource.Error -> {
                    // A null message becomes an empty string, so observers never receive a null
                    // error.
                    _state.value = TransactionDetailState(error = result.message ?: "")

                }
                is Resource.Loading -> {
                    _state.value = TransactionDetailState(isLoading = true)
                }

            }

        }.launchIn(viewModelScope)
    }

    fun getTransactionDetailsInvoice(bookingID: String?) {
        repository.getTransactionDetailsInvoice(bookingID).onEach { result ->
            when(result) {
                is Resource.Success -> {
                    _stateFlightInvoice.value = TransactionDetailInvoiceState(invoiceDetail = result.data?.data)

                }
                is Resource.Error -> {
                    _stateFlightInvoice.value = TransactionDetailInvoiceState(error = result.message ?: "")

                }
                is Resource.Loading -> {
                    _stateFlightInvoice.value = TransactionDetailInvoiceState(isLoading = true)
                }

            }

        }.launchIn(viewModelScope)
    }

    fun getHotelInvoice(bookingID: String?) {
        repository.getHotelInvoice(bookingID).onEach { result ->
            when(result) {
                is Resource.Success -> {
                    // Unlike the two loaders above, this copies the previous state, so success
                    // clears both the loading flag and any earlier error in one assignment.
                    _stateHotelInvoice.value = stateHotelInvoice.value?.copy(isLoading = false, hotelInvoice = result.data?.data, error = "")

                }
                is Resource.Error -> {
                    _stateHotelInvoice.value = stateHotelInvoice.value?.copy(isLoading = false, error = result.message ?: "")

                }
                is Resource.Loading -> {
                    // Only the flag changes, so an earlier invoice or error stays visible while
                    // the reload runs.
                    _stateHotelInvoice.value = stateHotelInvoice.value?.copy(isLoading = true)
                }

            }

        }.launchIn(viewModelScope)
    }

    fun downloadInvoice(
        context: Context,
        type: String?,
        invoiceNo: String?,
        id: String?,
        token: String?
    ) {
        // An empty result covers both a null type and any type not listed in formatInvoiceType,
        // and it stops here before any URL is built.
        val formattedType = formatInvoiceType(type)
        if (formattedType.isEmpty()) {
            Toast.makeText(
                context,
                context.getString(R.string.cant_download_file),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val fileName = "$invoiceNo.pdf"
        val url = getDownloadInvoiceUrl(formattedType, id)

        // The token travels under the header name "Authorize" exactly as given, even if it is
        // null.
        val headers = Pair("Authorize", token)

        DownloadManagerUtil.startDownload(context, fileName, url, headers)

        // This toast is shown as soon as startDownload returns.
        Toast.makeText(
            context,
            "Download Has Started",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun getDownloadInvoiceUrl(type: String, id: String?): String {
        // For example, type "ticket" becomes "flight", and id "42" gives baseUrl followed by
        // "invoice/flight/42".
        return ApiLibrary.baseUrl + "invoice/" + type + "/" + id
    }

    private fun formatInvoiceType(type: String?): String {
        // Several transaction types share one segment: both wallet types map to "wallettopup", and
        // both refund types map to "refund".
        return when (type) {
            "service_fee" -> "cancelbookingservice"
            "wallet_add", "wallet_sub" -> "wallettopup"
            "refund_fee", "refund" -> "refund"
            "reservation" -> "hotel"
            "membership" -> "akeedhawks"
            "ticket" -> "flight"
            "change_request_fee" -> "changebooking"
            "cancellation_fee" -> "cancelbookingairline"
            "akeed_miles" -> "akeedmiles"
            else -> ""
        }
    }

}
