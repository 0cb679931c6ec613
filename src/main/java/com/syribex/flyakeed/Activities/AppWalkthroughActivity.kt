package com.syribex.flyakeed.Activities

import android.os.Bundle
import com.syribex.flyakeed.R

/**
 * The app walkthrough animation, opened from Help; a tap closes it.
 */
class AppWalkthroughActivity : MyMainCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_walkthrough)
        findViewById<android.view.View>(R.id.animation_view).setOnClickListener { finish() }
    }
}
