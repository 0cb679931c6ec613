/*
 * Offers a collect method shaped like a FlowCollector consumer for settings, but a caller using it
 * never receives a Loading, Success or Error state.
 */
package com.syribex.flyakeed.features.feature_booking_summary.data.repository

import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.core.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class DynamicSettingsFlow  {

    suspend fun collect(collector: FlowCollector<Resource<SettingsResponse>>) {
        // Completes without emitting anything.
    }
}
