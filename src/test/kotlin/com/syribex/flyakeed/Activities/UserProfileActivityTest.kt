/*
 * Drives the profile screen and the screens it opens under Robolectric against a local
 * FlyAkeedServer started for the class. One test picks a gallery photo through a fake content
 * cursor, accepts the cropper and lets the image loader run until the picture appears. Two tests
 * link another account through the link and verify screens with the code the server mailed, once
 * right and once wrong. After a right link, a fresh OTP login asks which e-mail is primary, and
 * the answer is checked on the stored user and on the server. One test runs offline, editing the
 * stored user directly, to check that the add-e-mail prompt follows it when the screen comes back
 * to the foreground.
 */
package com.syribex.flyakeed.Activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syribex.flyakeed.Activities.UserAccountActivityTest.Companion.serverProfile
import com.syribex.flyakeed.host.signInSara
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.features.feature_login_otp.presentation.VerificationCodeActivity
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.theartofdev.edmodo.cropper.CropImageActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The profile shows the user, takes a new photo, and links another account by its e-mail. */
@RunWith(RobolectricTestRunner::class)
class UserProfileActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    /** The profile as More's profile header opens it. */
    private fun profile(): UserProfileActivity {
        signInSara()
        return open(UserProfileActivity::class.java, Intent(app, UserProfileActivity::class.java)
            .putExtra("TRANSITION_USER_NAME", "Sara Alharbi").putExtra("TRANSITION_USER_CONTACT", "+966 500000001"))
    }

    private fun snackbar(activity: Activity): String? =
        activity.window.decorView.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()

    @Test
    fun aPhotoPickedFromTheGalleryAndCroppedBecomesTheProfilePicture() {
        val profile = profile()
        assertEquals("Sara Alharbi", profile.findViewById<TextView>(R.id.tvwUserFullName)!!.text.toString())
        // The image-read permission is granted beforehand, as for a user who has already allowed
        // it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        profile.findViewById<View>(R.id.fabUpdateUserImage)!!.performClick()
        val choice = ShadowDialog.getLatestDialog() as AlertDialog
        choice.listView.performItemClick(null, 0, 0)

        // the gallery: the user picks a photo it holds
        val asked = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, asked.intent.action)
        val photo = File(app.filesDir, "beach.png")
        // A real 40 by 30 PNG is written so that there is an image file for the path the cursor
        // gives back.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picked = Uri.parse("content://gallery.example/images/7")
        // A query on the picked URI returns one row whose DATA column holds the file path, so the
        // screen resolves the URI to this file.
        shadowOf(app.contentResolver).setCursor(picked, RoboCursor().apply {
            setColumnNames(listOf(MediaStore.Images.Media.DATA))
            setResults(arrayOf(arrayOf<Any>(photo.path)))
        })
        shadowOf(profile).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(picked))

        // the cropper: the user accepts the frame
        val cropAsked = shadowOf(profile).nextStartedActivityForResult
        val crop = open(CropImageActivity::class.java, cropAsked.intent)
        // The cropper's buttons are found by position: the second child of the content root's
        // first view is the button row, and its second button is clicked, so a change to that
        // layout moves what is pressed.
        val buttons = (crop.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(1) as ViewGroup
        (buttons.getChildAt(1) as Button).performClick()
        // The cropper's result goes back by hand, just as the gallery's did on the line above.
        shadowOf(profile).receiveResult(cropAsked.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        // Picasso hands the picture on after its batching delay: the clock runs while it loads
        val picture = profile.findViewById<ImageView>(R.id.imgUser)!!
        // Each pass moves the main looper's clock on by 100 ms and sleeps 50 ms of real time so
        // background loading can progress, up to 100 passes; return@repeat ends only the current
        // pass, and every later pass returns at once.
        repeat(100) {
            if (picture.drawable is RoundedBitmapDrawable) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertTrue(picture.drawable is RoundedBitmapDrawable)
        // The progress animation is hidden once the upload is done.
        assertEquals(View.GONE, profile.findViewById<View>(R.id.lotProgress)!!.visibility)
        // The server holds a new picture path for this user after the upload.
        assertTrue(serverProfile().get("image_url").asString.contains("user/profile_picture/1001-"))
    }

    @Test
    fun theAddEmailPromptGoesWhenTheUserComesBackWithAnEmail() {
        signInSara()
        val stored = PreferencesUtil.getInstance(app).getLoggedUser()!!
        val email = stored.userProfile.data.primary_email
        // The stored user is saved without a primary e-mail, as a user who never added one.
        stored.userProfile.data.primary_email = null
        FlyAkeedApp.getInstance()!!.saveLoggedUser(stored)
        // offline, the profile shows the stored user, who has no e-mail yet
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val screen = Robolectric.buildActivity(UserProfileActivity::class.java, Intent(app, UserProfileActivity::class.java)).setup()
        val prompt = screen.get().findViewById<View>(R.id.tvwPleaseAddEmail)!!
        assertEquals(View.VISIBLE, prompt.visibility)
        // the e-mail added on the account screen, the user comes back to the profile
        stored.userProfile.data.primary_email = email
        FlyAkeedApp.getInstance()!!.saveLoggedUser(stored)
        // Walks the same instance back to the foreground without recreating it, so the prompt view
        // held above is still the one on screen and the check depends on the resume path
        // re-reading the stored user.
        screen.pause().stop().restart().start().resume()
        assertEquals(View.GONE, prompt.visibility)
    }

    @Test
    fun anotherAccountIsLinkedByItsEmailAndTheCodeMailedThere() {
        val profile = profile()
        profile.findViewById<View>(R.id.card_sync_accounts)!!.performClick()
        // The link screen is started through the application, so the application's shadow holds
        // the intent.
        val link = open(LinkAccountActivity::class.java, shadowOf(app).nextStartedActivity)
        link.findViewById<TextView>(R.id.txtLinkNewEmail)!!.text = "sara.work@example.com"
        link.findViewById<View>(R.id.btnSync)!!.performClick()

        val verify = open(VerifyEmailActivity::class.java, awaitMain("the verify screen") { shadowOf(app).nextStartedActivity })
        val rows = verify.findViewById<ViewGroup>(R.id.tblVerifyEmails)!!
        // One row for the one address entered on the link screen.
        assertEquals(1, rows.childCount)
        assertEquals("sara.work@example.com", rows.getChildAt(0).findViewById<TextView>(R.id.tvFirstName)!!.text.toString())
        rows.getChildAt(0).findViewById<TextView>(R.id.etCode)!!.text = FlyAkeedServer.mailedCode("sara.work@example.com")
        verify.findViewById<View>(R.id.btnVerify)!!.performClick()

        awaitMain("the link screens to close") { (verify.isFinishing && link.isFinishing).takeIf { it } }
        // The linked accounts' e-mails, read from the server's profile.
        val linked = serverProfile().getAsJsonArray("sync_accounts").map { it.asJsonObject.get("email").asString }
        assertEquals(listOf("sara.work@example.com"), linked)

        // the next login lists the linked accounts and asks which e-mail is the primary one
        shadowOf(app).clearNextStartedActivities()
        // IS_LOGIN set to true opens the screen for a login rather than a sign-up.
        val login = open(LoginOtpActivity::class.java, Intent(app, LoginOtpActivity::class.java).putExtra("IS_LOGIN", true))
        login.findViewById<TextView>(R.id.txtPhoneNumber)!!.text = "500000001"
        login.findViewById<View>(R.id.btnNext)!!.performClick()
        val code = open(VerificationCodeActivity::class.java, awaitMain("the code screen") { shadowOf(app).nextStartedActivity })
        code.findViewById<TextView>(R.id.txtOtpCode)!!.text = FlyAkeedServer.sentCode("+966", "500000001")
        // Because the account now has a linked account, verifying the login code raises the
        // primary e-mail choice.
        val choice = awaitMain("the primary e-mail choice") { ShadowDialog.getLatestDialog()?.findViewById<ViewGroup>(R.id.tblEmailToPrimary) }
        assertEquals("sara.work@example.com", choice.getChildAt(0).findViewById<TextView>(R.id.tvEmail)!!.text.toString())
        choice.getChildAt(0).performClick()
        assertEquals("sara.work@example.com", awaitMain("the signed-in user") {
            // Waits until the stored user's primary e-mail has become the chosen one; the safe
            // calls yield null while no user is stored yet.
            PreferencesUtil.getInstance(app).loggedUser?.userProfile?.data?.primary_email?.takeIf { it == "sara.work@example.com" } })
        assertEquals("sara.work@example.com", serverProfile().get("primary_email").asString)
    }

    @Test
    fun aWrongEmailCodeLeavesTheAccountUnlinked() {
        profile().findViewById<View>(R.id.card_sync_accounts)!!.performClick()
        val link = open(LinkAccountActivity::class.java, shadowOf(app).nextStartedActivity)
        link.findViewById<TextView>(R.id.txtLinkNewEmail)!!.text = "sara.work@example.com"
        link.findViewById<View>(R.id.btnSync)!!.performClick()
        val verify = open(VerifyEmailActivity::class.java, awaitMain("the verify screen") { shadowOf(app).nextStartedActivity })
        val code = FlyAkeedServer.mailedCode("sara.work@example.com")
        // The entered code always differs from the mailed one: "1111" if the mailed code is
        // "0000", otherwise "0000".
        verify.findViewById<ViewGroup>(R.id.tblVerifyEmails)!!.getChildAt(0).findViewById<TextView>(R.id.etCode)!!.text = if (code == "0000") "1111" else "0000"
        verify.findViewById<View>(R.id.btnVerify)!!.performClick()

        // The block skips an empty Snackbar and the in-progress message, so what it returns is the
        // outcome message.
        assertEquals("Invalid verification code", awaitMain("the refusal") { snackbar(verify)?.takeIf { it.isNotEmpty() && it != verify.getString(R.string.verifying_sync_email) } })
        assertEquals(false, verify.isFinishing)
    }
}
