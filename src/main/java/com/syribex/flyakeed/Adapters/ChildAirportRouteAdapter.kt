/*
 * Shows the airports of one parent city in a RecyclerView. Each row shows the airport name, or the
 * address when there is no name, plus the code and full address. A tap reports the parent city,
 * the tapped airport and the row position. insert and remove change the backing list in place and
 * then refresh the views.
 */
package com.syribex.flyakeed.Adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syribex.flyakeed.Comparators.CityComparator
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute

import java.util.Collections
import java.util.Locale

/**
 * airportsFromCity is held by reference, so insert and remove also change the caller's list.
 * parentCityRoute is passed back unchanged with every click.
 */
class ChildAirportRouteAdapter(private val airportsFromCity: ArrayList<CountryRoute>,
                               private val parentCityRoute: CountryRoute,
                               private val itemListener: OnItemClickListener
) :
        RecyclerView.Adapter<ChildAirportRouteAdapter.ChildAirportRouteAdapterViewHolder>() {
    interface OnItemClickListener {
        fun onClickItem(parentRoute: CountryRoute, childRoute: CountryRoute,pos:Int)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildAirportRouteAdapterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.activity_country_airport_search_row,parent,false)
        return ChildAirportRouteAdapterViewHolder(view)
    }

    override fun getItemCount(): Int {
        return airportsFromCity.size
    }

    override fun onBindViewHolder(holder: ChildAirportRouteAdapterViewHolder, position: Int) {
        val item = airportsFromCity[position]


        // TextUtils.isEmpty treats null and "" alike, so either one falls back to address.
        if(!TextUtils.isEmpty(item.airportName) ){
            holder.tvwAirportAndCity.text = item.airportName
        }
        else {
            holder.tvwAirportAndCity.text = item.address
        }




        holder.tvwRouteCode.text = item.code
        holder.tvwCountryName.text = item.fullAddress

        // The listener is set again on each bind, so a recycled row reports its current item and
        // not the one it first showed.
        holder.bind(item,itemListener)
    }

    inner class ChildAirportRouteAdapterViewHolder(itemView : View) :RecyclerView.ViewHolder(itemView){

        var tvwAirportAndCity: TextView
        var tvwCountryName: TextView
        var tvwRouteCode: TextView
        var acitivty_country_airport_search_row : RelativeLayout

        init {
            tvwAirportAndCity = itemView.findViewById<TextView>(R.id.tvwAirportAndCity) as TextView
            acitivty_country_airport_search_row =itemView.findViewById(R.id.acitivty_country_airport_search_row)
            tvwCountryName = itemView.findViewById<TextView>(R.id.tvwCountryName) as TextView
            tvwRouteCode = itemView.findViewById<TextView>(R.id.tvwRouteCode) as TextView
        }

        internal fun bind(item: CountryRoute , itemListener: OnItemClickListener) = with(itemView) {
            acitivty_country_airport_search_row.setOnClickListener {
                // adapterPosition is read at click time, so it reflects inserts or removals made
                // after binding. It can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed.
                itemListener.onClickItem(parentCityRoute,item,adapterPosition)
            }

        }
    }


    fun insert(item : CountryRoute,position: Int) {

        // pos is reset to 0 only when the list is empty and position lies past the end. For
        // example, insert(x, 3) on an empty list adds at 0. For a non-empty list, position must
        // already lie within 0..size.
        var pos = position


        if (airportsFromCity.size == 0 && (position > airportsFromCity.size)) {
            pos = 0
        }
        // The item is added at pos only if no entry with the same code is already present. An item
        // whose code is already in the list is not added again.
        val sameCodeAirports = airportsFromCity.filter { item.code == it.code }

        if (sameCodeAirports.isEmpty()) {
            airportsFromCity.add(pos, item)
            notifyItemInserted(pos)
        }

        // The full refresh runs whether or not the item was added, so every row rebinds even when
        // a duplicate code is skipped.
        notifyDataSetChanged()
    }
    fun remove(country : CountryRoute) {
        // Codes are upper-cased with Locale.ENGLISH, so "jed" matches "JED". The removal below
        // then deletes the first element equal to country itself.
        val sameCodeAirports =  airportsFromCity.filter {
            (country.code.uppercase(Locale.ENGLISH)) == (it.code.uppercase(Locale.ENGLISH))
        }

        if (sameCodeAirports.isNotEmpty()) {
            airportsFromCity.remove(country)
        }
        // Re-sorting after removal puts the list back into CityComparator order.
        Collections.sort(airportsFromCity, CityComparator())
        notifyDataSetChanged()

    }

}
