/*
 * Hosts a three-page ViewPager of tutorial layouts through a PagerAdapter that inflates each page
 * when it is needed.
 */
package com.syribex.flyakeed.Activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.syribex.flyakeed.R

/**
 * The flight results tutorial, opened from Help: one page per tutorial layout; Skip closes it.
 */
class TheNewInterfaceActivity : MyMainCompatActivity() {
    private val pages = intArrayOf(R.layout.fragment_tutorial_flights_available_layout,
        R.layout.fragment_tutorial_flights_cheapest_layout, R.layout.fragment_tutorial_fully_booked_layout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial_flights)
        findViewById<ViewPager>(R.id.viewPager).adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            // Each page is inflated without attaching, added to the container by hand, and
            // returned as its own key.
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                LayoutInflater.from(container.context).inflate(pages[position], container, false).also { container.addView(it) }
            // destroyItem removes that same view, and isViewFromObject matches by identity, which
            // works because each page's key is its view.
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        findViewById<Button>(R.id.btnSkipTutorial).setOnClickListener { finish() }
    }
}
