/*
 * Shows CountryCodeData items in a RecyclerView and diffs list updates with ListComparator. Every
 * row is a CountryCodeViewHolder with this adapter as its callback. Each tap travels from the
 * holder to this adapter and then to the caller's Interaction, carrying the position and the item.
 */
package com.syribex.flyakeed.ui.login_prompt.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.ui.login_prompt.model.CountryCodeData
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.show

class CountryCodeListAdapter (private val interaction: Interaction): ListAdapter<CountryCodeData, RecyclerView.ViewHolder>(

    ListComparator()
),CountryCodeViewHolder.Interaction{
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return CountryCodeViewHolder.create(parent,this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CountryCodeViewHolder) {
            getItem(position).let { circular ->
                if (circular != null) {
                    holder.bind(circular)
                    // Only the last row hides its divider. The show branch matters because a
                    // recycled holder may still have a divider hidden from an earlier last
                    // position. With 5 items, only position 4 hides it.
                    if(position == currentList.size - 1) holder.binding.divider.hide() else holder.binding.divider.show()
                }
            }
        }
    }

    override fun onItemClick(position: Int, countryCodeData: CountryCodeData) {
        interaction.onItemClick(position,countryCodeData)
    }

    interface Interaction {
        fun onItemClick(position: Int, countryCodeData: CountryCodeData)
    }

    class ListComparator : DiffUtil.ItemCallback<CountryCodeData>() {
        override fun areItemsTheSame(oldItem: CountryCodeData, newItem: CountryCodeData): Boolean {
            // Rows are matched by phoneCode, so two entries that share a code count as the same
            // item when diffing.
            return oldItem.phoneCode == newItem.phoneCode
        }

        override fun areContentsTheSame(oldItem: CountryCodeData, newItem: CountryCodeData): Boolean {
            return oldItem == newItem
        }
    }
}
