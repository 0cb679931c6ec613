// Stand-in for the adapter that signs Google API requests with credentials.
package com.google.auth.http;

import com.google.auth.oauth2.GoogleCredentials;

public class HttpCredentialsAdapter {
    private final GoogleCredentials credentials;

    public HttpCredentialsAdapter(GoogleCredentials credentials) {
        this.credentials = credentials;
    }
}
