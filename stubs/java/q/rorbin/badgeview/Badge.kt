// A stand-in for the BadgeView library (q.rorbin:badgeview), not served here.
package q.rorbin.badgeview

import android.view.View

interface Badge {
    fun bindTarget(targetView: View): Badge
    fun setBadgeNumber(badgeNumber: Int): Badge
    fun setBadgeGravity(gravity: Int): Badge
    fun setBadgeTextSize(size: Float, isSpValue: Boolean): Badge
}
