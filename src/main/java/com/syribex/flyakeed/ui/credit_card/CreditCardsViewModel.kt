/*
 * Gives the credit-card screen one ViewModel that delegates saved-card reads and card actions
 * (verify, set default, delete) to CreditCardsRepository.
 */
package com.syribex.flyakeed.ui.credit_card

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.data.repositories.CreditCardsRepository
import com.syribex.flyakeed.network.responses.VerifyCreditCardResponse
import javax.inject.Inject

class CreditCardsViewModel @Inject constructor(val repository: CreditCardsRepository) : ViewModel() {

    /**
     * The repository's LiveData is created on first access and then reused, so observers share one
     * source.
     */
    val creditCardsLiveData: LiveData<List<CreditCards>> by lazy {
        repository.getSavedPaymentCards()
    }

    suspend fun getPaymentCards() = repository.getPaymentCards()
    suspend fun verifyCard(cardId: String, cvc: String): VerifyCreditCardResponse? {
        return repository.verifyCard(cardId, cvc)
    }

    suspend fun setAsDefaultCard(cardId: String) = repository.setAsDefaultCard(cardId)
    suspend fun deleteCard(lang: String, cardId: String) = repository.deleteCard(lang, cardId)

}
