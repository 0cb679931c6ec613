/*
 * Callback through which the adapter reports a checked plan and its position.
 */
package com.syribex.flyakeed.ui.plan

interface PlanSelectionListner {
    fun onPlanSelection(selection: Boolean, position:Int)
}
