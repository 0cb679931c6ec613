/*
 * Reads the merged manifest through the package manager. It checks that exactly one launcher entry
 * exists, an alias whose target is the splash screen, with the PIFIcon component disabled. It also
 * checks that the FileProvider covers every folder the code shares files from.
 */
package com.syribex.flyakeed

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.content.FileProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ManifestTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun launcherOpensTheSplashThroughTheDefaultIconOnly() {
        val launcher = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0)
        // Only DefaultIcon may answer the launcher intent; any second enabled launcher entry would
        // make this list comparison fail.
        assertEquals(listOf("com.syribex.flyakeed.DefaultIcon"), launcher.map { it.activityInfo.name })
        // targetActivity is set only on an activity-alias, and it names the real activity the
        // alias opens.
        assertEquals("com.syribex.flyakeed.ui.splash_screen.SplashScreenActivity", launcher[0].activityInfo.targetActivity)
        // MATCH_DISABLED_COMPONENTS is needed to find a disabled component, so the lookup works
        // whatever the component's state.
        val pif = app.packageManager.getActivityInfo(ComponentName(app, "com.syribex.flyakeed.PIFIcon"), PackageManager.MATCH_DISABLED_COMPONENTS)
        assertEquals(false, pif.enabled)
    }

    @Test
    fun fileProviderSharesEveryFolderTheCodeHandsOut() {
        // camera shots and voice notes (external files), picked documents (cache), chat voice notes (files), picked PDFs (storage)
        val files = listOf(
            File(app.getExternalFilesDir(null), "User images/a.png"),
            File(app.getExternalFilesDir(null), "Voice notes/FA_voice_1"),
            File(app.cacheDir, "documents/b.pdf"),
            File(app.filesDir, "Pictures/AUD_1.mp4"),
            File(Environment.getExternalStorageDirectory(), "Download/c.pdf"))
        for (file in files) {
            // getUriForFile throws IllegalArgumentException when no path in the provider's
            // configuration contains the file, so each file proves its folder is declared.
            val uri = FileProvider.getUriForFile(app, "com.syribex.flyakeed.provider", file)
            // The URI's last segment is the file name, for example a.png for the first file.
            assertEquals(file.name, uri.lastPathSegment)
        }
    }
}
