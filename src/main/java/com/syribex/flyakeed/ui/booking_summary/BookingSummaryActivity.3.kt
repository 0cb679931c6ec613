package com.syribex.flyakeed.ui.booking_summary

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.BankTransferDetailsActivity
import com.syribex.flyakeed.Activities.CostCenterListActivity
import com.syribex.flyakeed.Activities.CreditCardSecureOrSadadPaymentActivity
import com.syribex.flyakeed.ApiModels.Banks
import com.syribex.flyakeed.ApiModels.BookingFeeResponse
import com.syribex.flyakeed.ApiModels.CheckVoucherResponse
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.RecommendationResponse
import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.Models.Currency
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.data.entities.EsalPaymentDetails
import com.syribex.flyakeed.features.feature_booking_summary.domain.util.ActionToPerform
import com.syribex.flyakeed.features.feature_booking_summary.domain.util.PostBookingErrorTypes
import com.syribex.flyakeed.features.feature_booking_summary.domain.util.ValidateBookAndPayButtonActions
import com.syribex.flyakeed.features.feature_booking_summary.presentation.BookingSummaryEvents
import com.syribex.flyakeed.features.feature_corporate_otp.presentation.CorporateOTPVerificationActivity
import com.syribex.flyakeed.upload_attachment_domain.model.upload_conditions.UploadParameterType
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.convertToMimeTypes
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.show
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.toFileSize
import com.syribex.flyakeed.utils.toPriceFormat
import com.syribex.flyakeed.utils.enums.AppTheme
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_booking_summary.*
import kotlinx.android.synthetic.main.item_added_attachment_layout.view.*
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

/**
 * The booking summary screen. It shows the fare breakdown and payment options, starts booking and
 * payment flows, and reacts to every outcome the view model posts.
 */
@AndroidEntryPoint
class BookingSummaryActivity : Hilt_BookingSummaryActivity() {

    private var bankSelected: Banks.Data? = null
    private var bookingFeeResponse: BookingFeeResponse? = null
    private var checkVoucherResponse: CheckVoucherResponse? = null
    private var corporateSelected: UserProfile.CorpAccount? = null
    private var creditCardSelected: CreditCards? = null
    private var currencySelected: Currency? = null
    /**
     * The trip total before any voucher discount. The displayed total subtracts the discount from
     * this value without changing it.
     */
    var dGrandPrice = 0.0
    private var dMainPriceWithoutDisc = 0.0
    private var esalPaymentDetails: EsalPaymentDetails? = null
    private var hasUseWalletFirst = false
    private var isBankTransferPayment = false
    private var isCheckedCreditCardPayment = false
    private var isCorporatePayment = false
    private var isEsalPayment = false
    private var isMatchedCorp = false
    var isNotBookable = false
    var isNotOperational = false
    private var isPriceChanged = false
    var isUnavailableBooking = false
    private var isUseWalletFirst = false
    var isVoucherValid = false
    private var isWalletRestrictedToFlightType = false
    private var loggedUser: LoginOtpResponse.User? = null
    private var nBookingFee = 0.0
    private var nCorpListTotal = 0
    private var nPurposeTotal = 0
    private var purposeSelected: UserProfile.PurposeType? = null
    private var recommendationResponse: RecommendationResponse? = null
    private var tagSelected: Tag? = null
    private var voucherInfo: BookingFeeResponse.VoucherInfo? = null

    private lateinit var TAG: String
    private var REQUEST_3D_SECURE = 0
    private var REQUEST_3D_SECURE_1_SAR = 0
    private var REQUEST_BANK_TRANSFER_PAYMENT = 0
    private var REQUEST_SADAD_PAYMENT = 0
    private var REQUEST_COST_CENTER_LIST = 0


    private lateinit var gson: Gson
    private lateinit var strBook: String
    lateinit var strGrandTotalPrice: String
    private lateinit var strCurrency: String
    private lateinit var strTaxAmount: String
    private lateinit var strServiceFee: String
    private lateinit var strBaseFare: String
    lateinit var bookingid: String
    private lateinit var cvc: String
    private lateinit var strEmail: String
    private lateinit var _3D_SECURE: String
    private lateinit var _3D_SECURE_PAYMENT_ID: String
    private var isSeatsAvailable = false
    private var isRoundTrip = false
    private var FILE_SIZE_LIMIT = 0L
    private var FILE_COUNT_LIMIT = 0
    private var FILE_TYPES_ALLOWED: Array<String>? = emptyArray()

    private val banksList = ArrayList<Banks.Data>()
    private lateinit var maxBudgetTextChangedListener: TextWatcher
    private lateinit var bookOnClickListener: View.OnClickListener

    private lateinit var otpResult: ActivityResultLauncher<Intent>


    // Binds the view model's live data and UI events to the screen.
    @SuppressLint("SetTextI18n")
    private fun initObservers() {
        viewModel.getCorpUploadConditionsLiveData().observe(this) { corpUploadConditions ->
            corpUploadConditions?.let { uploadConditionsEntries ->
                if (uploadConditionsEntries.isUploadAllowed() == true) {
                    // The file size limit must be read before the FileType block below, because
                    // the allowed-attachments label embeds FILE_SIZE_LIMIT.toFileSize(). A limit
                    // set later would leave the label showing the old size.
                    uploadConditionsEntries.getUploadParameters()
                        ?.find { it.parameterName is UploadParameterType.FileSize }
                        ?.also { uploadParameter ->
                            FILE_SIZE_LIMIT = when {
                                // The value is truncated to an Int and then multiplied by 1024, so
                                // 5120.0 becomes 5,242,880 and 2.9 becomes 2,048. A value that is
                                // not a Double keeps the previous limit.
                                uploadParameter.isDouble() -> {
                                    (uploadParameter.getValue() as Double).toInt().times(1024L)
                                }
                                else -> FILE_SIZE_LIMIT
                            }
                        }

                    uploadConditionsEntries.getUploadParameters()
                        ?.find { it.parameterName is UploadParameterType.FileCount }
                        ?.also { uploadParameter ->
                            FILE_COUNT_LIMIT = when {
                                uploadParameter.isDouble() -> (uploadParameter.getValue() as Double).toInt()
                                else -> FILE_COUNT_LIMIT
                            }
                        }
                    // The counter restarts at zero whenever upload conditions arrive. The file
                    // list observer updates it later.
                    tvwAttachmentCounter.text = "0/$FILE_COUNT_LIMIT"

                    uploadConditionsEntries.getUploadParameters()
                        ?.find { it.parameterName is UploadParameterType.FileType }
                        ?.also { uploadParameter ->
                            FILE_TYPES_ALLOWED = when {
                                uploadParameter.isStringList() -> {
                                    val valuesList = uploadParameter.getValue() as List<String>
                                    // The last type is prefixed with "or" and carries the size
                                    // note, and joinToString separates entries with ", ". For
                                    // example, ["pdf", "jpg", "png"] becomes "PDF, JPG, or PNG
                                    // (File size: Up to … per file)". A single type yields "or PDF
                                    // (…)".
                                    tvwAllowedAttachments.text =
                                        valuesList.mapIndexed { index, type ->
                                            if (valuesList.lastIndex == index) {
                                                "or ${type.uppercase()} (File size: Up to ${FILE_SIZE_LIMIT.toFileSize()} per file)"
                                            } else {
                                                type.uppercase()
                                            }
                                        }.joinToString()
                                    // The MIME array becomes the new allowed list. A null
                                    // conversion keeps the previous FILE_TYPES_ALLOWED.
                                    valuesList.convertToMimeTypes()
                                }
                                else -> FILE_TYPES_ALLOWED
                            } ?: FILE_TYPES_ALLOWED
                        }
                    // Attachments are only offered with corporate payment. When the card is
                    // hidden, any files already chosen are cleared from the view model.
                    if (isCorporatePayment) {
                        cardAttachments.visibility = View.VISIBLE
                    } else {
                        viewModel.resetAttachmentSelection()
                        cardAttachments.visibility = View.GONE
                    }
                } else {
                    // Covers both a false and a null isUploadAllowed(). A null conditions value
                    // changes nothing at all.
                    cardAttachments.visibility = View.GONE
                }
            }
        }

        // The list is rebuilt from scratch on every emission, so old rows are removed first to
        // avoid duplicates.
        viewModel.getAttachmentDataLiveData().observe(this) { attachmentData ->
            tblAddedAttachments.removeAllViews()
            attachmentData.getAttachedFileListNames().forEachIndexed { index, fileName ->
                (LayoutInflater.from(this)
                    .inflate(
                        R.layout.item_added_attachment_layout,
                        null
                    ) as ConstraintLayout).apply {
                    findViewById<ImageView>(R.id.imgAttachment).also {
                        // The icon is chosen by a case-sensitive substring match. Any other name,
                        // such as ".jpeg" or ".JPG", gets the PDF icon.
                        if (fileName.contains(".jpg") || fileName.contains(
                                ".png"
                            )
                        ) {
                            it.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@BookingSummaryActivity,
                                    R.drawable.ic_image_attachment
                                )
                            )
                        } else {
                            it.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@BookingSummaryActivity,
                                    R.drawable.ic_pdf_attachment
                                )
                            )
                        }
                    }
                    findViewById<TextView>(R.id.tvwFileName).apply {
                        text = fileName
                    }
                    findViewById<ImageView>(R.id.btnRemove).apply {
                        setOnClickListener {
                            // The index is the row's position at build time. Rows are added in
                            // name-list order, so the view index and the index sent with
                            // RemoveAttachment refer to the same file.
                            tblAddedAttachments.removeViewAt(index)
                            viewModel.onEvent(BookingSummaryEvents.RemoveAttachment(index))
                        }
                    }
                    // The names are compared by value, so a row whose name equals the last name
                    // also hides its divider.
                    if (fileName == attachmentData.getAttachedFileListNames()
                            .last()
                    ) {
                        line.hide()
                    } else {
                        line.show()
                    }
                    tblAddedAttachments.addView(this)
                }
            }
            // The counter is only refreshed when the name and URI lists have the same size.
            // Otherwise it keeps its previous text.
            if (attachmentData.getAttachedFileListNames().size == attachmentData.getAttachedFileUriList().size) {
                tvwAttachmentCounter.text =
                    "${attachmentData.getAttachedFileUriList().size}/$FILE_COUNT_LIMIT"
            }
        }

        viewModel.state.observe(this) { state ->
            run {
                // Dates are refreshed only when the state has legs and the stored ticket type is
                // multi-city.
                val isMultiCity = state.multiCitySearch?.flightLegList?.isNotEmpty() == true
                val isMultiCityFlight = PreferencesUtil.getInstance(this)
                    .getFlightTicketType() == Enums.FLIGHT_TYPE.MULTI_CITY
                if (isMultiCity && isMultiCityFlight) {
                    setDateDepartureAndReturn()
                }
            }
        }

        viewModel.getRequestChangeBookingLiveData().observe(this) { requestChange ->
            run {
                requestChange?.let {
                    if (it.data != null
                        && it.data.change_flight_info != null
                        && it.data.change_flight_info.bookingid != null
                    ) {
                        // bookingid is only replaced when the whole change-info chain is present.
                        // Since it is lateinit, reading it before any assignment throws.
                        bookingid = it.data.change_flight_info.bookingid
                    }
                }
            }
        }

        viewModel.getVerifyCreditCardLiveData().observe(this) { verifyCreditCard ->
            run {
                verifyCreditCard?.let {
                    // A card that needs 3-D Secure and is still waiting opens the secure page
                    // under REQUEST_3D_SECURE_1_SAR. The return skips the success and error
                    // branches, so booking does not start until that result comes back.
                    if (it.data?.is_3d == 1 && it.data?.isWaiting() == true) {
                        val intent = Intent(this, CreditCardSecureOrSadadPaymentActivity::class.java)
                        intent.putExtra(_3D_SECURE, it.data?.get_3ds_url())
                        intent.putExtra(_3D_SECURE_PAYMENT_ID, it.data?.payment_id)
                        startActivityForResult(intent, REQUEST_3D_SECURE_1_SAR)

                        return@observe
                    }
                    if (it.data?.isSuccess() == true) {
                        // Once the card is verified, booking starts with the stored cvc and an
                        // empty second argument.
                        startBookingFlight(cvc, "")
                    } else if (it.data?.isPaymentError() == true) {
                        SystemLib.showSnackBarError(
                            activity_booking_summary,
                            getString(R.string.cant_verify_credit_card),
                            Snackbar.LENGTH_LONG
                        )
                    }
                }
            }
        }

        viewModel.getGetVoucherDiscountLiveData().observe(this) { voucherDiscount ->
            run {
                voucherDiscount?.let {
                    checkVoucherResponse = it
                    txtVoucherCode.error = null
                    tvwVoucherDiscount.visibility = View.VISIBLE
                    // The !! holds because checkVoucherResponse was just assigned. A missing
                    // default currency throws here.
                    val price = checkVoucherResponse!!.data.data.discount.toPriceFormat()
                    tvwVoucherDiscount.text =
                        "- $price " + PreferencesUtil.getInstance(this).getDefaultCurrency()!!
                            .getCodeTranslated(this)
                    isVoucherValid = true
                    progressVoucher.visibility = View.GONE
                    // Unavailable, non-bookable and non-operational modes show "any price" as the
                    // total, so the discounted total is not written in those modes.
                    if (!isUnavailableBooking && !isNotBookable && !isNotOperational) {
                        val nVoucherDiscount = checkVoucherResponse!!.data.data.discount
                        // The discount is subtracted from dGrandPrice into the display string
                        // only, and dGrandPrice itself is left unchanged. A repeated voucher
                        // emission therefore never subtracts twice. For example, 1,250.00 minus
                        // 100.00 shows 1,150.00.
                        strGrandTotalPrice = (dGrandPrice - nVoucherDiscount).toPriceFormat()
                        tvwTotalPrice.text = strGrandTotalPrice

                        strBook =
                            getString(
                                R.string.book,
                                "$strGrandTotalPrice $strCurrency"
                            )

                        validateBookAndPayButton()
                    }
                }
            }
        }

        // One response serves two flows. A voucher check only updates the discount, while a fee
        // request refreshes fees and payment methods.
        viewModel.getGetBookingFeeLiveData().observe(this) { bookingFee ->
            run {
                val response = bookingFee.getResponse()
                if (response != null) {
                    bookingFeeResponse = response
                    if (bookingFee.isCheckVoucher()) {
                        txtVoucherCode.error = null
                        if (bookingFeeResponse?.data?.validVoucher() == true) {
                            tvwVoucherDiscount.visibility = View.VISIBLE
                            isVoucherValid = true
                            voucherInfo = bookingFeeResponse?.data?.voucher_info
                            var strDiscount =
                                "${voucherInfo?.discount} " + PreferencesUtil.getInstance(this)
                                    .getDefaultCurrency()?.getCodeTranslated(this)
                            // A FIXED discount is shown as a negative amount in the voucher's own
                            // currency, and the max budget is recomputed. Other types show the
                            // discount in the default currency.
                            if (voucherInfo?.voucher_info?.discount_type == "FIXED") {
                                strDiscount =
                                    "- ${voucherInfo?.discount_info?.getDiscountAmount()
                                        ?.toPriceFormat()} ${voucherInfo?.voucher_info?.getCurrency(this)}"

                                computeAndSetTotalMaxBudget()
                            }
                            // The wallet's sufficiency is re-checked because a valid voucher
                            // changes the amount still to pay.
                            checkIfWalletIsEnoughForTripPrice(switchUseWalletFirst.isChecked)

                            tvwVoucherDiscount.text = strDiscount
                        } else {
                            isVoucherValid = false
                            tlVoucherCode.isErrorEnabled = true
                            tlVoucherCode.error = getString(R.string.invalid_voucher_code)
                        }
                    } else {
                        // With miles first the fee is point_deduction, otherwise it is
                        // booking_fees. A missing or unparsable string counts as 0.0, so "abc"
                        // adds a zero fee.
                        val nConfirmationFees =
                            if (bookingFeeResponse?.data?.isUseMilesFirst() == true) {
                                bookingFeeResponse?.data?.point_deduction?.toDoubleOrNull()
                                    ?: 0.0
                            } else {
                                bookingFeeResponse?.data?.booking_fees?.toDoubleOrNull() ?: 0.0
                            }
                        nBookingFee = nConfirmationFees
                        val strConfirmationFees = nConfirmationFees.toPriceFormat()

                        tvwConfirmationFeesLabel.visibility = View.VISIBLE
                        tvwConfirmationFeesLabel.text = ""
                        tvwConfirmationFeesLabel.text = if (bookingFeeResponse?.data?.isUseMilesFirst() == true) {
                                "+" + strConfirmationFees + " " + getString(R.string.miles) + " (${getString(R.string.confirmation_fee)})"
                            } else {
                                "+" + strConfirmationFees + " " + currencySelected?.getCodeTranslated(this) + " (${getString(R.string.confirmation_fee)})"
                            }


                        //CHECK WALLET FIRST
                        if (bookingFeeResponse?.data?.payment_methods != null) {
                            hasUseWalletFirst =
                                bookingFeeResponse?.data?.payment_methods?.isShowWallet() == true
                            if (hasUseWalletFirst) {
                                setWalletPoints(
                                    bookingFeeResponse?.data?.payment_methods?.user_wallet?.getWalletPoints()
                                        ?: 0.0
                                )
                                relUseWalletFirst.visibility = View.VISIBLE
                                switchUseWalletFirst.visibility = View.VISIBLE
                                if (isWalletRestrictedToFlightType) {
                                    tvwWalletBreakdownRestricted.visibility = View.VISIBLE
                                } else {
                                    tvwWalletBreakdownRestricted.visibility = View.GONE
                                }
                            } else {
                                relUseWalletFirst.visibility = View.GONE
                                switchUseWalletFirst.visibility = View.GONE
                                // The flag is forced off whenever the wallet row is hidden, so a
                                // switch state from an earlier response is not used for payment.
                                isUseWalletFirst = false
                            }

                            setWalletColorStatus()

                            if (bookingFeeResponse?.data?.payment_methods != null &&
                                bookingFeeResponse?.data?.payment_methods?.isShowEsal() == true
                            ) {
                                lineCreditCard.visibility = View.VISIBLE
                            } else {
                                lineCreditCard.visibility = View.GONE
                                relSadadPayment.visibility = View.GONE
                            }
                        } else {
                            lineCreditCard.visibility = View.GONE
                            relUseWalletFirst.visibility = View.GONE
                            switchUseWalletFirst.visibility = View.GONE
                            isUseWalletFirst = false
                        }

                        //CORPORATE PAYMENT
                        if (bookingFeeResponse?.data?.payment_methods != null &&
                            bookingFeeResponse?.data?.payment_methods?.isShowCorporate() == true
                        ) {
                            relCorporatePayment.visibility = View.VISIBLE
                            lineCorporate.visibility = View.VISIBLE

                            // A corporate account is kept if it carries the currently-selected
                            // flag or has the same corp_id as the previous selection. The loop
                            // does not break, so the last match in the list wins. With no match at
                            // all, the first account in the list becomes the default.
                            if (bookingFeeResponse?.data?.payment_methods?.corp_list?.isNotEmpty() == true) {
                                nCorpListTotal =
                                    bookingFeeResponse?.data?.payment_methods?.corp_list?.size ?: 0

                                val corporateMap =
                                    LinkedHashMap<String, UserProfile.CorpAccount>()


                                val corporateList =
                                    bookingFeeResponse?.data?.payment_methods?.corp_list
                                        ?: mutableListOf()

                                // This is cleared before the loop so that a match from an earlier
                                // fee response does not suppress the default selection below.
                                isMatchedCorp = false
                                for (corp in corporateList) {
                                    corporateMap[corp.corp_id] = corp

                                    if (corp.isCurrentlySelected() || TextUtils.equals(
                                            corporateSelected?.corp_id,
                                            corp.corp_id
                                        )
                                    ) {
                                        corporateSelected = corp
                                        isMatchedCorp = true
                                    }
                                }

                                // Check if there is no match and set the default corporate selection
                                if (!isMatchedCorp) {
                                    corporateSelected =
                                        bookingFeeResponse?.data?.payment_methods?.corp_list?.first()
                                }

                                tvwCorporateSelected.text = corporateSelected?.commercial_name
                                // When the new account has purpose types, the previous purpose is
                                // replaced by the list's own instance with the same _id.
                                if (corporateSelected?.business_purpose_type != null) {
                                    nPurposeTotal =
                                        corporateSelected?.business_purpose_type?.size ?: 0
                                    for (type in corporateSelected?.business_purpose_type ?: mutableListOf()) {
                                        if (TextUtils.equals(
                                                type._id,
                                                purposeSelected?._id
                                            )
                                        ) {
                                            purposeSelected = type
                                            break
                                        }
                                    }
                                } else {
                                    purposeSelected =
                                        corporateSelected?.business_purpose_type?.first()
                                }
                                tvwPurposeSelected.text = purposeSelected?.name
                                tvwTagSelected.text = tagSelected?.getName()

                                //SET CORPORATE JOURNEY PURPOSE
                                if ((corporateSelected?.business_purpose_type?.size
                                        ?: 0) > 1
                                ) {
                                    relCorpPurposeSelection.visibility =
                                        View.VISIBLE
                                } else {
                                    relCorpPurposeSelection.visibility =
                                        View.GONE
                                }


                                if (!corporateSelected?.logo.isNullOrEmpty())
                                    Picasso
                                        .get()
                                        .load(corporateSelected?.logo)
                                        .into(imgCorporateLogo)

                                // The picker and its arrow appear only with more than one account.
                                // Otherwise the click listener is removed.
                                if (nCorpListTotal > 1) {
                                    imgCorporateArrowLogo.visibility = View.VISIBLE
                                    relCorporateSelection.setOnClickListener {
                                        displayCorporateCompaniesDialog()
                                    }
                                } else {
                                    imgCorporateArrowLogo.visibility = View.INVISIBLE
                                    relCorporateSelection.setOnClickListener(null)
                                }

                                // The cost center list is opened with the current account id, and
                                // with the current purpose id when one is chosen.
                                if (nPurposeTotal > 1) {
                                    imgPurposeArrowLogo.visibility = View.VISIBLE
                                    relPurposeSelect.setOnClickListener {

                                        val intent = Intent(
                                            this,
                                            CostCenterListActivity::class.java
                                        )
                                        intent.putExtra(
                                            "CORP_SELECTED_ID",
                                            corporateSelected?.corp_id
                                        )
                                        if (purposeSelected != null) {
                                            intent.putExtra(
                                                "PURPOSE_SELECTED_ID",
                                                purposeSelected?._id
                                            )
                                        }
                                        startActivityForResult(
                                            intent,
                                            REQUEST_COST_CENTER_LIST
                                        )
                                    }
                                } else {
                                    imgPurposeArrowLogo.visibility = View.INVISIBLE
                                    relPurposeSelect.setOnClickListener(null)

                                    // With at most one purpose type and none selected, the purpose
                                    // row is hidden entirely.
                                    if (purposeSelected == null) {
                                        relCorpPurposeSelection.visibility = View.GONE
                                    }
                                }

                                // SET CORPORATE TAGS
                                if (!corporateSelected?.tags.isNullOrEmpty()) {
                                    relCorpTagSelection.show()
                                    if ((corporateSelected?.tags?.size ?: 0) > 1) {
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

                                //IF A BUSINESS TRIP IS SELECTED, MARK CORPORATE AS PAYMENT AUTOMATICALLY
                                if (PreferencesUtil.getInstance(this).isBusinessTripFlight()) {
                                    isCorporatePayment = true
                                    enableCorporatePayment()
                                }
                            }
                        } else {
                            relCorporatePayment.visibility = View.GONE
                            lineCorporate.visibility = View.GONE
                            // The corporate flag is cleared when the method is not offered, so a
                            // booking cannot go out as corporate.
                            isCorporatePayment = false
                        }

                    }
                }
            }
        }

        viewModel.getGetUserProfileLiveData().observe(this) { userProfile ->
            run {
                userProfile?.let {
                    // The default card is the first card whose id equals default_cc. It is left
                    // unset when default_cc is null or matches nothing.
                    for (cards in it.data.cc_list) {
                        if (it.data.default_cc != null && it.data.default_cc == cards.getCredit_cardid()) {
                            it.data.defaultCreditCard = cards
                            break
                        }
                    }
                    // The refreshed profile is stored on the logged user and saved only when such
                    // a user exists.
                    getLoggedUser()?.userProfile = it
                    if (getLoggedUser() != null) {
                        FlyAkeedApp.getInstance()?.saveLoggedUser(getLoggedUser())
                    }

                    strEmail = getString(R.string.add_email)
                    strEmail = ""
                    // The email stays empty unless the profile has a non-blank primary email.
                    if (getLoggedUser()?.userProfile?.data?.primary_email.isNullOrBlank().not()) {
                        strEmail = getLoggedUser()?.userProfile?.data?.primary_email ?: ""
                    }
                }
            }
        }

        viewModel.getGetBanksLiveData().observe(this) { banks ->
            run {
                banks?.let {
                    banksList.clear()
                    banksList.addAll(it.data)

                    // The first bank is selected automatically. An empty list keeps the previous
                    // selection.
                    if (it.data.size > 0) {
                        bankSelected = banksList[0]
                        if (bankSelected != null) {
                            setBankSelected(bankSelected!!)
                        }
                    }
                    pbarBankTransfer?.visibility = View.GONE
                }
            }
        }

        viewModel.getGetRecommendationLiveData().observe(this) { recommendationData ->
            run {
                recommendationData.response?.let {
                    setRecommendationResponse(it)
                    val nFlightInfoPricing =
                        getRecommendationResponse()?.data?.flightInfoPricing
                    val outBound =
                        getRecommendationResponse()?.data?.flightInfo?.outBound
                    // Legs are loaded only when there is an outbound leg and the ticket type is
                    // multi-city.
                    if (outBound != null && PreferencesUtil.getInstance(this)
                            .getFlightTicketType() == Enums.FLIGHT_TYPE.MULTI_CITY
                    ) {
                        loadMultiCityFlightLeg(outBound)
                    }
                    handlePolicies(getRecommendationResponse()?.data?.payment_methods?.corp_list ?: emptyList())
                    // Without pricing, the flight cannot be summarised, so the error dialog is
                    // shown (unless the screen is finishing) and the rest of the setup is skipped.
                    if (nFlightInfoPricing == null) {
                        if (!isFinishing) {
                            SystemLib.displayErrorInBookingSummary(this,
                                getString(R.string.something_went_wrong),
                                getString(R.string.an_error_occured_for_this_flight),
                                getString(R.string.choose_other_flight),
                                {
                                    restartDepartureFlightSelection()
                                },
                                false)
                        }
                    }else {
                        hasUseWalletFirst = getRecommendationResponse()?.data?.payment_methods?.isShowWallet() == true
                        if (hasUseWalletFirst) {
                            setWalletPoints(
                                getRecommendationResponse()?.data?.payment_methods?.wallets?.getWalletPoints()
                                    ?: 0.0
                            )
                        }

                        // The price is set in three passes, and each later pass overrides the
                        // earlier one: fare details first, then the changed price when
                        // isPriceChanged() is true, then the promo net price when a promo exists.
                        // For example, a fare sum of 1,200.00 with a changed price of "1250" gives
                        // a total of 1,250.00, unless a promo is present, in which case
                        // getNetPrice() wins.
                        strGrandTotalPrice =
                            nFlightInfoPricing.fareDetails?.getFormattedTotalPrice()
                                ?: "0"
                        dGrandPrice =
                            nFlightInfoPricing.fareDetails?.getFareSum() ?: 0.0
                        dMainPriceWithoutDisc =
                            nFlightInfoPricing.fareDetails?.getFareSum() ?: 0.0
                        // strCurrency is only assigned here when a promo exists. Because it is
                        // lateinit, it must already hold a value from earlier setup when promo is
                        // null, or the reads below throw.
                        if (getRecommendationResponse()?.data?.promo != null) {
                            strCurrency = getRecommendationResponse()?.data?.promo?.getCurrency(this)
                                ?: getString(R.string.sar)
                        }
                        strTaxAmount = "${nFlightInfoPricing.fareDetails?.getFormattedTotalTax()} $strCurrency"
                        strBaseFare =
                            "${nFlightInfoPricing.fareDetails?.getFormattedBaseFare()} $strCurrency"
                        strServiceFee =
                            "${nFlightInfoPricing.fareDetails?.getFormattedServiceFee()} $strCurrency"

                        if (getRecommendationResponse()?.data?.isPriceChanged() == true) {
                            cardWarning.visibility = View.VISIBLE
                            imgWarning.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this,
                                    R.mipmap.ic_finishing_up
                                )
                            )
                            strGrandTotalPrice = getRecommendationResponse()?.data?.getPrice_change()?.toDoubleOrNull()?.toPriceFormat() ?: "0.00"
                            dGrandPrice = getRecommendationResponse()?.data?.getPrice_change()?.toDoubleOrNull() ?: 0.0
                            dMainPriceWithoutDisc = getRecommendationResponse()?.data?.getPrice_change()?.toDoubleOrNull() ?: 0.0

                            tvwWarningLabel.text = getString(R.string.price_has_changed)
                            tvwWarningSubLabel.text = getString(
                                R.string.price_has_changed_to,
                                "$strGrandTotalPrice $strCurrency"
                            )

                            isPriceChanged = true
                        }

                        // Any casing of "SAR" is replaced by the localized string. This runs after
                        // the price-changed message above, so that message uses the currency text
                        // as it was before this swap.
                        if (!strCurrency.isNullOrEmpty() && strCurrency.uppercase(Locale.ENGLISH) == "SAR") {
                            strCurrency = getString(R.string.sar)
                        }

                        if (getRecommendationResponse()?.data?.promo != null) {
                            dGrandPrice = getRecommendationResponse()?.data?.promo?.getNetPrice() ?: 0.0
                            dMainPriceWithoutDisc = getRecommendationResponse()?.data?.promo?.getNetPrice() ?: 0.0
                            strGrandTotalPrice = getRecommendationResponse()?.data?.promo?.getFormattedNetPrice() ?: ""
                            // Promo breakdown lines replace the fare-detail lines only when their
                            // amount is above zero.
                            if ((getRecommendationResponse()?.data?.promo?.getTax() ?: 0.0) > 0.0)
                                strTaxAmount = "${getRecommendationResponse()?.data?.promo?.getFormattedTaxWithVat()} $strCurrency"
                            if ((getRecommendationResponse()?.data?.promo?.getBaseFare() ?: 0.0) > 0.0)
                                strBaseFare = "${getRecommendationResponse()?.data?.promo?.getFormattedBaseFare()} $strCurrency"
                            if ((getRecommendationResponse()?.data?.promo?.getServiceFee() ?: 0.0) > 0.0)
                                strServiceFee = "${getRecommendationResponse()?.data?.promo?.getFormattedServiceFee()} $strCurrency"

                            if (getRecommendationResponse()?.data?.promo?.hasAvailablePromo() == true &&
                                getRecommendationResponse()?.data?.promo?.getAvailable_promo() != null
                            ) {
                                setDiscountFromPaymentTypes()
                            }
                        }

                        strBook =
                            getString(
                                R.string.book,
                                "$strGrandTotalPrice $strCurrency"
                            )

                        tvwCurrencyTotalTrip.visibility = View.VISIBLE

                        displayAvailablePaymentTypes()

                        // No seats switches the screen to wait-and-book mode, where the user sets
                        // a max budget and the total reads "any price".
                        if (getRecommendationResponse()?.data?.seats_availability == 0) {
                            cardWarning.visibility = View.VISIBLE
                            cardMaxBudget.visibility = View.VISIBLE

                            strBook =
                                getString(R.string.wait_and_book)
                            btnBook.background = ContextCompat.getDrawable(
                                this,
                                R.drawable.button_tertiary
                            )

                            tvwTripTotalLabel.text = getString(R.string.your_max_budget)
                            strGrandTotalPrice = getString(R.string.any_price)

                            txtMaxBudget.addTextChangedListener(maxBudgetTextChangedListener)

                            imgInfo.setOnClickListener {
                                displayUnavailableTotalSummary()
                            }

                            tvwCurrencyTotalTrip.visibility = View.GONE

                        }

                        btnBook.text = strBook
                        tvwCurrencyTotalTrip.text = strCurrency
                        tvwTotalPrice.text = strGrandTotalPrice

                        validateBookAndPayButton()

                        imgInfo.setOnClickListener {
                            displayTotalSummary(
                                strBaseFare,
                                strTaxAmount,
                                strServiceFee,
                                "$strGrandTotalPrice $strCurrency"
                            )
                        }

                    }
                } ?: run {
                    // With no response, only the non-operational case changes the screen. The
                    // screen then shows the unavailable mode with "any price".
                    isNotOperational = recommendationData.isNotOperational
                    if (isNotOperational) {
                        strBook = getString(R.string.wait_and_book)
                        cardWarning.visibility = View.VISIBLE
                        cardMaxBudget.visibility = View.VISIBLE

                        tvwCurrencyTotalTrip.text = ""
                        imgInfo.setOnClickListener {
                            displayUnavailableTotalSummary()
                        }
                        tvwWarningLabel.text =
                            getString(R.string.we_apologize_but_this_flight_is_currently_unavailable)
                        isSeatsAvailable = false

                        tvwWaitForPriceDrop.text = getString(R.string.choose_other_flight)
                        tvwTripTotalLabel.text = getString(R.string.your_max_budget)
                        tvwTotalPrice.text = getString(R.string.any_price)
                        btnBook.text = strBook
                        setUnavailableModeViews()
                        validateBookAndPayButton()
                    }


                }
            }
        }

        viewModel.getPostBookingLiveData().observe(this) { postBookingData ->
            run {
                postBookingData.postBookingErrorTypes?.let { postBookingErrorTypes ->
                    Logging.d("postBookingLiveData", "Booking failed")

                    // Both dialog and snackbar variants run the same restart action and then send
                    // "booking_failed". The snackbar is used when the activity is finishing, where
                    // a dialog cannot be shown.
                    when (postBookingErrorTypes) {
                        is PostBookingErrorTypes.ERROR_TYPE_A -> {
                            if (!isFinishing) {
                                SystemLib.displayFailedBooking(
                                    this,
                                    postBookingErrorTypes.errorMessage.asString(this),
                                    postBookingErrorTypes.buttonTitle.asString(this),
                                    {
                                        when (postBookingErrorTypes.actionToPerform) {
                                            ActionToPerform.RestartDepartureFlightSelection ->
                                                restartDepartureFlightSelection()
                                            ActionToPerform.RestartFlightSearch -> restartFlightSearch()
                                            else -> {}
                                        }
                                        sendFailedMessageToCsr(
                                            postBookingErrorTypes.bookingID,
                                            "booking_failed"
                                        )
                                    },
                                    isRoundTrip,
                                    false
                                )
                            } else {
                                SystemLib.showSnackBarErrorWithAction(
                                    activity_booking_summary,
                                    postBookingErrorTypes.errorMessage.asString(this),
                                    Snackbar.LENGTH_INDEFINITE,
                                    getString(R.string.change),
                                    {
                                        when (postBookingErrorTypes.actionToPerform) {
                                            ActionToPerform.RestartDepartureFlightSelection ->
                                                restartDepartureFlightSelection()
                                            ActionToPerform.RestartFlightSearch -> restartFlightSearch()
                                            else -> {}
                                        }
                                        sendFailedMessageToCsr(
                                            postBookingErrorTypes.bookingID,
                                            "booking_failed"
                                        )
                                    }
                                )
                            }
                        }
                        is PostBookingErrorTypes.ERROR_TYPE_B -> {
                            displayFailedBooking(postBookingErrorTypes.errorMessage.asString(this))
                        }
                        is PostBookingErrorTypes.ERROR_TYPE_C -> {
                            // Payment failures are reported as "payment_failed" before any UI is
                            // shown. The dialog needs a selected card because of the !!.
                            sendFailedMessageToCsr(
                                postBookingErrorTypes.bookingID,
                                "payment_failed"
                            )
                            if (!isFinishing) {
                                SystemLib.displayFailedCardPaymentDialog(
                                    this,
                                    postBookingErrorTypes.errorMessage.asString(this),
                                    "$strCurrency $strGrandTotalPrice",
                                    creditCardSelected!!,
                                    { focusOnView(cardPaymentMethod) },
                                    false
                                )
                            } else {
                                SystemLib.showSnackBarErrorWithAction(
                                    activity_booking_summary,
                                    postBookingErrorTypes.errorMessage.asString(this),
                                    Snackbar.LENGTH_INDEFINITE,
                                    getString(R.string.change),
                                    { focusOnView(cardPaymentMethod) }
                                )
                            }
                        }
                        is PostBookingErrorTypes.ERROR_TYPE_D -> {
                            sendFailedMessageToCsr(
                                postBookingErrorTypes.bookingID,
                                "payment_failed"
                            )
                            // This branches by the chosen method in order: card first, then Esal,
                            // and any other method gets the generic failure message.
                            when {
                                isCheckedCreditCardPayment -> {
                                    if (!isFinishing) {
                                        SystemLib.displayFailedCardPaymentDialog(this,
                                            getString(R.string.please_update_card_or_change_payment2),
                                            "$strCurrency $strGrandTotalPrice",
                                            creditCardSelected!!,
                                            { updateCreditCard() },
                                            false)
                                    } else {
                                        SystemLib.showSnackBarErrorWithAction(
                                            activity_booking_summary,
                                            getString(R.string.please_update_card_or_change_payment2),
                                            Snackbar.LENGTH_INDEFINITE,
                                            getString(R.string.change),
                                            { updateCreditCard() }
                                        )
                                    }
                                }

                                isEsalPayment -> {
                                    if (!isFinishing) {
                                        SystemLib.displayFailedPaymentDialog(
                                            this,
                                            "$strCurrency $strGrandTotalPrice",
                                            { focusOnView(cardPaymentMethod) },
                                            false,
                                            getString(R.string.change)
                                        )
                                    } else {
                                        SystemLib.showSnackBarErrorWithAction(
                                            activity_booking_summary,
                                            getString(R.string.payment_failed),
                                            Snackbar.LENGTH_INDEFINITE,
                                            getString(R.string.change),
                                            { focusOnView(cardPaymentMethod) }
                                        )
                                    }
                                }
                                else -> {
                                    displayFailedBooking(getString(R.string.payment_failed))
                                }
                            }
                        }
                        is PostBookingErrorTypes.ERROR_TYPE_E -> {
                            // Unlike type A, the failure is shown first and reported afterwards.
                            displayFailedBooking(postBookingErrorTypes.errorMessage.asString(this))
                            sendFailedMessageToCsr(
                                postBookingErrorTypes.bookingID,
                                "booking_failed"
                            )
                        }
                        else -> {}
                    }
                }


                // Code "1108" routes to corporate OTP verification instead of treating the
                // response as a booking. bookingParams must be non-null here, since it is forced
                // with !! and passed as Serializable for the retry.
                postBookingData.response?.let {
                    Logging.d("postBookingLiveData", "Booking succeded")
                    if (!it.code.isNullOrEmpty() && it.code == "1108") {
                        val intent = Intent(this, CorporateOTPVerificationActivity::class.java)
                        intent.putExtra("type", "flight")
                        intent.putExtra("email", it.email)

                        val bundle = Bundle()
                        bundle.putSerializable(
                            "params",
                            postBookingData.bookingParams!! as Serializable
                        )
                        intent.putExtras(bundle)
                        otpResult.launch(intent)
                    } else {
                        bookingid = it.data.bookingid
                        // The full response is logged as JSON only in the Dev environment.
                        if (ApiLibrary.getFlyAkeedEnvironment() == Environments.Dev) {
                            val json = gson.toJson(it)
                            if (!TextUtils.isEmpty(json)) {
                                Logging.wtf(TAG, json)
                            }
                        }
                        // For 3-D payments the progress dialog is closed before the secure page
                        // opens. Esal payments use REQUEST_SADAD_PAYMENT and card payments use
                        // REQUEST_3D_SECURE. IS_MADA is only sent when a card is selected.
                        if (it.data.is_3d == 1) {
                            dismissBookingProgressDialog()
                            val intent =
                                Intent(this, CreditCardSecureOrSadadPaymentActivity::class.java)
                            intent.putExtra(_3D_SECURE, it.data._3ds_url)
                            intent.putExtra(_3D_SECURE_PAYMENT_ID, it.data.getPayment_id())
                            if (creditCardSelected != null)
                                intent.putExtra("IS_MADA", creditCardSelected!!.isMadaCard())
                            intent.putExtra("IS_SADAD", isEsalPayment)
                            if (isEsalPayment) {
                                startActivityForResult(intent, REQUEST_SADAD_PAYMENT)
                            } else {
                                startActivityForResult(intent, REQUEST_3D_SECURE)
                            }

                        } else {
                            // A success is routed by payment type. Bank transfer opens the
                            // transfer details, while Esal and corporate show a submitted message.
                            if (it.data.isSuccess()) {
                                if (it.data.isBankTransfer()) {
                                    val strBankInfo = gson.toJson(it.data.bankInfo)
                                    val intent =
                                        Intent(this, BankTransferDetailsActivity::class.java)
                                    intent.putExtra("IS_FROM_BOOKING_SUMMARY", true)
                                    intent.putExtra("TOTAL_PRICE", it.data.total)
                                    intent.putExtra("BANK_INFO", strBankInfo)
                                    intent.putExtra(
                                        "TICKETING_DEADLINE",
                                        it.data.ticketing_deadline ?: ""
                                    )
                                    intent.putExtra("BOOKING_ID", it.data.bookingid)
                                    intent.putExtra("CURRENCY", strCurrency)
                                    startActivityForResult(intent, REQUEST_BANK_TRANSFER_PAYMENT)

                                } else if (it.data.isEsal()) {
                                    esalPaymentDetails = it.data.esal_payments
                                    val title = getString(R.string.booking_submitted)
                                    val message = getString(R.string.please_complete_payment)
                                    displaySuccessBooking(title, message)

                                } else if (it.data.isCorporate()) {
                                    showAppRate(bookingid)
                                    val title = getString(R.string.booking_request_sent)
                                    val message = getString(R.string.booking_added)
                                    displaySuccessBooking(title, message)
                                } else {
                                    // Ticket details are only fetched for a direct payment that is
                                    // neither bank transfer nor corporate and is bookable.
                                    if (!isBankTransferPayment && !isCorporatePayment && !isNotBookable) {
                                        // Call get ticket details
                                        getTicketDetails()
                                    }
                                }
                            } else if (it.data.isWaiting() || (it.data.isPending() && it.data.isEsal())) {
                                esalPaymentDetails = it.data.esal_payments
                                val title = getString(R.string.booking_submitted)
                                val message = getString(R.string.please_complete_payment)
                                displaySuccessBooking(title, message)
                            } else {
                                // Other statuses show nothing unless the response is a payment
                                // error.
                                if (it.data.isPaymentError()) {
                                    SystemLib.showSnackBarError(
                                        activity_booking_summary,
                                        getString(R.string.please_select_another_cc),
                                        Snackbar.LENGTH_LONG
                                    )
                                }

                            }
                        }
                    }
                }
            }
        }

        // The view model decides the button state, and each action rewires its label and click
        // handler.
        viewModel.getValidateBookAndPaymentButtonLiveData().observe(this) { validateBookAndPayAction ->
            when (validateBookAndPayAction.getState()) {
                ValidateBookAndPayButtonActions.TermsAndCondition -> {
                    setTermsAndConditionButtonBook()
                }
                ValidateBookAndPayButtonActions.SetSubmitChangeRequest -> {
                    setSubmitChangeRequestInButtonBook()
                }
                ValidateBookAndPayButtonActions.SetAddCreditCard -> {
                    setAddCcinButtonBook()
                }
                ValidateBookAndPayButtonActions.SetSelectPaymentMethod -> {
                    setButtonToSelectPaymentMethod()
                }
                ValidateBookAndPayButtonActions.ValidationPassed -> {

                    // Corporate bookings are submitted as a request, so the button label ignores
                    // the price text.
                    if (isCorporatePayment) {
                        btnBook.text = getString(R.string.submit_booking_request)
                    } else {
                        btnBook.text = strBook
                    }
                    btnBook.setOnClickListener(bookOnClickListener)
                    // Unavailable, non-operational and non-bookable modes keep the tertiary style
                    // even when validation passes.
                    if (isUnavailableBooking || isNotOperational || isNotBookable) {
                        btnBook.background = ContextCompat.getDrawable(
                            this,
                            R.drawable.button_tertiary
                        )
                    } else {
                        btnBook.background = ContextCompat.getDrawable(
                            this,
                            R.drawable.button_accent
                        )
                        // The accent background is only tinted for themes other than the default
                        // one.
                        if (FlyAkeedApp.getInstance()!!.getAppColorTheme() !== AppTheme.FLYAKEED) {
                            btnBook.setBackgroundTint(
                                FlyAkeedApp.getInstance()!!.getNinthColor()
                            )
                        }
                    }
                }
            }
        }

        // UI events are collected in lifecycleScope, so collection stops when the activity is
        // destroyed.
        lifecycleScope.launch {
            viewModel.uiEventFlow.collect(UiEventCollector(this@BookingSummaryActivity))
        }
    }
}
