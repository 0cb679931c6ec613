/*
 * Inflates generated view bindings under the app theme on Robolectric and renders one screen to a
 * PNG. Inflating each binding also binds its views, so a layout that lacks a view the binding
 * expects, or has it as another type, fails the first test. The second test measures and lays out
 * the buy-miles screen at a fixed device size, then draws it into a bitmap written under
 * target/screenshots.
 */
package com.syribex.flyakeed.databinding

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.syribex.flyakeed.R
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {

    /**
     * A getter, so each access wraps the application in AppTheme anew. Theme attributes the
     * layouts use then resolve without starting an activity.
     */
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun bindingsFindTheirViewsInTheirLayouts() {
        // Each entry is a binding's static inflate(LayoutInflater), which inflates the layout and
        // binds all its views in one call.
        val inflates = listOf<(LayoutInflater) -> ViewBinding>(
            ActivityAboutBinding::inflate,
            ActivityTransactionDetailsBinding::inflate,
            LoginPromptDropDownBinding::inflate,
            FragmentHistoryFlightsBinding::inflate,
            ActivityBuyAkeedMilesBinding::inflate,
            ActivityHistoryBookingsBinding::inflate,
            MainNavigationDrawerBinding::inflate,
            ActivityHotelDetailsContentBinding::inflate,
            VerificationCodeDialogBinding::inflate,
            AppWalkthroughBinding::inflate,
            ButtonAvailableSeatBinding::inflate,
        )
        for (inflate in inflates) {
            // bind() throws when a view is missing or of another type
            inflate(inflater)
        }
        // Checks that the ticket layout nested inside the included content layout is actually
        // attached to a parent, not just found.
        val transaction = ActivityTransactionDetailsBinding.inflate(inflater)
        assertTrue(transaction.transactionDetailsContent.indiTicket1.root.parent != null)
    }

    /**
     * NATIVE graphics mode makes drawing real. The qualifiers give a 360 by 640 dp screen at
     * xhdpi, which is 720 by 1280 pixels, the size the root is measured to.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun drawsAScreen() {
        val root = ActivityBuyAkeedMilesBinding.inflate(inflater).root
        val metrics = root.resources.displayMetrics
        // EXACTLY specs force the root to the full screen size, whatever its layout params ask
        // for.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY),
        )
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        // The bitmap takes the laid-out size, so the layout call above must come first. Width and
        // height are zero before it.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the test's working directory, and missing parent folders are
        // created first.
        val file = File("target/screenshots/activity_buy_akeed_miles.png")
        file.parentFile!!.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect. The only check is that some bytes
        // were written.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(file.length() > 0)
    }
}
