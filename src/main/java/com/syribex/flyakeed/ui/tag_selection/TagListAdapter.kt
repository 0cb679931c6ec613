/*
 * Shows Tag items in a RecyclerView as rows displaying each tag's name, and passes a tapped row's
 * tag to the supplied Interaction.
 */
package com.syribex.flyakeed.ui.tag_selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.databinding.MembershipItemLayoutRowBinding

class TagListAdapter(
    private val interaction: Interaction

): ListAdapter<Tag, TagListAdapter.ViewHolder>(ListComparator()) {


    class ListComparator : DiffUtil.ItemCallback<Tag>() {
        override fun areItemsTheSame(
            oldItem: Tag,
            newItem: Tag
        ): Boolean {
            // Rows are matched by _id, so a tag whose _id stays the same but whose name changes is
            // rebound in place rather than removed and reinserted.
            return oldItem._id == newItem._id
        }

        override fun areContentsTheSame(
            oldItem: Tag,
            newItem: Tag
        ): Boolean {
            // Relies on Tag's own equals to decide whether a matched row needs rebinding.
            return oldItem == newItem
        }
    }

    interface Interaction {
        fun onItemClick(
            tag: Tag
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return ViewHolder(
            MembershipItemLayoutRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),

        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            holder.bind(item)
        }
    }

    inner class ViewHolder(
        val binding:         MembershipItemLayoutRowBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(
            tag: Tag
        ){
            binding.tvwMemName.text = tag.name
            // The listener is set again on each bind, so a recycled row reports its current tag,
            // not the one it showed before.
            binding.relativeLayoutMain.setOnClickListener {
                interaction.onItemClick(tag)
            }
        }
    }
}
