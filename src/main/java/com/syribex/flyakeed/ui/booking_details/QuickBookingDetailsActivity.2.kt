package com.syribex.flyakeed.ui.booking_details

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.syribex.flyakeed.Activities.AkeedCareActivity
import com.syribex.flyakeed.Activities.MyMainCompatActivity
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setImageTint

class QuickBookingDetailsActivity : MyMainCompatActivity() {

    // <editor-fold defaultstate="collapsed" desc="Variables">
    private var loggedUser: LoginOtpResponse.User? = null
    private var isEsalPayment: Boolean = false
    private var isCheckedCreditCardPayment: Boolean = false
    private lateinit var saveChangesOnClickListener: View.OnClickListener
    private var corporateSelected: UserProfile.CorpAccount? = null
    private var purposeSelected: UserProfile.PurposeType? = null
    private var creditCardSelected: CreditCards? = null
    private var dWalletPoints: Double = 0.0
    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="UI Methods">
    private fun initializeUI() {
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }

        val notQuestion = getString(R.string.should_you_have_any_questions)
        findViewById<TextView>(R.id.tvwAkeedCareContact).text = Html.fromHtml(notQuestion, Html.FROM_HTML_MODE_LEGACY)

        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            val beforeSmall = "<font color="
            val beforeBig = "bookings and payment, you can contact</font> <b><u><font color="

            // toHexString includes alpha, such as "FF336699", and parseColor reads that as ARGB.
            val secondLightColor =
                    "#" + Integer.toHexString(ContextCompat.getColor(this, FlyAkeedApp.instance!!.secondaryColorRes)).toUpperCase()

            val secondLightColorInt = Color.parseColor(secondLightColor)
            val secondColor =
                    "#" + Integer.toHexString(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor)).toUpperCase()

            val secondColorInt = Color.parseColor(secondColor)
            // The mask drops the alpha byte, so only six hex digits are kept. For example,
            // 0xFF336699 becomes "#336699".
            val hexColor = String.format("#%06X", 0xFFFFFF and secondColorInt)

            val afterBig = "AkeedCare Customer Support.</font></u></b></string>"

            val text = "<string>$beforeSmall$hexColor>Should you have any questions with regards to your $beforeBig$secondLightColorInt>$afterBig"

            findViewById<TextView>(R.id.tvwAkeedCareContact).text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        }

        findViewById<TextView>(R.id.tvwAkeedCareContact).setOnClickListener { startActivity(Intent(this, AkeedCareActivity::class.java)) }

        // saveChangesOnClickListener is lateinit, so it must be assigned before initializeUI runs.
        // Otherwise this line throws.
        findViewById<Button>(R.id.btnSaveChangesBooking).setOnClickListener(saveChangesOnClickListener)

        findViewById<ImageView>(R.id.imgCvvInfo).setOnClickListener { view -> FlyAkeedApp.instance!!.showToolTip(view, getString(R.string.cvv_info), this) }

        //Time Outbound
        findViewById<RelativeLayout>(R.id.relDepartureTimeFrom).setOnClickListener {
            val tvwTimeFrom = findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom)
            val tvwTimeTo = findViewById<TextView>(R.id.tvwDepartureTimeRangeTo)
            displayTimeRangeBottomView(tvwTimeFrom, tvwTimeTo, false, true)
        }

        findViewById<RelativeLayout>(R.id.relDepartureTimeTo).setOnClickListener {
            val tvwTimeFrom = findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom)
            val tvwTimeTo = findViewById<TextView>(R.id.tvwDepartureTimeRangeTo)
            displayTimeRangeBottomView(tvwTimeFrom, tvwTimeTo, false, false)
        }

        // Time Return
        findViewById<RelativeLayout>(R.id.relReturnTimeFrom).setOnClickListener {
            val tvwTimeFrom = findViewById<TextView>(R.id.tvwReturnTimeRangeFrom)
            val tvwTimeTo = findViewById<TextView>(R.id.tvwReturnTimeRangeTo)
            displayTimeRangeBottomView(tvwTimeFrom, tvwTimeTo, true, true)
        }

        findViewById<RelativeLayout>(R.id.relReturnTimeTo).setOnClickListener {
            val tvwTimeFrom = findViewById<TextView>(R.id.tvwReturnTimeRangeFrom)
            val tvwTimeTo = findViewById<TextView>(R.id.tvwReturnTimeRangeTo)
            displayTimeRangeBottomView(tvwTimeFrom, tvwTimeTo, true, false)
        }

        findViewById<RelativeLayout>(R.id.relCabinQuickBook).setOnClickListener { displayCabinsBottomDialog() }

        findViewById<RelativeLayout>(R.id.relStops).setOnClickListener { displayMaxStopsBottomView() }

        findViewById<RelativeLayout>(R.id.relMaxDuration).setOnClickListener { displayDurationTimeRangeBottomView() }

        findViewById<Button>(R.id.btnCancelQuickBooking).setOnClickListener {
            SystemLib.displayQuestionMessage(
                    this
                    , getString(R.string.cancel)
                    , getString(R.string.are_you_sure_cancel_flight)
                    , getString(R.string.yes)
                    , getString(R.string.no)
                    , {
                // When the user taps yes
                cancelBooking()
            }, {
                // When the user taps no
            })

        }

        findViewById<ImageView>(R.id.imgInfo).setOnClickListener { displayTotalSummary() }

        findViewById<Button>(R.id.btnEditCreditCard).setOnClickListener { goToCreditCardList() }

        findViewById<EditText>(R.id.txtCvc).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Editing the CVC clears any earlier validation error before the save state is
                // rechecked.
                findViewById<TextInputLayout>(R.id.tlCvc).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlCvc).error = null

                displaySaveChanges()

            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        findViewById<RelativeLayout>(R.id.relCardInfo).setOnClickListener { goToCreditCardList() }

        // Tapping the row forwards to the checkbox, so the same guards and toggling apply.
        findViewById<RelativeLayout>(R.id.relCreditCardPayment).setOnClickListener { findViewById<ImageButton>(R.id.cbCreditCard).callOnClick() }

        findViewById<RelativeLayout>(R.id.relEsalPaymentModify).setOnClickListener { findViewById<ImageButton>(R.id.cbEsalModify).callOnClick() }

        findViewById<ImageButton>(R.id.cbCreditCard).setOnClickListener {
            // This guard keeps at least one payment method selected. With no wallet points, a
            // checked card is left checked unless eSal is also on or the wallet covers the price.
            // With wallet points, it is also left checked while "use wallet first" is off and eSal
            // is not selected.
            if (dWalletPoints == 0.0) {
                if (isCheckedCreditCardPayment && !(isEsalPayment || isWalletAmountEnoughForTicketPrice))
                    return@setOnClickListener
            } else {
                if (!findViewById<Switch>(R.id.switchUseWalletFirst).isChecked && isCheckedCreditCardPayment && !isEsalPayment)
                    return@setOnClickListener
            }

            // The flag is flipped before eSal is clicked below, so the eSal guard sees the card as
            // already checked and lets eSal be unchecked rather than returning early.
            isCheckedCreditCardPayment = !isCheckedCreditCardPayment

            if (isCheckedCreditCardPayment) {
                findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED)
                    setImageTint(findViewById<ImageButton>(R.id.cbCreditCard), FlyAkeedApp.instance!!.secondaryColorRes)
                findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility = View.VISIBLE
                //Click Esal if was selected before
                if (isEsalPayment)
                    findViewById<ImageButton>(R.id.cbEsalModify).callOnClick()

            } else {
                findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility = View.GONE
                findViewById<ImageButton>(R.id.cbCreditCard).imageTintList = null
                findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            }

            displaySaveChanges()

            // Picking a card or eSal while the wallet alone covers the price turns the switch off.
            // That fires the switch listener, which recomputes isWalletAmountEnoughForTicketPrice.
            if (isWalletAmountEnoughForTicketPrice && findViewById<Switch>(R.id.switchUseWalletFirst).isChecked) {
                findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
            }
            validateSaveChangesButton()
        }

        findViewById<ImageButton>(R.id.cbEsalModify).setOnClickListener {
            // This mirrors the card guard, so eSal cannot be unchecked when it is the only method
            // left.
            if (dWalletPoints == 0.0) {
                if (isEsalPayment && !(isCheckedCreditCardPayment || isWalletAmountEnoughForTicketPrice))
                    return@setOnClickListener
            } else {
                if (!findViewById<Switch>(R.id.switchUseWalletFirst).isChecked && !isCheckedCreditCardPayment && isEsalPayment)
                    return@setOnClickListener
            }

            // The flag is flipped before the card is clicked below, so the card guard lets the
            // card be unchecked.
            isEsalPayment = !isEsalPayment

            if (isEsalPayment) {
                findViewById<ImageButton>(R.id.cbEsalModify).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED)
                    setImageTint(findViewById<ImageButton>(R.id.cbEsalModify), FlyAkeedApp.instance!!.secondaryColorRes)
                //Click Credit Card if was selected before
                if (isCheckedCreditCardPayment)
                    findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
            } else {
                findViewById<ImageButton>(R.id.cbEsalModify).imageTintList = null
                findViewById<ImageButton>(R.id.cbEsalModify).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            }

            displaySaveChanges()
            if (isWalletAmountEnoughForTicketPrice && findViewById<Switch>(R.id.switchUseWalletFirst).isChecked) {
                findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
            }
            validateSaveChangesButton()
        }

        // Changes are ignored until hasUseWalletFirst is true. Setting isChecked from code also
        // triggers this listener.
        findViewById<Switch>(R.id.switchUseWalletFirst).setOnCheckedChangeListener { buttonView, isChecked ->
            if (hasUseWalletFirst) {
                isUseWalletFirst = isChecked
                checkIfWalletIsEnoughForMaxPrice(isChecked)
                displaySaveChanges()
            }
        }
        // The header toggles the switch, so the switch listener still does the wallet checks.
        findViewById<RelativeLayout>(R.id.relPaymentHeaderModify).setOnClickListener { findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = !findViewById<Switch>(R.id.switchUseWalletFirst).isChecked }

        // The first corporate account is chosen by default, along with its first business purpose
        // if it has one. If the purpose list is empty, purposeSelected is left unchanged.
        if ((loggedUser?.userProfile?.data?.corp_accounts?.size ?: 0) > 0) {
            corporateSelected = loggedUser?.userProfile?.data?.corp_accounts!![0]
            if ((loggedUser?.userProfile?.data?.corp_accounts!![0].business_purpose_type?.size ?: 0) > 0)
                purposeSelected = loggedUser?.userProfile?.data?.corp_accounts!![0].business_purpose_type!![0]
        }
    }
    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="Logic Methods">
    private var isUseWalletFirst: Boolean = false
    private var hasUseWalletFirst: Boolean = false
    private var isWalletAmountEnoughForTicketPrice: Boolean = false
    private var dTotalMaxBudget: Double = 0.0
    private var dMaxPricePerTicket: Double = 0.0
    private fun checkIfWalletIsEnoughForMaxPrice(isUseWallet: Boolean) {

        // The wallet counts as enough only when it is in use, covers the whole budget and the
        // per-ticket price is non-zero. With a budget of 500, a wallet of 600 and a max price of
        // 250, this is true. With a budget of 700, it is false.
        isWalletAmountEnoughForTicketPrice = isUseWallet && dTotalMaxBudget <= dWalletPoints && dMaxPricePerTicket != 0.0

        displayOrHidePaymentMethods(isWalletAmountEnoughForTicketPrice)
        validateSaveChangesButton()
    }

    /**
     * If the wallet is enough, both card and eSal are cleared. Otherwise, when nothing is
     * selected, the wallet is not used first and a card exists, the card becomes the default.
     * Neither branch calls displaySaveChanges.
     */
    private fun displayOrHidePaymentMethods(isWalletEnough: Boolean) {
        if (isWalletEnough) {
            isCheckedCreditCardPayment = false
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility = View.GONE
            findViewById<ImageButton>(R.id.cbCreditCard).imageTintList = null
            findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))

            isEsalPayment = false
            findViewById<ImageButton>(R.id.cbEsalModify).imageTintList = null
            findViewById<ImageButton>(R.id.cbEsalModify).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
        } else if (!isEsalPayment && !isCheckedCreditCardPayment && !isUseWalletFirst && creditCardSelected != null) {
            isCheckedCreditCardPayment = true
            findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED)
                setImageTint(findViewById<ImageButton>(R.id.cbCreditCard), FlyAkeedApp.instance!!.secondaryColorRes)
        }
    }
    // </editor-fold>

}
