/*
 * Airline list reply whose entries pick their display name through FlyAkeedApp: name_ar whenever
 * the app is not in English, and name otherwise.
 */
package com.syribex.flyakeed.ApiModels;

import com.syribex.flyakeed.Classes.FlyAkeedApp;

import java.util.ArrayList;
import java.util.List;

public class AirlineListResponse {

	public boolean error;
	public List<Data> data = new ArrayList<>();

	public class Data {

		public String code;
		public String name;
		public String name_ar;
		public int is_arabic;

		public String getName()
		{
			if(!FlyAkeedApp.Companion.getInstance().isEnglish())
				return name_ar;
			return name;
		}
	}

}
