/*
 * Wraps PassengersRepository for the passenger screens. getPassengers fetches on the IO dispatcher
 * and publishes the list through passengersLiveData; every other method passes straight to the
 * repository. getPassengers must be called from the main thread, because it sets value rather than
 * calling postValue.
 */
package com.syribex.flyakeed.ui.passenger

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.syribex.flyakeed.data.entities.Passengers
import com.syribex.flyakeed.data.repositories.PassengersRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * View Model to keep a reference to the passengers repository and
 * an up-to-date list of all passengers.
 */

class PassengersViewModel @Inject constructor(
    private val repository: PassengersRepository
) : ViewModel() {

    /**
     * Exposed read-only; only getPassengers writes it, by casting it back to MutableLiveData.
     */
    val passengersLiveData: LiveData<ArrayList<Passengers>?> = MutableLiveData()

    /**
     * Fetches the passengers on the IO dispatcher, publishes them and returns their count.
     */
    suspend fun getPassengers(sessionId: String, queryParams: Map<String, String>, lang: String): Int {
        // The repository call runs on the IO dispatcher, and any exception it throws reaches the
        // caller.
        val allPassengers = withContext(Dispatchers.IO) {
            repository.fetchPassengersFromApi(sessionId, queryParams, lang)
        }
        (passengersLiveData as MutableLiveData<ArrayList<Passengers>?>).value = allPassengers
        // A null result is published as null and counted as 0.
        return allPassengers?.size ?: 0
    }

    /**
     * Does not touch passengersLiveData; callers remove the row themselves.
     */
    suspend fun deletePassenger(passengerId: String) {
        repository.deletePassenger(passengerId)
    }

    suspend fun getPassengerById(passengerId: String) = repository.getPassengerById(passengerId)

    suspend fun getPassengerCompanies(passengerId: String) = repository.getSavedPassengerCompanies(passengerId)

    suspend fun getPassengerMembership(passengerId: String) = repository.getSavedPassengerMemberships(passengerId)

    suspend fun addPassenger(params: Map<String, String>) = repository.addPassenger(params)

    suspend fun updatePassenger(params: Map<String, String>) = repository.updatePassenger(params)

    suspend fun addHotelGuest(params: Map<String, String>) = repository.addHotelGuest(params)

    suspend fun updateHotelGuest(params: Map<String, String>) = repository.updateHotelGuest(params)

    suspend fun unlinkPassengerCompany(empBeneficiaryId: String, action: String) = repository.unlinkPassengerCompany(empBeneficiaryId, action)

    suspend fun getFlightLegList() = repository.getFlightLegList()
}
