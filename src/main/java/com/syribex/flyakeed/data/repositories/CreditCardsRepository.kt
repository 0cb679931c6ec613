/*
 * Keeps credit cards in step between FlyAkeedApi and the local database. Fetched cards are written
 * through the DAO, and callers observe the DAO's LiveData rather than the network response.
 * Verify, set-default and delete run on Dispatchers.IO.
 */
package com.syribex.flyakeed.data.repositories

import androidx.lifecycle.LiveData

import com.syribex.flyakeed.data.db.AppDatabase
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.network.FlyAkeedApi
import com.syribex.flyakeed.network.SafeApiRequest
import com.syribex.flyakeed.network.responses.VerifyCreditCardResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreditCardsRepository @Inject constructor(private val api: FlyAkeedApi, private val db: AppDatabase) : SafeApiRequest() {


    suspend fun getPaymentCards(): Boolean {
        val response = callApiRequest { api.getCreditCards() }
        // A null response or null data is passed on as an empty list.
        val data = response?.data ?: ArrayList()
        savePaymentCards(data)

        // False when the response or its data is null or the list is empty.
        return response?.data?.isNotEmpty() ?: false
    }

    fun getSavedPaymentCards(): LiveData<List<CreditCards>> = db.getCreditCardDao().getPaymentCards()

    suspend fun savePaymentCards(listCards: List<CreditCards>) {
        db.getCreditCardDao().saveAllPaymentCards(listCards)
    }

    suspend fun verifyCard(cardId: String, cvc: String) : VerifyCreditCardResponse? =
            withContext(Dispatchers.IO) {
                callApiRequest { api.verifyCreditCard(cardId, cvc) }
            }

    /**
     * Returns true once callApiRequest returns without throwing, and the response is not read.
     */
    suspend fun setAsDefaultCard(cardId: String): Boolean =
            withContext(Dispatchers.IO) {
                callApiRequest { api.setDefaulCreditCard(cardId) }
                return@withContext true
            }

    suspend fun deleteCard(lang: String, cardId: String): Boolean =
            withContext(Dispatchers.IO) {
                callApiRequest { api.deleteCard(lang, cardId) }
                // Runs only after the API call returns, so an exception from that call leaves the
                // local row in place.
                db.getCreditCardDao().deletePaymentCardByCardId(cardId)
                return@withContext true
            }

}
