/*
 * Holder for the show/hide-more button row. create inflates its binding with the parent's context
 * and does not attach it, and the holder adds no binding logic of its own.
 */
package com.syribex.flyakeed.ui.common.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.databinding.ButtonShowHideMoreLayoutBinding

class ButtonShowHideMoreViewHolder(
    val binding: ButtonShowHideMoreLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {


    companion object {
        fun create(parent: ViewGroup): ButtonShowHideMoreViewHolder {
            val binding = ButtonShowHideMoreLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ButtonShowHideMoreViewHolder(binding)
        }
    }
}
