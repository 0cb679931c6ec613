package com.syribex.flyakeed.utils

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import keystore.AndroidKeyStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EncryptedPreferencesTest {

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
        AndroidKeyStore.install()
        open().edit().putString("session", "abc").commit()

        assertEquals("abc", open().getString("session", null))
    }
}
