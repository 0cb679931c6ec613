/*
 * Stores a language code in private shared preferences and builds contexts whose configuration
 * uses it. setNewLocale saves and then applies the code, while setLocale reads the saved one, "en"
 * when none is stored. Both return a new context that the caller has to use in place of the one it
 * passed. Applying also changes the process-wide default Locale and the passed context's own
 * resources.
 */
package com.syribex.flyakeed.Classes

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/** Keeps the language the user chose and applies it to each context the app attaches. */
object LocaleManager {
    private const val LANGUAGE_KEY = "language_key"
    private const val DEFAULT_LANGUAGE = "en"

    fun setLocale(context: Context): Context = updateResources(context, getLanguage(context))

    fun setNewLocale(context: Context, language: String): Context {
        // commit writes synchronously, so the choice is already stored when
        // restartAppAfterChangeLanguage follows.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(LANGUAGE_KEY, language).commit()
        return updateResources(context, language)
    }

    fun getLanguage(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(LANGUAGE_KEY, DEFAULT_LANGUAGE) ?: DEFAULT_LANGUAGE

    /**
     * Returns the first entry of the configuration's locale list, which the platform offers from
     * API 24.
     */
    fun getLocale(resources: Resources): Locale = resources.configuration.locales[0]

    /** Starts the app afresh from its launcher activity, so every screen is rebuilt in the new language. */
    fun restartAppAfterChangeLanguage(context: Context) {
        // Does nothing when the package has no launch intent.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // NEW_TASK with CLEAR_TASK ends the current task's activities before the launcher activity
        // starts again.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    private const val PREFS = "locale_prefs"

    private fun updateResources(context: Context, language: String): Context {
        // The code is used as given, so only a language is set, never a region.
        val locale = Locale(language)
        // Changes the JVM default, so all later locale-dependent formatting in the process uses
        // this language.
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        // Switches between right-to-left and left-to-right layout to match the language.
        config.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        return context.createConfigurationContext(config)
    }
}
