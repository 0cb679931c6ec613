/*
 * Empty class with no fields, so its equality falls back to object identity.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.transaction_details_response

class Token
