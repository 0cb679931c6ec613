/*
 * Lists countries with flag, name and phone code, reports a tapped row's country to the listener,
 * and filters the rows by a search string. When isCountryOnly is set, rows show the nationality
 * instead of the name (falling back to the name) and hide the phone code. Filtering then searches
 * by nationality as well. The constructor's list is the displayed list and filter changes it in
 * place, rebuilding it from a copy taken once at construction. Each bind also recolours the row
 * from the app-wide FlyAkeedApp settings, unless the theme is FLYAKEED.
 */
package com.syribex.flyakeed.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Models.Country
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setTextColorRes
import java.util.Locale

class CountryPhoneCodeAdapter(private val countryArrayList: ArrayList<Country>,
                              private var isCountryOnly: Boolean,
                              private val listener: OnItemClickListener) : RecyclerView.Adapter<CountryPhoneCodeAdapter.CountryPhoneViewHolder>() {

    var countryArrayListForSearch: ArrayList<Country> = ArrayList()

    init {
        countryArrayListForSearch.addAll(countryArrayList)
    }

    /**
     * Returns the same number as getItemCount, which is the count of rows after the latest filter.
     */
    fun getAdapterItemCount(): Int {
        return countryArrayList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryPhoneViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater!!.inflate(R.layout.activity_country_search_phone_row, parent, false)
        return CountryPhoneViewHolder(view)
    }

    override fun getItemCount(): Int {
        return countryArrayList.size
    }

    override fun onBindViewHolder(holder: CountryPhoneViewHolder, position: Int) {
        val currCountry = countryArrayList[position]

        holder.tvwPhoneCode.text = currCountry.countryPhoneCode
        holder.imgFlagIcon.setImageDrawable(currCountry.drawableIcon)
        // In country-only mode the phone code is hidden and the nationality is preferred. A null
        // nationality falls back to the country name.
        if (isCountryOnly) {
            holder.tvwPhoneCode.visibility = View.GONE
            if (currCountry.nationality != null) {
                holder.tvwCountry.text = currCountry.nationality
            } else {
                holder.tvwCountry.text = currCountry.country
            }
        } else {
            // The phone code is made visible explicitly here, so a recycled row never stays hidden
            // from an earlier bind.
            holder.tvwCountry.text = currCountry.country
            holder.tvwPhoneCode.visibility = View.VISIBLE
        }

        val pref = FlyAkeedApp.instance!!
        // Only themes other than FLYAKEED recolour the row background and text. Under FLYAKEED the
        // colours from the layout are kept.
        if (pref!!.appColorTheme !== AppTheme.FLYAKEED) {
            holder.activity_country_search_phone_row.setBackgroundResource(pref!!.fifthColor)
            holder.tvwCountry.setTextColorRes(pref!!.eighthColor)
            holder.tvwPhoneCode.setTextColorRes(pref!!.eighthColor)
        }


        // The click is rebound on every bind, so a recycled holder reports its current country.
        holder.bind(currCountry, listener)

    }

    inner class CountryPhoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvwCountry: TextView = itemView.findViewById(R.id.tvwCountry)
        var tvwPhoneCode: TextView = itemView.findViewById(R.id.tvwPhoneCode)
        var imgFlagIcon: ImageView = itemView.findViewById(R.id.imgFlagIcon)
        var activity_country_search_phone_row: RelativeLayout = itemView.findViewById(R.id.activity_country_search_phone_row)

        internal fun bind(item: Country, itemListener: OnItemClickListener) = with(itemView) {

            //set up on click...
            setOnClickListener {
                itemListener.onItemClick(item)
            }

        }
    }

    //this is the filter function
    fun filter(charText: String) {
        var charText = charText
        charText = charText.toLowerCase(Locale.ENGLISH)
        // This empties the caller's own list, because the reference was stored without a copy.
        countryArrayList.clear()
        // An empty query restores every country from the copy.
        if (charText.length == 0) {
            countryArrayList!!.addAll(countryArrayListForSearch!!)

        } else {
            for (wp in countryArrayListForSearch!!) {
                // In country-only mode, a country with a nationality is matched on that
                // nationality alone. Any other country is matched on its name or its phone code,
                // so a query typed as digits can find a country by its code. All tests are
                // case-insensitive substring checks with tabs removed.
                if (isCountryOnly && wp.nationality != null) {
                    if (wp.nationality!!.toLowerCase(Locale.ENGLISH).replace("\t", "").contains(charText)) {
                        countryArrayList!!.add(wp)
                    }
                } else {
                    if (wp.country!!.toLowerCase(Locale.ENGLISH).replace("\t", "").contains(charText) ||
                            wp.countryPhoneCode!!.toLowerCase(Locale.ENGLISH).replace("\t", "").contains(charText)) {
                        countryArrayList!!.add(wp)

                    }
                }

            }
        }
        // Any subset of rows may have changed, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        //define a method to all an OnItemClickLinstener
        fun onItemClick(item: Country)
    }

}
