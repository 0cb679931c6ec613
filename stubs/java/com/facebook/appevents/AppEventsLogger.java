// Stand-in for the Facebook SDK's AppEventsLogger (remote analytics service): events are written to the log only.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {
    /**
     * This stub ignores the context, unlike the SDK, whose logger reads the app's Facebook
     * application ID through it.
     */
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void activateApp(Application application) {
        Log.d("AppEventsLogger", "activateApp");
    }

    public void logEvent(String eventName, Bundle parameters) {
        Log.d("AppEventsLogger", eventName + " " + parameters);
    }

    public void logPurchase(BigDecimal amount, Currency currency, Bundle parameters) {
        Log.d("AppEventsLogger", "purchase " + amount + " " + currency.getCurrencyCode() + " " + parameters);
    }
}
