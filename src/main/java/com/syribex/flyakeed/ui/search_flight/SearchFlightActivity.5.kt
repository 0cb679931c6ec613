package com.syribex.flyakeed.ui.search_flight

import android.animation.ValueAnimator
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.CostCenterListActivity
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

@AndroidEntryPoint
class SearchFlightActivity : Hilt_SearchFlightActivity() {

    companion object

    // --- Business trip (corporate) feature state ---
    private val REQUEST_COST_CENTER_LIST: Int
    var loggedUser: LoginOtpResponse.User? = null
    var corpSelected: UserProfile.CorpAccount? = null
    private var purposeSelected: UserProfile.PurposeType? = null
    private var nBreakdownHeightUI: Int = 0

    /**
     * Displays login-state dependent UI options
     * */
    private fun displayBusinessTripOtpion() {
        // Both the stored login flag and a loaded loggedUser are required. Otherwise the business
        // trip card is left as it is.
        if (PreferencesUtil.getInstance(this).isUserLogged && loggedUser != null) {
            if (loggedUser?.userProfile?.data?.corp_accounts != null && loggedUser?.userProfile?.data?.corp_accounts!!.isNotEmpty()) {
                // Keeps an earlier choice across calls and falls back to the first account only
                // when none is set.
                if (corpSelected == null)
                    corpSelected = loggedUser?.userProfile?.data?.corp_accounts?.get(0)

                findViewById<CardView>(R.id.cardBusinessTrip).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.imgCorpArrow).visibility = View.INVISIBLE

                setCorporateSelectedDetails(corpSelected)

                //Tap on the row to change business trip
                if ((loggedUser?.userProfile?.data?.corp_accounts?.size ?: 0) > 1) {
                    findViewById<ImageView>(R.id.imgCorpArrow).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.relCompanySelection).setOnClickListener {
                        val corpAccounts = loggedUser?.userProfile?.data?.corp_accounts
                        displayCorporateSelectionDialog(corpAccounts)
                    }
                }
            }
        }
    }

    /**
     * Get user profile
     *
     * @param isUpdateCostCenters    refresh the selected company and show the purpose of travel dialog
     */
    private fun getUserProfile(isUpdateCostCenters: Boolean) {
        // If the app instance or api is null, no request is made and nothing is refreshed.
        val call = FlyAkeedApp.getInstance()?.api?.getUserProfile(FlyAkeedApp.getInstance()?.defaultLang)

        call?.enqueue(object : Callback<UserProfile> {
            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                // A missing body ends handling here, before isSuccessful is checked, so nothing is
                // updated.
                val userProfile = response.body() ?: return

                if (response.isSuccessful) {
                    for (cards: CreditCards in userProfile.data.cc_list) {
                        // The first card whose credit_cardid equals default_cc becomes the
                        // default. With a null default_cc, no card is chosen.
                        if (userProfile.data.default_cc != null && userProfile.data.default_cc == cards.credit_cardid) {
                            userProfile.data.defaultCreditCard = cards
                            break
                        }
                    }

                    if (PreferencesUtil.getInstance(this@SearchFlightActivity).isUserLogged) {
                        loggedUser?.userProfile = userProfile

                        val editor = PreferencesUtil.getInstance(this@SearchFlightActivity).encryptedSharedPreferences.edit()
                        for (itCurrency: Int in 0 until SystemLib.lstCurrencies.size) {
                            val currentCurrencyItem = SystemLib.lstCurrencies[itCurrency]

                            // Uppercasing with Locale.ENGLISH keeps the code comparison
                            // independent of the device locale. Only the first matching currency
                            // is stored.
                            if (currentCurrencyItem != null && currentCurrencyItem.code == userProfile.data.currency.uppercase(Locale.ENGLISH)) {
                                if (null != editor)
                                    editor.putString(
                                        getString(R.string.PREF_CURRENCY_JSON),
                                        Gson().toJson(currentCurrencyItem)
                                    )?.apply()
                                break
                            }
                        }
                        FlyAkeedApp.getInstance()?.saveLoggedUser(loggedUser)
                        // Reloads the user from preferences after saving, so the in-memory copy
                        // matches what was stored.
                        loggedUser = PreferencesUtil.getInstance(this@SearchFlightActivity).loggedUser

                        //Update corporate selections
                        if (isUpdateCostCenters && corpSelected != null) {
                            if (userProfile.data.corp_accounts != null && userProfile.data.corp_accounts.isNotEmpty()) {
                                // Keeps the same company by matching corp_id against the refreshed
                                // list. If no account matches, the previous corpSelected object
                                // stays selected.
                                userProfile.data.corp_accounts
                                    .firstOrNull { it.corp_id == corpSelected?.corp_id }?.let {
                                        corpSelected = it
                                    }
                            }
                            // The purpose dialog opens whenever a company was selected, even if
                            // the refreshed list lacked it.
                            displayCorporatePurposeOfTravelDialog(corpSelected?.business_purpose_type)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                val errorMsg = SystemLib.generateFailureErrorMessage(
                    t,
                    getString(R.string.unstable_conn),
                    getString(R.string.unable_to_process_request),
                    "MoreFragment"
                )
                // Failures are only logged. The screen keeps the profile it already had.
                Logging.e("UserProfile", errorMsg)
            }
        })
    }

    /**
     * Set company and purpose of travel info from [companySelected]
     *
     * @param companySelected company info to display
     */
    private fun setCorporateSelectedDetails(companySelected: UserProfile.CorpAccount?) {
        if (companySelected == null)
            return

        findViewById<TextView>(R.id.tvwCompanySelected).text = companySelected.commercial_name

        if (!TextUtils.isEmpty(companySelected.logo))
            Picasso.get().load(companySelected.logo).into(findViewById<ImageView>(R.id.imgCorporateLogo))
        else
            findViewById<ImageView>(R.id.imgCorporateLogo).visibility = View.GONE

        if (companySelected.business_purpose_type != null && companySelected.business_purpose_type.isNotEmpty()) {
            // The purpose resets to the first entry each time company details are shown, replacing
            // any earlier purpose choice.
            purposeSelected = companySelected.business_purpose_type[0]
            findViewById<TextView>(R.id.tvwPurposeSelected).text = purposeSelected?.name
            findViewById<RelativeLayout>(R.id.relPurposeOfTravel).visibility = View.VISIBLE
            // Clears any handler left by a previously shown company, so a company with a single
            // purpose is not left opening the cost center list.
            findViewById<RelativeLayout>(R.id.relPurposeOfTravel).setOnClickListener(null)

            if (companySelected.business_purpose_type.size == 1) {
                findViewById<ImageView>(R.id.imgPurposeArrow).visibility = View.GONE
            } else if (companySelected.business_purpose_type.size > 1) {
                findViewById<ImageView>(R.id.imgPurposeArrow).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relPurposeOfTravel).setOnClickListener {
                    val openCostCenterListActivity = Intent(this, CostCenterListActivity::class.java)
                    openCostCenterListActivity.putExtra("CORP_SELECTED_ID", companySelected.corp_id)

                    purposeSelected?.let {
                        // The purpose id is added only when a purpose is set. The company id is
                        // always sent.
                        openCostCenterListActivity.putExtra("PURPOSE_SELECTED_ID", it._id)
                    }

                    // The result returns under REQUEST_COST_CENTER_LIST.
                    startActivityForResult(openCostCenterListActivity, REQUEST_COST_CENTER_LIST)
                }
            }
        }
    }


    /**
     * Show or hide the company and purpose UI selections
     *
     * @param isShow boolean flag to show or hide. True means show
     */
    private fun showOrHideCompanyAndPurpose(isShow: Boolean) {
        if (isShow) {
            // Animates the container height from 0 to nBreakdownHeightUI over 300 ms. If
            // nBreakdownHeightUI is still 0, the height does not visibly change.
            val va = ValueAnimator.ofInt(0, nBreakdownHeightUI)
            va.addUpdateListener { animation ->
                val heightUpdate = animation!!.animatedValue as Int
                val layoutParams = findViewById<LinearLayout>(R.id.relBusinessTripSelections).layoutParams
                layoutParams.height = heightUpdate
                findViewById<LinearLayout>(R.id.relBusinessTripSelections).layoutParams = layoutParams
                findViewById<LinearLayout>(R.id.relBusinessTripSelections).requestLayout()
            }

            va.duration = 300
            va.start()
        } else {
            // Reverse of the show animation, collapsing from nBreakdownHeightUI to 0.
            val va = ValueAnimator.ofInt(nBreakdownHeightUI, 0)
            va.addUpdateListener { animation ->

                val heightUpdate = animation!!.animatedValue as Int
                val layoutParams = findViewById<LinearLayout>(R.id.relBusinessTripSelections).layoutParams
                layoutParams.height = heightUpdate
                findViewById<LinearLayout>(R.id.relBusinessTripSelections).layoutParams = layoutParams
                findViewById<LinearLayout>(R.id.relBusinessTripSelections).requestLayout()

            }

            va.duration = 300
            va.start()
        }
    }
}
