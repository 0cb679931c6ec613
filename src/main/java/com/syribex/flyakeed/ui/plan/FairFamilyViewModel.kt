/*
 * Loads the fare families for one flight through the repository on the IO dispatcher, publishes
 * the list on fairFamilyLiveData and returns its size. The value is set directly after
 * withContext, so callers must invoke getFairFamilyList from the main thread.
 */
package com.syribex.flyakeed.ui.plan

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syribex.flyakeed.data.repositories.FareFamilyRepository
import com.syribex.flyakeed.ui.dashboard.DashboardState
import com.syribex.flyakeed.ui.plan.modelclass.FareFamilyModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FairFamilyViewModel @Inject constructor(
    private val repository: FareFamilyRepository
) : ViewModel() {

    private val _state = MutableLiveData<DashboardState>(DashboardState())
    val state: LiveData<DashboardState> = _state

    /**
     * Declared read-only but backed by MutableLiveData, which the loader casts back to in order to
     * set the value.
     */
    val fairFamilyLiveData: LiveData<ArrayList<FareFamilyModel>?> = MutableLiveData<ArrayList<FareFamilyModel>?>()

    suspend fun getFairFamilyList(sessionId: String,flightId: String,flighIndex: Int,isBusiness: String,context: Context):Int{
        val tmpList=withContext(Dispatchers.IO){
            repository.fetchFairFamilyApi(
                flightId,
                sessionId,
                flighIndex,
                isBusiness,
                context
            )
        }
        (fairFamilyLiveData as MutableLiveData<ArrayList<FareFamilyModel>?>).value=tmpList

        // A null result publishes null and returns 0.
        return tmpList?.size?:0
    }
}
