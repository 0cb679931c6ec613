package com.syribex.flyakeed.ui.booking_summary

import android.content.Intent
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.CostCenterListActivity
import com.syribex.flyakeed.Activities.FareRulesActivity
import com.syribex.flyakeed.ApiModels.RecommendationResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_booking_summary.*

@AndroidEntryPoint
class BookingSummaryActivity : BaseActivity() {


    private val REQUEST_COST_CENTER_LIST = 33
    var dGrandPrice: Double = 0.0

    private var recommendationResponse: RecommendationResponse? = null
    var isUnavailableBooking: Boolean = false
    var isNotOperational: Boolean = false
    var isNotBookable: Boolean = false
    private var isCorporatePayment: Boolean = false
    private var isUseWalletFirst: Boolean = false
    private var isCheckedCreditCardPayment: Boolean = false
    private var isBankTransferPayment: Boolean = false
    private var isEsalPayment: Boolean = false
    private var isWalletAmountEnoughForTicketPrice: Boolean = false
    private var isShowShimmerLoadingPayment: Boolean = false

    private var hasUseWalletFirst: Boolean = false
    private var dWalletPoints: Double = 0.0
    private var dTotalMaxBudget: Double = 0.0
    private lateinit var gson: Gson

    private var corporateSelected: UserProfile.CorpAccount? = null
    private var nCorpListTotal = 0
    private var nPurposeTotal = 0
    private var purposeSelected: UserProfile.PurposeType? = null


    // Selects corporate payment: unchecks the other payment methods and sets up the
    // corporate, purpose and tag selectors and the wallet toggle.
    private fun enableCorporatePayment() {

        // Runs each checked method's own click handler instead of clearing its flag here, so only
        // the methods currently checked are clicked.
        if (isCheckedCreditCardPayment) {
            cbCreditCard.callOnClick()
        }
        if (isBankTransferPayment) {
            cbBankTransfer.callOnClick()
        }
        if (isEsalPayment) {
            cbSadad.callOnClick()
        }


        cardVoucher.visibility = GONE
        cardEmployeeNotes.visibility = VISIBLE

        relcorpSelection.visibility = VISIBLE
        cbCorporatePayment.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_checkbox_circle_filled
            )
        )

        // Only non-default themes tint the checkbox; the default theme keeps the drawable's own
        // colour.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            cbCorporatePayment.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
        }

        // The chooser arrow and tap handler appear only when there is more than one account to
        // pick from. INVISIBLE keeps the arrow's space in the layout.
        if (nCorpListTotal > 1) {
            imgCorporateArrowLogo.visibility = VISIBLE
            relCorporateSelection.setOnClickListener {
                displayCorporateCompaniesDialog()
            }
        } else {
            imgCorporateArrowLogo.visibility = INVISIBLE
            relCorporateSelection.setOnClickListener(null)
        }

        if (nPurposeTotal > 1) {
            imgPurposeArrowLogo.visibility = VISIBLE
            relPurposeSelect.setOnClickListener {
                val costCenterList = Intent(this, CostCenterListActivity::class.java)
                // Tapping requires a selected corporate account, because corporateSelected is
                // dereferenced with !!.
                costCenterList.putExtra("CORP_SELECTED_ID", corporateSelected!!.corp_id)
                if (purposeSelected != null)
                    costCenterList.putExtra("PURPOSE_SELECTED_ID", purposeSelected!!._id)
                startActivityForResult(costCenterList, REQUEST_COST_CENTER_LIST)
            }
        } else {
            imgPurposeArrowLogo.visibility = INVISIBLE
            relPurposeSelect.setOnClickListener(null)
            // The purpose row is hidden only when there is nothing to choose and nothing already
            // chosen.
            if (purposeSelected == null) {
                relCorpPurposeSelection.visibility = GONE
            }
        }

        val tags = corporateSelected?.tags
        if (!tags.isNullOrEmpty()) {
            relCorpTagSelection.show()
            if ((corporateSelected?.tags ?: emptyList()).size > 1) {
                imgTagArrowLogo.show()
                relCorpTagSelection.setOnClickListener {
                    goToTagSelection()
                }
            } else {
                imgTagArrowLogo.hide()
            }
        } else {
            relCorpTagSelection.hide()

        }

        setDiscountFromPaymentTypes()

        // For a booking flagged unavailable, not operational or not bookable, the wallet stays
        // usable only if a non-zero max budget fits in it. A budget of 500 with a wallet of 600
        // keeps it usable; a budget of 0 never does.
        if (isUnavailableBooking || isNotOperational || isNotBookable) {
            if (hasUseWalletFirst && dTotalMaxBudget <= dWalletPoints && dTotalMaxBudget != 0.0) {
                switchUseWalletFirst.isClickable = true
                relPaymentHeader.isClickable = true
            } else {
                FlyAkeedApp.getInstance()!!
                    .showToolTip(
                        switchUseWalletFirst,
                        getString(R.string.wallet_is_not_available_corp),
                        this
                    )
                relPaymentHeader.isClickable = false
                switchUseWalletFirst.isClickable = false
                isUseWalletFirst = false
            }
        } else if (!isCorporatePayment) {

            switchUseWalletFirst.isClickable = true
            relPaymentHeader.isClickable = true
        } else {
            relPaymentHeader.isClickable = false
            switchUseWalletFirst.isClickable = false
            isUseWalletFirst = false
        }


        displayOrHideCompanyPolicyCompanion()

        // After corporate payment is enabled, the wallet switch always ends unchecked.
        if (switchUseWalletFirst.isChecked) {
            switchUseWalletFirst.isChecked = false
        }
    }


    private fun goToFareRulesPage(isInbound: Boolean) {
        val fareRulesIntent = Intent(this, FareRulesActivity::class.java)
        fareRulesIntent.putExtra("IS_FROM_BOOKING_SUMMARY", true)
        // IS_OUTBOUND is always the opposite of IS_INBOUND.
        fareRulesIntent.putExtra("IS_OUTBOUND", !isInbound)
        fareRulesIntent.putExtra("IS_INBOUND", isInbound)
        // Gson writes a missing section as the JSON text "null", so each extra is always present.
        fareRulesIntent.putExtra(
            "FLIGHT_INFO_PRICING",
            gson.toJson(recommendationResponse?.data?.flightInfoPricing)
        )
        fareRulesIntent.putExtra(
            "FARE_CHECK_RULES",
            gson.toJson(recommendationResponse?.data?.fareCheckRules)
        )
        fareRulesIntent.putExtra(
            "AIR_FLIGHT_INFO",
            gson.toJson(recommendationResponse?.data?.airFlightInfo)
        )
        startActivity(fareRulesIntent)
    }

    // This function will check if the wallet amount is enough for trip price and then will disable/enable the payment options
    private fun checkIfWalletIsEnoughForTripPrice(isUserWallet: Boolean) {
        // Reset first, so a wallet that no longer covers the price cannot leave a stale true.
        isWalletAmountEnoughForTicketPrice = false
        if (isUnavailableBooking || isNotOperational || isNotBookable) {
            // Flagged bookings compare against the max budget, not the grand price.
            isWalletAmountEnoughForTicketPrice =
                isUserWallet && dTotalMaxBudget <= dWalletPoints && dTotalMaxBudget != 0.0
        } else {
            // A grand price of 1200 with a wallet of 1000 gives false, and the other payment
            // methods stay selectable.
            isWalletAmountEnoughForTicketPrice = isUserWallet && dGrandPrice <= dWalletPoints
        }
        // Payment methods are updated before the discount and button checks, which read the
        // resulting selection.
        displayOrHidePaymentMethods(isWalletAmountEnoughForTicketPrice)

        setDiscountFromPaymentTypes()
        validateBookAndPayButton()
        if (isUnavailableBooking || isNotOperational || isNotBookable) {
            if (isCorporatePayment) {
                if (hasUseWalletFirst && dTotalMaxBudget <= dWalletPoints && dTotalMaxBudget != 0.0) {
                    switchUseWalletFirst.isClickable = true
                    relPaymentHeader.isClickable = true
                    if (switchUseWalletFirst.isChecked) {
                        switchUseWalletFirst.isChecked = false
                    }
                } else {
                    switchUseWalletFirst.isChecked = false
                    relPaymentHeader.isClickable = false
                    switchUseWalletFirst.isClickable = false
                    isUseWalletFirst = false
                }
            }
        } else if (isCorporatePayment) {
            relPaymentHeader.isClickable = false
            switchUseWalletFirst.isClickable = false
        } else {
            switchUseWalletFirst.isClickable = true
            relPaymentHeader.isClickable = true
        }


    }

    // When the wallet covers the price, every other method is unchecked and the voucher card is
    // shown. Otherwise one method is re-selected through its click handler.
    private fun displayOrHidePaymentMethods(isWalletAmountEnoughForTicketPrice: Boolean) {
        if (isWalletAmountEnoughForTicketPrice) {
            //Un-select any other payment method here because we should use the wallet only

            isCheckedCreditCardPayment = false
            relCreditCardPaymentType.visibility = GONE
            cbCreditCard.imageTintList = null
            cbCreditCard.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.ic_unchecked
                )
            )
            cardCompanyPolicies?.hide()

            isEsalPayment = false
            cbSadad.imageTintList = null
            cbSadad.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))

            isBankTransferPayment = false
            cbBankTransfer.imageTintList = null
            cbBankTransfer.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            relBankTransferSelection.visibility = View.GONE


            // Leaving corporate payment fetches recommendations again. The flags are cleared
            // before the call, so the fetch sees a non-corporate state.
            if (isCorporatePayment) {
                isCorporatePayment = false
                isShowShimmerLoadingPayment = false

                getRecommendations()


            }
            cbCorporatePayment.imageTintList = null
            cbCorporatePayment.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.ic_unchecked
                )
            )
            relcorpSelection.visibility = View.GONE
            cardEmployeeNotes.visibility = GONE
            cardCompanionPolicy.visibility = GONE


            cardVoucher.visibility = VISIBLE
        } else {
            // Corporate payment is re-selected if it was active; otherwise credit card becomes the
            // selected method.
            if (isCorporatePayment) cbCorporatePayment.callOnClick()
            else {
                cbCreditCard.callOnClick()
            }
        }
    }

}
