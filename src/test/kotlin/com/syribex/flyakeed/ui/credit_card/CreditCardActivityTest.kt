package com.syribex.flyakeed.ui.credit_card

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.Activities.CreditCardSecureOrSadadPaymentActivity
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.host.passSecurePage
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.passenger.PassengersActivityTest.Companion.server
import com.syribex.flyakeed.ui.passenger.PassengersActivityTest.Companion.signIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Jobs 52-53: Profile › cards lists the saved cards, verifies one behind 3-D Secure, makes it the default, deletes one, adds one. */
@RunWith(RobolectricTestRunner::class)
class CreditCardActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /** Each card row as shown: number, expiry, whether it is the default and whether it shows verified. */
    private fun rows(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map { i ->
        list.scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val row = list.findViewHolderForAdapterPosition(i)!!.itemView
        listOf(row.findViewById<TextView>(R.id.tvwCardNumber)!!.text, row.findViewById<TextView>(R.id.tvwExpiry)!!.text,
            if (row.findViewById<View>(R.id.tvwDefaultLabel)!!.visibility == View.VISIBLE) "default" else "",
            if (row.findViewById<View>(R.id.imgVerifiedIcon)!!.visibility == View.VISIBLE) "verified" else "").joinToString(" ").trim()
    }

    private fun row(list: RecyclerView, number: String): View {
        val i = rows(list).indexOfFirst { it.startsWith(number) }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun heldCards() = server("creditcard").getAsJsonArray("data").map { it.asJsonObject }
        .associate { it["credit_cardid"].asString to it["is_primary"].asString + it["verified"].asString }

    private fun startCards(): CreditCardActivity {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), CreditCardActivity::class.java).putExtra("IS_IN_PROFILE", true)
        return Robolectric.buildActivity(CreditCardActivity::class.java, intent).setup().get()
    }

    @Test
    fun aCardVerifiedBehind3DSecureBecomesTheDefaultAndTheOldOneIsDeleted() {
        val activity = startCards()
        val list = activity.findViewById<RecyclerView>(R.id.rvwCreditCards)!!
        awaitMain("the saved cards") { list.adapter!!.itemCount.takeIf { it == 2 } }
        val expires = activity.getString(R.string.expires_in)
        assertEquals(listOf("411111******1111 $expires: 12/30 default verified", "520000******0007 $expires: 09/29"), rows(list))

        // an unverified card asks for its CVV, then the issuer's 3-D Secure page
        row(list, "520000").findViewById<View>(R.id.cardCc)!!.performClick()
        val cvv = ShadowDialog.getLatestDialog()
        cvv.findViewById<EditText>(R.id.edtCVC)!!.setText("456")
        cvv.findViewById<View>(R.id.btnPositive)!!.performClick()
        val asked = awaitMain("the 3-D Secure screen") { shadowOf(activity).nextStartedActivityForResult }
        val secure = Robolectric.buildActivity(CreditCardSecureOrSadadPaymentActivity::class.java, asked.intent).setup().get()
        passSecurePage(secure)
        shadowOf(activity).receiveResult(asked.intent, shadowOf(secure).resultCode, shadowOf(secure).resultIntent)
        awaitMain("the card verified") { rows(list).takeIf { it[1].endsWith("verified") } }

        // a verified card is made the default after the question
        row(list, "520000").findViewById<View>(R.id.cardCc)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive)!!.performClick()
        awaitMain("the new default") { rows(list).takeIf { it[1].contains("default") } }
        assertEquals(mapOf("7001" to "01", "7002" to "11"), heldCards())

        row(list, "411111").findViewById<View>(R.id.imgCardDelete)!!.performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.do_you_want_delete_credit_card), confirm.findViewById<TextView>(R.id.tvwDialogMessage)!!.text.toString())
        confirm.findViewById<View>(R.id.btnPositive)!!.performClick()
        awaitMain("the card gone") { rows(list).takeIf { it.size == 1 } }
        assertEquals(listOf("520000******0007 $expires: 09/29 default verified"), rows(list))
        assertEquals(mapOf("7002" to "11"), heldCards())
    }
}

