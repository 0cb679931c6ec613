/*
 * Shows the paging footer for the booking history list, with a progress bar while a page is
 * loading and an error text plus retry button otherwise. Tapping retry calls the lambda passed to
 * the constructor, so the owner decides what retrying means.
 */
package com.syribex.flyakeed.ui.history_booking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.databinding.LoadStateFooterBinding

class HistoryBookingLoadStateAdapter(private val retry: () -> Unit) : LoadStateAdapter<HistoryBookingLoadStateAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        holder.bind(loadState, retry)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        val binding = LoadStateFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: LoadStateFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(loadState: LoadState, retry: () -> Unit) {

            // LoadStateAdapter by default shows a footer item only for Loading or Error, so the
            // "not Loading" case below is in practice the error case.
            binding.progressBar.isVisible = loadState is LoadState.Loading
            binding.buttonRetry.isVisible = loadState !is LoadState.Loading
            binding.textViewError.isVisible = loadState !is LoadState.Loading
            // The listener is set again on every bind because holders are recycled, and it always
            // calls the adapter-wide retry lambda.
            binding.buttonRetry.setOnClickListener {
                retry.invoke()
            }
        }
    }
}
