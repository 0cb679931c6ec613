/*
 * Mirrors the hotel booking reply as nested public classes, one per object in the reply. Data
 * carries the booking id, message and contact email, and it links Data2 with the booked hotel's
 * amenities, images and chosen section. It also links PaymentDetails, whose own payment_details
 * field holds a PaymentDetails2 record with amount, status, gateway and currency.
 */
package com.syribex.flyakeed.HotelsApiModels;

import java.util.ArrayList;

public class BookingHotelResponse {

    public int statusCode;
    public Data data;

    public class Data {
        public String code;
        public String message;
        public String email;
        public String bookingid;
        public Data2 data;
        /**
         * Same field name as the nested field inside PaymentDetails, so the payment record is
         * reached as data.payment_details.payment_details.
         */
        public PaymentDetails payment_details;
    }

    public class Data2 {
        /**
         * The field shares its type's name; Java keeps type and variable names apart, but inside
         * Data2 a bare Amenities in an expression means this field.
         */
        public Amenities Amenities;
        public String EndTime;
        public String Description;
        public String HotelAddress;
        public String HotelId;
        public String HotelName;
        public String HotelRating;
        public String StartTime;
        public String email;
        public String website;
        /**
         * Coordinates arrive as strings and must be parsed before any numeric or map use.
         */
        public String latitude;
        public String longitude;
        public String Message;
        public ArrayList<HotelImage> HotelImages = new ArrayList<>();
        public SectionSelection SectionSelection;
    }

    public class Amenities {
        public
        ArrayList<HotelAmenity> HotelAmenities = new ArrayList<>();
        public
        ArrayList<RoomAmenity> RoomAmenities = new ArrayList<>();
    }

    public class HotelAmenity {
        public String AmenityName;
    }

    public class RoomAmenity {
        public String RoomAmenityName;
    }

    public class SectionSelection {
        public String Type;
        public String SectionUniqueId;
        /**
         * Elements are typed Object, so room details are not mapped to a model class here and must
         * be inspected before use.
         */
        public
        ArrayList<Object> RoomDetails = new ArrayList<>();
        public
        ArrayList<RoomRate> RoomRates = new ArrayList<>();
        public String DisplayRoomRate;
    }

    public class RoomRate {
        public String NumberOfAdults;
        public String ClassUniqueId;
        /**
         * NumberOfRooms and RoomRate are numeric while NumberOfAdults, NumberOfChild and Available
         * are strings.
         */
        public int NumberOfRooms;
        public double RoomRate;
        public String MealBasis;
        public String RoomType;
        public String Available;
        public String NumberOfChild;
    }

    public class PaymentDetails {
        public boolean error;
        public String paymentID;
        public String flyakeedpaymentID;
        public PaymentDetails2 payment_details;
    }

    public class PaymentDetails2 {
        public String userid;
        /**
         * amount is a string here and needs parsing before arithmetic.
         */
        public String amount;
        public String status;
        public String type;
        public String gateway;
        public String currency;
        public String date_created;
    }

    public class HotelImage {
        public String BigUrl;
        public String ThumbnailUrl;
    }
}
