/*
 * Holds one fare option's nullable text values; checkInLuggage and selection are mutable, and
 * selection defaults to false.
 */
package com.syribex.flyakeed.ui.plan.modelclass

data class FareFamilyModel(
    val optionId: String?,
    val name: String?,
    val amount: String?,
    val seatSelection: String?,
    val carryOn: String?,
    var checkInLuggage: String?,
    val cancellation: String?,
    val changeable: String?,
    var selection: Boolean = false
)
