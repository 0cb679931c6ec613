/*
 * Stores payment cards in credit_cards. Lists are saved in bulk, removed all at once or by card
 * ID, observed live, and looked up one card at a time for booking details.
 */
package com.syribex.flyakeed.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syribex.flyakeed.data.entities.CreditCardInBookingDetails
import com.syribex.flyakeed.data.entities.CreditCards

// Credit Card DAO
@Dao
interface CreditCardDao {
    /**
     * Cards whose key already exists are replaced, so saving a refreshed list updates them in
     * place, while stored cards absent from the list are kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAllPaymentCards(creditCards: List<CreditCards>)

    @Query("DELETE FROM credit_cards")
    suspend fun  deleteAllPaymentCards()

    @Query("DELETE FROM credit_cards WHERE cardID=:cardID")
    suspend fun deletePaymentCardByCardId(cardID: String)

    /**
     * Room reruns this query and pushes a new list to observers whenever credit_cards changes,
     * including after either delete above.
     */
    @Query("SELECT * from credit_cards")
    fun getPaymentCards(): LiveData<List<CreditCards>>

    /**
     * Reads only the listed columns into CreditCardInBookingDetails. An unknown ID yields null,
     * and so does a null ID, since cardID = NULL matches no row.
     */
    @Query("SELECT cardNumber , cardExpiryYear, nameOnCard,cardExpiryMonth ,cardType,cardID,numberObfuscated from credit_cards where cardID  = :creditCardId")
    suspend fun getCreditCardById(creditCardId: String?): CreditCardInBookingDetails?
}
