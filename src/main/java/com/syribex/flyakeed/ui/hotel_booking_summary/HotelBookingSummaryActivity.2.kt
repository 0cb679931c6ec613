package com.syribex.flyakeed.ui.hotel_booking_summary

import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TableLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import cl.jesualex.stooltip.Tooltip
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.flyakeed.Activities.AkeedCareActivity
import com.syribex.flyakeed.Activities.WebViewActivity
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setImageTint
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HotelBookingSummaryActivity : Hilt_HotelBookingSummaryActivity() {

    private var isTermsAndConditionChecked: Boolean = false
    private var isSadadPayment: Boolean = false
    private var isBankTransferPayment: Boolean = false
    private var isCorporatePayment: Boolean = false
    private var isCheckedCreditCardPayment: Boolean = false
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var isVoucherValid: Boolean = false

    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private var isWalletAmountEnoughForTicketPrice: Boolean = false
    private var isUseWalletFirst: Boolean = false
    private var hasUseWalletFirst: Boolean = false
    private var corpSelected: UserProfile.CorpAccount? = null
    private var purposeSelected: UserProfile.PurposeType? = null

    private var tooltipCvv: Tooltip? = null


    private fun initializeUI() {
        // The tables start empty so rows added later are not appended to older ones.
        findViewById<TableLayout>(R.id.tblCancellationNotes).removeAllViews()
        findViewById<TableLayout>(R.id.tblAdditionalFees).removeAllViews()
        findViewById<TableLayout>(R.id.tblRateComments).removeAllViews()
        findViewById<Button>(R.id.btnSearchAgain).setOnClickListener {
            goToSearchHotelsPage()
        }
        // Scrolling closes the CVV tooltip so it does not float away from the icon it points at.
        findViewById<ScrollView>(R.id.svwBookingConfirm)
            .setOnScrollChangeListener { _, _, _, _, _ ->
                tooltipCvv?.closeNow()
            }
        findViewById<Button>(R.id.btnEditCreditCard).setOnClickListener {
            updateCreditCard()
        }
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<Button>(R.id.btnAkeedCare).setOnClickListener {
            startActivity(
                Intent(
                    this@HotelBookingSummaryActivity,
                    AkeedCareActivity::class.java
                )
            )
        }
        findViewById<ImageButton>(R.id.btnTermsAndCondition).setOnClickListener {
            isTermsAndConditionChecked = !isTermsAndConditionChecked
            if (isTermsAndConditionChecked) {
                findViewById<ImageButton>(R.id.btnTermsAndCondition).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_checkbox_circle_filled
                    )
                )
                // The FLYAKEED theme keeps the drawable's own colours, and other themes tint the
                // checked icon with the secondary colour.
                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                    findViewById<ImageButton>(R.id.btnTermsAndCondition).setImageTint(
                        FlyAkeedApp.getInstance()!!
                            .secondaryColorRes
                    )
                }
            } else {
                // The tint is cleared before the unchecked icon is set, so a secondary-colour tint
                // from the checked state does not carry over.
                findViewById<ImageButton>(R.id.btnTermsAndCondition).imageTintList =
                    null
                findViewById<ImageButton>(R.id.btnTermsAndCondition).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
            }
            // Toggling the terms changes whether booking is allowed, so the button state is
            // checked again.
            validateBookHotelsButton()
        }
        findViewById<TextView>(R.id.tvwTermsAndConAgree).setOnClickListener {
            // Tapping the label goes through the checkbox's click so both share one toggle path.
            findViewById<ImageButton>(R.id.btnTermsAndCondition).performClick()
        }

        findViewById<ImageView>(R.id.imgCvvInfo).setOnClickListener {
            // The tooltip is kept so the scroll listener can close it. Each tap replaces the
            // stored reference.
            tooltipCvv = FlyAkeedApp.getInstance()!!.showToolTip(
                findViewById<ImageView>(R.id.imgCvvInfo),
                getString(R.string.cvv_info),
                this
            )
        }
        findViewById<Button>(R.id.btnChangeGuests).setOnClickListener {
            goToGuestSelectectionToChange()
        }
        findViewById<RelativeLayout>(R.id.relCreditCardPayment)
            .setOnClickListener {
                // Tapping the row runs the checkbox handler. callOnClick plays no click sound and
                // sends no accessibility event, unlike performClick.
                findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
            }
        findViewById<RelativeLayout>(R.id.relCorporatePayment)
            .setOnClickListener {
                findViewById<ImageButton>(R.id.cbCorporatePayment).callOnClick()
            }

        findViewById<RelativeLayout>(R.id.relCardInfo)
            .setOnClickListener {
                updateCreditCard()
            }
        findViewById<ImageButton>(R.id.cbCreditCard)
            .setOnClickListener {
                // A checked credit card stays checked while it is the only payment method selected
                if (isSadadPayment || isBankTransferPayment || isCorporatePayment || !isCheckedCreditCardPayment) {
                    // The flag flips before the other checkboxes are clicked below, so their own
                    // guards see credit card as selected and let themselves be unchecked.
                    isCheckedCreditCardPayment = !isCheckedCreditCardPayment
                    if (isCheckedCreditCardPayment) {
                        findViewById<ImageButton>(R.id.cbCreditCard)
                            .setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@HotelBookingSummaryActivity,
                                    R.drawable.ic_checkbox_circle_filled
                                )
                            )
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            findViewById<ImageButton>(R.id.cbCreditCard).setImageTint(
                                FlyAkeedApp.getInstance()!!
                                    .secondaryColorRes
                            )
                        }
                        findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility =
                            View.VISIBLE
                        // Selecting credit card unchecks Sadad, bank transfer and corporate by
                        // running their own click handlers, which keeps their flags, icons and
                        // layouts in step.
                        if (isSadadPayment)
                            findViewById<ImageButton>(R.id.cbSadad)
                                .callOnClick()
                        if (isBankTransferPayment)
                            findViewById<ImageButton>(R.id.cbBankTransfer)
                                .callOnClick()
                        if (isCorporatePayment) {
                            findViewById<ImageButton>(R.id.cbCorporatePayment).callOnClick()
                        }
                        validateBookHotelsButton()
                        findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
                        findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
                        // When the wallet alone covers the price, choosing a card turns the wallet
                        // switch off. That change reaches the switch listener, which acts only
                        // once hasUseWalletFirst is true.
                        if (isWalletAmountEnoughForTicketPrice) {
                            if (findViewById<Switch>(R.id.switchUseWalletFirst).isChecked) {
                                findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
                            }
                        }

                        // Paying by card drops any cached company and purpose, while corporate
                        // payment saves them below.
                        PreferencesUtil.getInstance(this)
                            .deleteCachedCompanyAndPurposeSelectedForHotel()
                        loadRoomsSelected()
                    } else {
                        findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).visibility =
                            View.GONE
                        findViewById<ImageButton>(R.id.cbCreditCard).imageTintList = null
                        findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(
                            ContextCompat.getDrawable(
                                this@HotelBookingSummaryActivity,
                                R.mipmap.ic_unchecked
                            )
                        )
                    }
                }
            }
        // Switch changes are ignored until hasUseWalletFirst is true, so earlier changes leave
        // isUseWalletFirst and the wallet check untouched.
        findViewById<Switch>(R.id.switchUseWalletFirst).setOnCheckedChangeListener { compoundButton, isUseWallet ->
            if (hasUseWalletFirst) {
                isUseWalletFirst = isUseWallet
                checkIfWalletIsEnoughForTripPrice(
                    isUseWalletFirst
                )
            }
        }

        findViewById<ImageButton>(R.id.cbCorporatePayment)
            .setOnClickListener {
                // A checked corporate payment stays checked while it is the only payment method selected
                if (isSadadPayment || isBankTransferPayment || isCheckedCreditCardPayment || !isCorporatePayment) {
                    // The flag flips before the other checkboxes are clicked below, so the credit
                    // card guard sees corporate as selected and lets itself be unchecked.
                    isCorporatePayment = !isCorporatePayment
                    if (isCorporatePayment) {
                        findViewById<RelativeLayout>(R.id.relCorporatePayment).visibility =
                            View.VISIBLE
                        findViewById<RelativeLayout>(R.id.relcorpSelection).visibility =
                            View.VISIBLE
                        findViewById<ImageButton>(R.id.cbCorporatePayment)
                            .setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@HotelBookingSummaryActivity,
                                    R.drawable.ic_checkbox_circle_filled
                                )
                            )
                        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                            findViewById<ImageButton>(R.id.cbCorporatePayment).setImageTint(
                                FlyAkeedApp.getInstance()!!
                                    .secondaryColorRes
                            )
                        }
                        // Selecting corporate unchecks Sadad, bank transfer and credit card
                        // through their own click handlers.
                        if (isSadadPayment)
                            findViewById<ImageButton>(R.id.cbSadad)
                                .callOnClick()
                        if (isBankTransferPayment)
                            findViewById<ImageButton>(R.id.cbBankTransfer)
                                .callOnClick()
                        if (isCheckedCreditCardPayment) {
                            findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
                        }

                        findViewById<RelativeLayout>(R.id.relPaymentHeader).isEnabled = true
                        findViewById<Switch>(R.id.switchUseWalletFirst).isEnabled = true
                        if (isWalletAmountEnoughForTicketPrice) {
                            if (findViewById<Switch>(R.id.switchUseWalletFirst).isChecked) {
                                findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
                            }
                        }
                        // The cached pair is the current selection and may hold nulls if nothing
                        // is chosen yet.
                        PreferencesUtil.getInstance(this).saveCacheCompanyAndPurposeSelectedForHotel(
                            corpSelected, purposeSelected
                        )
                        loadRoomsSelected()

                        findViewById<CardView>(R.id.cardEmployeeNotes).visibility =
                            View.VISIBLE
                    } else {
                        findViewById<RelativeLayout>(R.id.relcorpSelection).visibility =
                            View.GONE
                        findViewById<CardView>(R.id.cardEmployeeNotes).visibility =
                            View.GONE
                        findViewById<ImageButton>(R.id.cbCorporatePayment).imageTintList = null
                        findViewById<ImageButton>(R.id.cbCorporatePayment).setImageDrawable(
                            ContextCompat.getDrawable(
                                this@HotelBookingSummaryActivity,
                                R.mipmap.ic_unchecked
                            )
                        )
                    }
                }

            }

        findViewById<TextView>(R.id.tvwTermsAndCon).setOnClickListener {
            val url =
                "${
                    PreferencesUtil.getInstance(this).settings!!.data.prodUrlExternalMobileWeb
                }#/terms/${FlyAkeedApp.getInstance()!!.defaultLang}"
            val intent = Intent(this@HotelBookingSummaryActivity, WebViewActivity::class.java)
            intent.putExtra("IS_TERMS_AND_CON", true)
            intent.putExtra("URL_WEB", url)
            intent.putExtra("TITLE", getString(R.string.terms_and_condition2))
            // The terms screen is recorded in analytics before the web view opens.
            firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_terms.name, null)
            startActivity(intent)
        }


        // The empty-hotel drawable fills the image view until another image is loaded.
        Picasso.get()
            .load(R.drawable.img_empty_hotels)
            .into(findViewById<RoundedImageView>(R.id.imgHotel))
        findViewById<EditText>(R.id.txtVoucherCode)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {

                }

                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Any edit clears the shown error and marks the voucher invalid until it is
                    // checked again. The wallet check then reruns with the current switch state.
                    findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = false
                    findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
                    this@HotelBookingSummaryActivity.isVoucherValid = false
                    checkIfWalletIsEnoughForTripPrice(
                        findViewById<Switch>(R.id.switchUseWalletFirst).isChecked
                    )

                    // Trimming drops spaces and control characters, so blank input schedules no
                    // error.
                    if (s.toString().trim { it <= ' ' } != "") {
                        // Every keystroke cancels the error still pending from the previous one
                        // and posts a new one, so the invalid-voucher message appears only after
                        // 500 ms without typing. Nothing is posted while handler is null.
                        if (runnable != null) {
                            handler?.removeCallbacks(runnable!!)
                        }
                        runnable = Runnable {
                            findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                            findViewById<TextInputLayout>(R.id.tlVoucherCode).error =
                                getString(R.string.invalid_voucher_code)
                        }
                        if (runnable != null) {
                            handler?.postDelayed(runnable!!, 500)
                        }
                    }
                }
            })

        findViewById<Button>(R.id.btnChangeRoom).setOnClickListener {
            goToRoomSelectionToChange()
        }
        // These run after every listener above is set, so any clicks they trigger reach the
        // handlers.
        setBookingSummary()
        displayInitialPaymentSelected()
    } //END initializeUI
}
