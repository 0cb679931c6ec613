// Stand-in for the Google HTTP client's transport (the Play Integrity decoding stand-in makes no calls).
package com.google.api.client.http.javanet;

public class NetHttpTransport {
}
