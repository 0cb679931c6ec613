/*
 * Turns one-off UI events from the change-payment-method view model into actions on the activity:
 * a blocking generic dialog, loading and error snackbars, and ticket-issuing progress and failure
 * dialogs. Each emitted event is logged, then handled by one branch of the when. The collector
 * keeps no state of its own. The only activity state it writes is progressIssuingTicket, which the
 * display and hide progress events share. Those two events must arrive in that order for the hide
 * to dismiss the dialog that was shown.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.presentation

import android.view.LayoutInflater
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.isActivityFinishingOrDestroyed
import com.syribex.flyakeed.utils.setTextColorRes

import kotlinx.coroutines.flow.FlowCollector

internal class UiEventCollector(
    private val activity: BaseChangePaymentMethodActivity
) : FlowCollector<ChangePaymentMethodViewModel.UiEvent> {
    override suspend fun emit(value: ChangePaymentMethodViewModel.UiEvent) {
        // Each event is logged before dispatch, including events whose branch later does nothing
        // because the activity is finishing.
        Logging.d("UiEventFlow", value.toString())

        when (value) {
            is ChangePaymentMethodViewModel.UiEvent.ShowGenericDialog -> {
                val title = value.title.asString(activity)
                val message = value.message.asString(activity)
                val okay = activity.getString(R.string.okay)

                val context = activity
                // The view is inflated detached, with a null parent and no attach, because
                // AlertDialog takes it through setView.
                val dialogGenericLayout = LayoutInflater.from(context).inflate(R.layout.dialog_generic, null, false)
                val relativeLayoutMain = dialogGenericLayout.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
                val tvwTitle = dialogGenericLayout.findViewById<TextView>(R.id.tvwTitle)
                val tvwMessage = dialogGenericLayout.findViewById<TextView>(R.id.tvwMessage)
                val btnOkay = dialogGenericLayout.findViewById<Button>(R.id.button)

                // set title
                tvwTitle.text = title
                // set message
                tvwMessage.text = message
                // set action button text
                btnOkay.text = okay

                // Only themes other than FLYAKEED restyle the dialog, and the layout's own colours
                // remain for FLYAKEED. getInstance() is force-unwrapped, so a null app instance
                // throws here.
                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    relativeLayoutMain.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                    tvwTitle.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                    tvwMessage.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    btnOkay.backgroundTintList =
                        ContextCompat.getColorStateList(context, FlyAkeedApp.getInstance()!!.ninthColor)
                }

                val builder = AlertDialog.Builder(context)
                builder.setView(dialogGenericLayout)
                // The dialog cannot be cancelled, so back press and outside taps do nothing and
                // the button is the only way out.
                builder.setCancelable(false)

                // The dialog is shown only while the activity is alive. Otherwise the event is
                // dropped and nothing is shown.
                if (activity.isActivityFinishingOrDestroyed().not()) {
                    val dialog = builder.show()
                    val dismissOnAction = true

                    // The listener is attached after show() so it can capture the dialog. A tap
                    // finishes the activity first, then dismisses the dialog, because
                    // dismissOnAction is fixed to true.
                    btnOkay.setOnClickListener {
                        activity.finish()
                        if (dismissOnAction) {
                            dialog.dismiss()
                        }
                    }
                }
            }
            is ChangePaymentMethodViewModel.UiEvent.ShowSnackBarLoading -> {
                val txt = value.message.asString(activity)
                activity.showLoadingView(txt)
            }
            is ChangePaymentMethodViewModel.UiEvent.ShowSnackBarError -> {
                val txt = value.message.asString(activity)
                SystemLib.showSnackBarError(activity.binding.root, txt, Snackbar.LENGTH_LONG)
            }
            ChangePaymentMethodViewModel.UiEvent.HideSnackBarLoading -> {
                activity.hideLoadingView()
            }
            ChangePaymentMethodViewModel.UiEvent.DisplayProgressIssuingTicketDialog -> {
              // The dialog is stored on the activity so the later hide event can dismiss the same
              // instance. A second display event replaces the stored reference, so hide then
              // reaches only the newest dialog.
              activity.progressIssuingTicket = SystemLib.dialogProgressIssuingTicket(activity, false)
              activity.progressIssuingTicket?.show()
            }
            ChangePaymentMethodViewModel.UiEvent.DisplayTicketFailedDialog -> {
                // The failure report goes out before the liveness check, so it is still sent when
                // the activity is finishing and no dialog appears.
                activity.sendFailedMessageToCsr(activity.bookingId, "ticket_failed")
                if (activity.isActivityFinishingOrDestroyed().not()) {
                    activity.displayTicketingFailedDialog()
                }
            }
            ChangePaymentMethodViewModel.UiEvent.HideProgressIssuingTicketDialog -> {
                // Dismisses whatever progressIssuingTicket holds at that moment, which is null if
                // no display event came first. The field is not cleared here.
                activity.dismissProgressDialog(activity.progressIssuingTicket)
            }
        }
    }
}
