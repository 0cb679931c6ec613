// Stand-in for the session-recording service's SDK entry point: it takes the options and records nothing.
package com.bravemex.core;

import android.app.Application;
import android.content.Context;

public final class SDK {

    public interface OptionsConfiguration {
        void configure(Options options);
    }

    public static final class Options {
        private String appID;

        public void setAppID(String appID) {
            this.appID = appID;
        }
    }

    public static void init(Application application, Context context, OptionsConfiguration configuration) {
        configuration.configure(new Options());
    }
}
