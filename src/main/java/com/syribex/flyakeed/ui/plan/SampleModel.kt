/*
 * Holds one selectable entry with a selection flag, type, amount and five pairs of feature
 * strings.
 */
package com.syribex.flyakeed.ui.plan

/**
 * Selection, amount and the check-in luggage fields stay mutable.
 */
data  class SampleModel(
    var selection: Boolean,
    val type: String,
    var amount: String?,
    val seatSelection: String?,
    val seatSelectionVal: String?,
    val carryOn: String?,
    val carryOnVal: String?,
    var checkInLuggage: String?,
    var checkInLuggageVal: String?,
    val cancellation: String?,
    val cancellationVal: String?,
    val changeable: String?,
    val changeableVal: String?
)
