package com.syribex.flyakeed.ui.hotel_booking_summary

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.syribex.flyakeed.ApiModels.Banks
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.HotelsApiModels.HotelInformation
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HotelBookingSummaryActivity : BaseActivity() {

    private lateinit var strBook: String
    private lateinit var cvc: String

    private var roomSelected: HotelInformation.List? = null
    private var isUseWalletFirst = false

    private var isCheckedCreditCardPayment = false
    private var isSadadPayment = false
    private var isBankTransferPayment = false
    private var isCorporatePayment = false

    private var creditCardSelected: CreditCards? = null

    private var isTermsAndConditionChecked = false
    private val bookOnClickListener = View.OnClickListener { bookHotel() }
    private var isWalletAmountEnoughForTicketPrice = false

    private var bankSelected: Banks.Data? = null

    private fun hideShimmerLoadingPolicies() {
        /* ---------------------------- Handle shimmer Loading --------------------------- */
        findViewById<RelativeLayout>(R.id.relCancellationArea).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.relAdditionalFeesArea).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.relRateCommentsArea).visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(R.id.shimmerPolicies).visibility = View.GONE
    }

    private fun validateBookHotelsButton() {
        // Checks run in priority order, so only the first unmet condition shows on the button.
        // Card payment with no saved card, which the wallet cannot cover, turns the button into a
        // shortcut to the card editor.
        if (creditCardSelected == null && isCheckedCreditCardPayment && !isSadadPayment
            && !isBankTransferPayment && !isCorporatePayment
            && !isWalletAmountEnoughForTicketPrice) {
            with(findViewById<Button>(R.id.btnBookHotel)){
                text = this@HotelBookingSummaryActivity.getString(R.string.please_add_cc)
                setBackgroundColor(ContextCompat.getColor(this@HotelBookingSummaryActivity, R.color.secondary_text))
                setOnClickListener {
                    this@HotelBookingSummaryActivity.findViewById<Button>(R.id.btnEditCreditCard).callOnClick()
                }
            }

        } else if (!isCheckedCreditCardPayment && !isUseWalletFirst && !isSadadPayment
            && !isBankTransferPayment && !isCorporatePayment) {
            disableBookingButton(getString(R.string.please_select_mode_of_payment),
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))
                    }
                })

        } else if (!isTermsAndConditionChecked) {
            disableBookingButton(getString(R.string.please_read_tc),
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        focusOnView(findViewById<CardView>(R.id.cardTermsAndCond))
                    }
                })

        } else if (roomSelected!!.policy != null && roomSelected!!.policy!!.bookable) {
            enableBookingButton()

        } else {
            disableBookingButton(getString(R.string.cant_book_this_room),
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        focusOnView(findViewById<CardView>(R.id.cardWarning))
                    }
                })
        }

    }

    /**
     * The warning label replaces the book text, and clicking scrolls to the card that needs
     * attention instead of booking.
     */
    private fun disableBookingButton(warningLabel: String, onClickListener: View.OnClickListener) {
        findViewById<Button>(R.id.btnBookHotel).text = warningLabel
        // On other themes the theme tint would cover the gray drawable, so it is cleared first.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
            findViewById<Button>(R.id.btnBookHotel).backgroundTintList = null
        findViewById<Button>(R.id.btnBookHotel).background =
            ContextCompat.getDrawable(this@HotelBookingSummaryActivity, R.drawable.button_gray)
        findViewById<Button>(R.id.btnBookHotel).setOnClickListener(onClickListener)
    }

    /**
     * strBook must be initialized before this is called.
     */
    private fun enableBookingButton() {
        findViewById<Button>(R.id.btnBookHotel).text = strBook
        findViewById<Button>(R.id.btnBookHotel).setOnClickListener(bookOnClickListener)
        findViewById<Button>(R.id.btnBookHotel).background =
            ContextCompat.getDrawable(this@HotelBookingSummaryActivity, R.drawable.button_accent)
        // The tint is set after the drawable, so the theme colour lands on the new background.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
            findViewById<Button>(R.id.btnBookHotel).setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
    }

    /**
     * The checks are repeated here in a different order, with terms before payment mode, so each
     * failure shows its own snackbar and focuses the matching card.
     */
    private fun bookHotel()
    {
        if (creditCardSelected == null && isCheckedCreditCardPayment && !isWalletAmountEnoughForTicketPrice) {

            SystemLib.showSnackBarError(
                findViewById<LinearLayout>(R.id.activity_hotel_booking_summary),
                getString(R.string.please_add_cc), 0)
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))

            return
        }

        if (!isTermsAndConditionChecked){

            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary),
                getString(R.string.please_read_tc), 0
            )
            focusOnView(findViewById<CardView>(R.id.cardTermsAndCond))
            return
        }
        if (!isCheckedCreditCardPayment
            && !isSadadPayment  && !isWalletAmountEnoughForTicketPrice
            && !isBankTransferPayment && !isCorporatePayment)
        {

            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hotel_booking_summary),
                getString(R.string.please_select_mode_of_payment), 0
            )
            focusOnView(findViewById<CardView>(R.id.cardPaymentMethod))

            return
        }
        else if (isSadadPayment || (isUseWalletFirst && isWalletAmountEnoughForTicketPrice) || isCorporatePayment)
        {
            startBookingHotel("","")
        }
        else if(isBankTransferPayment)
        {
            // Bank transfer needs bankSelected to be set, because a null throws here.
            startBookingHotel("",bankSelected?.bank_id!!)
        }
        else if (isCheckedCreditCardPayment)
        {
            // Trimming drops leading and trailing spaces and control characters. Booking only
            // starts if the CVC passes validation.
            cvc = findViewById<EditText>(R.id.txtCvc).text.toString().trim { it <= ' ' }

            if (checkCvvIfValid(cvc))
                startBookingHotel(cvc,"")
        }

    }

    override fun finish() {
        super.finish()

        // ---> Choose the slide direction according to the app's language.
        if (FlyAkeedApp.getInstance()!!.isEnglish())
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

}
