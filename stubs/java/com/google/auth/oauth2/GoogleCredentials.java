// Stand-in for Google service-account credentials: the JSON read from the stream, kept as is.
package com.google.auth.oauth2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GoogleCredentials {
    private final String json;

    private GoogleCredentials(String json) {
        this.json = json;
    }

    public static GoogleCredentials fromStream(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = stream.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return new GoogleCredentials(out.toString("UTF-8"));
    }
}
