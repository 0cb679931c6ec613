// A stand-in for the DrawableBadge library (com.minibugdev:drawablebadge), not served here.
package com.minibugdev.drawablebadge

enum class BadgePosition { TOP_RIGHT }
