// Stand-in for the Play Integrity API's decode request.
package com.google.api.services.playintegrity.v1.model;

public class DecodeIntegrityTokenRequest {
    private String integrityToken;

    public String getIntegrityToken() {
        return integrityToken;
    }

    public DecodeIntegrityTokenRequest setIntegrityToken(String integrityToken) {
        this.integrityToken = integrityToken;
        return this;
    }
}
