/*
 * Holds one country's flag code, dialing code and display name together.
 */
package com.syribex.flyakeed.ui.login_prompt.model

data class CountryCodeData(val countryCodeForFlag : String, val phoneCode : String, val countryName : String)
