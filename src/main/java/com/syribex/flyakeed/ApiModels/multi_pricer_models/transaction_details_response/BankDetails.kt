/*
 * Empty class with no fields or members, so instances carry no data.
 */
package com.syribex.flyakeed.ApiModels.multi_pricer_models.transaction_details_response

class BankDetails
