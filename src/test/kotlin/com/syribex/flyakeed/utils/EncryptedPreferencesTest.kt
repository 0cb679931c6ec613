/*
 * Installs an Android keystore provider before the application exists, then opens
 * EncryptedSharedPreferences twice with the same calls PreferencesUtil uses. The test writes
 * through the first instance and reads through a new one, so the value must survive encryption
 * under the keystore master key.
 */
package com.syribex.flyakeed.utils

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import keystore.AndroidKeyStore
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EncryptedPreferencesTest {

    companion object {
        // Inside the sandbox and before the application is created: where a host installs it.
        @BeforeClass @JvmStatic
        fun installKeyStore() = AndroidKeyStore.install()
    }

    // The calls PreferencesUtil makes to open its store.
    private fun open() = EncryptedSharedPreferences.create(
        "encrypted_prefs",
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        RuntimeEnvironment.getApplication(),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    @Test
    fun storesAndReadsBackAValueThroughTheKeyStore() {
        // commit() writes synchronously, so the value is stored before the second open reads it.
        open().edit().putString("session", "abc").commit()

        // A fresh instance has to get the same master key back from the keystore to decrypt the
        // value.
        assertEquals("abc", open().getString("session", null))
    }
}
