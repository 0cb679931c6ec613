package com.syribex.flyakeed.ui.booking_summary

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.Activities.CostCenterListActivity
import com.syribex.flyakeed.ApiModels.RecommendationResponse
import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.features.feature_booking_summary.presentation.BookingSummaryEvents
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.show
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_booking_summary.*

@AndroidEntryPoint
class BookingSummaryActivity : Hilt_BookingSummaryActivity() {
    private var recommendationResponse: RecommendationResponse? = null

    private var isNotOperational : Boolean = false
    private var isUnavailableBooking : Boolean = false
    private var isNotBookable : Boolean = false


    private var corporateSelected  : UserProfile.CorpAccount? = null
    private var purposeSelected : UserProfile.PurposeType? = null
    private var tagSelected : Tag? = null

    private var isMatchedCorp = false
    private var nCorpListTotal = 0
    private var nPurposeTotal = 0
    private var creditCardSelected : CreditCards? = null

    private var isUseWalletFirst = false
    private var isWalletAmountEnoughForTicketPrice = false

    private var isEsalPayment = false
    private var isBankTransferPayment = false
    private var isCorporatePayment = false
    private var isTermsAndConditionChecked = false
    private var isCheckedCreditCardPayment = false

    // Request code that tags the cost center list result.
    private val REQUEST_COST_CENTER_LIST = 199

    private fun displayAvailablePaymentTypes() {
            // The Sadad flag drives the credit card divider. When it is off, the Sadad row is
            // hidden too.
            if (recommendationResponse?.data?.payment_methods?.isShowSadad() == true) {
                lineCreditCard.visibility = View.VISIBLE
            } else {
                lineCreditCard.visibility = View.GONE
                relSadadPayment.visibility = View.GONE
            }

            if (recommendationResponse?.data?.payment_methods?.isShowWallet() == true) {
                relUseWalletFirst.visibility = View.VISIBLE
                switchUseWalletFirst.visibility = View.VISIBLE
            } else {
                relUseWalletFirst.visibility = View.GONE
                switchUseWalletFirst.visibility = View.GONE
            }

            if (recommendationResponse?.data?.payment_methods?.isShowBankTransfer() == true) {
                relBankTransferPayment.visibility = View.VISIBLE
            } else {
                // Turning bank transfer off also hides the Sadad account divider.
                lineSadadAccount.visibility = View.GONE
                relBankTransferPayment.visibility = View.GONE
            }

            if (recommendationResponse?.data?.payment_methods?.isShowCorporate() == true) {

                relCorporatePayment.visibility = View.VISIBLE
                lineCorporate.visibility = View.VISIBLE

                if (recommendationResponse?.data?.payment_methods?.corp_list?.isNotEmpty() == true) {

                    //populate corporate list

                    lineCorporate.visibility = View.VISIBLE
                    relCorporatePayment.visibility = View.VISIBLE
                    nCorpListTotal = recommendationResponse?.data?.payment_methods?.corp_list?.size ?: 0

                    // The picker arrow and click handler are only wired when there is more than
                    // one company to choose from.
                    if (nCorpListTotal > 1) {
                        imgCorporateArrowLogo.visibility = View.VISIBLE
                        relCorporateSelection.setOnClickListener {
                            displayCorporateCompaniesDialog()
                        }
                    }

                    val uniqueCompanies: MutableMap<String, UserProfile.CorpAccount> = LinkedHashMap()
                    isMatchedCorp = false

                    recommendationResponse?.data?.payment_methods?.corp_list?.forEach {
                        uniqueCompanies[it.corp_id] = it

                        // Loop does not break, so when several entries match, the last one wins. A
                        // previous pick is kept by matching its corp_id against the fresh list.
                        if (it.isCurrentlySelected() || TextUtils.equals(corporateSelected?.corp_id,it.corp_id)) {
                            corporateSelected = it
                            isMatchedCorp = true
                        }
                    }

                    // No entry matched, so it falls back to the first company. The list is known
                    // to be non-empty from the check above.
                    if (!isMatchedCorp) corporateSelected = recommendationResponse?.data?.payment_methods?.corp_list?.first()

                    tvwCorporateSelected.text = corporateSelected?.commercial_name

                    if (corporateSelected?.business_purpose_type != null) {
                        nPurposeTotal = corporateSelected?.business_purpose_type?.size ?: 0
                        // With two or more purposes, tapping opens the cost center list. It passes
                        // the company id and, if set, the current purpose id. The result returns
                        // under REQUEST_COST_CENTER_LIST.
                        if (nPurposeTotal > 1) {
                            imgPurposeArrowLogo.visibility = View.VISIBLE

                            relPurposeSelect.setOnClickListener {
                                val intent = Intent(this, CostCenterListActivity::class.java)
                                intent.putExtra("CORP_SELECTED_ID",corporateSelected!!.corp_id)

                                if (purposeSelected != null)
                                    intent.putExtra("PURPOSE_SELECTED_ID",purposeSelected?._id)

                                startActivityForResult(intent, REQUEST_COST_CENTER_LIST)
                            }
                        }

                        // Swaps the remembered purpose for the same-id object from this company's
                        // list. If no id matches, the earlier value stays unchanged.
                        for (purpose in corporateSelected?.business_purpose_type ?: arrayListOf()) {
                            if (TextUtils.equals(purpose._id, purposeSelected?._id)) {
                                purposeSelected = purpose
                                break
                            }
                        }
                    } else {
                        purposeSelected = corporateSelected?.business_purpose_type?.first()
                    }

                    tvwPurposeSelected.text = purposeSelected?.name

                    if (corporateSelected?.tags != null && corporateSelected?.tags!!.isNotEmpty()) {
                        relCorpTagSelection.show()

                        // The tag picker is only clickable when there is more than one tag. A
                        // single tag is shown without a chooser.
                        if ((corporateSelected?.tags ?: arrayListOf()).size > 1) {
                            imgTagArrowLogo.show()

                            relCorpTagSelection.setOnClickListener {
                             goToTagSelection()
                            }
                        }
                    }else {
                        relCorpTagSelection.hide()
                    }

                    // Defaults to the first tag only when none is chosen yet, so a user's earlier
                    // tag survives a re-display.
                    if (tagSelected == null && corporateSelected?.tags != null && corporateSelected?.tags!!.isNotEmpty())
                    tagSelected = corporateSelected?.tags!!.first()

                    tvwTagSelected.setText(tagSelected?.name)



                    if (corporateSelected?.business_purpose_type!!.size > 1) {
                        relCorpPurposeSelection.visibility = View.VISIBLE
                    } else {
                        relCorpPurposeSelection.visibility = View.GONE
                    }

                    if (!TextUtils.isEmpty(corporateSelected?.logo)) {
                        Picasso.get().load(corporateSelected?.logo).into(imgCorporateLogo)
                    }

                    displayOrHideCompanyPolicyCompanion()
                }
            } else {
                relCorporatePayment.visibility = View.GONE
                lineCorporate.visibility = View.GONE
            }

    }

    private fun displayOrHideCompanyPolicyCompanion() {
        // Hidden first so each call starts from a known state. The card only reappears when the
        // conditions below hold.
        cardCompanionPolicy.visibility = View.GONE

        if (corporateSelected != null && isCorporatePayment) {
            // Warns when the company does not allow dependents yet more than one passenger is
            // booked, for example 2 passengers.
            if (!corporateSelected!!.hasDependentAllowed() &&
                SystemLib.lstPassengers.size > 1
            ) {
                tvwCompanionPolicyText.text = getString(
                    R.string.this_option_needs_company_approval,
                    corporateSelected!!.commercial_name
                )
                cardCompanionPolicy.visibility = View.VISIBLE
            }
        }
    }

    private fun validateBookAndPayButton() {
        // Enabling the book button is decided by the view model from all current payment flags. It
        // runs in change-request mode when the preference says so.
        getViewModel().onEvent(
            BookingSummaryEvents.ValidateBookAndPaymentButton(
                isChangeRequest = PreferencesUtil.getInstance(this).isChangeRequest(),
                isTermsAndConditionChecked = isTermsAndConditionChecked,
                creditCardSelected = creditCardSelected,
                isCheckedCreditCardPayment = isCheckedCreditCardPayment,
                isEsalPayment = isEsalPayment,
                isBankTransferPayment = isBankTransferPayment,
                isCorporatePayment = isCorporatePayment,
                isWalletAmountEnoughForTicketPrice = isWalletAmountEnoughForTicketPrice,
                isUseWalletFirst = isUseWalletFirst
            )
        )
    }

    private fun setButtonToSelectPaymentMethod() {
        btnBook.text = getString(R.string.please_select_mode_of_payment)
        btnBook.background = ContextCompat.getDrawable(this, R.drawable.button_gray)

        val appColorTheme = FlyAkeedApp.getInstance()!!.appColorTheme
        // Themes other than the default get a tint, so the gray button matches their palette.
        if (appColorTheme !== AppTheme.FLYAKEED)
            btnBook.setBackgroundTint(R.color.secondary_text)


        btnBook.setOnClickListener {
            // While no payment mode is chosen, tapping book scrolls to the payment section instead
            // of booking.
            focusOnView(cardPaymentMethod)
        }
    }

    private fun setAddCcinButtonBook() {

        // A separate prompt text is used when the booking is unavailable, not operational or not
        // bookable.
        if (isUnavailableBooking || isNotOperational || isNotBookable) {
            btnBook.text = getString(R.string.please_add_cc2)
        } else {
            btnBook.text = getString(R.string.please_add_cc)
        }
        btnBook.background = ContextCompat.getDrawable(this, R.drawable.button_gray)

        val appColorTheme = FlyAkeedApp.getInstance()!!.appColorTheme
        if (appColorTheme !== AppTheme.FLYAKEED)
            btnBook.setBackgroundTint(R.color.secondary_text)

        // Tapping book here acts as a tap on the edit credit card button.
        btnBook.setOnClickListener { btnEditCreditCard.callOnClick() }
    }
}
