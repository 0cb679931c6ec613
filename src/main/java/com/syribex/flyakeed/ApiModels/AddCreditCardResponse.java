/*
 * Reply to adding a credit card: data carries card_id and cc_list, which wraps a list of
 * CreditCards entities with its own error flag.
 */
package com.syribex.flyakeed.ApiModels;

import com.syribex.flyakeed.data.entities.CreditCards;

import java.util.List;

public class AddCreditCardResponse {

	public String code;
	public String error_message;
	public boolean error;
	public String message;
	public Data data;

	public class CcList {

		public List<CreditCards> data;
		public boolean error;
	}

	public class Data {

		public String card_id;
		public CcList cc_list;
	}

}
