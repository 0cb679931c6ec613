/*
 * Counts down to a payment due time, rewriting the payment due date text view once per second with
 * the time left and restoring a default label when the countdown ends.
 */
package com.syribex.flyakeed.ui.booking_details

import android.os.CountDownTimer
import android.widget.TextView
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import java.util.concurrent.TimeUnit

class DueDateTimer(millisInFuture: Long, private val activity: BookingDetailsActivity,
                   private val strDefaultDueDateLabel: String) : CountDownTimer(millisInFuture, 1000L) {

    override fun onFinish() {
        activity.findViewById<TextView>(R.id.tvwPaymentDueDate).text = strDefaultDueDateLabel
    }

    override fun onTick(millisUntilFinished: Long) {
        // Seconds and minutes wrap at 60 but hours do not, so 3,725,000 ms shows as 01:02:05 and
        // 125,000 ms as 02:05.
        val seconds = TimeUnit.SECONDS.convert(millisUntilFinished, TimeUnit.MILLISECONDS) % 60
        val minutes = TimeUnit.MINUTES.convert(millisUntilFinished, TimeUnit.MILLISECONDS) % 60
        val hours = TimeUnit.HOURS.convert(millisUntilFinished, TimeUnit.MILLISECONDS)
        // Non-English text starts the time on a new line.
        var formattedRemainingTime: String = if(FlyAkeedApp.getInstance()?.isEnglish() == true) "" else "\n"
        if (hours > 0) {
            formattedRemainingTime += "${hours.toString().padStart(2, '0')}:"
        }
        formattedRemainingTime += "${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
        activity.findViewById<TextView>(R.id.tvwPaymentDueDate).text = activity.getString(R.string.due_in, formattedRemainingTime)
    }
}
