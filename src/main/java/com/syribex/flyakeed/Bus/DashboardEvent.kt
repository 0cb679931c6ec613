/*
 * Bus event for the dashboard, where eventMode holds one of the companion codes and the other
 * fields carry loading, update-dialog and button-visibility state.
 */
package com.syribex.flyakeed.Bus

class DashboardEvent {
    var eventMode: Int = 0
    var btnFilterBookingsVisibility: Int = 0
    var isLoading: Boolean = false
    var isUpdate: Boolean = false
    var isPassengerSelected: Boolean = false
    var title: String? = null
    var message: String? = null
    var buttonText: String? = null
    var isForceUpdate: Boolean = false


    companion object {


        val EVENT_BUTTON_VISIBILITY = 1
        val EVENT_CLICK_FILTER_BOOKINGS = 2
        val EVENT_CLICK_ADD_PASSENGER = 3
        val EVENT_REFRESH_BOOKINGS = 4

        }
}
