package com.syribex.flyakeed.ApiModels;

/**
 * Ack of the socket login and guest events; data.csr tells whether support is online.
 */
public class LoginCsrData {
    public boolean error;
    public Data data;

    public class Data {
        public String guest_token;
        public CsrStatusResponse.Data csr;
    }
}
