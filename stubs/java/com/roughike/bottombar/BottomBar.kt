// A stand-in for the BottomBar library (com.roughike:bottom-bar), not served here.
package com.roughike.bottombar

import android.content.Context
import android.content.res.XmlResourceParser
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import com.syribex.flyakeed.R

/**
 * A row of tabs read from the XML resource in app:bb_tabXmlResource, each
 * <tab id="@+id/..." icon="@drawable/..." title="@string/..."/> inside <tabs>.
 */
class BottomBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val tabs = ArrayList<BottomBarTab>()
    private var selected = -1
    private var onTabSelectListener: OnTabSelectListener? = null
    private var onTabReselectListener: OnTabReselectListener? = null

    init {
        // Only bb_tabXmlResource is read. The library's other bb_ attributes, such as its tab
        // colors, are ignored here.
        val a = context.obtainStyledAttributes(attrs, R.styleable.BottomBar)
        val tabsRes = a.getResourceId(R.styleable.BottomBar_bb_tabXmlResource, 0)
        a.recycle()
        if (tabsRes != 0) readTabs(resources.getXml(tabsRes))
        if (tabs.isNotEmpty()) selectTabAtPosition(0)
    }

    private fun readTabs(parser: XmlResourceParser) {
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            if (parser.eventType != XmlResourceParser.START_TAG || parser.name != "tab") continue
            val tab = BottomBarTab(context)
            tab.id = parser.getAttributeResourceValue(null, "id", NO_ID)
            val icon = parser.getAttributeResourceValue(null, "icon", 0)
            if (icon != 0) tab.icon.setImageDrawable(ContextCompat.getDrawable(context, icon))
            val title = parser.getAttributeResourceValue(null, "title", 0)
            tab.title.text = if (title != 0) context.getString(title) else parser.getAttributeValue(null, "title")
            val position = tabs.size
            tab.setOnClickListener { selectTabAtPosition(position) }
            tab.isSelected = false
            tabs.add(tab)
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        parser.close()
    }

    fun getTabWithId(@IdRes tabId: Int): BottomBarTab? = tabs.firstOrNull { it.id == tabId }

    /** Selects the tab and tells the select listener, or the reselect listener when it already is selected. */
    fun selectTabAtPosition(position: Int) {
        if (position !in tabs.indices) return
        if (position == selected) {
            onTabReselectListener?.onTabReSelected(tabs[position].id)
            return
        }
        if (selected >= 0) tabs[selected].isSelected = false
        selected = position
        tabs[position].isSelected = true
        onTabSelectListener?.onTabSelected(tabs[position].id)
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener, shouldFireInitially: Boolean) {
        onTabSelectListener = listener
        if (shouldFireInitially && selected >= 0) listener.onTabSelected(tabs[selected].id)
    }

    fun setOnTabReselectListener(listener: OnTabReselectListener) {
        onTabReselectListener = listener
    }
}
