package com.syribex.flyakeed.Activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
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
import java.time.Duration

/** Jobs 54-61: the wallet and its transactions, Akeed Miles, refer a friend and coupons, each opened as More or Profile opens it. */
@RunWith(RobolectricTestRunner::class)
class WalletAndLoyaltyTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    private fun <T : Activity> open(type: Class<T>): T {
        signIn()
        return Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)).setup().get()
    }

    /** The text of one view in each row, scrolled into sight one by one. */
    private fun rows(list: RecyclerView, id: Int): List<String> = (0 until list.adapter!!.itemCount).map { i ->
        list.scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id)!!.text.toString()
    }

    @Test
    fun theWalletShowsItsBalanceAndTransactionsAndAPendingTransfersBankDetails() {
        val wallet = open(AkeedWalletActivity::class.java)
        val list = wallet.findViewById<RecyclerView>(R.id.rvwWalletTransactions)!!
        awaitMain("the transactions") { list.adapter!!.itemCount.takeIf { it == 3 } }
        assertEquals("250.00", awaitMain("the balance") { wallet.findViewById<TextView>(R.id.tvwWalletPoints)!!.text.toString().takeIf { it.isNotEmpty() } })
        val dates = rows(list, R.id.tvwTransactionDate)
        assertEquals(3, dates.size)

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.relWalletTransaction)!!.performClick()
        val asked = awaitMain("the transfer's details") { shadowOf(wallet).nextStartedActivityForResult }
        assertEquals(BankDetailsWalletActivity::class.java.name, asked.intent.component!!.className)
        val details = Robolectric.buildActivity(BankDetailsWalletActivity::class.java, asked.intent).setup().get()
        assertEquals("SA0380000000608010167519", details.findViewById<TextView>(R.id.tvwIban)!!.text.toString())
        assertEquals(details.getString(R.string.pending), details.findViewById<TextView>(R.id.tvwStatus)!!.text.toString())
    }
}

