/*
 * Fetches fare families for one flight, keeps those whose cabin matches the requested cabin
 * letter, and turns each into a FareFamilyModel. fetchFairFamilyApi sends the request and hands
 * the response to buildFareFamilies. That method maps each matching entry through
 * createFareFamilyModel. When flightIndex is 2, it then narrows the list with filterFairOptions,
 * using the departure fare option stored in preferences.
 */
package com.syribex.flyakeed.data.repositories

import android.content.Context

import com.syribex.flyakeed.data.db.AppDatabase
import com.syribex.flyakeed.network.FlyAkeedApi
import com.syribex.flyakeed.network.SafeApiRequest
import com.syribex.flyakeed.ui.plan.modelclass.FareFamilyModel
import com.syribex.flyakeed.ui.plan.modelclass.FairFamilyResponse
import com.syribex.flyakeed.ui.plan.modelclass.FareClass
import com.syribex.flyakeed.utils.PreferencesUtil

import javax.inject.Inject

class FareFamilyRepository @Inject constructor(
    val api: FlyAkeedApi,
    val db: AppDatabase
): SafeApiRequest() {
    suspend fun fetchFairFamilyApi(
        flightId: String,
        sessionId: String,
        flightIndex: Int,
        isBusiness: String,
        context: Context
    ): ArrayList<FareFamilyModel>? {

        // The fourth request argument is always the fixed string "desktop".
        val response = callApiRequest { api.getFairFamily(flightId, sessionId, flightIndex, "desktop") }
        return buildFareFamilies(response, isBusiness, flightIndex, context)
    }


    private suspend fun buildFareFamilies(
        response: FairFamilyResponse?,
        isBusiness: String,
        flightIndex: Int,
        context: Context
    ): ArrayList<FareFamilyModel>? {
        val allFamilyData = ArrayList<FareFamilyModel>()
        response?.let {
            // A null response, data or fareFamily map yields an empty list, not null.
            it.data?.fareFamily.let { fareFamilies ->
                if (fareFamilies != null) {
                    // Each map key becomes the model's optionId, which later matches fareCombo
                    // entries.
                    for ((key, value) in fareFamilies) {
                        // keep only fare classes whose cabin matches the selected cabin class
                        when(isBusiness){
                            "B" -> {
                                // Only the cabin of the first segment of the first ptcList entry
                                // decides the match; an empty ptcList or segments list throws
                                // here.
                                if (value.ptcList[0].segments[0].cabin == "C") allFamilyData.add(createFareFamilyModel(key, value))
                            }
                            "E" -> {
                                if (
                                    value.ptcList[0].segments[0].cabin == "M"
                                    || value.ptcList[0].segments[0].cabin == "Y"
                                    || value.ptcList[0].segments[0].cabin == "W"
                                ){ allFamilyData.add(createFareFamilyModel(key, value)) }
                            }
                            "F" -> {
                                if (value.ptcList[0].segments[0].cabin == "F")
                                    allFamilyData.add(createFareFamilyModel(key, value))
                            }
                            else -> continue
                        }
                    }
                }
            }
        }

        if (flightIndex == 2) {
            return filterFairOptions(allFamilyData, context, response)
        }

        return allFamilyData
    }


    /**
     * Each fee field takes the first element of its list, or null when that list is null.
     */
    private fun createFareFamilyModel(key: String, value: FareClass): FareFamilyModel =
        FareFamilyModel(
            optionId = key,
            name = value.fareTextDetails[0],
            amount = value.fareDetails.fareSum,
            seatSelection = (value.fareObFeesDetails.seatType)?.get(0),
            carryOn = (value.fareObFeesDetails.carryOnBaggage)?.get(0),
            checkInLuggage = (value.fareObFeesDetails.checkedInLuggage)?.get(0),
            cancellation = (value.fareObFeesDetails.refundableStatus)?.get(0),
            changeable = (value.fareObFeesDetails.changeableStatus)?.get(0)
        )


    private fun filterFairOptions(
        allFamilyData: ArrayList<FareFamilyModel>?,
        context: Context,
        response: FairFamilyResponse?
    ): ArrayList<FareFamilyModel>? {
        val selectedFareOption = PreferencesUtil.getInstance(context).selectedDepartureFareOption
        // pick out those ptcIds relevant to the selected departed flight
        val selectedFareOptionIds = response?.data?.fareCombo?.filter { it.field1 == selectedFareOption?.optionId }?.map { it.field2 }
        // If no option is stored, or fareCombo is null, nothing matches and the result is empty.
        val selectedFamilies = allFamilyData?.filter { fareFamily ->
            (selectedFareOptionIds ?: emptyList()).contains(fareFamily.optionId)
        }
        return selectedFamilies?.toCollection(ArrayList())
    }
}
