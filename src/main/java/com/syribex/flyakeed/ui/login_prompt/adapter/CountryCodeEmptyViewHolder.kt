/*
 * Wraps an inflated ItemCountryCodeEmptyBinding as a RecyclerView row. create inflates it with the
 * parent's context and passes false for attaching, because RecyclerView adds the row itself.
 */
package com.syribex.flyakeed.ui.login_prompt.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.databinding.ItemCountryCodeEmptyBinding

class CountryCodeEmptyViewHolder(
    val binding: ItemCountryCodeEmptyBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): CountryCodeEmptyViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemCountryCodeEmptyBinding.inflate(layoutInflater, parent, false)
            return CountryCodeEmptyViewHolder(binding)
        }
    }

}
