package com.syribex.flyakeed.ApiModels

import com.syribex.flyakeed.data.entities.CreditCards

/**
 * data holds the card added last, first.
 */
class LatestCreditCardResponse {
    var error: Boolean = false
    var data: List<CreditCards> = arrayListOf()
}
