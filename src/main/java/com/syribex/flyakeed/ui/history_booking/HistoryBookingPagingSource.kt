/*
 * Loads past bookings page by page for the Paging library, turning the page key into an offset of
 * 15 items per page. Each load merges the flight history and hotel bookings from a single API
 * response and sorts them by `getDateForSorting()` in descending order. Paging keeps moving
 * forward until a page comes back empty. Network and HTTP failures become error results for the
 * pager to report.
 */
package com.syribex.flyakeed.ui.history_booking

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.syribex.flyakeed.network.FlyAkeedApi
import com.syribex.flyakeed.ui.upcomings.Booking

import java.io.IOException

import retrofit2.HttpException

private const val STARTING_PAGE_INDEX = 1

class HistoryBookingPagingSource(
    private val api: FlyAkeedApi
) : PagingSource<Int, Booking>() {

    /**
     * Set from the page key on each load: page 3 requests offset 30, in whatever order pages load.
     */
    private var offSet = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Booking> {
        try {
            val page = params.key ?: STARTING_PAGE_INDEX
            // Each page after the first starts one page of 15 items after the page before it
            offSet = (page - 1) * 15
            val response = api.getAllHistoryBookings(offSet.toString(), "15", "null", "all")
            val list = arrayListOf<Booking>()
            // A null response, or a response missing either list, adds nothing, so a failed field
            // yields an empty page instead of a crash.
            list.addAll(response?.data?.history ?: emptyList())
            list.addAll(response?.data?.hotel_bookings ?: emptyList())
            if (list.size > 1) {
                list.sortByDescending { it.getDateForSorting() }
            }
            return LoadResult.Page(
                data = list,
                prevKey = if (page == STARTING_PAGE_INDEX) null else page - 1,
                nextKey = if (list.isNotEmpty()) page + 1 else null
            )
        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }

    /**
     * With no refresh key, every refresh starts again from page 1, because `load` maps a null key
     * to `STARTING_PAGE_INDEX`.
     */
    override fun getRefreshKey(state: PagingState<Int, Booking>): Int? = null
}
