/*
 * Shows a paged list of points history entries, drawing first on the Realm cache and then on the
 * network. On start, cached rows fill pointsHistoryList, and a connectivity check then requests
 * the first page. That first page replaces both the cache and the list. Dragging to the last item
 * requests further pages by an offset that grows by 15 and is rolled back when a page is empty or
 * fails. The adapter and the request callbacks share pointsHistoryList, and the empty-state panel,
 * swipe spinner and snackbars report each outcome.
 */
package com.syribex.flyakeed.Activities

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.AbsListView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.syribex.flyakeed.Adapters.PointsHistoryListAdapter
import com.syribex.flyakeed.ApiModels.PointsHistoryResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.RealmModels.PointsHistory
import com.syribex.flyakeed.utils.SystemLib

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator

import kotlinx.android.synthetic.main.activity_points_history.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AkeedMilesHistoryActivity : MyMainCompatActivity() {
    val TAG: String = "AkeedMilesHistoryActivity"
    lateinit var mLayoutManager : WrapContentLinearLayoutManager
    /**
     * Set only when the user starts a drag and cleared as soon as a load-more starts, so more
     * onScrolled calls at the bottom send no extra requests until the next drag.
     */
    var isScrolling: Boolean = false
    private var nCurrentItems: Int = 0
    /**
     * Snapshots taken in onScrolled to detect when the last item is on screen.
     */
    private var nTotalItems: Int = 0
    private var nScrollOutItems: Int = 0
    var snackBarLazyLoad: Snackbar? = null
    var pointsHistoryList: ArrayList<PointsHistoryResponse.PointsHistory> = ArrayList()
    private var adapter: PointsHistoryListAdapter? = null
    lateinit var snackbarNoResults: Snackbar
    /**
     * Offset sent to the server: 0 on refresh and 15 more for each load-more, e.g. 0, 15, 30. If
     * the page at 30 comes back empty or fails, it drops back to 15.
     */
    private var nOffset = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_history)

        // The slide direction follows the language setting, and finish plays the opposite pair.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right,
                    R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left,
                    R.anim.slide_to_right)
        }
        initializeUI()
    }

    private fun initializeUI() {
        mLayoutManager = WrapContentLinearLayoutManager(this)
        btnBack.setOnClickListener { onBackPressed() }
        rvwPointsHistory.itemAnimator = SlideInLeftAnimator()
        rvwPointsHistory.setHasFixedSize(true)
        rvwPointsHistory.layoutManager = mLayoutManager
        // The adapter is built on pointsHistoryList itself, so later changes to that list only
        // show once a notify call follows them.
        adapter = PointsHistoryListAdapter(this, pointsHistoryList, object : PointsHistoryListAdapter.OnItemClickListener{
            override fun onItemClick(item: PointsHistoryResponse.PointsHistory) {
                // No action on item click
            }

        })
        swipePointsHistory.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(this, R.color.colorAccent),
                ContextCompat.getColor(this, R.color.colorTertiary))
        // Pull-to-refresh hides the empty panel and runs the connectivity check again, which
        // reloads from offset 0 when online.
        swipePointsHistory.setOnRefreshListener {
            relEmptyMilesHistory.visibility = View.GONE
            rvwPointsHistory.visibility = View.VISIBLE
            checkInternet()
        }
        rvwPointsHistory.adapter = adapter
        rvwPointsHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                nCurrentItems = mLayoutManager.childCount
                nTotalItems = mLayoutManager.itemCount
                nScrollOutItems = mLayoutManager.findFirstVisibleItemPosition()


                // The end is reached when the visible count plus the first visible index equals
                // the total, e.g. 5 visible from index 10 of 15 gives 15 == 15.
                if (isScrolling && nCurrentItems + nScrollOutItems == nTotalItems) {
                    isScrolling = false
                    if (snackBarLazyLoad != null)
                        snackBarLazyLoad!!.dismiss()
                    snackBarLazyLoad = Snackbar.make(swipePointsHistory, getString(R.string.loading_please_wait), Snackbar.LENGTH_LONG)
                    snackBarLazyLoad!!.show()
                    getPointsHistory(true)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This constant has the same value as RecyclerView's dragging state, so it marks
                // the start of a finger drag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }
        })
        // Built once and reused for every empty load-more page, and dismissed before being shown
        // again.
        snackbarNoResults = Snackbar.make(swipePointsHistory, getString(R.string.no_results_found), Snackbar.LENGTH_SHORT)
        snackbarNoResults.view.setBackgroundColor(ContextCompat.getColor(this@AkeedMilesHistoryActivity, R.color.colorTertiaryDark))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen shows the cache again and then
        // refreshes it.
        loadLocalPointsHistory()
        checkInternet()

    }

    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left,
                    R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right,
                    R.anim.slide_to_left)
        }
    }

    /**
     * Replaces the list with what Realm holds and closes the Realm instance once the rows are
     * added.
     */
    private fun loadLocalPointsHistory() {
        val realmLib = RealmLib(this)
        pointsHistoryList.clear()
        pointsHistoryList.addAll(realmLib.allPointsHistory)
        realmLib.close()

        if (pointsHistoryList.size == 0) {
            setRecyclerViewError(getString(R.string.you_have_no_trans_yet), "")
        } else {
            // Redraws the rows already bound, since the list object stays the same.
            adapter?.notifyItemRangeChanged(0, pointsHistoryList.size)
        }
    }

    private fun checkInternet() {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNet = cm.activeNetworkInfo
        // Counts as online if an active network is available or connecting. With no active network
        // it counts as offline.
        val isOnline = activeNet != null && (activeNet.isAvailable
                || activeNet.isConnectedOrConnecting)
        relEmptyMilesHistory.visibility = View.GONE
        rvwPointsHistory.visibility = View.VISIBLE

        // When offline the cached list stays on screen, the spinner stops, the empty message
        // appears only if there is nothing cached, and a snackbar warns the user.
        if (!isOnline) {
            swipePointsHistory.isRefreshing = false
            if (pointsHistoryList.size == 0) {
                setRecyclerViewError(getString(R.string.you_have_no_trans_yet), "")

            }

            SystemLib.showSnackBarError(activity_points_history, getString(R.string.some_func_will_not_available), Snackbar.LENGTH_SHORT)
        } else {
            getPointsHistory(false)
        }
    }

    /**
     * With isLoadMore the next page is appended at the raised offset. Without it, offset 0 is
     * requested and the result replaces both the list and the cache.
     */
    private fun getPointsHistory(isLoadMore: Boolean) {
        if (!isLoadMore)
            showLoading(true)
        if (isLoadMore)
            nOffset += 15
        else
            nOffset = 0

        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        val api = flyAkeedApp.api

        val call = api.getPointsHistory(flyAkeedApp.defaultLang, nOffset.toString())
            call.enqueue(object : Callback<PointsHistoryResponse> {
                override fun onResponse(call: Call<PointsHistoryResponse>, response: Response<PointsHistoryResponse>) {
                    val realmLib = RealmLib(this@AkeedMilesHistoryActivity)
                    val responseObj = response.body()
                    if (response.isSuccessful && responseObj != null) {
                        // An empty first page with nothing on screen shows the empty panel with a
                        // prompt to buy points.
                        if (responseObj.data.size == 0 && !isLoadMore && pointsHistoryList.size == 0) {
                            setRecyclerViewError(getString(R.string.no_points_history), getString(R.string.you_can_buy_points))
                            showLoading(false)
                            realmLib.close()
                            return
                        }

                        // An empty extra page shows the no-results snackbar and undoes the offset
                        // step, so the next drag asks for the same offset again.
                        if (isLoadMore) {
                            if (responseObj.data.size == 0) {
                                if (snackbarNoResults.isShown)
                                    snackbarNoResults.dismiss()
                                snackbarNoResults.show()
                                nOffset -= 15
                                realmLib.close()
                                return
                            }

                            // The old size is the index where the new rows begin, e.g. 15 rows
                            // plus 15 new ones notifies inserts at 15 for a count of 15.
                            val nStart = pointsHistoryList.size
                            pointsHistoryList.addAll(pointsHistoryList.size, responseObj.data)
                            adapter?.notifyItemRangeInserted(nStart, responseObj.data.size)
                            realmLib.addAllPointsHistory(responseObj)
                            snackBarLazyLoad?.dismiss()
                            // Scrolls to the first fully visible item, so the view keeps its place
                            // after the insert.
                            mLayoutManager.scrollToPosition(mLayoutManager.findFirstCompletelyVisibleItemPosition())
                        } else {
                            if (responseObj.data.size == 0 && pointsHistoryList.size == 0) {
                                setRecyclerViewError(getString(R.string.you_have_no_trans_yet), "")
                                return
                            }

                            // Clears every stored entry before saving the new first page, so after
                            // a refresh the cache holds only that page.
                            realmLib.realm.executeTransaction { realm -> realm.delete(PointsHistory::class.java) }
                            realmLib.addAllPointsHistory(responseObj)
                            pointsHistoryList.clear()
                            pointsHistoryList.addAll(responseObj.data)
                            adapter?.notifyDataSetChanged()
                        }
                    } else if (isLoadMore)
                        nOffset -= 15
                    showLoading(false)
                    realmLib.close()
                }

                // Network failure stops the spinner, undoes a load-more offset step and reports
                // the error. The empty panel appears only if no rows are on screen.
                override fun onFailure(call: Call<PointsHistoryResponse>, t: Throwable) {
                    swipePointsHistory.isRefreshing = false
                    if (isLoadMore)
                        nOffset -= 15
                    SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)

                    if (pointsHistoryList.size == 0) {
                        setRecyclerViewError(getString(R.string.something_went_wrong_sorry), "")
                    }
                }
            })
    }

    /**
     * Hides the empty panel whichever way it is called, then starts or stops the spinner.
     */
    private fun showLoading(isShow: Boolean) {
        relEmptyMilesHistory.visibility = View.GONE

        if (isShow) {
            swipePointsHistory.isRefreshing = true
        } else {
            swipePointsHistory.isRefreshing = false
        }
    }

    /**
     * Shows the empty-state panel with a heading and a sub-line, where callers pass an empty
     * sub-line for none. It also stops the spinner.
     */
    private fun setRecyclerViewError(largeMsg : String, subMsg: String) {
        tvwLargeMessage.text = largeMsg
        tvwSubMessage.text = subMsg

        relEmptyMilesHistory.visibility = View.VISIBLE
        swipePointsHistory.isRefreshing = false
    }
}
