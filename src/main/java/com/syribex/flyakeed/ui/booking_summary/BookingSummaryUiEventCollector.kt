/*
 * Applies each BookingSummaryViewModel UI event to the BookingSummaryActivity it holds, by
 * changing that activity's views, dialogs and fields. Every event is logged and then handled by
 * its type. Progress dialogs are kept in the activity's progressBooking and progressIssuingTicket
 * fields, where the later hide events act on the activity. The voucher events switch the
 * progressVoucher spinner, the tvwVoucherDiscount text and the error state of tlVoucherCode
 * between loading, empty, invalid and failure states. The branches touch views directly, so the
 * flow must be collected on the main thread.
 */
package com.syribex.flyakeed.ui.booking_summary

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.syribex.flyakeed.R
import com.syribex.flyakeed.features.feature_booking_summary.domain.util.ActionToPerform
import com.syribex.flyakeed.features.feature_booking_summary.presentation.BookingSummaryViewModel
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib

import kotlinx.coroutines.flow.FlowCollector

internal class BookingSummaryUiEventCollector(
    private val activity: BookingSummaryActivity
) : FlowCollector<BookingSummaryViewModel.UiEvent> {
    override suspend fun emit(event: BookingSummaryViewModel.UiEvent) {
        // apply makes the activity the receiver. Unqualified names such as countryFrom resolve to
        // its members, and `this` passed to asString and SystemLib is the activity used as the
        // Context.
        activity.apply {
            // Logs every event, through its toString, under the tag UiEventFlow before any branch
            // runs.
            Logging.d("UiEventFlow", event.toString())
            when (event) {
                is BookingSummaryViewModel.UiEvent.DisplayProgressDialog -> {
                    // The new dialog replaces whatever progressBooking held. The safe call on the
                    // next line skips show when the field is null.
                    progressBooking = SystemLib.dialogProgressBooking(
                        this,
                        false,
                        countryFrom,
                        countryTo,
                        event.title.asString(this)
                    )
                    progressBooking?.show()
                }
                is BookingSummaryViewModel.UiEvent.DisplayProgressDialogEsalPayment -> {
                    // This uses the dialogProgressBooking overload that takes a literal true where
                    // the other branches pass a title string.
                    progressBooking = SystemLib.dialogProgressBooking(
                        this,
                        false,
                        countryFrom,
                        countryTo,
                        true
                    )
                    progressBooking?.show()
                }
                is BookingSummaryViewModel.UiEvent.DisplayProgressDialogMultiCity -> {
                    // The multi-city variant also passes the additional-legs text and the
                    // activity's dateFlights to the dialog.
                    progressBooking = SystemLib.dialogProgressBooking(
                        this,
                        false,
                        countryFrom,
                        countryTo,
                        event.title.asString(this),
                        event.additionalLegs.asString(this),
                        dateFlights
                    )
                    progressBooking?.show()
                }
                is BookingSummaryViewModel.UiEvent.DisplaySuccessBooking -> {
                    displaySuccessBooking(
                        event.successMessage.asString(this),
                        event.subSuccessMessage.asString(this)
                    )
                }
                is BookingSummaryViewModel.UiEvent.DisplayFailedBooking -> {
                    displayFailedBooking(event.errorMessage.asString(this))
                }
                is BookingSummaryViewModel.UiEvent.HideProgressDialog -> {
                    dismissBookingProgressDialog()
                }
                is BookingSummaryViewModel.UiEvent.ShowSnackBarLoading -> {
                    showLoadingView(
                        event.message.asString(this)
                    )
                }
                is BookingSummaryViewModel.UiEvent.ShowSnackBarError -> {
                    SystemLib.showSnackBarError(
                        findViewById(R.id.activity_booking_summary),
                        event.message.asString(this),
                        Snackbar.LENGTH_LONG
                    )
                }
                is BookingSummaryViewModel.UiEvent.HideSnackBarLoading -> {
                    hideLoadingView()
                }
                is BookingSummaryViewModel.UiEvent.HideShimmerLoadingPaymentTypes -> {
                    hideShimmerLoadingPaymentTypes()
                }
                is BookingSummaryViewModel.UiEvent.GetVoucherDiscountLoading -> {
                    // While a voucher check runs, this shows the spinner and hides the old
                    // discount text. It marks the voucher invalid until a result arrives and
                    // clears any earlier field error.
                    findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
                    isVoucherValid = false
                    findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
                    findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
                    // reset grand total price tvw
                    if (dGrandPrice > 0) {
                        // This runs only when dGrandPrice is above zero. At 0 or below,
                        // tvwTotalPrice keeps the text it already had.
                        findViewById<TextView>(R.id.tvwTotalPrice).text = strGrandTotalPrice
                    }
                }
                is BookingSummaryViewModel.UiEvent.EmptyVoucherDiscountCode -> {
                    // An empty code hides the spinner and the discount text and clears the error.
                    // Unlike the loading branch, it leaves isVoucherValid and the total price
                    // alone.
                    findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                    findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.GONE
                    findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
                    findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
                }
                is BookingSummaryViewModel.UiEvent.InvalidVoucherDiscountCode -> {
                    // For an invalid code, the event's message is shown as the field error, and
                    // then removeVoucherDiscountAndResetTotalPrice runs.
                    findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
                    findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                    findViewById<TextInputLayout>(R.id.tlVoucherCode).error = event.message.asString(this)
                    removeVoucherDiscountAndResetTotalPrice()
                }
                is BookingSummaryViewModel.UiEvent.DisplayProgressIssuingTicketDialog -> {
                    // The ticketing dialog has its own field, progressIssuingTicket, so it is
                    // tracked apart from progressBooking.
                    progressIssuingTicket = SystemLib.dialogProgressIssuingTicket(this,false)
                    progressIssuingTicket?.show()
                }
                is BookingSummaryViewModel.UiEvent.HideProgressIssuingTicketDialog -> {
                    dismissTicketProgressDialog()
                }
                is BookingSummaryViewModel.UiEvent.DisplayTicketFailedDialog -> {
                    // hide 'issuing ticket' dialog
                    dismissTicketProgressDialog()

                    // The failure report with bookingid and "ticket_failed" is sent even when the
                    // activity is finishing. Only the dialog below is skipped in that case.
                    sendFailedMessageToCsr(bookingid,"ticket_failed")

                    // This avoids showing a dialog on an activity that is already being finished.
                    if (!isFinishing) {
                        displayTicketingFailedDialog()
                    }
                }
                is BookingSummaryViewModel.UiEvent.DisplaySuccessTicketing -> {
                    // isSelectOtherCard is cleared before the app-rate prompt and the success
                    // screen run.
                    isSelectOtherCard = false

                    showAppRate(event.bookingId)

                    displaySuccessBooking(
                        event.successMessage.asString(this),
                        event.subSuccessMessage.asString(this)
                    )
                    // Purchase analytics are logged only after the success screen has been
                    // requested.
                    logEventsEcommercePurchase()
                }
                is BookingSummaryViewModel.UiEvent.GetBookingFeeOnFailure -> {
                    // isCheckVoucher decides where the error appears: as a tlVoucherCode field
                    // error for a voucher check, or as a long snackbar otherwise.
                    if (event.isCheckVoucher) {
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                        findViewById<TextInputLayout>(R.id.tlVoucherCode).error = event.message.asString(this)
                    } else {
                        SystemLib.showSnackBarError(
                            findViewById(R.id.activity_booking_summary),
                            event.message.asString(this),
                            Snackbar.LENGTH_LONG
                        )
                    }

                    // Both loaders and the voucher spinner are cleared on either path.
                    hideShimmerLoadingPaymentTypes()
                    hideLoadingView()

                    findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE

                    // The begin-checkout-unavailable event is logged only for failures that did
                    // not come from a voucher check.
                    if (!event.isCheckVoucher) {
                        logEventsBeginCheckoutUnavailable()
                    }
                }
                is BookingSummaryViewModel.UiEvent.DisplayErrorInBookingSummary -> {
                    // The lambda passed here chooses the restart path from event.actionToPerform.
                    // It restarts either the departure flight selection or the whole flight
                    // search.
                    SystemLib.displayErrorInBookingSummary(
                        this,
                        event.title.asString(this),
                        event.message.asString(this),
                        event.buttonTitle.asString(this), {
                            when (event.actionToPerform) {
                                is ActionToPerform.RestartDepartureFlightSelection -> {
                                    restartDepartureFlightSelection()
                                }
                                is ActionToPerform.RestartFlightSearch -> {
                                    restartFlightSearch()
                                }
                            }
                        }, false)
                }
            }
        }
    }
}
