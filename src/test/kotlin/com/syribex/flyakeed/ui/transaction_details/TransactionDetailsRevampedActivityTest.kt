/*
 * A single Robolectric walk through Profile, Transactions, transaction details and the invoice
 * download, run against the local FlyAkeedServer. Each screen is built from the intent the
 * previous screen asked Robolectric to start, so the extras passed between screens are checked
 * along the way. The second payment row must be the INV90002 ticket, and its details must show a
 * total of 2,140.00. The download request that DownloadManager queued is then fetched by hand with
 * its own URL and headers, to confirm that the server returns the PDF for that invoice.
 */
package com.syribex.flyakeed.ui.transaction_details

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.Activities.TransactionsActivity
import com.syribex.flyakeed.Activities.UserProfileActivity
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import com.syribex.flyakeed.ui.booking_details.BookingDetailsActivityTest
import com.syribex.flyakeed.host.signInSara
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
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Profile › Transactions: the user's payments, newest first; a ticket's tax invoice and its PDF download. */
@RunWith(RobolectricTestRunner::class)
class TransactionDetailsRevampedActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    @Test
    fun ticketTransactionShowsItsInvoiceAndDownloadsThePdf() {
        signInSara()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java)).setup().get()
        profile.findViewById<View>(R.id.card_transactions)!!.performClick()
        // Robolectric does not launch the intent the click produced, so it is taken from the
        // shadow and built by hand on the next line.
        val asked = shadowOf(profile).nextStartedActivity
        assertEquals(TransactionsActivity::class.java.name, asked.component!!.className)

        val transactions = Robolectric.buildActivity(TransactionsActivity::class.java, asked).setup().get()
        val list = transactions.findViewById<RecyclerView>(R.id.rvwTransactions)!!
        // The list is loaded asynchronously; the wait ends once the adapter holds the three
        // payments.
        awaitMain("the payments") { list.adapter!!.itemCount.takeIf { it == 3 } }
        list.scrollToPosition(1)
        // Scrolling and then idling lets RecyclerView lay out and bind position 1;
        // findViewHolderForAdapterPosition returns null for a row that is not bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("INV90002", row.findViewById<TextView>(R.id.tvwReceiptNo)!!.text.toString())
        assertEquals("Ticket (JED - CAI)", row.findViewById<TextView>(R.id.tvwTicketRoute)!!.text.toString())

        row.findViewById<View>(R.id.relTransaction)!!.performClick()
        val opened = shadowOf(transactions).nextStartedActivity
        // The details screen receives the bare id 90002, not the INV-prefixed receipt number.
        assertEquals("90002", opened.getStringExtra("ID"))
        val details = Robolectric.buildActivity(TransactionDetailsRevampedActivity::class.java, opened).setup().get()
        val number = details.findViewById<TextView>(R.id.tvwInvoiceNumber)!!
        // The invoice number stays empty until the details load, so an empty text keeps the wait
        // going.
        assertEquals("INV90002", awaitMain("the invoice") { number.text.toString().takeIf { it.isNotEmpty() } })
        // The total is shown with a thousands separator and two decimals.
        assertEquals("2,140.00", details.findViewById<TextView>(R.id.tvwTotal)!!.text.toString())

        details.findViewById<View>(R.id.btnDownloadInvoice)!!.performClick()
        val manager = details.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // getRequest takes an index, so requestCount - 1 selects the latest request; the outer
        // shadowOf exposes its URI and headers.
        val request = shadowOf(shadowOf(manager).getRequest(shadowOf(manager).requestCount - 1L))
        // what DownloadManager fetches: the request's URL with its headers
        val pdf = URL(request.uri.toString()).openConnection() as HttpURLConnection
        // Each header pair on the queued request, such as authorization, is copied so that the
        // server answers as it would answer DownloadManager.
        request.requestHeaders.forEach { pdf.setRequestProperty(it.first, it.second) }
        assertEquals("application/pdf", pdf.contentType)
        val body = pdf.inputStream.bufferedReader().readText()
        // A PDF body starts with the %PDF marker, and the invoice number must appear inside it.
        assertTrue(body.startsWith("%PDF") && body.contains("Simplified tax invoice INV90002"))
        // The download URL is the shared server base followed by invoice/flight and the
        // transaction id.
        assertEquals(BookingDetailsActivityTest.base + "invoice/flight/90002", request.uri.toString())
    }
}
