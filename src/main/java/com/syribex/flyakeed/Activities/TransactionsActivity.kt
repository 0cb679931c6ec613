/*
 * Shows the signed-in user's transactions as a paged list, with a Realm cache for offline use.
 * onCreate first fills the list from the Realm cache, then checks connectivity and requests page 0
 * from the API. Pull-to-refresh requests page 0 again. Scrolling to the bottom requests the next
 * page. All results go into the shared `transactions` list, which the adapter renders in place,
 * and `nOffset` tracks which page was requested last. Tapping a row opens the details screen for
 * that transaction.
 */
package com.syribex.flyakeed.Activities

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import android.widget.AbsListView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.flyakeed.Adapters.TransactionListAdapter
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.TransactionsResponse
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.RealmModels.TransactionData
import com.syribex.flyakeed.ui.transaction_details.TransactionDetailsRevampedActivity
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_transactions.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionsActivity : MyMainCompatActivity() {

    /**
     * The adapter holds this same list instance, so it is always changed in place (clear/addAll)
     * and followed by a notify call rather than reassigned.
     */
    private var transactions = ArrayList<TransactionData>()
    private var transactionListAdapter: TransactionListAdapter? = null
    var mLayoutManager: WrapContentLinearLayoutManager? = null

    private var nCurrentItems: Int = 0
    private var nTotalItems: Int = 0
    private var nScrollOutItems: Int = 0
    /**
     * Set only when a touch starts a scroll and cleared as soon as a page request is sent, so each
     * drag that reaches the bottom sends one request, and layout changes after an insert do not
     * send another.
     */
    var isScrolling: Boolean = false
    /**
     * Server offset of the last requested page, moving in steps of 15. It is reset to 0 on a full
     * reload and stepped back by 15 when a load-more page comes back empty or fails, so the next
     * scroll retries the same offset.
     */
    private var nOffset = 0
    var snackBarLazyLoad: Snackbar? = null
    /**
     * Built once in onCreate and reused for every empty load-more page.
     */
    lateinit var snackbarNoResults: Snackbar

    lateinit var firebaseAnalytics: FirebaseAnalytics

    lateinit var loggedUser: LoginOtpResponse.User

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transactions)
        setSupportActionBar(toolbarTransactions)
        setAppTheme()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Asserted non-null, so opening this screen with no stored user throws here.
        loggedUser = PreferencesUtil.getInstance(this).loggedUser!!

        // The entry animation follows reading direction. finish() plays the mirror animation on
        // exit.
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        else
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)

        val activity = this
        imgTransactionsBack.setOnClickListener {
            activity.onBackPressed()
        }

        transactionListAdapter = TransactionListAdapter(transactions, this, object: TransactionListAdapter.OnItemClickListener {
            override fun onItemClick(item: TransactionData) {
                val intent = Intent(this@TransactionsActivity, TransactionDetailsRevampedActivity::class.java)
                intent.putExtra("INVOICE_TYPE", item.invoice_type)
                intent.putExtra("TYPE", item.type)
                intent.putExtra("INVOICE_NO", item.invoice_no)
                // Flight and hotel rows pass their booking id as ID. Every other invoice type
                // passes its payment id.
                if (item.invoice_type == "flight" || item.invoice_type == "hotel") intent.putExtra("ID", item.bookingid)
                else intent.putExtra("ID", item.payment_id)
                Logging.d("TransactionsActivity", "type: ${item.type} - invoice type: ${item.invoice_type} - invoice no: ${item.invoice_no} - booking id: ${item.bookingid}")
                startActivity(intent)
            }
        })
        mLayoutManager = WrapContentLinearLayoutManager(this)

        rvwTransactions.layoutManager = mLayoutManager
        rvwTransactions.setHasFixedSize(true)

        swipeTransactionList.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary), ContextCompat.getColor(this, R.color.colorAccent), ContextCompat.getColor(this, R.color.colorTertiary))
        // A refresh hides the empty panel first, then repeats the connectivity check and the
        // page-0 load.
        swipeTransactionList.setOnRefreshListener {
            activity.relEmptyTransactions.visibility = View.GONE
            activity.checkInternet()
        }

        rvwTransactions.adapter = transactionListAdapter
        Glide.with(this).load(R.drawable.img_empty_transactions).into(imgEmptyTransactions)
        rvwTransactions.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With 6 visible children, first visible position 9 and 15 items in total, 6 + 9
                // == 15, so the bottom has been reached.
                nCurrentItems = mLayoutManager!!.childCount
                nTotalItems = mLayoutManager!!.itemCount
                nScrollOutItems = mLayoutManager!!.findFirstVisibleItemPosition()
                // Reached the end of the list after a user scroll: load the next page
                if (isScrolling && (nCurrentItems + nScrollOutItems == nTotalItems)) {
                    // Cleared before the request so further scroll events during the same gesture
                    // cannot send a second page request.
                    isScrolling = false

                    // Any earlier loading snackbar is dismissed so they do not stack.
                    if (snackBarLazyLoad != null) {
                        snackBarLazyLoad?.dismiss()
                    }
                    snackBarLazyLoad = Snackbar.make(swipeTransactionList, getString(R.string.loading_please_wait), Snackbar.LENGTH_LONG)
                    snackBarLazyLoad?.show()

                    getTransactions(true)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a touch-driven scroll arms the flag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }
        })

        snackbarNoResults = Snackbar.make(swipeTransactionList, getString(R.string.no_results_found), Snackbar.LENGTH_SHORT)
        snackbarNoResults.view.setBackgroundColor(ContextCompat.getColor(this, R.color.colorTertiaryDark))

        // Cached rows appear immediately, and the network result replaces them when it arrives.
        loadLocalTransactionList()
        checkInternet()
    }

    override fun onStart() {
        super.onStart()
        // The screen is reported to Analytics each time the activity becomes visible, not only on
        // creation.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.view_transactions.name, null)
    }

    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish) overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    private fun checkInternet() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A missing active network counts as offline. Otherwise either "available" or "connected
        // or connecting" is enough.
        val isConnected: Boolean = if (activeNetwork != null) {
            (activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting)
        } else {
            false
        }
        relEmptyTransactions.visibility = View.GONE
        if (!isConnected) {
            swipeTransactionList.isRefreshing = false
            // Offline with cached rows, the list stays visible and only the snackbar warns. The
            // empty panel appears only when there is nothing to show.
            if (transactions.size == 0) setRecyclerViewError(getString(R.string.you_have_no_trans_yet), "")
            SystemLib.showSnackBarError(activity_transactions, getString(R.string.some_func_will_not_available), Snackbar.LENGTH_SHORT)
        } else {
            // A connected check always reloads from offset 0.
            getTransactions(false)
        }
    }

    private fun loadLocalTransactionList() {
        val realmLib = RealmLib(this)
        transactions.clear()
        // Every cached row is copied into the list before the Realm instance is closed.
        transactions.addAll(realmLib.allTransactions)
        realmLib.close()
        if (transactions.size == 0) setRecyclerViewError(getString(R.string.you_have_no_trans_yet), "")
        else transactionListAdapter?.notifyDataSetChanged()
    }

    private fun getTransactions(isLoadMore: Boolean) {
        // Only full reloads show the swipe spinner. Load-more feedback comes from the lazy-load
        // snackbar.
        if (!isLoadMore) showLoading(true)

        // Example: the first load uses 0, and two load-mores request 15 and then 30. If the page
        // at 30 comes back empty, the offset returns to 15.
        if (isLoadMore) nOffset += 15
        else nOffset = 0

        FlyAkeedApp.getInstance()!!.api.getTransactions(nOffset.toString()).enqueue(object : Callback<TransactionsResponse> {
            override fun onResponse(call: Call<TransactionsResponse>, response: Response<TransactionsResponse>) {
                // A Realm instance is opened for each response.
                val realmLib = RealmLib(this@TransactionsActivity)
                val transactionResponse = response.body()
                if (response.isSuccessful && transactionResponse != null) {
                    // Nothing came from the server and nothing is on screen, so the empty panel is
                    // shown and the method stops.
                    if (transactionResponse.data.size == 0 && !isLoadMore && transactions.size == 0) {
                        setRecyclerViewError(getString(R.string.you_have_no_trans_yet), "")
                        showLoading(false)
                        realmLib.close()
                        return
                    }

                    if (isLoadMore) {
                        // An empty load-more page means there are no more rows. The offset is
                        // rolled back so the same page can be asked for again later.
                        if (transactionResponse.data.size == 0) {
                            if (snackbarNoResults.isShown) snackbarNoResults.dismiss()
                            snackbarNoResults.show()
                            nOffset -= 15
                            realmLib.close()
                            return
                        }

                        // New rows go at the end. Example: with 15 rows shown and 15 received,
                        // positions 15 to 29 are reported as inserted.
                        val insertStart = transactions.size
                        transactions.addAll(insertStart, transactionResponse.data)
                        transactionListAdapter?.notifyItemRangeInserted(insertStart, transactionResponse.data.size)

                        // Appended pages are cached too, so they are available offline until the
                        // next full reload.
                        for (data in transactionResponse.data) {
                            realmLib.addTransactionData(data)
                        }

                        if (snackBarLazyLoad != null) snackBarLazyLoad?.dismiss()
                        // Scrolling to the first fully visible item keeps the view where the user
                        // was after the insert.
                        mLayoutManager!!.scrollToPosition(mLayoutManager!!.findFirstCompletelyVisibleItemPosition())
                    } else {
                        // If this page is empty but rows are already shown, execution falls
                        // through, which empties both the cache and the list and shows the
                        // empty state.
                        if (transactionResponse.data.size == 0 && transactions.size == 0) {
                            setRecyclerViewError(getString(R.string.you_have_no_trans_yet), "")
                            return
                        }

                        // A full reload replaces the cache: all cached TransactionData rows are
                        // deleted, then only this first page is stored.
                        realmLib.realm.executeTransaction { realm -> realm.delete(TransactionData::class.java) }

                        for (data in transactionResponse.data) {
                            realmLib.addTransactionData(data)
                        }

                        transactions.clear()
                        transactions.addAll(transactionResponse.data)
                        transactionListAdapter?.notifyDataSetChanged()
                        // Reached when page 0 is empty but rows were shown before. The list is now
                        // empty, so the panel is shown.
                        if (transactions.size == 0) setRecyclerViewError(getString(R.string.you_have_no_trans_yet), "")
                    }
                } else if (isLoadMore) nOffset -= 15
                showLoading(false)
                realmLib.close()
            }
            override fun onFailure(call: Call<TransactionsResponse>, t: Throwable) {
                showLoading(false)
                // A failed load-more rolls back the offset so the next scroll retries the same
                // page.
                if (isLoadMore) nOffset -= 15
                val errorMsg = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), "TransactionsActivity")
                // With nothing on screen, the error goes to the empty panel. Otherwise the
                // existing rows stay and a red snackbar shows the message.
                if (transactions.size == 0) setRecyclerViewError(getString(R.string.something_went_wrong), errorMsg)
                else {
                    val snackbar = Snackbar.make(swipeTransactionList, errorMsg, Snackbar.LENGTH_SHORT)
                    snackbar.view.setBackgroundColor(ContextCompat.getColor(this@TransactionsActivity, R.color.dark_red))
                    snackbar.show()
                }
            }
        })
    }

    fun showLoading(isShow: Boolean) {
        // The swipe layout's refresh spinner is the only loading indicator for full loads.
        swipeTransactionList.isRefreshing = isShow
    }

    /**
     * The empty panel overlays the list and stays visible until checkInternet or a refresh hides
     * it.
     */
    private fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        tvwLargeMessage.text = largeMsg
        tvwMessage.text = subMsg
        relEmptyTransactions.visibility = View.VISIBLE
    }

    private fun setAppTheme() {
        // The default theme keeps its layout colours. Any other theme recolours the toolbar,
        // status bar and list background from the app's theme resources.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)

            rvwTransactions.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
        }
    }
}
