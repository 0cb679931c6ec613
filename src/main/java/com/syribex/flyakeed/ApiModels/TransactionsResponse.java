/*
 * Transaction list response; the constructor starts data as an empty list so callers get a
 * non-null list until it is replaced.
 */
package com.syribex.flyakeed.ApiModels;

import com.syribex.flyakeed.RealmModels.TransactionData;

import java.util.ArrayList;
import java.util.List;

public class TransactionsResponse {

    public boolean error;

    public List<TransactionData> data;

    public TransactionsResponse(){
        data = new ArrayList<TransactionData>();
    }
}
