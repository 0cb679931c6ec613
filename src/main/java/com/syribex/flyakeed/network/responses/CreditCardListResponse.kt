/*
 * Holds a reply made of an error flag and an optional credit card list.
 */
package com.syribex.flyakeed.network.responses

import com.syribex.flyakeed.data.entities.CreditCards

class CreditCardListResponse {
    var error: Boolean = false
    var data: List<CreditCards>? = null
}
