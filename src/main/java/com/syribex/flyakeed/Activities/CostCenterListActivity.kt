/*
 * Lets the user pick a business purpose (cost center) of one corporate account and hands it back
 * to the caller as JSON under the result extra "COST_CENTER_SELECTED". The corp id and current
 * purpose id arrive as intent extras and are matched against the stored logged-in user.
 * getCostCentersByCorpSelected then rebuilds one shared list, which the adapter, the
 * section-header decoration and the search filter all read. On start and on pull-to-refresh,
 * getUserProfile fetches the profile, stores it, finds the corp again, rebuilds the list and
 * re-applies the current search text.
 */
package com.syribex.flyakeed.Activities

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.syribex.flyakeed.Adapters.CostCenterListAdapter
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import java.util.Locale
import kotlinx.android.synthetic.main.activity_cost_center_list.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CostCenterListActivity : AppCompatActivity() {
    private val TAG = "CostCenterListActivity"
    /**
     * Filled from the intent extras; an empty string means no corp or purpose was passed, and then
     * the list stays empty.
     */
    private var strCorpIdSelected = ""
    private var strCostCenterIdSelected = ""
    /**
     * The corp account and purpose found by id in the logged-in user's profile; both stay null
     * when no id matches.
     */
    var corpSelected: UserProfile.CorpAccount? = null
    var purposeSelected: UserProfile.PurposeType? = null
    private val gson = Gson()
    /**
     * The same instance is handed to the adapter and to getSectionCallback, so it is always
     * cleared and refilled in place and never replaced; both then see each rebuild.
     */
    private val costCenterArrayList = ArrayList<UserProfile.PurposeType>()
    private var adapter: CostCenterListAdapter? = null
    var loggedUser: LoginOtpResponse.User? = null
    var headersDecor: RecyclerSectionItemDecoration? = null
    lateinit var mLayoutManager: WrapContentLinearLayoutManager

    /**
     * Wraps the base context with the locale from LocaleManager before any resources are loaded,
     * so strings and layouts use the app's chosen language.
     */
    override fun attachBaseContext(base: Context) {
        val locale = LocaleManager.setLocale(base)
        super.attachBaseContext(locale)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cost_center_list)

        val toolbar = findViewById(R.id.toolbarCostCenter) as Toolbar
        setSupportActionBar(toolbar)
        // Must run after setSupportActionBar, because setAppTheme reads supportActionBar with a
        // non-null assertion.
        setAppTheme()

        // Entry animation; finish plays the matching slide back down.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        loggedUser = PreferencesUtil.getInstance(this@CostCenterListActivity).getLoggedUser()
        if(intent.extras != null) {
            // getString falls back to "", so the assertion only fails when the extras themselves
            // are gone; loggedUser is asserted non-null once a corp id is present.
            strCorpIdSelected = intent.extras?.getString("CORP_SELECTED_ID", "")!!
            strCostCenterIdSelected = intent.extras?.getString("PURPOSE_SELECTED_ID", "")!!
            if (!TextUtils.isEmpty(strCorpIdSelected)) {
                if (loggedUser!!.userProfile.data.corp_accounts != null) {
                    corpSelected = loggedUser!!.userProfile.data.corp_accounts!!.find {
                        it.corp_id == strCorpIdSelected
                    }
                    if (corpSelected != null) {
                        purposeSelected = corpSelected!!.business_purpose_type?.find {
                            it._id == strCostCenterIdSelected
                        }
                    }

                    // Fills the list before the adapter exists, so the first layout already shows
                    // the stored profile's entries while the network refresh runs.
                    getCostCentersByCorpSelected()
                }
            }
        }
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }

        mLayoutManager = WrapContentLinearLayoutManager(this)
        // Tapping an entry ends the activity with RESULT_OK and the tapped item serialized by
        // Gson; the caller parses it back.
        adapter = CostCenterListAdapter(costCenterArrayList, object : CostCenterListAdapter.OnItemClickListener {
            override fun onItemClick(item: UserProfile.PurposeType, v: View) {
                val resultIntent = Intent()
                resultIntent.putExtra("COST_CENTER_SELECTED", gson.toJson(item))
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        })

        rvwCostCenters.layoutManager = mLayoutManager
        rvwCostCenters.setHasFixedSize(true)
        rvwCostCenters.adapter = adapter
        // The decoration takes a callback over the shared list, so section headers follow each
        // in-place rebuild.
        headersDecor = RecyclerSectionItemDecoration(resources.getDimensionPixelSize(R.dimen.recycler_section_header_height),
            true, getSectionCallback(costCenterArrayList))
        rvwCostCenters.addItemDecoration(headersDecor!!)

        txtSearchCostCenter.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Filters on every keystroke through the adapter; getUserProfile calls filter again
            // with the current text after a reload.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter?.filter(s.toString())
            }
        })

        //pull to reload
        swipeCostCenterList.setColorSchemeColors(ContextCompat.getColor(this@CostCenterListActivity, R.color.colorPrimary),
                                                        ContextCompat.getColor(this@CostCenterListActivity, R.color.colorAccent),
                                                        ContextCompat.getColor(this@CostCenterListActivity, R.color.colorTertiary))
        swipeCostCenterList.setOnRefreshListener { getCostCenters()}
        // Triggers the network reload right away; it does nothing when the user is not logged in.
        getCostCenters()
    }

    private fun getCostCenters(){
        val pref = PreferencesUtil.getInstance(this@CostCenterListActivity)
        if(pref.isUserLogged){
            getUserProfile()
        }
    }

    /**
     * Plays the exit slide on every finish, including the one after an item is picked.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    /**
     * Rebuilds the displayed list from corpSelected; the list is cleared first, so repeated calls
     * never pile up entries. Sorting and moving the default entry change corpSelected's own
     * business_purpose_type list in place.
     */
    private fun getCostCentersByCorpSelected(){
        costCenterArrayList.clear()
        if(corpSelected?.business_purpose_type != null && !corpSelected?.business_purpose_type.isNullOrEmpty()){
            //sort
            if(corpSelected?.business_purpose_type?.size!! > 1){
                corpSelected?.business_purpose_type?.sortBy { it.name }
            }
            //put default option first
            corpSelected?.business_purpose_type?.find {
                // An entry with id "0", when present, is moved to the front; the sorted list is
                // then copied into the displayed list. For names "C", "A" and "B" (id "0"),
                // sorting gives A, B, C and this step gives B, A, C.
                it._id == "0"
            }?.run {
                corpSelected?.business_purpose_type?.removeAll { it._id == "0" }
                corpSelected?.business_purpose_type?.add(0, this)
            }
            // addAll copies references, so the isSelected flag set below on the corp's entry also
            // shows in the displayed list.
            costCenterArrayList.addAll(corpSelected!!.business_purpose_type!!)

            // Matching is by _id, so after a reload this still marks the right entry even though
            // purposeSelected holds an object from the older profile.
            if(purposeSelected != null){
                corpSelected?.business_purpose_type?.find {
                    it._id == purposeSelected?._id
                }?.run {
                    isSelected = true
                }
            }
        }

        // Saved recent ids are turned into copies placed at the top under the recent header. For
        // saved ids ["b2", "businessTrip"] and a list [id "0", a1, b2], the result is [b2 copy,
        // "0" copy, "0", a1, b2]. Ids with no match are skipped, and a repeated id gives repeated
        // copies.
        val savedRecentCostCenters = PreferencesUtil.getInstance(this@CostCenterListActivity).savedRecentCostCenters
        if(savedRecentCostCenters != null && savedRecentCostCenters.isNotEmpty() && costCenterArrayList.size > 0){
            val lstRecent = ArrayList<UserProfile.PurposeType>()
            savedRecentCostCenters.forEach {
                // The saved key "businessTrip" (any case) maps to the default entry with id "0",
                // or to an entry whose id is that key.
                if(it.equals("businessTrip", true)){
                    costCenterArrayList.find { cc ->
                        cc._id == "0" || cc._id.equals("businessTrip", true)
                    }?.run {
                        // A new object is built so that setting the recent header does not change
                        // the original entry further down. isSelected is copied after marking, so
                        // the copy shows the current selection.
                        val itemRecent = UserProfile().PurposeType()
                        itemRecent._id = this._id
                        itemRecent.name = this.name
                        itemRecent.name_ar = this.name_ar
                        itemRecent.purposeType = this.purposeType
                        itemRecent.headerSectionName = getString(R.string.recent_cost_centers)
                        itemRecent.isSelected = this.isSelected
                        lstRecent.add(itemRecent)
                    }
                }else{
                    costCenterArrayList.find { cc ->
                        cc._id == it
                    }?.run {
                        val itemRecent = UserProfile().PurposeType()
                        itemRecent._id = this._id
                        itemRecent.name = this.name
                        itemRecent.name_ar = this.name_ar
                        itemRecent.purposeType = this.purposeType
                        itemRecent.headerSectionName = getString(R.string.recent_cost_centers)
                        itemRecent.isSelected = this.isSelected
                        lstRecent.add(itemRecent)
                    }
                }
            }
            // Recent copies go in front in the order they were saved.
            costCenterArrayList.addAll(0, lstRecent)
        }
    }

    /**
     * On a touch-down outside the focused text field, focus is cleared and the keyboard hidden.
     * The event is always passed to super, so the touch still reaches its target view.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && MotionEvent.ACTION_DOWN == ev.action) {
            val currentView = currentFocus
            if (currentView is EditText) {
                if (!SystemLib.isPointInsideView(ev.rawX, ev.rawY, currentView)) {
                    currentView.clearFocus()
                    FlyAkeedApp.getInstance()!!.hideKeyboard(currentView)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun getUserProfile(){
        // The refresh indicator is turned off in both onResponse and onFailure, whatever the
        // outcome.
        swipeCostCenterList.isRefreshing = true
       val callReq = FlyAkeedApp.getInstance()!!.api.getUserProfile(FlyAkeedApp.getInstance()!!.defaultLang)
       callReq.enqueue(object: Callback<UserProfile> {
           override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
               val userProfile = response.body()
               if(response.isSuccessful && userProfile != null){
                   // Sets the card whose credit_cardid equals default_cc as defaultCreditCard and
                   // stops at the first match; if none matches, it stays unset.
                   for (item in userProfile.data.cc_list){
                       if (userProfile.data.default_cc != null && userProfile.data.default_cc == item.credit_cardid){
                           userProfile.data.defaultCreditCard = item
                           break
                       }

                   }
                   val pref = PreferencesUtil.getInstance(this@CostCenterListActivity)
                   if(pref.isUserLogged) {
                       //replace profile data
                       loggedUser?.userProfile = userProfile
                       val editor = pref.encryptedSharedPreferences.edit()
                       // Stores the first currency whose code equals the profile currency in upper
                       // case (for example "usd" matches "USD"); if none matches, the stored
                       // currency is left as it was.
                       for (i in 0 until SystemLib.lstCurrencies.size) {
                           if (SystemLib.lstCurrencies[i]?.code == userProfile.data.currency.toUpperCase(Locale.ENGLISH)) {
                               editor.putString(getString(R.string.PREF_CURRENCY_JSON), Gson().toJson(SystemLib.lstCurrencies[i])).apply()
                               break
                           }
                       }

                       // The profile is saved and then read back, so corpSelected is then resolved
                       // from the stored copy. If corp_accounts is null, the previous corpSelected
                       // is kept.
                       FlyAkeedApp.getInstance()!!.saveLoggedUser(loggedUser!!)
                       loggedUser = PreferencesUtil.getInstance(this@CostCenterListActivity).getLoggedUser()
                       if(!TextUtils.isEmpty(strCorpIdSelected)){
                           if (loggedUser!!.userProfile.data.corp_accounts != null) {
                               corpSelected = loggedUser!!.userProfile.data.corp_accounts!!.find {
                                   it.corp_id == strCorpIdSelected
                               }
                           }
                       }
                       getCostCentersByCorpSelected()
                       // The adapter gets its own copy of the rebuilt list as its search source,
                       // so its filtering then draws on the fresh entries.
                       adapter?.costCenterSearchList = ArrayList(costCenterArrayList)
                       adapter?.filter(txtSearchCostCenter.text.toString())
                   }
               }

               swipeCostCenterList.isRefreshing = false
           }

           override fun onFailure(call: Call<UserProfile>, t: Throwable) {
               swipeCostCenterList.isRefreshing = false
               val errorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn),getString(R.string.unable_to_process_request), "MoreFragment")
               Logging.e("UserProfile", errorMessage)
           }

       })
    }

    /**
     * Headers come from each item's getHeaderName. Position 0 always starts a section, and a later
     * position starts one when its header differs from the item before it. Negative positions
     * return false or an empty header.
     */
    fun getSectionCallback(list: ArrayList<UserProfile.PurposeType>): RecyclerSectionItemDecoration.SectionCallback {
        return object: RecyclerSectionItemDecoration.SectionCallback {
            override fun isSection(position: Int): Boolean {
                if(position < 0) return false
                return position == 0 ||
                        list[position].getHeaderName(this@CostCenterListActivity) != list[position - 1].getHeaderName(this@CostCenterListActivity)
            }

            override fun getSectionHeader(position: Int): CharSequence {
                if(position < 0) return ""
                return list[position].getHeaderName(this@CostCenterListActivity)
            }
        }
    }

    /**
     * Only themes other than FLYAKEED change colors; in that case the action bar, status bar,
     * search box, search container and list take the colors set on FlyAkeedApp.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            // change App color according to theme
            val actionBar = supportActionBar!!

            actionBar.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)

            relSearchCostCenter.setBackgroundTint(FlyAkeedApp.getInstance()!!.primaryColorRes)
            rvwCostCenters.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            relSearchContainer.setBackgroundResource(FlyAkeedApp.getInstance()!!.twelfthColor)
            txtSearchCostCenter.setTextColor(ContextCompat.getColor(this,FlyAkeedApp.getInstance()!!.thirtheenthColor))
            txtSearchCostCenter.setHintTextColor(ContextCompat.getColor(this,FlyAkeedApp.getInstance()!!.thirtheenthColor))
        }
    }
}
