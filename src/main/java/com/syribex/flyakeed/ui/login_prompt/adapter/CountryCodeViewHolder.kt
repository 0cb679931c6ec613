/*
 * Binds one CountryCodeData to a row showing its flag, phone code and country name, and reports
 * taps to an Interaction with the row's position and the item. bind looks up the flag drawable by
 * name at run time; create inflates the row from its parent.
 */
package com.syribex.flyakeed.ui.login_prompt.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.databinding.ItemCountryCodeBinding
import com.syribex.flyakeed.ui.login_prompt.model.CountryCodeData
import java.util.Locale

class CountryCodeViewHolder(
    val binding: ItemCountryCodeBinding,
    val interaction: Interaction
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(countryCodeData: CountryCodeData) {
        // The listener is set only when the holder has a position. The lambda reads
        // bindingAdapterPosition again at tap time, so it reports the current position.
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
            binding.root.setOnClickListener {
                interaction.onItemClick(
                    bindingAdapterPosition,
                    countryCodeData
                )
            }


        }
        try {
            // Flag drawables are named after the lowercase country code
            val uri = "@drawable/" + countryCodeData.countryCodeForFlag.lowercase(Locale.ROOT).trim()
            // For a code of "SA ", the name becomes "@drawable/sa". getIdentifier returns 0 when
            // no drawable matches, getDrawable then throws, and the catch clears the flag image.
            val imageResource = binding.imgFlag.context.resources
                .getIdentifier(uri, null, binding.imgFlag.context.packageName)
            binding.imgFlag.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.imgFlag.context,
                    imageResource
                )
            )
        }catch (e:Exception){e.printStackTrace(); binding.imgFlag.setImageDrawable(null)}

        binding.tvwCountryCode.text = countryCodeData.phoneCode
        binding.tvwCountryName.text = countryCodeData.countryName




    }

    companion object {
        fun create(
            parent: ViewGroup, interaction: Interaction
        ): CountryCodeViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemCountryCodeBinding.inflate(layoutInflater, parent, false)
            return CountryCodeViewHolder(binding, interaction)
        }
    }

    interface Interaction {
        fun onItemClick(position: Int, countryCodeData: CountryCodeData)
    }
}
