/*
 * Describes the JSON body of a booking reply as nested classes, with the top level carrying the
 * error flag, messages and a Data block. Data holds the booking summary, passengers, itinerary
 * legs, search preferences and payment details. It also derives status and payment-gateway checks
 * from its raw strings. InBound and OutBound share the same fields and getters, turning raw date
 * and time strings into display text through SystemLib, with English or Arabic formatting chosen
 * by FlyAkeedApp.isEnglish().
 */
package com.syribex.flyakeed.ApiModels;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.syribex.flyakeed.Classes.FlyAkeedApp;
import com.syribex.flyakeed.data.entities.BankTransferDetails;
import com.syribex.flyakeed.data.entities.EsalPaymentDetails;
import com.syribex.flyakeed.utils.SystemLib;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BookingResponse {

	public Object test;
	public String code;
	public String error_message;
	public boolean error;
	public String message;
	public String email;
	public Data data;

	public class ContactData {

		public String email;
		public String phone1_country;
		public String phone1_no;
	}

	public class Airline {

		public String iata;
		public String airline_id;
		public String name_ar;
		public String name;


	}
	public class Data {

		/**
		 * The JSON key "3ds_url" starts with a digit and cannot be a Java field name, so the Gson
		 * annotation maps it onto _3ds_url.
		 */
		@SerializedName("3ds_url")
		public String _3ds_url;

		/**
		 * Declared as Object rather than SplitDetails, so reading its contents needs a cast or a
		 * conversion.
		 */
		public Object splitDetails;
		public String bookingid;
		public double booking_fees;
		public BookingDetail bookingDetail;
		public String user;
		public String ticketing_deadline;
		public String payment_gateway;
		public double total;
		public int is_3d;
		public ArrayList<Passenger> passengersData;
		public Itenerary itenerary;
		public BookingPreference bookingPreference;
		public ContactData contactData;
		public PassengerDetails passenger_details;
		public EsalPaymentDetails esal_payments;
		private String status;
		private String payment_id;
		private BankTransferDetails bank_info;

		/**
		 * Lowercases with the English locale, so the checks below ignore case and the device
		 * locale; "Success" and "SUCCESS" both match "success".
		 */
		public String getStatus() {
			return status.toLowerCase(Locale.ENGLISH);
		}

		public boolean isWaiting() {
			return getStatus().equals("waiting");
		}

		public boolean isPending() {
			return getStatus().equals("pending");
		}

		public boolean isSuccess() {
			return getStatus().equals("success");
		}

		/**
		 * This status contains a space, so "Payment Error" matches after lowercasing.
		 */
		public boolean isPaymentError() {
			return getStatus().equals("payment error");
		}



		/**
		 * Never returns null: a null or empty payment_id becomes "".
		 */
		public String getPayment_id() {
			return !TextUtils.isEmpty(payment_id) ? payment_id : "";
		}

		public BankTransferDetails getBankInfo() {
			return bank_info;
		}



		/**
		 * payment_gateway is a comma-separated list, and more than one entry counts as split.
		 * "wallet,esal" splits into two parts and is split; "esal" is not, and neither is a null
		 * or empty value, which becomes "" and splits into a single empty part.
		 */
		public boolean isSplitPayment() {
			String paymentGateway = TextUtils.isEmpty(payment_gateway) ? ""
				: payment_gateway.toLowerCase(Locale.ENGLISH);
			String[] arr = paymentGateway.split(",");
			return arr.length > 1;
		}

		// For split payments, returns the gateway that is not the wallet
		private String getPaymentGateway() {
			// Starts from the whole lowercased list. For a split list the loop keeps the last
			// entry that is not "wallet", so "wallet,esal" gives "esal" and "bank,wallet" gives
			// "bank". If every entry is "wallet", the joined string is kept and none of the
			// single-gateway checks below match it.
			String paymentGateway = TextUtils.isEmpty(payment_gateway) ? ""
				: payment_gateway.toLowerCase(Locale.ENGLISH);
			if(isSplitPayment()){
				String[] arr = paymentGateway.split(",");
				if(arr.length > 1){
					for(String s : arr){
						if(!TextUtils.equals(s.toLowerCase(Locale.ENGLISH),"wallet"))
							paymentGateway = s;
					}
				}
			}
			return paymentGateway;
		}

		/**
		 * The gateway checks all compare against getPaymentGateway, so for a split payment they
		 * describe the non-wallet part; isWallet is true only when the gateway list is just
		 * "wallet".
		 */
		public boolean isEsal() {
			return getPaymentGateway().equals("esal");
		}

		public boolean isWallet() {
			return getPaymentGateway().equals("wallet");
		}

		public boolean isBankTransfer() {
			return getPaymentGateway().equals("bank");
		}

		public boolean isCorporate() {
			return getPaymentGateway().equals("corporate");
		}


	}

	public class BookingDetail {

		public String bookingid;
		public Object purchase_card;
		public String airline_br;
		public String date;
		public String from;
		public String to;
		public String one_or_ret;
		public String status;
		public String is_hawk;
		public String is_favorite;
		public String has_credit;
		public String total;
		public String ret_date;
		public String adult;
		public String rebook_counter;
		public String children;
		public String sadad_deadline;
		public String sadad_ref;
		public String infant;
		public Object fare_rules;
		public String currency;
		public String is_expired;
		public String is_ticket_buying;
		public String is_archive;
		public String has_error;
		public String error_msg;
		public List<Airline> airline = new ArrayList<>();
		public String is_booking;
		public String sms_notification;

		/**
		 * Parses date with SystemLib.dateConverterYearMonthDay and formats the result with the
		 * English formatter or SystemLib's Arabic formatter, depending on FlyAkeedApp.isEnglish().
		 */
		public String getDepDate() {

			if (FlyAkeedApp.Companion.getInstance().isEnglish())
				return SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(date).getTime());
			return SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(date).getTime());
		}

		/**
		 * Same formatting as getDepDate, but read from ret_date.
		 */
		public String getArrDate() {
			if (FlyAkeedApp.Companion.getInstance().isEnglish())
				return SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(ret_date).getTime());
			return SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(ret_date).getTime());
		}

	}

	public class BookingPreference {

		public List<InboundPreference> inbound;
		public List<OutboundPreference> outbound;
	}

	/**
	 * One itinerary leg; OutBound below repeats the same fields and getter code.
	 */
	public class InBound {

		public boolean cabin;
		public String group;
		public String arrival;
		public String duration;
		public String price;
		public String date;
		public String terminal;
		public String bookingid;
		public String departure;
		public String currency;
		public String arrival_time;
		public String arr_date;
		public String available;
		public String arr_time;
		public String dep_date;
		public Object Baggages;
		public String airline;
		public String pref_id;
		public String status;
		private String stops;
		public String departure_time;
		public String date_created;
		public String is_max_price;
		public String max_stop;
		public String date_updated;
		public String max_price;
		public String flight_no;
		public String max_duration;
		public String dep_time;

		public String getStops()
		{
			// Returns only the first character of stops, so "2 stops" gives "2".
			return stops.substring(0,1);
		}
		public String getDepDate() {
			// date, when present, takes priority over dep_date.
			String d = date == null ? dep_date : date;

			if (FlyAkeedApp.Companion.getInstance().isEnglish())
				return SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(d).getTime());
			return SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(d).getTime());
		}

		public String getArrDate() {
			// date is checked first here too, so when date is set, getDepDate and getArrDate
			// return the same day; arr_date is used only when date is null.
			String d = date == null ? arr_date : date;
			if (FlyAkeedApp.Companion.getInstance().isEnglish())
				return SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(d).getTime());
			return SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(d).getTime());
		}

		public String getDepTime() {
			// departure_time wins over dep_time, and colons are stripped before
			// SystemLib.timeConverter, so "09:45" is passed as "0945".
			String t = departure_time == null ? dep_time
				: departure_time;
			return SystemLib.timeConverter(t.replace(":", ""));
		}

		public String getArrTime() {
			// arrival_time wins over arr_time, with the same colon stripping; "18:05" is passed as
			// "1805".
			String t = arrival_time == null ? arr_time
				: arrival_time;
			return SystemLib.timeConverter(t.replace(":", ""));
		}

		public String getDepDateWithoutYear() {
			// Same source choice as getDepDate, formatted with the year-less English or Arabic
			// formatter.
			String d = date == null ? dep_date : date;
			if (FlyAkeedApp.Companion.getInstance().isEnglish())
				return SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverterYearMonthDay(d).getTime());
			return SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(d).getTime());
		}

		public String getArrDateWithoutYear() {
			// Same date-then-arr_date fallback as getArrDate, using the year-less formatters.
			String d = date == null ? arr_date : date;
			if (FlyAkeedApp.Companion.getInstance().isEnglish())
				return SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverterYearMonthDay(d).getTime());
			return SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(d).getTime());
		}

		public String getDurationsFull()
		{
			// Builds the display duration with SystemLib.getDurations from the raw duration
			// string.
			return SystemLib.getDurations(duration);
		}

	}

	/**
	 * Entry type of BookingPreference.inbound; its Object-typed fields accept any JSON value
	 * shape.
	 */
	public class InboundPreference {
		public String date;
		public String cabin;
		public String is_purchase;
		public String is_time_to_next_day;
		public Object max_price;
		public String max_stop;
		public Object preferred_airline;
		public Object time_from;
		public Object time_to;
		public String from;
		public String to;
		public Object max_duration;


	}

	/**
	 * Groups the InBound and OutBound leg lists that the leg getters above format for display.
	 */
	public class Itenerary {

		public List<InBound> inbound;
		public List<OutBound> outbound;
	}

	/**
	 * Same fields and getter logic as InBound, including the date-before-dep_date and
	 * departure_time-before-dep_time fallbacks.
	 */
	public class OutBound {

		public boolean cabin;
		public String group;
		public String arrival;
		public String duration;
		public String price;
		public String date;
		public String terminal;
		public String bookingid;
		public String departure;
		public String currency;
		public String arrival_time;
		public String arr_date;
		public String available;
		public String arr_time;
		public String dep_date;
		public Object Baggages;
		public String airline;
		public String pref_id;
		public String status;
		private String stops;
		public String departure_time;
		public String date_created;
		public String is_max_price;
		public String max_stop;
		public String date_updated;
		public String max_price;
		public String flight_no;
		public String max_duration;
		public String dep_time;

		public String getStops()
		{
			return stops.substring(0,1);
		}
		public String getDepDate() {
			String d = date == null ? dep_date : date;

			if (FlyAkeedApp.Companion.getInstance().isEnglish())
				return SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(d).getTime());
			return SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(d).getTime());
		}

		public String getArrDate() {
			String d = date == null ? arr_date : date;
			if (FlyAkeedApp.Companion.getInstance().isEnglish())
				return SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(d).getTime());
			return SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(d).getTime());
		}

		public String getDepTime() {
			String t = departure_time == null ? dep_time
				: departure_time;
			return SystemLib.timeConverter(t.replace(":", ""));
		}

		public String getArrTime() {
			String t = arrival_time == null ? arr_time
				: arrival_time;
			return SystemLib.timeConverter(t.replace(":", ""));
		}

		public String getDepDateWithoutYear() {
			String d = date == null ? dep_date : date;
			if (FlyAkeedApp.Companion.getInstance().isEnglish())
				return SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverterYearMonthDay(d).getTime());
			return SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(d).getTime());
		}

		public String getArrDateWithoutYear() {
			String d = date == null ? arr_date : date;
			if (FlyAkeedApp.Companion.getInstance().isEnglish())
				return SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverterYearMonthDay(d).getTime());
			return SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(d).getTime());
		}

		public String getDurationsFull()
		{
			return SystemLib.getDurations(duration);
		}
	}

	/**
	 * Entry type of BookingPreference.outbound, field for field the same as InboundPreference.
	 */
	public class OutboundPreference {

		public String date;
		public String cabin;
		public String is_purchase;
		public String is_time_to_next_day;
		public Object max_price;
		public String max_stop;
		public Object preferred_airline;
		public Object time_from;
		public Object time_to;
		public String from;
		public String to;
		public Object max_duration;
	}

	public class PassengerDetails {
		public String adult;
		public String children;
		public String infant;

	}

	/**
	 * Carries payment fields plus its own itinerary, passenger list and seat record, with the same
	 * 3ds_url mapping as Data.
	 */
	public class Test {

		@SerializedName("3ds_url")
		public String _3ds_url;
		public String payment_option;
		public String bookingid;
		public String eci;
		public String response_message;
		public int base_fare;
		public int tax;
		public String fort_id;
		public String merchant_identifier;
		public String token_name;
		public boolean error;
		public boolean success_page;
		public String remember_me;
		public String card_number;
		public boolean fail_page;
		public String signature;
		public String airline;
		public String response_code;
		public String merchant_reference;
		public int supplier_amount;
		public String expiry_date;
		public String order_description;
		public String userid;
		public int is_mobile;
		public String booking_interface;
		public String access_code;
		public String amount;
		public String customer_email;
		public int supplier_discount;
		public String customer_ip;
		public String type;
		public String status;
		public String currency;
		public String language;
		public Itenerary itenerary;
		public Object voucher;
		public List<Passenger> passengers;
		public SeatsRec seatsRec;
	}

	public class SeatsRec {
		public boolean isSeats;
		public List<Object> seatDetails;
	}

	public class SplitConsumed {
		public String type;
		public double value;
	}

	/**
	 * walletConsumed is a plain double amount, while splitConsumed pairs a type string with a
	 * double value.
	 */
	public class SplitDetails {
		public SplitConsumed splitConsumed;
		public double walletConsumed;
	}
}
