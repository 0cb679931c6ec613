package com.syribex.flyakeed.ui.booking_summary

import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookingSummaryActivity : Hilt_BookingSummaryActivity() {

    /**
     * Restores the accent background and replaces the click listener, so the button submits the
     * change request instead of only moving focus to the terms card.
     */
    private fun setSubmitChangeRequestInButtonBook() {
        findViewById<Button>(R.id.btnSubmitChangeRequest).text = getString(R.string.submit_change_request)
        findViewById<Button>(R.id.btnSubmitChangeRequest).background =
            ContextCompat.getDrawable(this@BookingSummaryActivity, R.drawable.button_accent)
        findViewById<Button>(R.id.btnSubmitChangeRequest).setOnClickListener { submitChangeRequest() }
    }

    // Until the terms are accepted, the action button is grayed out and only moves focus to the terms card.
    private fun setTermsAndConditionButtonBook() {
        // The change-request preference picks which button is gated: btnSubmitChangeRequest in
        // that flow, btnBook otherwise.
        if (PreferencesUtil.getInstance(this).isChangeRequest) {
            findViewById<Button>(R.id.btnSubmitChangeRequest).text = getString(R.string.please_read_tc)
            findViewById<Button>(R.id.btnSubmitChangeRequest).background =
                ContextCompat.getDrawable(this@BookingSummaryActivity, R.drawable.button_gray)
            // Only themes other than FLYAKEED tint the gray background with secondary_text. A null
            // app instance throws here.
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                findViewById<Button>(R.id.btnSubmitChangeRequest).setBackgroundTint(R.color.secondary_text)
            }
            findViewById<Button>(R.id.btnSubmitChangeRequest).setOnClickListener {
                // Throws if the layout has no cardTermsAndCond.
                findViewById<CardView>(R.id.cardTermsAndCond)!!.requestFocus()
            }
        } else {
            findViewById<Button>(R.id.btnBook).text = getString(R.string.please_read_tc)
            findViewById<Button>(R.id.btnBook).background =
                ContextCompat.getDrawable(this@BookingSummaryActivity, R.drawable.button_gray)
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                findViewById<Button>(R.id.btnBook).setBackgroundTint(R.color.secondary_text)
            }
            findViewById<Button>(R.id.btnBook).setOnClickListener {
                findViewById<CardView>(R.id.cardTermsAndCond)!!.requestFocus()
            }
        }
    }

}
