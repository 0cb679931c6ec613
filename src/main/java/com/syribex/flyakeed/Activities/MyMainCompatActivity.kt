package com.syribex.flyakeed.Activities

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.syribex.flyakeed.Classes.LocaleManager

/**
 * Base of the screens that play their own transitions: it only applies the chosen language.
 */
abstract class MyMainCompatActivity : AppCompatActivity() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }
}
