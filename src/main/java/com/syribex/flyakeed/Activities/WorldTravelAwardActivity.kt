/*
 * Shows a numbered two-item nomination list, a close button, and a vote button that opens an
 * external page through any app handling ACTION_VIEW. The base context is wrapped by LocaleManager
 * so strings follow the chosen language. The screen slides up on entry and back down on finish.
 */
package com.syribex.flyakeed.Activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.R
import com.syribex.flyakeed.databinding.ActivityWorldTravelAwardBinding

class WorldTravelAwardActivity : AppCompatActivity() {
    lateinit var binding: ActivityWorldTravelAwardBinding

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        binding = ActivityWorldTravelAwardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        // Numbering is prepended in code, so the string resources hold only the nomination text.
        binding.tvwNominationOne.text = "1. ${getString(R.string.saudi_arabia_leading_online_travel_agency)}"
        binding.tvwNominationTwo.text = "2. ${getString(R.string.saudi_arabia_leading_travel_management_company)}"
        binding.btnClose.setOnClickListener {
            onBackPressed()
        }
        binding.btnVoteForFlyAkeed.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data =
                Uri.parse("https://promo.travelapp.example/world-travel-awards-2022")
            startActivity(browserIntent)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }
}
