/*
 * Drives a RecyclerView of airport and city routes for the country search screen, with a
 * current-location button row at the top when no query is typed. The shown list countryArrayList
 * is rebuilt by insert, remove and filter from separate sources: countryArrayListForSearch holds
 * the searchable routes, while recentsArrayList and nearestsArrayList hold the routes shown before
 * any search. Cities with airports get a nested ChildAirportRouteAdapter whose clicks are
 * forwarded to the same OnItemClickListener with parent and child positions. insert and remove end
 * with notifyDataSetChanged, but filter does not call it and only returns the new row count.
 */
package com.syribex.flyakeed.Adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Comparators.CityComparator
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.ui.country_search.CountrySearchActivity
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.enums.AppTheme
import java.util.Collections
import java.util.Locale

/**
 * mContext supplies the location header text and row labels; itemListener receives route taps and
 * currentLocationOnClickListener receives taps on the location button row.
 */
class CountryListAdapter(
        private val mContext: Context,
        itemArrayList: ArrayList<CountryRoute>,
        private val itemListener: OnItemClickListener,
        private val currentLocationOnClickListener: View.OnClickListener
) : RecyclerView.Adapter<CountryListAdapter.CountryList2ViewHolder>() {
    /**
     * Rows actually shown. It is the same list object passed in as itemArrayList, not a copy, so
     * insert, remove and filter also change the caller's list.
     */
    var countryArrayList: ArrayList<CountryRoute>
    /**
     * Search source: a separate list filled with the initial items, so clearing countryArrayList
     * in filter does not lose the routes that can be searched.
     */
    var countryArrayListForSearch: ArrayList<CountryRoute>
    /**
     * Routes whose sectionIndex is R.string.recent_dest, collected by insert; together with
     * nearestsArrayList they make up the unfiltered view.
     */
    var recentsArrayList = ArrayList<CountryRoute>()
    /**
     * Routes whose sectionIndex is R.string.nearest_airports, collected by insert and shown before
     * the recents.
     */
    var nearestsArrayList = ArrayList<CountryRoute>()

    val realmLib: RealmLib
    /**
     * Shared by every nested airport RecyclerView so child row views can be recycled across
     * different city rows.
     */
    val viewPool = RecyclerView.RecycledViewPool()
    /**
     * Set by filter: true while a non-empty query is applied, false after an empty query restores
     * the sections.
     */
    var isFiltered: Boolean = false
    var parentRoute: CountryRoute? = null

    val gson: Gson


    interface OnItemClickListener {
        /**
         * childRoute is null when the row itself was tapped, and posOfChild is then 0.
         */
        fun onClickItem(parentRoute: CountryRoute, childRoute: CountryRoute?, posOfParent: Int, posOfChild: Int)
    }

    init {
        this.countryArrayList = itemArrayList
        countryArrayListForSearch = ArrayList()
        countryArrayListForSearch.addAll(itemArrayList)

        this.realmLib = RealmLib(mContext)
        gson = Gson()
    }

    // View types: 1 = route row, 2 = current location row
    override fun getItemViewType(position: Int): Int {
        // The type follows the route's isCurrentLocationButton flag, which insert and filter set
        // on the header route they create.
        return if (countryArrayList[position].isCurrentLocationButton) {
            2
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryList2ViewHolder {

        // Both layouts are inflated on every call; only the one matching viewType is passed to the
        // holder.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_country_search_row, parent, false)

        val view2 = LayoutInflater.from(parent.context).inflate(R.layout.activity_country_search_row_loc, parent, false)

        return when (viewType) {
            1 -> CountryList2ViewHolder(view, viewType)
            else -> CountryList2ViewHolder(view2, viewType)
        }

    }

    override fun getItemCount(): Int = countryArrayList.size


    override fun onBindViewHolder(holder: CountryList2ViewHolder, position: Int) {

        if (holder.itemViewType == 1) {

            val route: CountryRoute = countryArrayList[position]
            val cityName = route.address
            val code = route.code
            // Trimming drops leading and trailing characters at or below a space; a null name
            // becomes empty so the isEmpty check below falls back to the city name.
            var airportName = route.airportName?.trim { it <= ' ' }

            if (airportName == null) {
                airportName = ""
            }

            holder.tvwRouteCode?.text = code

            // Set colors
            if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                // Theme colours are only applied for themes other than AppTheme.FLYAKEED; under
                // that theme the layout's own colours stay.
                holder.relAirport?.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                holder.tvwRouteCode?.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                holder.tvwAirportAndCity?.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                holder.tvwCountryName?.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            }

            // City rows with airports show the city name, an all-airports label, and their
            // airports in a nested list beneath.
            if (route.isCityAndHasAirports()) {
                holder.tvwAirportAndCity?.text = cityName
                holder.tvwCountryName?.text = mContext.getString(R.string.all_airports)

                if (route.cityAirports.size > 0) {
                    holder.rvwAirportsOfCity?.visibility = View.VISIBLE

                    val llm = LinearLayoutManager(holder.rvwAirportsOfCity?.context, LinearLayoutManager.VERTICAL, false)


                    holder.rvwAirportsOfCity?.layoutManager = llm

                    // A new child adapter is built on each bind. position is the value captured at
                    // bind time and is passed as posOfParent; after forwarding a click the child
                    // list is redrawn in full.
                    val adapter = ChildAirportRouteAdapter(route.cityAirports, route, object : ChildAirportRouteAdapter.OnItemClickListener {
                        override fun onClickItem(parentRoute: CountryRoute, childRoute: CountryRoute, pos: Int) {
                            itemListener.onClickItem(parentRoute, childRoute, position, pos)
                            holder.rvwAirportsOfCity?.adapter?.apply {
                                notifyDataSetChanged()
                            }
                        }

                    })
                    holder.rvwAirportsOfCity?.adapter = adapter
                    holder.rvwAirportsOfCity?.setRecycledViewPool(viewPool)
                } else {
                    holder.rvwAirportsOfCity?.visibility = View.GONE
                }

            } else {

                // Plain airport rows show the airport name, or the city name when it is empty,
                // with the full address underneath.
                if (!TextUtils.isEmpty(airportName)) {
                    holder.tvwCountryName?.text = airportName
                } else {
                    holder.tvwCountryName?.text = cityName
                }

                holder.tvwAirportAndCity?.text = route.fullAddress

                holder.rvwAirportsOfCity?.visibility = View.GONE
            }

            // Attaches the whole-row click; taps on nested airports go through the child adapter
            // instead.
            holder.bind(route, itemListener)

        } else if (holder.itemViewType == 2) {
            // Set Flyakeed Colors
            if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
                // The location row only gets theme colours here; its click listener is set once in
                // the holder.
                holder.activity_country_search_row_loc?.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                holder.tvwCurrentLocationLabel?.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                holder.imgCurrentLocation?.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            }

        }
    }

    /**
     * Holds the views for either row type: only the fields for nViewType are looked up and the
     * rest stay null, which is why every access in onBindViewHolder uses ?..
     */
    inner class CountryList2ViewHolder(itemView: View, nViewType: Int) : RecyclerView.ViewHolder(itemView) {

        var activity_country_search_row_loc: RelativeLayout? = null
        var relCurrentLocation: RelativeLayout? = null
        var tvwCurrentLocationLabel: TextView? = null
        var imgCurrentLocation: ImageView? = null

        var tvwAirportAndCity: TextView? = null
        var tvwCountryName: TextView? = null
        var tvwRouteCode: TextView? = null
        var rvwAirportsOfCity: RecyclerView? = null
        var relAirport: RelativeLayout? = null

        init {
            when (nViewType) {
                1 -> {

                    tvwAirportAndCity = itemView.findViewById<View>(R.id.tvwAirportAndCity) as TextView?
                    tvwCountryName = itemView.findViewById<View>(R.id.tvwCountryName) as TextView?
                    tvwRouteCode = itemView.findViewById<View>(R.id.tvwRouteCode) as TextView?
                    rvwAirportsOfCity = itemView.findViewById(R.id.rvwAirportsOfCity)

                    relAirport = itemView.findViewById(R.id.relAirport)
                }

                2 -> {
                    activity_country_search_row_loc = itemView.findViewById(R.id.activity_country_search_row_loc)
                    relCurrentLocation = itemView.findViewById(R.id.relCurrentLocation)
                    tvwCurrentLocationLabel = itemView.findViewById(R.id.tvwCurrentLocationLabel)
                    imgCurrentLocation = itemView.findViewById(R.id.imgCurrentLocation)
                    // Wired once at creation rather than in bind, since this row carries no route.
                    relCurrentLocation?.setOnClickListener(currentLocationOnClickListener)
                }
            }

        }

        internal fun bind(item: CountryRoute, itemListener: OnItemClickListener) {

            // Click Item
            relAirport?.setOnClickListener {
                // adapterPosition is read at click time, so it gives the row's current place
                // rather than the position at bind.
                itemListener.onClickItem(item, null, adapterPosition, 0)
            }

        }
    }

    /**
     * Adds a route to the search source and, by its sectionIndex, to recents or nearests, then
     * rebuilds the shown rows as location button, sorted nearests, sorted recents. position only
     * places the route in the search list; when the shown list is empty a positive position is
     * reset to 0. Example: inserting code JED with sectionIndex R.string.recent_dest at position 0
     * into an empty adapter gives rows [location button, JED].
     */
    fun insert(routeToInsert: CountryRoute, position: Int) {

        var position2 = position
        if (countryArrayList.size == 0 && position2 > countryArrayList.size) {
            position2 = 0
        }

        // Each target list skips a route whose code is already present; this comparison is
        // case-sensitive, unlike the checks in remove.
        if (!countryArrayListForSearch.any { TextUtils.equals(routeToInsert.code, it.code) }) {
            countryArrayListForSearch.add(position2, routeToInsert)
        }

        if (!recentsArrayList.any { TextUtils.equals(routeToInsert.code, it.code) }) {
            val sectionIndex = routeToInsert.sectionIndex
            if (sectionIndex != null) {
                if (sectionIndex == R.string.recent_dest) {
                    recentsArrayList.add(routeToInsert)
                }
            }
        }

        if (!nearestsArrayList.any { TextUtils.equals(routeToInsert.code, it.code) }) {
            val sectionIndex = routeToInsert.sectionIndex
            if (sectionIndex != null) {
                if (sectionIndex == R.string.nearest_airports) {
                    nearestsArrayList.add(routeToInsert)
                }
            }
        }

        // The shown list is rebuilt from scratch, so filtered results on screen are replaced by
        // the unfiltered sections.
        countryArrayList.clear()
        Collections.sort(recentsArrayList, CityComparator())
        Collections.sort(nearestsArrayList, CityComparator())

        if (nearestsArrayList.isNotEmpty()) countryArrayList.addAll(nearestsArrayList)
        if (recentsArrayList.isNotEmpty()) countryArrayList.addAll(recentsArrayList)

        // Add the current location row if it is missing
        val nearestHeader = CountryRoute()
        nearestHeader.sectionIndex = R.string.nearest_airports
        nearestHeader.sectionLetter = mContext.getString(R.string.nearest_airports)
        nearestHeader.isCurrentLocationButton = true
        // The header is added only if no row already carries the location flag, keeping a single
        // button at index 0.
        if (!countryArrayList.any { it.isCurrentLocationButton }) {
            countryArrayList.add(0, nearestHeader)
        }


        notifyDataSetChanged()

    }

    /**
     * Drops a route from the search source, the shown rows, nearests and recents. Presence is
     * checked by code ignoring case, while the removal itself uses ArrayList.remove, which matches
     * the passed object by equals. The location button row is skipped by the shown-list check.
     */
    fun remove(routeToRemove: CountryRoute) {

        if (countryArrayListForSearch.any { TextUtils.equals(routeToRemove.code.toUpperCase(Locale.ENGLISH), it.code.toUpperCase(Locale.ENGLISH)) }) {
            countryArrayListForSearch.remove(routeToRemove)
        }
        if (countryArrayList.any { !it.isCurrentLocationButton && TextUtils.equals(routeToRemove.code.toUpperCase(Locale.ENGLISH), it.code.toUpperCase(Locale.ENGLISH)) }) {
            countryArrayList.remove(routeToRemove)
        }

        //Remove from nearest
        if (nearestsArrayList.any { TextUtils.equals(routeToRemove.code.toUpperCase(Locale.ENGLISH), it.code.toUpperCase(Locale.ENGLISH)) }) {
            nearestsArrayList.remove(routeToRemove)
        }

        // Remove from recents
        if (recentsArrayList.any { TextUtils.equals(routeToRemove.code.toUpperCase(Locale.ENGLISH), it.code.toUpperCase(Locale.ENGLISH)) }) {
            recentsArrayList.remove(routeToRemove)
        }
        // Re-sorts the search source with CityComparator after the removal.
        Collections.sort(countryArrayListForSearch, CityComparator())

        Collections.sort(countryArrayListForSearch, CityComparator())


        notifyDataSetChanged()
    }


    /**
     * Rebuilds the shown rows for a query and returns their count. The query is lowercased with
     * the English locale, so matches against the lowercased route fields ignore case.
     */
    fun filter(charText: String): Int {
        countryArrayList.clear()
        val strCharText = charText.toLowerCase(Locale.ENGLISH)

        if (strCharText.isEmpty()) {
            Collections.sort(recentsArrayList, CityComparator())
            Collections.sort(nearestsArrayList, CityComparator())

            // Inserting recents at 0 and then nearests at 0 yields nearests first, then recents,
            // the same order insert builds.
            countryArrayList.addAll(0, recentsArrayList)
            countryArrayList.addAll(0, nearestsArrayList)

            // Add the current location row if it is missing
            val nearestHeader = CountryRoute()
            nearestHeader.sectionIndex = R.string.nearest_airports
            nearestHeader.sectionLetter = mContext.getString(R.string.nearest_airports)
            nearestHeader.isCurrentLocationButton = true
            if (!countryArrayList.any { it.isCurrentLocationButton }) {
                countryArrayList.add(0, nearestHeader)
            }


            isFiltered = false
        } else {
            isFiltered = true

            if (countryArrayList.size == 0) {
                // Exactly three characters are treated as a possible airport code; other lengths
                // go to filterRoutes. The route already chosen on the search screen, countryFrom
                // before countryTo, is passed as the code to leave out of the results.
                if (strCharText.length == 3) {
                    if (CountrySearchActivity.getInstance()?.countryFrom != null) {
                        val cFrom = CountrySearchActivity.getInstance()?.countryFrom!!.code

                        filterRoutesByCodePriority(strCharText, cFrom)
                    } else if (CountrySearchActivity.getInstance()?.countryTo != null) {
                        val cTo = CountrySearchActivity.getInstance()?.countryTo!!.code

                        filterRoutesByCodePriority(strCharText, cTo)
                    } else {
                        filterRoutesByCodePriority(strCharText, "")
                    }

                } else {

                    if (CountrySearchActivity.getInstance()?.countryFrom != null) {

                        val cFrom = CountrySearchActivity.getInstance()?.countryFrom

                        filterRoutes(strCharText, cFrom!!)
                    } else if (CountrySearchActivity.getInstance()?.countryTo != null) {
                        val cTo = CountrySearchActivity.getInstance()?.countryTo

                        filterRoutes(strCharText, cTo!!)
                    } else {
                        filterRoutes(strCharText, null)
                    }
                }
            }
        }
        return countryArrayList.size
    }

    /**
     * Lists routes whose name, address or country (English or Arabic field) starts with the query,
     * then puts the route whose code equals the query at the top. A route with is_sub "0" is
     * preferred for that exact match, with an is_sub "1" route as fallback. Example: query "jed"
     * with countryFrom code "RUH": the JED route moves to index 0 and any RUH route is dropped.
     */
    private fun filterRoutesByCodePriority(strCharText: String, excludeCode: String) {

        // check by code first
        var airportExactCode: CountryRoute? = countryArrayListForSearch.firstOrNull { TextUtils.equals(it.code.toUpperCase(Locale.ENGLISH), strCharText.toUpperCase(Locale.ENGLISH)) && it.is_sub == "0" }

        if (airportExactCode == null)
            airportExactCode = countryArrayListForSearch.firstOrNull { it.code.toUpperCase(Locale.ENGLISH).trim { it <= ' ' } == strCharText.toUpperCase(Locale.ENGLISH) && it.is_sub == "1" }

        val results = ArrayList<CountryRoute>()

        for (route in countryArrayListForSearch) {

            val addBasicSearch = route.name.toLowerCase(Locale.ENGLISH).trim { it <= ' ' }.startsWith(strCharText) || (route.name_ar?.toLowerCase(Locale.ENGLISH)
                    ?: "").trim { it <= ' ' }.startsWith(strCharText) || (route.address?.toLowerCase(Locale.ENGLISH)
                    ?: "").trim { it <= ' ' }.startsWith(strCharText) || (route.address_ar?.toLowerCase(Locale.ENGLISH)
                    ?: "").trim { it <= ' ' }.startsWith(strCharText) || (route.country?.toLowerCase(Locale.ENGLISH)
                    ?: "").trim { it <= ' ' }.startsWith(strCharText) || (route.country_ar?.toLowerCase(Locale.ENGLISH)
                    ?: "").trim { it <= ' ' }.startsWith(strCharText)
            if (addBasicSearch) {
                results.add(route)
            }
        }

        countryArrayList.addAll(results)

        // Move the exact code match to the top
        if (airportExactCode != null) {
            val finalAirportExactCode = airportExactCode
            // Removing every row with the same code before inserting keeps the exact match from
            // appearing twice.
            countryArrayList.removeAll { it -> TextUtils.equals(it.code.toUpperCase(Locale.ENGLISH), finalAirportExactCode.code.toUpperCase(Locale.ENGLISH)) }
            countryArrayList.add(0, airportExactCode)
        }

        // Runs after the exact match is placed, so if the query equals the excluded code the exact
        // match is removed too.
        if (!TextUtils.isEmpty(excludeCode)) {
            countryArrayList.removeAll { it -> TextUtils.equals(excludeCode.toUpperCase(Locale.ENGLISH), it.code.toUpperCase(Locale.ENGLISH)) }
        }

        // Remove non-sub routes that have no city airports
        countryArrayList.removeAll {
            // This also applies to the exact match: an is_sub "0" route with no city airports is
            // dropped even after being moved to the top.
            it.cityAirports.size == 0 && it.is_sub == "0"
        }

    }

    /**
     * Fills the shown list for queries other than three characters, and unlike the code-priority
     * path also matches the code field. Example: "lond" (4 characters) matches fields that start
     * with it; "london" (6 characters) matches fields that contain it anywhere.
     */
    private fun filterRoutes(strCharText: String, excludeCode: CountryRoute?) {
        val results = ArrayList<CountryRoute>()

        if (strCharText.length < 5) {
            results.addAll(countryArrayListForSearch.filter {
                it.name.toLowerCase(Locale.ENGLISH).trim { it <= ' ' }.startsWith(strCharText) || (it.name_ar?.toLowerCase(Locale.ENGLISH).orEmpty()).trim { it <= ' ' }.startsWith(strCharText) || (it.address?.toLowerCase(Locale.ENGLISH).orEmpty()).trim { it <= ' ' }.startsWith(strCharText) || (it.address_ar?.toLowerCase(Locale.ENGLISH).orEmpty()).trim { it <= ' ' }.startsWith(strCharText) || (it.country?.toLowerCase(Locale.ENGLISH).orEmpty()).trim { it <= ' ' }.startsWith(strCharText) || (it.country_ar?.toLowerCase(Locale.ENGLISH).orEmpty()).trim { it <= ' ' }.startsWith(strCharText) || (it.code?.toLowerCase(Locale.ENGLISH).orEmpty()).trim { it <= ' ' }.startsWith(strCharText)
            })
        } else {
            // Basic Search
            results.addAll(countryArrayListForSearch.filter {
                it.name.toLowerCase(Locale.ENGLISH).trim { it <= ' ' }.contains(strCharText) || (it.name_ar?.toLowerCase(Locale.ENGLISH).orEmpty()).trim { it <= ' ' }.contains(strCharText) || (it.address?.toLowerCase(Locale.ENGLISH).orEmpty()).trim { it <= ' ' }.contains(strCharText) || (it.address_ar?.toLowerCase(Locale.ENGLISH).orEmpty()).trim { it <= ' ' }.contains(strCharText) || (it.country?.toLowerCase(Locale.ENGLISH).orEmpty()).trim { it <= ' ' }.contains(strCharText) || (it.country_ar?.toLowerCase(Locale.ENGLISH).orEmpty()).trim { it <= ' ' }.contains(strCharText) || (it.code?.toLowerCase(Locale.ENGLISH).orEmpty()).trim { it <= ' ' }.contains(strCharText)
            })
        }


        // The excluded route is removed by code, ignoring case.
        if (excludeCode != null) {
            results.removeAll { it -> TextUtils.equals(excludeCode.code.toUpperCase(Locale.ENGLISH), it.code.toUpperCase(Locale.ENGLISH)) }
        }

        // Airports already listed under a matched city are then removed as separate rows by
        // airport_id, so they appear only in that city's nested list.
        val citiesWithAirports = ArrayList<CountryRoute>()
        for (route in results) {
            if (route.cityAirports.size > 0) {
                citiesWithAirports.add(route)
            }
        }

        // Remove cities with their airports from filtered
        if (citiesWithAirports.isNotEmpty()) {
            for (cityRoute in citiesWithAirports) {
                for (route in cityRoute.cityAirports) {
                    results.removeAll { it -> TextUtils.equals(it.airport_id, route.airport_id) }
                }

            }
        }

        // Remove non-sub routes that have no city airports
        results.removeAll {
            it.cityAirports.size == 0 && it.is_sub == "0"
        }

        // Appended to countryArrayList, which filter cleared before calling here.
        countryArrayList.addAll(results)
    }
}
