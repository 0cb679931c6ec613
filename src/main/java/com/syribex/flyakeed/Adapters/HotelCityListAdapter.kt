/*
 * A RecyclerView adapter that lists hotel city results as rows showing a city and a country name,
 * and reports a tapped row through a listener. onCreateViewHolder inflates each row and caches its
 * views in the holder. onBindViewHolder reads the app-wide FlyAkeedApp instance to choose theme
 * colours and the display language, then wires the click handler. The list is kept as the same
 * ArrayList reference the caller passed in.
 */
package com.syribex.flyakeed.Adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.HotelsApiModels.HotelsCityResponse
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.enums.AppTheme

class HotelCityListAdapter(private val hotelCityResponseArray: ArrayList<HotelsCityResponse.Data>, private val itemListener: OnItemClickListener) : RecyclerView.Adapter<HotelCityListAdapter.HotelCityListAdapterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotelCityListAdapterViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return HotelCityListAdapterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.dropdown_city_item_layout, parent, false),true)
    }

    override fun getItemCount(): Int {
        return hotelCityResponseArray.size
    }

    override fun onBindViewHolder(holder: HotelCityListAdapterViewHolder, position: Int) {
        val data=hotelCityResponseArray.get(position)

        // Rows are recoloured only for non-default themes; under FLYAKEED the layout's own colours
        // stay.
        if(FlyAkeedApp.instance!!.appColorTheme!==AppTheme.FLYAKEED) {

            // These colour fields are resource ids, handed to resource-based setters.
            holder.relCity.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            holder.imgCityHotels.setImageTint(FlyAkeedApp.instance!!.eighthColor)
            holder.tvwCityName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            holder.tvwCountryName.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
        }

        // The English branch requires an en block, and the !! throws if it is missing.
        if (FlyAkeedApp.instance!!.isEnglish) {
            holder.tvwCityName.text=data!!.en!!.name
            holder.tvwCountryName.text=data!!.en!!.country
        } else {
            // Fall back to the English text when no Arabic one is present
            if (!TextUtils.isEmpty(data!!.ar?.name)) {
                holder.tvwCityName.text = data!!.ar?.name
            } else {
                holder.tvwCityName.text = data!!.en?.name
            }
            // The country falls back on its own, so a row can show an Arabic city beside an
            // English country. isEmpty treats a null ar block and an empty string alike.
            if (!TextUtils.isEmpty(data!!.ar?.country)) {
                holder.tvwCountryName.text = data!!.ar!!.country
            } else {
                holder.tvwCountryName.text = data!!.en!!.country
            }
        }
        // The click handler is rebound on every bind, so a recycled row reports its current item.
        holder.bind(data!!, itemListener)


    }


    class HotelCityListAdapterViewHolder( itemView: View,isItem:Boolean) : RecyclerView.ViewHolder(itemView) {
        internal var tvwCountryName: TextView
        internal var tvwCityName: TextView
        internal var relCity: RelativeLayout
        internal var imgCityHotels: ImageView

        init {

            tvwCountryName = itemView.findViewById<View>(R.id.tvwCountryName) as TextView
            tvwCityName = itemView.findViewById<View>(R.id.tvwCityName) as TextView
            relCity = itemView.findViewById(R.id.relCity) as RelativeLayout
            imgCityHotels = itemView.findViewById<View>(R.id.imgCityHotels) as ImageView

        }

        internal fun bind(item: HotelsCityResponse.Data, itemListener: OnItemClickListener) {


            // adapterPosition is read at tap time and can be -1 (NO_POSITION) while the row is
            // being removed.
            relCity.setOnClickListener { view -> itemListener.onItemClick(item, adapterPosition) }

        }
    }

    interface OnItemClickListener {

        fun onItemClick(item: HotelsCityResponse.Data,pos:Int)
    }
}
