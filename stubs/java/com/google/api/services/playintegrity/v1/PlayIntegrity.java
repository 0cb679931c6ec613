// Stand-in for the Play Integrity decoding service (remote Google server): decodes the client stand-in's tokens here.
package com.google.api.services.playintegrity.v1;

import android.util.Base64;
import com.google.api.client.http.HttpResponseException;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.playintegrity.v1.model.DecodeIntegrityTokenRequest;
import com.google.api.services.playintegrity.v1.model.DecodeIntegrityTokenResponse;
import com.google.auth.http.HttpCredentialsAdapter;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayIntegrity {
    public V1 v1() {
        return new V1();
    }

    public class V1 {
        public DecodeIntegrityToken decodeIntegrityToken(String packageName, DecodeIntegrityTokenRequest content) {
            return new DecodeIntegrityToken(packageName, content.getIntegrityToken());
        }
    }

    public static class DecodeIntegrityToken {
        private final String packageName;
        private final String token;

        DecodeIntegrityToken(String packageName, String token) {
            this.packageName = packageName;
            this.token = token;
        }

        public DecodeIntegrityTokenResponse execute() throws java.io.IOException {
            try {
                JSONObject payload = new JSONObject(new String(Base64.decode(token, Base64.NO_WRAP), "UTF-8"));
                if (!packageName.equals(payload.getJSONObject("requestDetails").getString("requestPackageName"))) {
                    throw new HttpResponseException(400, "Token is for another package");
                }
                return new DecodeIntegrityTokenResponse(payload);
            } catch (JSONException | IllegalArgumentException | NullPointerException e) {
                throw new HttpResponseException(400, "Invalid integrity token");
            }
        }
    }

    public static class Builder {
        /**
         * The transport, JSON factory and credentials are ignored; the real client sends the
         * decode call through them to Google's server, signed with those credentials.
         */
        public Builder(NetHttpTransport transport, JacksonFactory jsonFactory, HttpCredentialsAdapter credentials) {
        }

        public Builder setApplicationName(String name) {
            return this;
        }

        public Builder setGoogleClientRequestInitializer(PlayIntegrityRequestInitializer initializer) {
            return this;
        }

        public PlayIntegrity build() {
            return new PlayIntegrity();
        }
    }
}
