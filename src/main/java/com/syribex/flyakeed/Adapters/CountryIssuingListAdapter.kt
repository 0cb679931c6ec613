/*
 * Shows countries as rows with a flag and a name in a RecyclerView, reports a tapped row's country
 * to the listener, and narrows the rows by a search string. The list passed to the constructor is
 * the list being displayed, and filter changes it in place. A copy of every country, taken once at
 * construction, is what each filter pass rebuilds the displayed list from.
 */
package com.syribex.flyakeed.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.Models.Country
import com.syribex.flyakeed.R
import java.util.Locale

class CountryIssuingListAdapter(private val countryArrayList: ArrayList<Country>,
                                private val listener: OnItemClickListener) : RecyclerView.Adapter<CountryIssuingListAdapter.CountryIssuingViewHolder>() {

    /**
     * Filled once in init and never updated afterwards, so filter can only ever show countries
     * that were in the constructor's list at construction.
     */
    var countryArrayListForSearch: ArrayList<Country> = ArrayList()

    init {
        countryArrayListForSearch.addAll(countryArrayList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryIssuingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater!!.inflate(R.layout.activity_country_search_issuing_row, parent, false)
        return CountryIssuingViewHolder(view)
    }

    override fun getItemCount(): Int {
        return countryArrayList.size
    }

    override fun onBindViewHolder(holder: CountryIssuingViewHolder, position: Int) {
        // position indexes the current, possibly filtered, list rather than the full copy.
        val currCountry = countryArrayList[position]

        holder.imgFlagIcon.setImageDrawable(currCountry.drawableIcon)
        holder.tvwCountry.text = currCountry.country

        // The click listener is set again on every bind, so a recycled row reports the country it
        // now shows and not the one it showed before.
        holder.bind(currCountry,listener)

    }

    inner class CountryIssuingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvwCountry: TextView = itemView.findViewById(R.id.tvwCountry)
        var imgFlagIcon: ImageView = itemView.findViewById(R.id.imgFlagIcon)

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
        // This clears the caller's own list object, because the adapter keeps the reference it was
        // given and does not copy it.
        countryArrayList.clear()
        // An empty query restores every country from the copy.
        if (charText.length == 0) {
            countryArrayList!!.addAll(countryArrayListForSearch!!)

        } else {
            for (wp in countryArrayListForSearch!!) {
                // The match is a case-insensitive substring test on the name with tabs removed, so
                // the query "ger" matches "Germany". Tabs in the query itself are kept.
                if (wp.country!!.toLowerCase(Locale.ENGLISH).replace("\t", "").contains(charText)) {
                    countryArrayList!!.add(wp)

                }
            }
        }
        // A full refresh is used because any row may have appeared or disappeared.
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        //define a method to all an OnItemClickLinstener
        fun onItemClick(item: Country)
    }

}
