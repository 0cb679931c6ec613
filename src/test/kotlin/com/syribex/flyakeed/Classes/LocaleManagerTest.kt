/*
 * Switches the app's language to Arabic and checks that the choice is stored and applied to a
 * wrapped context, while price formatting stays English.
 */
package com.syribex.flyakeed.Classes

import com.syribex.flyakeed.utils.toPriceFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocaleManagerTest {

    @Test
    fun theChosenLanguageIsKeptAndAppliedToNewContexts() {
        val app = RuntimeEnvironment.getApplication()
        val before = java.util.Locale.getDefault()
        // English is the language before any choice is stored.
        assertEquals("en", LocaleManager.getLanguage(app))

        LocaleManager.setNewLocale(app, "ar")
        // setLocale returns a new context whose resources carry the stored language; the app
        // itself is not changed.
        val wrapped = LocaleManager.setLocale(app)

        assertEquals("ar", LocaleManager.getLanguage(app))
        assertEquals("ar", LocaleManager.getLocale(wrapped.resources).language)
        // Prices keep English digits and grouping whatever the language.
        assertEquals("1,234,567.50", 1234567.5.toPriceFormat())
        assertEquals("0.00", 0.toPriceFormat())
        // Restores the JVM default locale saved at the start, for the tests that run after this
        // one.
        java.util.Locale.setDefault(before)
    }
}
