package com.syribex.flyakeed.ui.booking_summary

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.flyakeed.Activities.AkeedCareActivity
import com.syribex.flyakeed.Activities.WebViewActivity
import com.syribex.flyakeed.ApiModels.BookingFeeResponse
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Models.Currency
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.enums.FlightType
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.setImageTint
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_booking_summary.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Booking summary screen. [initializeUI] sets up the views and listeners of the screen:
 * default card and miles points, payment type toggles, fare family details, voucher and
 * CVV handling, covid alert and the attach file button.
 */
@AndroidEntryPoint
class BookingSummaryActivity : BaseActivity() {

    /**
     * Reset to false on every voucher edit.
     */
    var isVoucherValid = false
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private var loggedUser: LoginOtpResponse.User? = null
    private var dWalletPoints: Double = 0.0
    private var nMilesPoints: Int = 0
    private var isRoundTrip: Boolean = false

    private var settingsResponse: SettingsResponse? = null
    private var realmLib: RealmLib? = null
    private var isBankTransferPayment: Boolean = false
    private var isEsalPayment: Boolean = false
    private var isCorporatePayment: Boolean = false
    private var isDomesticFlight: Boolean = false
    private var isTermsAndConditionChecked: Boolean = false
    private var isShowShimmerLoadingPayment = false

    private var corporateSelected: UserProfile.CorpAccount? = null
    private var purposeSelected: UserProfile.PurposeType? = null
    private var tagSelected: Tag? = null
    private var creditCardSelected: CreditCards? = null

    private var voucherInfo: BookingFeeResponse.VoucherInfo? = null
    private var voucherCheckJob: Job? = null

    private var hasUseWalletFirst: Boolean = false
    private var isUseWalletFirst: Boolean = false
    /**
     * These three flags relax the payment deselection guards and stop recommendation reloads on
     * corporate toggles.
     */
    var isNotOperational = false
    var isUnavailableBooking = false
    var isNotBookable = false
    private var isCheckedCreditCardPayment = false
    private var isWalletAmountEnoughForTicketPrice = false
    private var currencySelected: Currency? = null

    /**
     * Attachment limit; btnAttachFile shows a toast instead of the picker when the count equals
     * it.
     */
    private var FILE_COUNT_LIMIT: Int

    private val bookOnClickListener: View.OnClickListener

    private fun initializeUI() {

        // Non-English layouts slide in the opposite direction.
        if (FlyAkeedApp.instance!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        settingsResponse = PreferencesUtil.getInstance(this).settings
        isRoundTrip = PreferencesUtil.getInstance(this).isRoundTrip
        // Default card first, then the first verified card, then the first card at all
        creditCardSelected = loggedUser?.userProfile?.data?.defaultCreditCard
            ?: if (loggedUser?.userProfile?.data?.cc_list.isNullOrEmpty()) {
                // With an empty or missing card list, the current selection is kept.
                creditCardSelected
            } else {
                loggedUser?.userProfile?.data?.cc_list?.firstOrNull {
                    it.isVerified()
                } ?: loggedUser?.userProfile?.data?.cc_list?.first()
            }

        realmLib = RealmLib(this)

        // wallet_point and total must both be present. A non-numeric wallet_point gives 0;
        // otherwise nMilesPoints keeps its value.
        if (loggedUser?.userProfile?.data?.subscription?.wallet_point != null &&
            loggedUser?.userProfile?.data?.subscription?.total != null
        ) {
            nMilesPoints = loggedUser?.userProfile?.data?.subscription?.wallet_point?.toIntOrNull() ?: 0
        }

        btnBack.setOnClickListener {
            onBackPressed()
        }

        // Throws if currencySelected is still null at this point.
        tvwCurrencyMaxBudget.text = currencySelected!!.getCodeTranslated(this)
        isDomesticFlight = PreferencesUtil.getInstance(this).isSelectedFlightIsDomestic

        // International and GCC flights show the taxes-and-fees label; every other flight type
        // shows the VAT label.
        if (PreferencesUtil.getInstance(this).flightTypeSelected == FlightType.INTERNATIONAL || PreferencesUtil.getInstance(
                this
            ).flightTypeSelected == FlightType.GCC
        ) {
            tvwTripTaxesLabel.text = getString(R.string.includes_taxes_fees)
        } else {
            tvwTripTaxesLabel.text = getString(R.string.includes_vat_and_fees)
        }

        if (isRoundTrip) {
            tvwTripTotalLabel.text = getString(R.string.roundtrip_total)
        }

        btnChangeDepartureListMultiCity.setOnClickListener {
            goToOutboundFlights()
        }

        btnChangeDepartureList.setOnClickListener {
            goToOutboundFlights()
        }

        btnChangeReturnFlight.setOnClickListener {
            goToInboundFlights()
        }

        tvwTermsAndConAgree.setOnClickListener {
            btnTermsAndCondition.performClick()
        }

        // Fare family panels are filled only when the outbound fare is an airline fare family and
        // the fare family flag is set. The return panel is filled only on round trips.
        if (PreferencesUtil.getInstance(this).selectedRender?.recommendation?.outBoundFare?.isAirlineFareFamily == true) {

            if (PreferencesUtil.getInstance(this).isFairFamily) {

                PreferencesUtil.getInstance(this).selectedDepartureFareOption?.let {
                    cmpDepFairFamilyData.setValue(it)
                }

                if (isRoundTrip) {
                    PreferencesUtil.getInstance(this).selectedReturnFareOption?.let {
                        cmpRetFairFamilyData.setValue(it)
                    }
                }

            } else {
                cmpRetFairFamilyData.visibility = View.GONE
                cmpDepFairFamilyData.visibility = View.GONE
            }


        } else {
            cmpRetFairFamilyData.visibility = View.GONE
            cmpDepFairFamilyData.visibility = View.GONE
        }

        txtCvc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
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
                // Any edit of the CVC clears its error.
                tlCvc.isErrorEnabled = false
                tlCvc.error = null
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        relCardInfo.setOnClickListener {
            updateCreditCard()
        }

        cbCreditCard.setOnClickListener {
            cardCompanyPolicies?.hide()

            // Returns early when the tap would uncheck the card while it is the only selected
            // method. When the booking is unavailable, not operational or not bookable, there are
            // two extra cases. With no wallet points, unchecking is also allowed if the wallet
            // covers the ticket price. With wallet points, it is also allowed if use-wallet-first
            // is on.
            if (isUnavailableBooking || isNotOperational || isNotBookable) {
                if (dWalletPoints == 0.0) {
                    if (!isCorporatePayment && !isEsalPayment && isCheckedCreditCardPayment && !isWalletAmountEnoughForTicketPrice) {
                        return@setOnClickListener
                    }
                } else {
                    if (!switchUseWalletFirst.isChecked && isCheckedCreditCardPayment && !isCorporatePayment && !isEsalPayment) {
                        return@setOnClickListener
                    }
                }
            } else {
                // Otherwise the card can be unchecked only while SADAD, bank transfer or corporate
                // is selected.
                if (!isEsalPayment && !isBankTransferPayment && !isCorporatePayment && isCheckedCreditCardPayment) {
                    return@setOnClickListener
                }
            }

            // The flag flips before the other boxes are clicked below. Their guards then see the
            // card as selected, so they uncheck themselves instead of returning early.
            isCheckedCreditCardPayment = !isCheckedCreditCardPayment

            if (isCheckedCreditCardPayment) {
                cbCreditCard.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_checkbox_circle_filled
                    )
                )
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    cbCreditCard.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                }
                relCreditCardPaymentType.visibility = View.VISIBLE
                // Selecting the card clears each other checked method by clicking its box, which
                // toggles that method off. Only one of card, SADAD, bank transfer or corporate
                // stays selected.
                if (isEsalPayment) {
                    cbSadad.callOnClick()

                }
                if (isBankTransferPayment) {
                    cbBankTransfer.callOnClick()
                }
                if (isCorporatePayment) {
                    cbCorporatePayment.callOnClick()
                }
                setDiscountFromPaymentTypes()
                validateBookAndPayButton()
                relPaymentHeader.isClickable = true
                switchUseWalletFirst.isClickable = true

                // Use-wallet-first is turned off when the wallet alone covers the ticket. Setting
                // isChecked fires the switch listener below.
                if (isWalletAmountEnoughForTicketPrice && switchUseWalletFirst.isChecked) {
                    switchUseWalletFirst.isChecked = false
                }
            } else {
                relCreditCardPaymentType.visibility = View.GONE
                cbCreditCard.imageTintList = null
                cbCreditCard.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
            }
        }

        cbSadad.setOnClickListener {
            cardCompanyPolicies?.hide()

            // Same guard as the card box, with SADAD as the method being unchecked.
            if (isUnavailableBooking || isNotOperational || isNotBookable) {
                if (dWalletPoints == 0.0) {
                    if (!isCorporatePayment && isEsalPayment && !isCheckedCreditCardPayment && !isWalletAmountEnoughForTicketPrice) {
                        return@setOnClickListener
                    }
                } else {
                    if (!switchUseWalletFirst.isChecked && !isCheckedCreditCardPayment && !isCorporatePayment && isEsalPayment) {
                        return@setOnClickListener
                    }
                }
            } else {
                if (!isCheckedCreditCardPayment && !isBankTransferPayment && !isCorporatePayment && isEsalPayment) {
                    return@setOnClickListener
                }
            }

            isEsalPayment = !isEsalPayment

            if (isEsalPayment) {
                cbSadad.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_checkbox_circle_filled
                    )
                )
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    cbSadad.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                }
                // The card flag is still true here, so clicking the card box unchecks it and
                // passes its guard, because isEsalPayment is already true.
                if (isCheckedCreditCardPayment) {
                    cbCreditCard.callOnClick()

                }
                if (isBankTransferPayment) {
                    cbBankTransfer.callOnClick()
                }
                if (isCorporatePayment) {
                    cbCorporatePayment.callOnClick()
                }
                setDiscountFromPaymentTypes()
                validateBookAndPayButton()
                relPaymentHeader.isClickable = true
                switchUseWalletFirst.isClickable = true

                if (isWalletAmountEnoughForTicketPrice && switchUseWalletFirst.isChecked) {
                    switchUseWalletFirst.isChecked = false
                }
            } else {
                cbSadad.imageTintList = null
                cbSadad.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
            }
        }

        cbBankTransfer.setOnClickListener {
            cardCompanyPolicies?.hide()

            // Bank transfer can always be checked, but it is unchecked only while another method
            // is selected. The booking availability flags play no part here.
            if (isCheckedCreditCardPayment || isEsalPayment || isCorporatePayment || !isBankTransferPayment) {
                isBankTransferPayment = !isBankTransferPayment

                if (isBankTransferPayment) {
                    cbBankTransfer.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_checkbox_circle_filled
                        )
                    )
                    if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                        cbBankTransfer.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                    }
                    relBankTransferSelection.visibility = View.VISIBLE
                    if (isCheckedCreditCardPayment) cbCreditCard.callOnClick()
                    if (isEsalPayment) cbSadad.callOnClick()
                    if (isCorporatePayment) {
                        cbCorporatePayment.callOnClick()
                    }
                    setDiscountFromPaymentTypes()
                    validateBookAndPayButton()
                    switchUseWalletFirst.isClickable = true
                    relPaymentHeader.isClickable = true
                    if (isWalletAmountEnoughForTicketPrice && switchUseWalletFirst.isChecked) {
                        switchUseWalletFirst.isChecked = false
                    }
                } else {
                    cbBankTransfer?.imageTintList = null
                    cbBankTransfer.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.ic_unchecked
                        )
                    )
                    relBankTransferSelection.visibility = View.GONE
                }
            }
        }

        // The switch still moves when hasUseWalletFirst is false, but isUseWalletFirst and the
        // wallet check are left untouched.
        switchUseWalletFirst.setOnCheckedChangeListener { _, isChecked ->
            if (hasUseWalletFirst) {
                isUseWalletFirst = isChecked
                checkIfWalletIsEnoughForTripPrice(isUseWalletFirst)
            }
        }

        cbCorporatePayment.setOnClickListener {
            // Unlike the other boxes, corporate may also be unchecked while use-wallet-first is
            // on.
            if (isCheckedCreditCardPayment || isEsalPayment || isBankTransferPayment || isUseWalletFirst || !isCorporatePayment) {
                isCorporatePayment = !isCorporatePayment

                if (isCorporatePayment) {
                    enableCorporatePayment()
                } else {
                    cbCorporatePayment.imageTintList = null
                    cbCorporatePayment.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.ic_unchecked
                        )
                    )
                    relcorpSelection.visibility = View.GONE
                    cardEmployeeNotes.visibility = View.GONE
                    cardCompanionPolicy.visibility = View.GONE
                    cardVoucher.visibility = View.VISIBLE
                }

                // Runs for both checking and unchecking, including when another box clears
                // corporate through callOnClick.
                if (!isUnavailableBooking && !isNotOperational && !isNotBookable) {
                    isShowShimmerLoadingPayment = false
                    getRecommendations()
                }

                validateBookAndPayButton()
            }
        }

        // Row taps go through the box, so they obey the same guards.
        relCreditCardPayment.setOnClickListener {
            cbCreditCard.callOnClick()
        }

        relSadadPayment.setOnClickListener {
            cbSadad.callOnClick()
        }

        relCorporatePayment.setOnClickListener {
            cbCorporatePayment.callOnClick()
        }

        relBankTransferPayment.setOnClickListener {
            cbBankTransfer.callOnClick()
        }

        // Toggling isChecked fires the switch listener, so a header tap acts like a tap on the
        // switch.
        relPaymentHeader.setOnClickListener {
            switchUseWalletFirst.isChecked = !switchUseWalletFirst.isChecked
        }

        tvwAkeedCareContact.text = Html.fromHtml(
            getString(R.string.should_you_have_any_questions),
            Html.FROM_HTML_MODE_LEGACY
        )

        // For themes other than the default, the support text is rebuilt with theme colors.
        // Otherwise the string resource set above stays.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            // getColor returns ARGB, so an opaque color such as 0xFF1A73E8 gives FF1A73E8, which
            // parseColor reads as #AARRGGBB.
            val colorAccent = Color.parseColor(
                "#${Integer.toHexString(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.instance!!.secondaryColorRes
                    )
                ).uppercase()}"
            )
            val primaryTextColor = Color.parseColor(
                "#${Integer.toHexString(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.instance!!.eighthColor
                    )
                ).uppercase()}"
            )
            // Masking drops the alpha and %06X pads to six digits, e.g. 0xFF0A0B0C gives #0A0B0C.
            val primaryTextColorHex = String.format("#%06X", 0xFFFFFF and primaryTextColor)

            val str =
                "<string><font color=$primaryTextColorHex>Should you have any questions with regards to your bookings and payment, you can contact</font> <b><u><font color=$colorAccent>AkeedCare Customer Support.</font></u></b></string>"
            tvwAkeedCareContact.text = Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)
        }

        tvwAkeedCareContact.setOnClickListener {
            startActivity(Intent(this, AkeedCareActivity::class.java))
        }

        relPoliciesOutbound.setOnClickListener {
            goToFareRulesPage(false)
        }

        relPoliciesOutboundMultiCity.setOnClickListener {
            goToFareRulesPage(false)
        }

        relPoliciesInbound.setOnClickListener {
            goToFareRulesPage(true)
        }

        btnTermsAndCondition.setOnClickListener {
            isTermsAndConditionChecked = !isTermsAndConditionChecked
            if (isTermsAndConditionChecked) {
                btnTermsAndCondition.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_checkbox_circle_filled
                    )
                )
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    btnTermsAndCondition.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
                }
            } else {
                btnTermsAndCondition.imageTintList = null
                btnTermsAndCondition.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
            }
            validateBookAndPayButton()
        }

        relBankTransferSelection.setOnClickListener {
            displayBanksSelectionDialog()
        }

        btnEditCreditCard.setOnClickListener {
            updateCreditCard()
        }

        tvwTermsAndCon.setOnClickListener {
            val url: String =
                PreferencesUtil.getInstance(this).settings?.data?.prodUrlExternalMobileWeb + "#/terms/" + FlyAkeedApp.instance?.defaultLang
            val i = Intent(this, WebViewActivity::class.java)
            i.putExtra("IS_TERMS_AND_CON", true)
            i.putExtra("URL_WEB", url)
            i.putExtra("TITLE", getString(R.string.terms_and_condition2))
            // The screen name is logged before the web view starts.
            firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_terms.name, null)
            startActivity(i)
        }

        btnBook.setOnClickListener(bookOnClickListener)


        txtVoucherCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                tlVoucherCode.isErrorEnabled = false
                tlVoucherCode.error = null
                // Any edit discards the last voucher result before totals are recomputed.
                isVoucherValid = false
                voucherInfo = null

                if (isUnavailableBooking || isNotOperational || isNotBookable) {
                    // The max budget is recomputed here only when the booking is unavailable, not
                    // operational or not bookable.
                    computeAndSetTotalMaxBudget()
                }

                checkIfWalletIsEnoughForTripPrice(switchUseWalletFirst.isChecked)

                removeVoucherDiscountAndResetTotalPrice()

                // Cancelling the previous job means only the latest text is checked.
                // lifecycleScope also cancels the job when the activity is destroyed.
                voucherCheckJob?.cancel()

                voucherCheckJob = lifecycleScope.launch {
                    onVoucherTextChanged(charSequence)
                }
            }

            override fun afterTextChanged(editable: Editable) {}
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }
        })

        imgCvvInfo.setOnClickListener {
            FlyAkeedApp.instance!!.showToolTip(
                imgCvvInfo,
                getString(R.string.cvv_info),
                this
            )
        }

        // With corporate payment, the cached company, purpose and tag are restored.
        if (isCorporatePayment) {
            corporateSelected = PreferencesUtil.getInstance(this)
                .cacheCompanySelected
            purposeSelected = PreferencesUtil.getInstance(this)
                .cachePurposeOfFlightSelected
            tagSelected = PreferencesUtil.getInstance(this)
                .cacheCorpTag
        } else {
            // Otherwise the first account and its first purpose are the defaults. Empty lists
            // leave the selections unchanged.
            loggedUser?.userProfile?.data?.corp_accounts?.let {
                if (it.size > 0) {
                    corporateSelected = it[0]
                    it[0].business_purpose_type?.let { purposes ->
                        if (purposes.size > 0)
                            purposeSelected = purposes[0]
                    }
                }
            }
        }

        if (PreferencesUtil.getInstance(this).enableCovidAlerts) {
            relCovidAlert.visibility = View.VISIBLE
            tvwAlertTitle.text = getString(R.string.covid19_advisory)
            tvwAlertDesc.text = getString(R.string.due_to_covid19)
            btnLearnMore.setOnClickListener {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.covid19_url_learn_more))
                    )
                )
            }
        } else {
            relCovidAlert.visibility = View.GONE
        }

        btnAttachFile.setOnClickListener {
            // At the limit a toast is shown instead of the file picker.
            if (viewModel.getAttachmentCount() == FILE_COUNT_LIMIT) {
                Toast.makeText(
                    this,
                    getString(R.string.only_attachments_allowed, FILE_COUNT_LIMIT.toString()),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                openFilePicker()
            }
        }

        // Runs after every listener is attached.
        setBookingSummary()
    }
}
