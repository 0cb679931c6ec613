/*
 * Checks the 3-D Secure screen on a card verification against a FlyAkeedServer that runs for the
 * whole class. secure posts creditcard/verify for card 7002 with a CVC, requires status waiting,
 * then starts CreditCardSecureOrSadadPaymentActivity with the answer's 3ds_url and payment_id,
 * lets passSecurePage take it through the issuer's page and returns the IS_SECURED flag from the
 * result. verified reads the card's flag from user_information, so the test sees on the server
 * what each attempt changed; a failed attempt runs first, then the card's own CVC.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.content.Intent
import com.syribex.flyakeed.host.passSecurePage
import com.syribex.flyakeed.host.server
import com.syribex.flyakeed.server.FlyAkeedServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The 3-D Secure screen on a card verification: the issuer's page passes the card's own CVV and fails any other. */
@RunWith(RobolectricTestRunner::class)
class CreditCardSecurePaymentTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /**
     * The verified flag comes back as a string, 0 or 1, from the cc_list entry with the card's id.
     */
    private fun verified(card: String) = server("GET", "user_information").getAsJsonObject("data").getAsJsonArray("cc_list")
        .map { it.asJsonObject }.first { it["credit_cardid"].asString == card }["verified"].asString

    /** As CreditCardActivity starts the screen with creditcard/verify's answer; gives IS_SECURED of its result. */
    private fun secure(cvc: String): Boolean {
        // The body is form-encoded; the CVC goes in as card_security_code.
        val data = server("POST", "creditcard/verify", "card_id=7002&card_security_code=$cvc").getAsJsonObject("data")
        assertEquals("waiting", data["status"].asString)
        val intent = Intent(RuntimeEnvironment.getApplication(), CreditCardSecureOrSadadPaymentActivity::class.java)
            .putExtra("3D_SECURE_URL", data["3ds_url"].asString).putExtra("3D_SECURE_PAYMENT_ID", data["payment_id"].asString)
        val activity = Robolectric.buildActivity(CreditCardSecureOrSadadPaymentActivity::class.java, intent).setup().get()
        passSecurePage(activity)
        // The result code is OK on both outcomes; whether the page passed is carried only by
        // IS_SECURED.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result echoes the payment id it was started with.
        assertEquals(data["payment_id"].asString, shadowOf(activity).resultIntent.getStringExtra("PAYMENT_ID"))
        return shadowOf(activity).resultIntent.getBooleanExtra("IS_SECURED", false)
    }

    @Test
    fun wrongCvvFailsTheSecurePageAndTheCardsOwnPassesAndVerifiesIt() {
        assertEquals(false, secure("999"))
        assertEquals("0", verified("7002"))
        assertEquals(true, secure("456"))
        assertEquals("1", verified("7002"))
        // Once the card is verified, verifying it again with the same CVC answers success directly
        // instead of waiting.
        assertEquals("success", server("POST", "creditcard/verify", "card_id=7002&card_security_code=456").getAsJsonObject("data")["status"].asString)
    }
}
