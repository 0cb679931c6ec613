/*
 * Bus event carrying the notification badge count to show.
 */
package com.syribex.flyakeed.Bus

class UserNotificationBadgeEvent(val badgeCount: Int)
