/*
 * Reserves headerOffset pixels above each row the callback marks as a section start, and draws one
 * shared header view into that space. The header is inflated and measured on the first draw, then
 * cached. On each draw its text is set from the callback for a visible child, and it is drawn at
 * that child's top.
 */
package com.syribex.flyakeed.Classes

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.databinding.SectionBinding

/**
 * Draws a header (the section layout) above each row that starts a section; with sticky, the current
 * section's header stays pinned at the top while its rows scroll.
 */
class RecyclerSectionItemDecoration(
    private val headerOffset: Int,
    private val sticky: Boolean,
    private val sectionCallback: SectionCallback
) : RecyclerView.ItemDecoration() {

    /**
     * Both methods take adapter positions; a null header is drawn as empty text.
     */
    interface SectionCallback {
        fun isSection(position: Int): Boolean
        fun getSectionHeader(position: Int): CharSequence?
    }

    private var headerView: View? = null
    private var header: TextView? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // NO_POSITION (-1) also reaches isSection here, so the callback has to accept it.
        if (sectionCallback.isSection(parent.getChildAdapterPosition(view))) outRect.top = headerOffset
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // The header is built once, and its size stays fixed at the list width it had on that
        // first draw.
        if (headerView == null) {
            val binding = SectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            headerView = binding.root
            header = binding.sectionText
            fixLayoutSize(binding.root, parent)
        }
        // Starting from an empty title means the first visible child always gets a header when its
        // title is not empty, even if that row does not start a section; with sticky, this is what
        // pins the current section's header at the top.
        var previousHeader: CharSequence = ""
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val title = sectionCallback.getSectionHeader(position) ?: ""
            // The one view is given this child's title and drawn at once, so each drawn header
            // keeps the text set just before it.
            header!!.text = title
            // Draws at each section start, and wherever the title changes from the last visible
            // child that got a header.
            if (previousHeader != title || sectionCallback.isSection(position)) {
                drawHeader(c, child, headerView!!)
                previousHeader = title
            }
        }
    }

    private fun drawHeader(c: Canvas, child: View, headerView: View) {
        c.save()
        // Sticky clamps the header at the top edge; otherwise it sits one header height above the
        // child and can scroll off. Example: a child top of 30 and a header 48 tall put a sticky
        // header at 0 and a plain one at -18.
        if (sticky) c.translate(0f, maxOf(0, child.top - headerView.height).toFloat())
        else c.translate(0f, (child.top - headerView.height).toFloat())
        headerView.draw(c)
        c.restore()
    }

    /**
     * Measures the header as the list would measure a child, using the full width less padding and
     * an unbounded height, then lays it out at the origin so that draw has a size.
     */
    private fun fixLayoutSize(view: View, parent: ViewGroup) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
