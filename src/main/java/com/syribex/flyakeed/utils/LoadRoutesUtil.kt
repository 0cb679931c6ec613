/*
 * Builds the app's in-memory and Realm lists of airports and cities, and also loads airline names
 * and excluded airport codes. loadRoutes parses the bundled routes.json and attaches each city's
 * airports to that city. It drops cities that only repeat their single airport, tags each route
 * with a section letter and number, removes excluded codes, and then replaces every CountryRoute
 * row in Realm. Section tags only appear if loadSectionIndexingMap ran first, and exclusions only
 * apply if getExcludedAirports' callback has already filled the code list. A single instance is
 * shared through getInstance.
 */
package com.syribex.flyakeed.utils

import android.content.Context
import android.text.TextUtils

import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.AirlineListResponse
import com.syribex.flyakeed.ApiModels.CountryRoutes
import com.syribex.flyakeed.ApiModels.ExcludeAirportsResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Comparators.RouteCodeComparator
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.RealmModels.CountryRoute

import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.Locale

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadRoutesUtil private constructor(private val context: Context) {

    /**
     * Maps each letter to its 1-based position in the alphabet. It stays empty until
     * loadSectionIndexingMap runs, and while empty loadRoutes tags nothing.
     */
    val hmSectionIndexing = HashMap<String, Int>()
    /**
     * Rebuilt by each loadRoutes call: all airport entries first, then the city entries that
     * survive pruning.
     */
    val allRoutesList = ArrayList<CountryRoute>()
    /**
     * Keyed by airline code, in the order the English file's keys are iterated.
     */
    val hmBookableAirlines = LinkedHashMap<String, AirlineListResponse.Data>()
    @get:JvmName("getExcludedAirportCodeList")
    val excludedAirportCodeList = ArrayList<String>()

    fun loadRoutes() {
        val gson = Gson()
        Logging.e("LoadRoutes", "Loading routes started..")

        try {
            val `is`: InputStream = context.getAssets().open("routes.json")

            val size: Int = `is`.available()

            val buffer = ByteArray(size)

            `is`.read(buffer)

            `is`.close()

            val jsonString = String(buffer, StandardCharsets.UTF_8)
            // The trim strips leading and trailing whitespace and control characters. A null parse
            // result falls through to empty lists below.
            val countryRoutes: CountryRoutes? = gson.fromJson<CountryRoutes>(jsonString.trim { it <= ' ' }, CountryRoutes::class.java)

            // The elvis operator returns the parsed list itself, so these sorts reorder
            // countryRoutes.data and city_list in place, and the filters below see them sorted.
            val refinedAirportList: ArrayList<CountryRoute> = countryRoutes?.data ?: ArrayList()
            Collections.sort(refinedAirportList, RouteCodeComparator())

            val cityList: ArrayList<CountryRoute> = countryRoutes?.city_list ?: ArrayList()
            Collections.sort(cityList, RouteCodeComparator())

            allRoutesList.clear()

            // This is taken from data before any city pruning: entries with city_id "0" and is_sub
            // "1".
            val primaryCityList = countryRoutes?.data?.filter { TextUtils.equals(it.city_id,"0") && TextUtils.equals(it.is_sub, "1")}
            val cityListFilter = countryRoutes?.city_list?.size ?: 0
            if (cityListFilter > 0) {
                val removeCityList = ArrayList<CountryRoute>()
                countryRoutes?.city_list?.forEach { cityObj ->

                    val cityAirports: List<CountryRoute>? = countryRoutes?.data?.filter {
                        // An airport belongs to a city when city_id matches and city_code equals
                        // the city's code ignoring case, e.g. city_code "jed" matches code "JED".
                        // The English locale keeps uppercasing independent of the device locale.
                        TextUtils.equals(
                            it.city_id,
                            cityObj.city_id
                        ) && TextUtils.equals(
                            it.city_code.uppercase(Locale.ENGLISH),
                            cityObj.code.uppercase(Locale.ENGLISH)
                        )
                    }

                    if (cityAirports?.isNotEmpty() == true) {

                        Collections.sort(cityAirports, RouteCodeComparator())

                        cityObj.cityAirports.clear()
                        cityObj.cityAirports.addAll(cityAirports)

                        // A city whose only airport has the same code as the city is dropped as
                        // redundant. Removals are collected and applied after the loop so
                        // city_list is not changed while it is being iterated.
                        if (cityObj.cityAirports.size==1 && cityObj.cityAirports.any { TextUtils.equals(it.code, cityObj.code)} )
                            removeCityList.add(cityObj)

                    }
                }

                countryRoutes?.city_list?.removeAll(removeCityList)
            }

            allRoutesList.addAll(countryRoutes?.data ?: ArrayList())
            allRoutesList.addAll(countryRoutes?.city_list ?: ArrayList())
            val mergeList = ArrayList<CountryRoute>()
            mergeList.addAll(primaryCityList ?: ArrayList())
            mergeList.addAll(countryRoutes?.city_list ?: ArrayList())
            Collections.sort(mergeList, RouteCodeComparator())

            // Each route whose code starts with a section letter, ignoring case, gets that letter
            // and its number, e.g. "jed" gets J and 10. Codes that start with anything else keep
            // their existing values.
            for ((section, i) in hmSectionIndexing) {
                allRoutesList.filter { it.code.startsWith(section, true) }
                        .forEach {
                            it.sectionIndex = i
                            it.sectionLetter = section
                        }
            }

            //Remove excluded airport codes from routes list
            allRoutesList
                .removeAll { excludedAirportCodeList.contains(it.code) }

        } catch (e: Exception) {
            // Errors are logged and not rethrown, so the Realm write below still runs with
            // whatever allRoutesList holds at that moment, which may be empty or partial.
            e.fillInStackTrace()
            Logging.e("LoadRoutes",e.message, e)
        }

        val realmLib = RealmLib(context)
        // Deleting every CountryRoute row before inserting in the same transaction makes Realm
        // mirror allRoutesList exactly.
        realmLib.realm.beginTransaction()
        realmLib.realm.delete(CountryRoute::class.java)
        realmLib.realm.insertOrUpdate(allRoutesList)
        realmLib.realm.commitTransaction()
        Logging.e("LoadRoutes", "Loading routes done..")
    }

    fun loadAirlineJsonList() {
        var jsonEnString: String = ""
        var jsonArString: String = ""
        // If either asset fails to open or read, its string is left unset and the JSONObject parse
        // below throws, which is caught and logged.
        try {
            val `is_en`: InputStream = context.getAssets().open("en_airline.json")
            val `is_ar`: InputStream = context.getAssets().open("ar_airline.json")

            val sizeEn: Int = `is_en`.available()
            val sizeAr: Int = `is_ar`.available()

            val bufferEn = ByteArray(sizeEn)
            val bufferAr = ByteArray(sizeAr)

            `is_en`.read(bufferEn)
            `is_en`.close()

            `is_ar`.read(bufferAr)
            `is_ar`.close()

            jsonEnString = String(bufferEn, StandardCharsets.UTF_8)
            jsonArString = String(bufferAr, StandardCharsets.UTF_8)
        } catch (exception: IOException) {
            exception.printStackTrace()
        }

        try {

            val jsonObjectEn = JSONObject(jsonEnString.trim { it <= ' ' })
            val jsonObjectAr = JSONObject(jsonArString.trim { it <= ' ' })

            val jsonEnKeys = jsonObjectEn.keys()

            hmBookableAirlines.clear()

            // The English keys drive the loop. If the Arabic file lacks a key, getString throws,
            // the loop stops, and only the entries added before that remain.
            while (jsonEnKeys.hasNext()) {
                val key = jsonEnKeys.next()
                val valEn = jsonObjectEn.getString(key)
                val valAr = jsonObjectAr.getString(key)

                // Data is an inner class, so it needs an outer AirlineListResponse instance.
                val data = AirlineListResponse().Data()
                data.code = key
                data.name = valEn
                data.name_ar = valAr

                hmBookableAirlines[key] = data
            }
        } catch (t: Exception) {
            Logging.e("error parsing", t.toString())
        }

    }

    fun loadSectionIndexingMap() {
        hmSectionIndexing.clear()
        // This must run before loadRoutes for routes to get section tags.
        hmSectionIndexing["A"] = 1
        hmSectionIndexing["B"] = 2
        hmSectionIndexing["C"] = 3
        hmSectionIndexing["D"] = 4
        hmSectionIndexing["E"] = 5
        hmSectionIndexing["F"] = 6
        hmSectionIndexing["G"] = 7
        hmSectionIndexing["H"] = 8
        hmSectionIndexing["I"] = 9
        hmSectionIndexing["J"] = 10
        hmSectionIndexing["K"] = 11
        hmSectionIndexing["L"] = 12
        hmSectionIndexing["M"] = 13
        hmSectionIndexing["N"] = 14
        hmSectionIndexing["O"] = 15
        hmSectionIndexing["P"] = 16
        hmSectionIndexing["Q"] = 17
        hmSectionIndexing["R"] = 18
        hmSectionIndexing["S"] = 19
        hmSectionIndexing["T"] = 20
        hmSectionIndexing["U"] = 21
        hmSectionIndexing["V"] = 22
        hmSectionIndexing["W"] = 23
        hmSectionIndexing["X"] = 24
        hmSectionIndexing["Y"] = 25
        hmSectionIndexing["Z"] = 26
    }

    fun getExcludedAirports() {

        // The request is asynchronous, so this returns before any codes arrive.
        FlyAkeedApp.instance!!.api.getExcludedAirports()
            .enqueue(object : Callback<ExcludeAirportsResponse> {
                override fun onResponse(
                    call: Call<ExcludeAirportsResponse>,
                    response: Response<ExcludeAirportsResponse>
                ) {

                    val getExcludedAirportsResponse = response.body()
                    // On an unsuccessful or bodiless response, only a log line is written and the
                    // excluded list keeps its earlier contents.
                    if (!response.isSuccessful || getExcludedAirportsResponse == null) {
                        try {
                            val errors = response.errorBody()?.string()
                            if (!TextUtils.isEmpty(errors)) {
                                Logging.e("getExcludedAirportsCall", errors ?: "")
                            } else {
                                Logging.e(
                                    "getExcludedAirportsCall",
                                    "Failed to get excluded airports"
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // An empty list from the server also leaves the previous exclusions in
                        // place.
                        if (getExcludedAirportsResponse.data.isNotEmpty()) {
                            excludedAirportCodeList.clear()
                            excludedAirportCodeList.addAll(getExcludedAirportsResponse.data)

                            // This prunes only the in-memory list. Realm keeps what loadRoutes
                            // last wrote until loadRoutes runs again.
                            if (allRoutesList.isNotEmpty()) {
                                //Remove excluded airport codes from routes list
                                allRoutesList
                                    .removeAll { excludedAirportCodeList.contains(it.code) }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ExcludeAirportsResponse>, t: Throwable) {
                    Logging.e("getExcludedAirportsCall", t.message, t)
                }
            })
    }

    companion object {
        @Volatile
        private var INSTANCE: LoadRoutesUtil? = null

        fun getInstance(context: Context): LoadRoutesUtil{
            // The double-checked lock with @Volatile creates at most one instance across threads.
            // The context from the first call is kept, and contexts passed later are ignored.
            return INSTANCE ?: synchronized(this){
                INSTANCE ?: LoadRoutesUtil(context).also { INSTANCE = it }
            }
        }
    }
}
