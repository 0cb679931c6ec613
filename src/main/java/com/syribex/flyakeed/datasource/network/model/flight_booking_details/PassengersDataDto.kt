/*
 * Carries one passenger record as Gson reads it from JSON. Each property is bound to the key in
 * its SerializedName, and every field is a nullable String, so an absent or null key yields null.
 */
package com.syribex.flyakeed.datasource.network.model.flight_booking_details

import com.google.gson.annotations.SerializedName

/**
 * Values like age, dob, pax and passengerid stay text, since Gson reads a JSON number into a
 * String field as its digits.
 */
data class PassengersDataDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("family_name")
    val familyName: String?,
    @SerializedName("nationality")
    val nationality: String?,
    @SerializedName("alfursan_no")
    val alfursanNo: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("need_assistant")
    val needAssistant: String?,
    @SerializedName("bpassid")
    val bpassid: String?,
    @SerializedName("passengerid")
    val passengerid: String?,
    @SerializedName("pax")
    val pax: String?,
    @SerializedName("tour_code")
    val tourCode: String?,
    @SerializedName("dob")
    val dob: String?,
    @SerializedName("age")
    val age: String?,
    @SerializedName("travel_document")
    val travelDocument: String?,
    @SerializedName("travel_document_full")
    val travelDocumentFull: String?,
    @SerializedName("travel_document_type")
    val travelDocumentType: String?
)
