/*
 * Declares a class with no fields, so it holds no parsed data.
 */
package com.syribex.flyakeed.datasource.network.model.hotel_booking_details

class QrCodeDto
