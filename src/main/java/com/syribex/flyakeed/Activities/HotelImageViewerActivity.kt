/*
 * Shows the image strings from the "images" extra in a swipeable pager. The viewer opens at the
 * page given by the "position" extra and keeps a one-based "n/total" counter in step with the
 * selected page.
 */
package com.syribex.flyakeed.Activities

import android.os.Bundle

import androidx.viewpager.widget.ViewPager

import com.syribex.flyakeed.Activities.base.BaseActivity
import com.syribex.flyakeed.R
import com.syribex.flyakeed.databinding.ActivityHotelImageViewerBinding
import com.syribex.flyakeed.ui.hotel_details.HotelImageSlideAdapter

class HotelImageViewerActivity : BaseActivity(), HotelImageSlideAdapter.OnImageClickListener {

    private lateinit var binding: ActivityHotelImageViewerBinding
    /**
     * Read lazily from the launching intent. The !! throws only when the intent or its extras are
     * null; a missing key with extras present yields 0.
     */
    private val position by lazy {
        intent?.extras?.getInt("position")!!
    }

    /**
     * Must be supplied, because the !! throws when extras are null or the list is absent.
     */
    private val images by lazy {
        intent?.extras?.getStringArrayList("images")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHotelImageViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        initViews()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun initViews() {
        val adapter = HotelImageSlideAdapter(this, images, this, true)
        // The counter is one-based; for example, position 2 with 5 images shows "3/5".
        binding.tvwPosition.text = "${position+1}/${images.size}"
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                binding.tvwPosition.text = "${position + 1}/${images.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // Opens at the requested page. The listener above is already registered when this is set.
        binding.viewPager.currentItem = position
        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    override fun onImageClick(position: Int) {

    }
}
