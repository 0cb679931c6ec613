package com.syribex.flyakeed.ApiModels;

/**
 * Payload of the rate_csr socket event; csr_info names the agent that is rated.
 */
public class AkeedCareRatingResponse {
    public CsrInfo csr_info;

    public class CsrInfo {
        public String userid;
    }
}
