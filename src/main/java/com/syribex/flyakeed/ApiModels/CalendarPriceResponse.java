/*
 * Models a calendar price reply. Flights carries a render list of per-date entries, a map of the
 * same Render type keyed by string, and a PriceGroup with an offset, a currency and integer range
 * labels.
 */
package com.syribex.flyakeed.ApiModels;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CalendarPriceResponse {

	public String code;
	public String error_message;
	public boolean error;
	public Data data;

	public class Data {

		public Flights flights;
	}

	public class Flights {

		public boolean error;
		public boolean isInternational;
		/**
		 * Initialized to an empty map, so a Flights built through its constructor never holds a
		 * null map here.
		 */
		public HashMap<String, Render> hmRender = new HashMap<String, Render>();
		public PriceGroup priceGroup;
		public List<Render> render;
	}

	public class PriceGroup {

		public String offset;
		public String currency;
		public List<Integer> rangeLabels = new ArrayList<Integer>();
	}

	public class Render {

		public List<String> returnDates = new ArrayList<String>();
		public String price;
		public String currency;
		public String depTime;
		public String outBoundID;
		/**
		 * An int flag, not a boolean.
		 */
		public int isAvailable;
		public String depDate;
		public boolean isRoundTrip;
		/**
		 * Holds Date values, apart from the returnDates list of strings; both start empty.
		 */
		public HashMap<String, Date> hmReturnDates = new HashMap<String, Date>();
	}

}
