package com.syribex.flyakeed.ui.search_flight

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.syribex.flyakeed.ApiModels.FlightList2
import com.syribex.flyakeed.ApiModels.FlightLists
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.R
import com.syribex.flyakeed.databinding.ActivitySearchFlightBinding
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Call

@AndroidEntryPoint
class SearchFlightActivity : BackHelperActivity() {
    private lateinit var binding: ActivitySearchFlightBinding

    lateinit var extras: Bundle
    var purposeSelected: UserProfile.PurposeType? = null
    private var isEconomy: Boolean = false
    private var isBusiness: Boolean = false
    private var isFirstClass: Boolean = false
    var getNewFlightList:Call<FlightList2>? = null
    var getOldFlightList:Call<FlightLists>? = null
    var getSettings:Call<SettingsResponse>? = null
    lateinit var tripType: String
    var strAirlineIataForChangeReq: String = ""
    private var isAutoFlightSearch = false
    private var isFlightSearchDataPrefilled = false
    val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Actions are matched against string resources, so the senders must use the same
            // resource values.
            if (intent.action == getString(R.string.RECEIVER_CLOSE_APP)) {
                finish()
            }else if (intent.action == getString(R.string.RECEIVER_RESTART_APP
                )) {
                LocaleManager.restartAppAfterChangeLanguage(binding.root.context)
            }
        }
    }

    val passengerOnClick = View.OnClickListener { }

    var settingsResponse:SettingsResponse? = null

    private fun getDataParamsFromIntent(intent: Intent) {
            val extras = intent.extras
            extras?.let {
                // The flag is set only on the waitlist path, so later intents re-run the prefill
                // unless that path was taken.
                if (!isFlightSearchDataPrefilled) {
                    isAutoFlightSearch = it.getBoolean("IS_AUTO_SEARCH", false)
                    prefillFlightSearchData(it)
                    // A NOTIF_ID of 0 or less means no notification to cancel.
                    val n = it.getInt("NOTIF_ID",0)
                    if(n>0) {
                        val notificationManager =
                            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.cancel(n)
                    }
                    // The finish actions are sent after prefilling, so screens listening for them
                    // can close and this search is left on top.
                    sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_OUTBOUND)))
                    sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_INBOUND)))
                    sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_SELECT_PASSENGERS)))
                    sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_BOOK_CONFIRM)))
                    if(isAutoFlightSearch){
                        searchFlights()
                    }else if(isRedirectToWaitlistPage){
                        isFlightSearchDataPrefilled=true
                    }
                }
            }
    }

    private fun getCabinSelected(): String {
        // When several cabin flags are set, economy wins over business, then first class. With
        // none set, the result is an empty string.
        return if(isEconomy){
            "E"
        }else if(isBusiness){
            "B"
        }else if(isFirstClass){
            "F"
        }else{
            ""
        }
    }

    private var isRedirectToWaitlistPage:Boolean = false

    override fun attachBaseContext(base: Context) {
        // The locale is applied to the base context before super, so resources load in the chosen
        // language.
        super.attachBaseContext(LocaleManager.setLocale(base))
    }
}
