/*
 * Shows the legs of a multi-city flight search as RecyclerView rows, each with origin, destination
 * and date. The adapter diffs submitted lists by leg id, then by full equality. Each bind
 * re-applies theme colors, decodes the JSON route strings stored on the leg, and formats its epoch
 * date. Row taps are not handled here: removal, route picking and calendar opening go back through
 * Interaction with the row's current adapter position.
 */
package com.syribex.flyakeed.ui.search_flight.fragments.multi_city

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.data.entities.multi_city.FlightLeg
import com.syribex.flyakeed.databinding.SearchFlightMultiCityRowBinding
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setTextColorRes
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FlightLegListAdapter(private val interaction: Interaction) : ListAdapter<FlightLeg, FlightLegListAdapter.ViewHolder>(ListComparator()) {

    /**
     * Theme read once when the adapter is built and used for the route text colors; the !! throws
     * if the app instance is null.
     */
    private val appColorTheme: AppTheme

    init {
        appColorTheme = FlyAkeedApp.getInstance()!!.appColorTheme
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: SearchFlightMultiCityRowBinding = SearchFlightMultiCityRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let {
            // Holders are never returned to the recycled pool, so texts set for one leg cannot
            // show up on another leg's row, since bind leaves empty routes untouched.
            holder.setIsRecyclable(false)
            holder.bind(it)
        }
    }

    inner class ViewHolder(val binding: SearchFlightMultiCityRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(flightLeg: FlightLeg) {
            setAppTheme(binding)
            // Only the first row gets the colored backdrop. The remove button is hidden for
            // positions 0 and 1 and shown from position 2, so two legs always stay.
            binding.viewBackgroundColor.visibility = if (bindingAdapterPosition == 0) View.VISIBLE else View.GONE
            binding.btnRemove.visibility = if (bindingAdapterPosition <= 1) View.GONE else View.VISIBLE

            // The position is read when the click happens, not at bind time, so it stays correct
            // after rows shift; it may be RecyclerView.NO_POSITION during removal and is passed on
            // as is.
            binding.btnRemove.setOnClickListener {
                interaction.onRemoveItem(bindingAdapterPosition)
            }

            binding.relFrom.setOnClickListener {
                // Mode 1 is sent for the from field, and relTo below sends mode 2.
                interaction.setFlightRoute(1, bindingAdapterPosition)
            }

            binding.relTo.setOnClickListener {
                interaction.setFlightRoute(2, bindingAdapterPosition)
            }

            binding.relDate.setOnClickListener {
                interaction.goToCalendar(flightLeg.flightDate, bindingAdapterPosition)
        }

        val gson = Gson()
        // countryFrom holds a CountryRoute serialized as JSON; an empty string skips this block
        // and keeps the row's existing text and colors.
        if (flightLeg.countryFrom.isNotEmpty()) {
            val routeFrom: CountryRoute = gson.fromJson(flightLeg.countryFrom, CountryRoute::class.java)

            binding.tvwFrom.text = routeFrom.code

            // An is_sub of "0" shows the generic all-airports label instead of the route's
            // address.
            if (routeFrom.is_sub == "0") {
                binding.tvwAirlineFrom.text = binding.tvwAirlineFrom.context.getString(R.string.all_airports)
            } else {
                binding.tvwAirlineFrom.text = routeFrom.address
            }

            binding.tvwAirlineFrom.setTextColorRes(R.color.secondary_text)

            // Non-default themes take the route code color from the app's eighthColor resource.
            if(appColorTheme != AppTheme.FLYAKEED){
                binding.tvwFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            } else {
                binding.tvwFrom.setTextColorRes(R.color.route_selection_text_color)
            }

        }

        if (flightLeg.countryTo.isNotEmpty()) {
            val routeTo: CountryRoute = gson.fromJson(flightLeg.countryTo, CountryRoute::class.java)

            binding.tvwTo.text = routeTo.code

            if (routeTo.is_sub == "0") {
                binding.tvwAirlineTo.text = binding.tvwAirlineTo.context.getString(R.string.all_airports)
            } else {
                binding.tvwAirlineTo.text = routeTo.address
            }

            binding.tvwAirlineTo.setTextColorRes(R.color.secondary_text)

            if(appColorTheme != AppTheme.FLYAKEED){
                binding.tvwTo.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            } else {
                binding.tvwTo.setTextColorRes(R.color.route_selection_text_color)
            }
        }

        val now: Calendar = Calendar.getInstance(Locale.ENGLISH)
        // flightDate is epoch milliseconds; the text becomes the plain day number, a space, and
        // SystemLib's short month name, for example "5" followed by that month name.
        now.time = Date(flightLeg.flightDate)

        val date: String = now.get(Calendar.DAY_OF_MONTH).toString()
        val month: String = SystemLib.getMonthNameShort(now)
        val day: String = SystemLib.getDayName(now)

        binding.tvwDate.text = "$date $month"
        binding.tvwDay.text = day

        }

    }

    /**
     * Callbacks through which the host owns the leg list: it removes legs, picks routes and opens
     * the date picker, then submits a new list.
     */
    interface Interaction {
        fun onRemoveItem(position: Int)

        fun setFlightRoute(mode: Int, position: Int)

        fun goToCalendar(departureTime: Long, position: Int)

    }

    class ListComparator : DiffUtil.ItemCallback<FlightLeg>() {
        override fun areItemsTheSame(
                oldItem: FlightLeg,
                newItem: FlightLeg
        ): Boolean {
            // Identity is the leg id, so an edited leg with the same id is diffed as a change
            // rather than a remove plus insert.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
                oldItem: FlightLeg,
                newItem: FlightLeg
        ): Boolean {
            return oldItem == newItem
        }
    }

    private fun setAppTheme(binding: SearchFlightMultiCityRowBinding) {
        // Under the default FLYAKEED theme nothing is changed, so the inflated layout colors stay
        // as they are.
        val appColorTheme = FlyAkeedApp.getInstance()!!.appColorTheme

        if (appColorTheme != AppTheme.FLYAKEED) {
            // primaryColorRes is resolved to a color int here, while fifthColor is applied as a
            // background resource id.
            binding.viewBackgroundColor.setBackgroundColor(ContextCompat.getColor(binding.root.context , FlyAkeedApp.getInstance()!!.primaryColorRes))
            binding.relFrom.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            binding.relTo.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            binding.tvwFromLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            binding.tvwToLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            binding.relDate.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            binding.tvwDateLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            binding.tvwDate.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            binding.tvwDay.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
        }
    }

}
