/*
 * Keeps a local database copy of the passenger list in step with the flight API, and sends
 * passenger and hotel guest edits to the two APIs. fetchPassengersFromApi downloads the list and
 * flags each passenger. It then pulls companies and memberships out with their passenger id and
 * passes passengers, companies and memberships to three deleteAndSave calls. getSavedPassengers
 * reads those rows back and rebuilds each passenger's nested lists. The comma-ended requirements
 * string written on save is what the read path splits into required, so both sides depend on that
 * format.
 */
package com.syribex.flyakeed.data.repositories

import com.syribex.flyakeed.HotelsApiModels.GuestsResponse
import com.syribex.flyakeed.data.db.AppDatabase
import com.syribex.flyakeed.data.entities.Company
import com.syribex.flyakeed.data.entities.PassengerMembership
import com.syribex.flyakeed.data.entities.Passengers
import com.syribex.flyakeed.data.entities.multi_city.FlightLeg
import com.syribex.flyakeed.network.FlyAkeedApi
import com.syribex.flyakeed.network.HotelsApi
import com.syribex.flyakeed.network.SafeApiRequest
import com.syribex.flyakeed.network.responses.PassengersResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PassengersRepository @Inject  constructor(
    val api: FlyAkeedApi,
    private val hotelsApi: HotelsApi,
    private val db: AppDatabase
): SafeApiRequest()  {

     /**
      * Get saved passengers
      * @return retrieved passengers
      */
    suspend fun getSavedPassengers(): ArrayList<Passengers> {
        return withContext(Dispatchers.IO) {
            val list = ArrayList<Passengers>()
            list.addAll(db.getPassengersDao().getAllPassengers())
            list.forEach {
                // Rows are appended only into lists that are already non-null on the loaded
                // passenger; a null companies or membership list stays null and its stored rows
                // are skipped.
                it.companies?.addAll(db.getPassengersDao().getSavedPassengersCompanies(it.passengerid))
                it.membership?.addAll(db.getPassengersDao().getSavedPassengerMemberships(it.passengerid))
                if(it.requirements != null) {
                    // Requirements are saved as "passport,visa,", so the split gives
                    // ["passport","visa",""], and the isNotEmpty check below drops the trailing
                    // empty entry.
                    val required = it.requirements?.split(",") ?: listOf()
                    required.forEach { req -> if(req.isNotEmpty()) it.required?.add(req) }
                }
            }
            return@withContext list
        }
    }

     /**
      * Get passengers from API
      * @param lang
      * @param sessionId
      * @param queryParams
      * @return retrieved passengers
      */
    suspend fun fetchPassengersFromApi(sessionId: String, queryParams: Map<String, String>, lang: String): ArrayList<Passengers>? {
        val response = callApiRequest { api.getPassengers(sessionId, queryParams.toMutableMap(), lang) }
        return executeSavingPassengers(response)
    }

    private suspend fun executeSavingPassengers(response: PassengersResponse?): ArrayList<Passengers>? {
        val list = ArrayList<Passengers>()
        val companies = ArrayList<Company>()
        val memberships = ArrayList<PassengerMembership>()

        response?.data?.list?.forEach {
            // The flags come from matching passengerid against the frequently_used and _new lists
            // of the same response, so one passenger can be both frequent and new.
            if(response.data?.frequently_used?.any { p -> p.passengerid == it.passengerid} == true){
                it.frequent = true
            }
            if(response.data?._new?.any { p -> p.passengerid == it.passengerid} == true){
                it.new = true
            }
            it.addPassengerButton = false
            if(it.hasRequirements()){
                // Each required item is added after any existing requirements text and followed by
                // a comma; for example, required ["passport","visa"] with null requirements gives
                // "passport,visa,".
                it.required?.forEach {
                    req -> it.requirements = (it.requirements ?: "") + "$req,"
                }
            }
        }
        response?.data?.list?.filter { !it.companies.isNullOrEmpty() }?.forEach {
            it.companies?.forEach { comp ->
                comp.passenger_id = it.passengerid
                companies.add(comp)
            }
        }
        response?.data?.list?.forEach {
            it.membership?.forEach { membership ->
                membership.passengerid = it.passengerid
                memberships.add(membership)
            }
        }
        // A null response, data or list yields an empty list, and that empty list is still passed
        // to all three deleteAndSave calls below.
        list.addAll(response?.data?.list ?: listOf())
        db.getPassengersDao().deleteAndSaveAllPassengers(list)
        db.getPassengersDao().deleteAndSaveAllCompanies(companies)
        db.getPassengersDao().deleteAndSaveAllMemberships(memberships)
        return list
    }

    /**
     * Delete passenger
     */
    suspend fun deletePassenger(passengerId: String) {
        withContext(Dispatchers.IO) {
            // The local row is deleted only after the API call has returned, so the remote delete
            // comes first.
            callApiRequest { api.deletePassenger(passengerId) }
            db.getPassengersDao().deletePassenger(passengerId)
        }
    }

    /**
     * Get passenger By id
     */
    suspend fun getPassengerById(passengerId: String): Passengers? {
        return withContext(Dispatchers.IO) {
            db.getPassengersDao().getPassengerById(passengerId)
        }
    }

    /**
     * Get passenger companies
     */
    suspend fun getSavedPassengerCompanies(passengerId: String): List<Company> {
        return db.getPassengersDao().getSavedPassengersCompanies(passengerId)
    }

    /**
     * Get passenger memberships
     */
    suspend fun getSavedPassengerMemberships(passengerId: String): List<PassengerMembership> {
        return db.getPassengersDao().getSavedPassengerMemberships(passengerId)
    }

    /**
     * Add passenger request
     */
    suspend fun addPassenger(params: Map<String, String>): Passengers? {
        val response = callApiRequest { api.addPassenger(params.toMutableMap()) }
        // Returns the first passenger in data; it is null only when response or data is null, and
        // an empty data list makes first() throw NoSuchElementException.
        return response?.data?.first()
    }

    /**
     * Update passenger request
     */
    suspend fun updatePassenger(params: Map<String, String>): Boolean? {
        val response = callApiRequest { api.updatePassenger(params.toMutableMap()) }
        // Gives true for a non-empty returned passengerid, false for an empty one, and null when
        // the response, data or id is missing.
        return response?.data?.passengerid?.isNotEmpty()
    }

    /**
     * Add hotel guest request
     */
    suspend fun addHotelGuest(params: Map<String, String>): GuestsResponse.Guest? {
        val response = callApiRequest { hotelsApi.addGuest(params) }
        return response?.data?.data
    }

    /**
     * Update hotel guest request
     */
    suspend fun updateHotelGuest(params: Map<String, String>): GuestsResponse.Guest? {
        val response = callApiRequest { hotelsApi.updateGuest(params) }
        return response?.data
    }

    /**
     * Unlink passenger request
     */
    suspend fun unlinkPassengerCompany(empBeneficiaryId: String, action: String): String {
        val response = callApiRequest { api.unlinkPassengerRequest(empBeneficiaryId, action) }
        // Returns an empty string when there is no response or no status.
        return response?.status ?: ""
    }

    suspend fun getFlightLegList(): List<FlightLeg> {
        val entity = db.getMultiCitySearchDao().getMultiCitySearchDataNonFlow()
        // Returns an empty list when no multi-city search is saved or the saved one has no legs.
        return entity?.flightLegList ?: listOf()
    }
}
