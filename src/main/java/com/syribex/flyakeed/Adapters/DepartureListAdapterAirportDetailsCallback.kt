/*
 * Retrofit callback that replaces two airport codes with city names in two text views. On success
 * it parses the body as JSON and reads data, then the segmentFrom and segmentTo objects, then the
 * language key, then name. The language is the app's default language, or "en" when there is no
 * app instance. On network failure it writes the raw codes instead; only TAG is used from the
 * adapter.
 */
package com.syribex.flyakeed.Adapters

import android.widget.TextView

import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.utils.Logging

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DepartureListAdapterAirportDetailsCallback constructor(
    private val segmentFrom: String, private val segmentTo: String,
    private val tvwFrom: TextView, private val tvwTo: TextView,
    val adapter: DepartureListAdapter
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // A non-2xx response leaves both text views untouched; only onFailure writes the fallback
        // codes.
        if (response.isSuccessful) {

            try {
                // A null body becomes an empty string, which makes JSONObject throw, and the catch
                // below leaves the views unchanged. A missing key makes the name null, which
                // clears that view.
                val data = JSONObject(response.body()?.string() ?: "").optJSONObject("data")
                val from = data?.optJSONObject(segmentFrom)
                val fromDetails = from?.optJSONObject(FlyAkeedApp.instance?.defaultLang ?: "en")
                val to = data?.optJSONObject(segmentTo)
                val toDetails = to?.optJSONObject(FlyAkeedApp.instance?.defaultLang ?: "en")
                val fromCityName = fromDetails?.optString("name")
                val toCityName = toDetails?.optString("name")
                tvwFrom.text = fromCityName
                tvwTo.text = toCityName
            } catch (e: Exception) {
                e.printStackTrace()
                Logging.e(adapter.TAG, "onResponse: ", e)
            }

        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Logging.e(adapter.TAG, "onFailure: ", t)

        tvwFrom.text = segmentFrom
        tvwTo.text = segmentTo
    }
}
