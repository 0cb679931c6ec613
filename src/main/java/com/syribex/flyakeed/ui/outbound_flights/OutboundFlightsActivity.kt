package com.syribex.flyakeed.ui.outbound_flights

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.viewpager.widget.ViewPager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.flyakeed.Adapters.DepartureListAdapter
import com.syribex.flyakeed.Adapters.FlexibleDatePagerAdapter
import com.syribex.flyakeed.ApiModels.FlexibleDateItem
import com.syribex.flyakeed.ApiModels.FlightList2
import com.syribex.flyakeed.ApiModels.FlightLists
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.Socketing.AppSockets
import com.syribex.flyakeed.utils.PreferencesUtil
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Type
import java.util.Calendar
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

/**
 * Hilt needs this annotation so that the viewModels() delegate below can create the Hilt-injected
 * OutboundFlightsViewModel.
 */
@AndroidEntryPoint
class OutboundFlightsActivity : BaseActivity(), FlexibleDatesFragment.OnFragmentInteractionListener {
    private val TAG = "OutboundFlightsActivity"
    private val viewModel: OutboundFlightsViewModel by viewModels()

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    var isAfternoon = false
    var isEvening = false
    var isDawn = false
    var isMorning = false
    var isCheapest = false
    var isAvailable = false
    var isPromo = false

    lateinit var btnFilterDeparture : ImageButton
    lateinit var tvwFlexibleDateLabel : TextView

    var appSetings: SettingsResponse? = null
    private var gson = Gson()

    private var loggedUser: LoginOtpResponse.User? = null

    lateinit var viewPageFlexiDate : ViewPager
    var adapterViewPager : FlexibleDatePagerAdapter? = null

    /**
     * These colours are read once, when the activity is constructed. The !! throws if the
     * application instance is not available at that point.
     */
    private var primaryColorRes = FlyAkeedApp.getInstance()!!.getPrimaryColorRes()
    private var secondaryColorRes = FlyAkeedApp.getInstance()!!.getSecondaryColorRes()
    private var tertiaryColorRes = FlyAkeedApp.getInstance()!!.getTertiaryColorRes()
    private var statusBarColorRes = FlyAkeedApp.getInstance()!!.getStatusBarColorRes()

    lateinit var listAdapter : DepartureListAdapter

    // Filter
    var isFiltered : Boolean = false

    var isChangeRequest : Boolean = false
    var isRecommendedFlightSelected : Boolean = false

    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null

    // Flexible dates of the outbound and inbound legs
    var flexibleDateArrayListOutbound = ArrayList<FlexibleDateItem>()
    var flexibleDateArrayListInbound = ArrayList<FlexibleDateItem>()

    var renderArrayList = arrayListOf<Outbound>()
    var renderAllDirectFlights =  arrayListOf<Outbound>()
    var renderAllNonDirectFlights = arrayListOf<Outbound>()

    // datas
    private var calendarDeparture : Calendar? = null

    private var hmAirlines= LinkedHashMap<String, String>()

    private var newflightlist : FlightList2? = null
    private var oldFlightlist : FlightLists? = null

    var nDefaultMinPrice = 0.0
    private var nDefaultMaxPrice = 0.0
    var nSelectedMinPrice = 0.0
    var nSelectedMaxPrice = 0.0

    private val unavailableFlights = arrayListOf<Outbound>()
    private val cheapestFlights = arrayListOf<Outbound>()
    private val availableFlights = arrayListOf<Outbound>()
    private val promotionFlights = arrayListOf<Outbound>()

    private var hasAllAirports = false
    private var hasNonStop = false
    private var hasOneStop = false
    private var hasTwoOrMoreStops = false

    private var isAirlinesChanged = false
    private var isStopsChanged = false
    private var isDayChanged = false
    private var isPriceRangeEdited = false
    private var isStatusChanged = false
    private var isSortChanged = false
    private var isDurationEdited = false

    private var strSelectedAirlinesFilter = ""
    private var strCompanyName = ""
    private var toCityName = ""

    private var nDawnFlights = 0
    private var nMorningFlights = 0
    private var nAfternoonFlights = 0
    private var nEveningFlights = 0

    private var strDefaultMinDuration = ""
    private var strDefaultMaxDuration = ""
    var strSelectedMinDuration = ""
    var strSelectedMaxDuration = ""

    private var isRoundTrip = false
    private var isNewCreated = false

    private var nSortSelected = 0

    var isChangeDep = false
    var isWaiting = false

    private var isShowFlexibleDates = false

    private var strSelectedDepartureDate : String = ""

    var getOldFlightList: Call<FlightLists>? = null
    var getNewFlightList: Call<FlightList2>? = null
    var getCalendarPrices: Call<ResponseBody>? = null

    // size values
    private var nFlexibleDateUIHeight = 0
    private var nLoadingUIHeight = 0
    private var nButtonUnavailableNextUIHeight = 0

    private var mLayoutManager : WrapContentLinearLayoutManager? = null
    private var smoothScroller: LinearSmoothScroller? = null

    private var strAirlineIataForChangeRequest = ""

    // Recommended flights
    private var strDepFlightNoRecommend = ""
    private var strRetFlightNoRecommend = ""

    private var flightType = ""

    // Handles finishing the screen, refreshed inbound flexible dates and purpose-of-travel updates
    internal var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // Each action string is resolved from resources on every broadcast, so the sender must
            // use the same resource strings for these branches to match.
            if (action == getString(R.string.RECEIVER_FINISH_OUTBOUND)) {
                finish()
            } else if (action == getString(R.string.RECEIVER_REFRESH_FLEXI_DATES)) {

                val it = intent.extras
                if (it != null) {

                    // The extra is a JSON array of FlexibleDateItem. A missing or blank value
                    // leaves the current inbound dates as they are.
                    val strInboundDates = it.getString("INBOUND_FLEXI_DATE", "")
                    if (!strInboundDates.isNullOrBlank()) {
                        // A TypeToken is needed because the element type of a generic list is
                        // erased at runtime, so Gson could not know it from the class alone.
                        val listType: Type = object : TypeToken<List<FlexibleDateItem?>?>() {}.type
                        val mFlexibleDates: ArrayList<FlexibleDateItem> = gson.fromJson(strInboundDates, listType)
                        // An empty array is ignored rather than clearing the inbound dates. The
                        // flight lists are only reloaded when the inbound dates were actually
                        // replaced.
                        if (mFlexibleDates.isNotEmpty()) {
                            flexibleDateArrayListInbound.clear()
                            flexibleDateArrayListInbound.addAll(mFlexibleDates)

                            loadDirectAndNonDirectFlights()
                        }
                    }
                }

            } else if (TextUtils.equals(action, AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION)
                && PreferencesUtil.getInstance(context).isUserLogged()) {
                // Purpose-of-travel updates are only handled for a logged-in user. Only an event
                // whose session_id equals the stored session triggers a policy fetch.
                val data = intent.getStringExtra("data")
                val sessionId = PreferencesUtil.getInstance(context).getSessionId()

                // A payload that is not a JSON object, or that has no session_id, is silently
                // ignored.
                try {
                    val objData = JSONObject(data)
                    val strSession = objData.getString("session_id")
                    if (TextUtils.equals(strSession, sessionId)) {

                        getPurposeOfTravelPolicies(strSession)
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }

    /**
     * Wrapping the base context makes the resources and strings of this screen follow the app's
     * chosen locale instead of the system one.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    /**
     * These request codes must stay distinct from each other so that returned results can be told
     * apart.
     */
    companion object {
        const val REQUEST_CHANGE_ARRIVAL = 888
        const val REQUEST_DEPARTURE_FAIR_FAMILY = 333
        private const val REQUEST_FILTER = 332
        const val REQUEST_RETURN_FAIR_FAMILY = 334
    }
}
