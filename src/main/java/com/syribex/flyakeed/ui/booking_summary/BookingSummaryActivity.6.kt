package com.syribex.flyakeed.ui.booking_summary

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syribex.flyakeed.Activities.CostCenterListActivity
import com.syribex.flyakeed.ApiModels.BookingFeeResponse
import com.syribex.flyakeed.ApiModels.CheckVoucherResponse
import com.syribex.flyakeed.ApiModels.RecommendationResponse
import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.toPriceFormat
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class BookingSummaryActivity : Hilt_BookingSummaryActivity() {

    private var isUnavailableBooking = false
    private var isNotOperational = false
    private var isNotBookable = false
    private var isVoucherValid = false
    var strGrandTotalPrice: String? = null
    private var strCurrency: String? = null
    private var dMainPriceWithoutDisc = 0.0
    var dGrandPrice = 0.0
    private var strBook: String? = null
    private val REQUEST_COST_CENTER_LIST: Int

    private var corporateSelected: UserProfile.CorpAccount? = null
    private var purposeSelected: UserProfile.PurposeType? = null
    private var tagSelected: Tag? = null
    private var nPurposeTotal = 0

    private var isShowShimmerLoadingPayment = false
    private var bookingFeeResponse: BookingFeeResponse? = null
    private var recommendationResponse: RecommendationResponse? = null
    private var checkVoucherResponse: CheckVoucherResponse? = null

    private fun setDiscountFromPaymentTypes() {
        // Pricing is recalculated only when the booking is available, bookable and operational.
        if (!isUnavailableBooking && !isNotBookable && !isNotOperational) {
            var dMain = dMainPriceWithoutDisc
            // dGrandPrice is reset to the undiscounted price first. Without a promo it stays
            // there, and the total label and book text are left as they were.
            dGrandPrice = dMain

            if (!TextUtils.isEmpty(strCurrency)) {
                // Uppercasing with Locale.ENGLISH keeps the "SAR" match independent of the device
                // locale. The code is then replaced by its localized string.
                if (strCurrency?.uppercase(Locale.ENGLISH) == "SAR") {
                    strCurrency = getString(R.string.sar)
                }
            }

            if (recommendationResponse?.data?.promo != null) {

                var dBasePrice = recommendationResponse?.data?.promo?.gross_price ?: 0.0
                var dVatPrice = recommendationResponse?.data?.promo?.discount ?: 0.0
                var dServiceFee = recommendationResponse?.data?.promo?.serviceFee ?: 0.0

                // dVatPrice holds the promo discount despite its name. For example, gross_price
                // 1000 minus discount 100 plus serviceFee 50 gives 950.
                var dFinalTotal = dBasePrice - dVatPrice + dServiceFee
                dGrandPrice = dFinalTotal

                if (isVoucherValid && checkVoucherResponse != null) {

                    // A valid voucher must carry a discount. If the response or its discount is
                    // null, the !! calls throw here.
                    val discount = checkVoucherResponse!!.data.data.discount

                    val discountInFormat = discount!!.toPriceFormat()
                    val voucherText =
                        "- " + discountInFormat + " " + PreferencesUtil.getInstance(this).defaultCurrency!!.getCodeTranslated(
                            this
                        )
                    findViewById<TextView>(R.id.tvwVoucherDiscount).text = voucherText

                    // Final price
                    strGrandTotalPrice = (dFinalTotal - discount).toPriceFormat()

                } else {
                    strGrandTotalPrice = dFinalTotal.toPriceFormat()
                }

                findViewById<TextView>(R.id.tvwTotalPrice).text = strGrandTotalPrice

                // The book button label combines the displayed total and the currency, e.g. "900 "
                // plus the localized SAR text.
                strBook = getString(R.string.book, "$strGrandTotalPrice $strCurrency")
                validateBookAndPayButton()
            }
        }
    }

    private fun displayCorporateCompaniesDialog() {

        // Stays 0 when nothing is selected yet or the current corp_id is not in the list, so the
        // first entry appears checked.
        var nIndexSelected = 0

        // Bookable flow uses the recommendation corp list with the current choice checked.
        // Otherwise the booking-fee list is shown with no check mark, and recommendations, tags
        // and the policy companion are not refreshed.
        if (!isUnavailableBooking && !isNotOperational && !isNotBookable) {
            val corpList = recommendationResponse?.data?.payment_methods?.corp_list
            if (!corpList.isNullOrEmpty()) {
                val listCorporateNames = ArrayList<String?>()
                corpList.forEachIndexed { index, item ->
                    listCorporateNames.add(item.commercial_name)
                    if (corporateSelected?.corp_id == item.corp_id) {
                        nIndexSelected = index
                    }
                }

                val adapter =
                    ArrayAdapter<String?>(this, android.R.layout.simple_list_item_single_choice)
                adapter.addAll(listCorporateNames)

                // Cancelling leaves every previous selection untouched.
                val dialog = AlertDialog.Builder(this).setCancelable(true)
                    .setSingleChoiceItems(adapter, nIndexSelected) { di, which ->
                        di.dismiss()
                        // The list is read again at click time. `which` only matches if corp_list
                        // has not changed since the dialog was built.
                        corporateSelected =
                            recommendationResponse?.data?.payment_methods?.corp_list?.get(which)
                        findViewById<TextView>(R.id.tvwCorporateSelected).text = corporateSelected?.commercial_name
                        if (!TextUtils.isEmpty(corporateSelected?.logo)) {
                            Picasso.get().load(corporateSelected?.logo)
                                .into(findViewById<ImageView>(R.id.imgCorporateLogo))
                        }
                        // Set default purpose
                        if (corporateSelected!!.business_purpose_type != null && corporateSelected!!.business_purpose_type.size > 0) {
                            val purpose = corporateSelected!!.business_purpose_type[0]
                            nPurposeTotal = corporateSelected!!.business_purpose_type.size
                            purposeSelected = purpose
                            findViewById<TextView>(R.id.tvwPurposeSelected).text = purpose.name
                            if (corporateSelected!!.business_purpose_type.size > 1) {
                                findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.VISIBLE
                            } else {
                                findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.GONE
                            }
                            // The old click listener is cleared first, so a corporate with a
                            // single purpose cannot open the previous corporate's cost center
                            // list.
                            findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener(null)
                            isShowShimmerLoadingPayment = false
                            getRecommendations()
                            if (nPurposeTotal == 1) {
                                findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.GONE
                            } else {
                                findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.VISIBLE
                                // The listener reads corporateSelected and purposeSelected when
                                // tapped, not when set. PURPOSE_SELECTED_ID is sent only if a
                                // purpose exists.
                                findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener {
                                    val intent =
                                        Intent(this, CostCenterListActivity::class.java)
                                    intent.putExtra(
                                        "CORP_SELECTED_ID",
                                        corporateSelected!!.corp_id
                                    )
                                    if (purposeSelected != null) {
                                        intent.putExtra(
                                            "PURPOSE_SELECTED_ID",
                                            purposeSelected!!._id
                                        )
                                    }
                                    // The result comes back under REQUEST_COST_CENTER_LIST.
                                    startActivityForResult(intent, REQUEST_COST_CENTER_LIST)
                                }
                            }
                        }
                        // Defaults to the first tag when the corporate has any tags.
                        if (corporateSelected!!.tags != null && corporateSelected!!.tags.isNotEmpty()) {
                            tagSelected = corporateSelected!!.tags.first()
                            findViewById<TextView>(R.id.tvwTagSelected).text = tagSelected?.name
                        }
                        displayOrHideCompanyPolicyCompanion()
                    }
                    .create()
                dialog.show()
            }
        } else {
            val listCorp = bookingFeeResponse?.data?.payment_methods?.corp_list
            if (!listCorp.isNullOrEmpty()) {
                val list = ArrayList<String?>()
                listCorp.forEach { item ->
                    list.add(item.commercial_name)
                }
                val adapter = ArrayAdapter<String?>(this, android.R.layout.simple_list_item_single_choice)
                adapter.addAll(list)

                // setAdapter gives a plain list, so no current choice is marked here.
                val dialog = AlertDialog.Builder(this)
                    .setCancelable(true)
                    .setAdapter(adapter) { dialog, which ->
                        dialog.dismiss()
                        corporateSelected =
                            bookingFeeResponse?.data?.payment_methods?.corp_list?.get(which)
                        findViewById<TextView>(R.id.tvwCorporateSelected).text = corporateSelected?.commercial_name
                        if (!TextUtils.isEmpty(corporateSelected?.logo)) {
                            Picasso.get().load(corporateSelected?.logo)
                                .into(findViewById<ImageView>(R.id.imgCorporateLogo))
                        }
                        // Set default purpose
                        if (corporateSelected?.business_purpose_type != null && corporateSelected?.business_purpose_type!!.isNotEmpty()) {
                            val purpose = corporateSelected?.business_purpose_type?.first()
                            nPurposeTotal = corporateSelected?.business_purpose_type?.size ?: 0
                            purposeSelected = purpose
                            findViewById<TextView>(R.id.tvwPurposeSelected).text = purpose?.name
                            if (corporateSelected!!.business_purpose_type.size > 1) {
                                findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.VISIBLE
                            } else {
                                findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.GONE
                            }
                            findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener(null)
                            // The arrow and the cost center list are offered only when there is
                            // more than one purpose to pick from.
                            if (nPurposeTotal == 1) {
                                findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.GONE
                            } else {
                                findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener {
                                    val intent =
                                        Intent(this, CostCenterListActivity::class.java)
                                    intent.putExtra(
                                        "CORP_SELECTED_ID",
                                        corporateSelected!!.corp_id
                                    )
                                    if (purposeSelected != null) {
                                        intent.putExtra(
                                            "PURPOSE_SELECTED_ID",
                                            purposeSelected!!._id
                                        )
                                    }
                                    startActivityForResult(intent, REQUEST_COST_CENTER_LIST)
                                }
                            }
                        }
                    }
                    .create()
                dialog.show()
            }
        }
    }

}
