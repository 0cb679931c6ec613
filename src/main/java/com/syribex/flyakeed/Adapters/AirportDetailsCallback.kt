/*
 * Fills two TextViews with airport names fetched over Retrofit, using the two airport codes it was
 * built with as keys into the response. On success it parses the body as JSON and reads data, then
 * the entry for each code, then the entry for the app's defaultLang, then its name. On transport
 * failure it shows the raw codes instead. Parse errors are only logged against the adapter's TAG.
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

class AirportDetailsCallback(
        private val segmentFrom: String,
        private val segmentTo: String,
        private val tvwFrom: TextView,
        private val tvwTo: TextView,
        private val returnListAdapter: ReturnListAdapter
) : Callback<ResponseBody?> {

    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        // A response with an error HTTP status does nothing here, so both views keep their
        // previous text.
        if (response.isSuccessful()) {
            try {
                val responseBody = response.body()

                val jsonObject = JSONObject(responseBody!!.string())
                val airportsData = jsonObject.getJSONObject("data")
                // Any missing key (code, language or name) throws JSONException, which the catch
                // below logs; the views are then left unchanged.
                val fromName = airportsData.getJSONObject(segmentFrom).getJSONObject(FlyAkeedApp.getInstance()!!.defaultLang).getString("name")
                val toName = airportsData.getJSONObject(segmentTo).getJSONObject(FlyAkeedApp.getInstance()!!.defaultLang).getString("name")

                tvwFrom.text = fromName
                tvwTo.text = toName

            } catch (e: Exception) {
                e.printStackTrace()
                Logging.e(returnListAdapter.TAG, "onResponse: ", e)
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        Logging.e(returnListAdapter.TAG, "onFailure: ", t)
        tvwFrom.text = segmentFrom
        tvwTo.text = segmentTo
    }
}
