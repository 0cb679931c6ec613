/*
 * Lets the user search hotel cities by typing and returns the chosen city to the caller. Each text
 * change cancels the pending Runnable on the Handler and posts a new one 500 ms later, so only a
 * pause in typing reaches getCityHotels. getCityHotels stores its request in currentCall, and
 * callbacks from any older request are ignored, so only the newest reply fills the list shared
 * with the adapter. Tapping a row sends that city back as JSON under "CITY_RESULT" with RESULT_OK
 * and finishes the activity. The search text is saved in the state bundle, and onCreate runs the
 * search again when it is restored.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.flyakeed.Adapters.HotelCityListAdapter
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.HotelsApiModels.HotelsCityResponse
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setTextColorRes
import com.marshalchen.ultimaterecyclerview.ui.DividerItemDecoration
import kotlinx.android.synthetic.main.activity_hotel_country_search.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HotelCountrySearchActivity : MyMainCompatActivity() {
    /**
     * Passed to the failure-message builder when a request fails.
     */
    val TAG = (HotelCountrySearchActivity::class.java.simpleName)
    lateinit var adapter: HotelCityListAdapter
    lateinit var mLayoutManager: WrapContentLinearLayoutManager
    /**
     * This same list instance is given to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private val hotelCityResponseArrayList = ArrayList<HotelsCityResponse.Data>()
    private var searchText: String? = null
    private var runnable: Runnable? = null
    /**
     * Holds the most recently enqueued request; the callbacks compare against it by identity to
     * drop stale replies.
     */
    private var currentCall: Call<*>? = null
    /**
     * Created on the main thread in onCreate, so posted runnables run on the UI thread.
     */
    lateinit var handler: android.os.Handler
    var loggedUser : LoginOtpResponse.User?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotel_country_search)
        setSupportActionBar(toolbarSearch)
        setAppTheme()
        this.overridePendingTransition(
            R.anim.slide_from_bottom,
            R.anim.no_slide
        )
        mLayoutManager = WrapContentLinearLayoutManager(this@HotelCountrySearchActivity)
        handler = android.os.Handler()
        loggedUser = PreferencesUtil.getInstance(this@HotelCountrySearchActivity).loggedUser
        // Reruns the saved search after recreation; a null or empty saved text leaves the list
        // empty.
        if(savedInstanceState != null){
            searchText = savedInstanceState.getString("STATE_SEARCH_TEXT", "")
            if(!searchText.isNullOrEmpty())
                getCityHotels(searchText)
        }
        // The restored search above is enqueued before this line, but its reply arrives
        // asynchronously, after onCreate has assigned the adapter.
        adapter = HotelCityListAdapter(
            hotelCityResponseArrayList,
            object : HotelCityListAdapter.OnItemClickListener {
                override fun onItemClick(item: HotelsCityResponse.Data, pos: Int) {
                    val intent = Intent()
                    // The caller receives the city as a Gson JSON string and must parse it back
                    // into HotelsCityResponse.Data.
                    intent.putExtra("CITY_RESULT", Gson().toJson(item))
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            })
        initializeUI()
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    private fun initializeUI() {
        btnBack.setOnClickListener { onBackPressed() }
        rvwCities.layoutManager = mLayoutManager
        rvwCities.setHasFixedSize(true)
        rvwCities.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL_LIST))
        rvwCities.adapter = adapter
        txtSearchCity.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                searchText = s.toString()
                // Search only after typing has paused for 500 ms
                if (runnable != null) handler.removeCallbacks(runnable!!)
                // Example: typing "Ri" and then "Riy" within 500 ms removes the first runnable, so
                // only one request, for "Riy", is sent.
                runnable = java.lang.Runnable { getCityHotels(searchText) }
                if (runnable != null) handler.postDelayed(runnable!!, 500)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        txtSearchCity.requestFocus()
        // The search field's text direction follows the app language: RTL when not English, LTR
        // otherwise.
        if (!FlyAkeedApp.instance!!.isEnglish) {
            txtSearchCity.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            txtSearchCity.textDirection = View.TEXT_DIRECTION_LTR
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("STATE_SEARCH_TEXT", searchText)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Overwrites the value read in onCreate with the same key, and may set it to null if the
        // key is absent.
        searchText = savedInstanceState.getString("STATE_SEARCH_TEXT")
    }

    /**
     * On a touch-down outside the focused EditText, clears its focus and hides the keyboard. The
     * event is still passed on to the normal dispatch either way.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focusedView = currentFocus
            if (focusedView is EditText) {
                if (!SystemLib.isPointInsideView(
                        ev.rawX,
                        ev.rawY,
                        focusedView
                    )
                ) {
                    focusedView.clearFocus()
                    FlyAkeedApp.instance!!.hideKeyboard(focusedView)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Plays the reverse of the slide-up entry animation used in onCreate.
     */
    override fun finish() {
        super.finish()
        this.overridePendingTransition(
            R.anim.no_slide,
            R.anim.slide_to_bottom
        )
    }

    /**
     * Shows the loader and enqueues the search. query must be non-null because of the !! below.
     */
    private fun getCityHotels(query: String?) {
        showLoading(true)
        val newCall = FlyAkeedApp.instance!!.hotelsApi.getAllCityHotels(query!!)
        currentCall = newCall
        newCall.enqueue(object : Callback<HotelsCityResponse?> {
            override fun onResponse(call: Call<HotelsCityResponse?>, response: Response<HotelsCityResponse?>) {
                // A reply for any request other than the latest is discarded without touching the
                // loader or the list.
                if (call !== currentCall) return
                showLoading(false)
                val countryResponse = response.body()
                // On a non-successful status or a null body, the loader is hidden and the previous
                // results stay on screen.
                if (response.isSuccessful && countryResponse != null) {
                        hotelCityResponseArrayList.clear()
                        hotelCityResponseArrayList.addAll(countryResponse.data)
                        adapter.notifyDataSetChanged()
                }
            }

            override fun onFailure(call: Call<HotelsCityResponse?>, t: Throwable) {
                if (call !== currentCall) return
                showLoading(false)
                // A network or parse failure keeps the old list and shows a long error snackbar on
                // the root layout.
                SystemLib.showSnackBarError(activity_hotel_country_search, SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG), Snackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * INVISIBLE keeps the list's layout space while loading; the loader is then set to GONE when
     * hidden.
     */
    fun showLoading(isShow: Boolean) {
        if (isShow) {
            rvwCities.visibility = View.INVISIBLE
            relLoading.visibility = View.VISIBLE
        } else {
            relLoading.visibility = View.GONE
            rvwCities.visibility = View.VISIBLE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Returns true for every menu item, so none fall through to default handling.
        return true
    }

    /**
     * The default FLYAKEED theme keeps the layout's colors; any other theme recolors the bar,
     * status bar, backgrounds and text from the app's color resources.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.instance!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.instance!!.statusBarColorRes)
            vwBackground.setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.primaryColorRes))
            activity_hotel_country_search.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            relCardSearchCity.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            txtSearchCity.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.thirtheenthColor))
            txtSearchCity.setHintTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.thirtheenthColor))
            tvwLoading.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            rvwCities.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
        }
    }
}
