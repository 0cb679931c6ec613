/*
 * Static toolkit shared by the app's screens. It formats dates, durations, sizes and error text,
 * builds the booking, payment and alert dialogs and snackbars, maps airline, card and cabin codes
 * to icons and labels, and reads device and package details. Reference data lives in static maps
 * and lists near the end of the class. loadCountryArraylist, loadServices and loadCurrencies clear
 * and refill them from string arrays, drawables and an asset file, and setServices and the dialogs
 * read them afterwards, so the loaders must run first. Language and theme are read from the app
 * instance on every call, so a language change shows up on the next call.
 */
package com.syribex.flyakeed.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.androidadvance.topsnackbar.TSnackbar;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.syribex.flyakeed.Activities.AkeedCareActivity;
import com.syribex.flyakeed.Activities.WebViewActivity;
import com.syribex.flyakeed.ApiModels.DeviceDetailsResponse;
import com.syribex.flyakeed.ApiModels.InBound;
import com.syribex.flyakeed.ApiModels.Outbound;
import com.syribex.flyakeed.ApiModels.RecommendationResponse;
import com.syribex.flyakeed.Classes.FirebaseScreenNames;
import com.syribex.flyakeed.Classes.FlyAkeedApp;
import com.syribex.flyakeed.DelayAutoCompleteTextView;
import com.syribex.flyakeed.HotelsApiModels.Hotel;
import com.syribex.flyakeed.Libraries.ApiLibrary;
import com.syribex.flyakeed.Models.AirlineDetails;
import com.syribex.flyakeed.Models.Currency;
import com.syribex.flyakeed.Models.FlightService;
import com.syribex.flyakeed.R;
import com.syribex.flyakeed.RealmModels.CountryRoute;
import com.syribex.flyakeed.core.Enums;
import com.syribex.flyakeed.core.Environments;
import com.syribex.flyakeed.data.entities.CreditCards;
import com.syribex.flyakeed.data.entities.Passengers;
import com.syribex.flyakeed.ui.splash_screen.SplashScreenActivity;
import com.syribex.flyakeed.utils.enums.AppTheme;
import com.roughike.bottombar.BottomBarTab;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members. Static fields are initialised in textual order when the class loads,
 * so the formatters, maps and lists declared near the end are already built before any method here
 * can run.
 */
public class SystemLib {
    /**
     * Shared logger for every error and debug message in this class, including the exceptions that
     * methods such as getDeviceId, loadCurrencies and generateTimeStamp catch and do not rethrow.
     */
    private static final Logging logging = Logging.INSTANCE;

    /**
     * Bracketed codes appended to fallback text so the message on screen shows which path produced
     * it. generateErrorMessage uses JSON_IO_ERROR_CODE for HTML or unparsable bodies.
     * generateFailureErrorMessage uses the other two for thrown failures, with
     * IllegalStateException getting its own code.
     */
    private static final String JSON_IO_ERROR_CODE = "(5099)";
    private static final String RETROFIT_ERROR_CODE = "(5088)";
    private static final String RETROFIT_ILLEGAL_STATE_EXCEPTION_CODE = "(5077)";

    public static final int MIN_HIJRI_YEAR = 1336;
    public static final int MAX_HIJRI_YEAR = 1471;
    public static final int MAX_GREGORIAN_YEAR = 2031;


    /**
     * Reads the global AUTO_TIME setting with a default of 0 when it is unset. Only an explicit 1
     * returns true, so a missing value counts as manual time.
     */
    public static boolean isTimeAutomatic(Context c) {
        return Settings.Global.getInt(c.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
    }

    /**
     * Builds the pattern by placing the separator between MM, dd and yyyy, so "-" yields text
     * shaped like 03-15-2024. The separator becomes part of the pattern, so it must not contain
     * unquoted letters that SimpleDateFormat would read as fields. The English locale keeps the
     * digits Latin whatever the device language.
     */
    public static String getDateToday(String strSeparator) {
        return new SimpleDateFormat("MM" + strSeparator + "dd" + strSeparator + "yyyy", Locale.ENGLISH).format(new Date());
    }

    /**
     * Uses a 24-hour clock. With ":" the pattern becomes HH:mm, so a quarter past nine in the
     * evening gives 21:15. The same separator rule as getDateToday applies.
     */
    public static String getTimeToday(String strSeparator) {
        return new SimpleDateFormat("HH" + strSeparator + "mm", Locale.ENGLISH).format(new Date());
    }

    /**
     * Upper-cases both build values before comparing, so the manufacturer prefix is found
     * regardless of case. Example: manufacturer Foo with model Foo X1 returns FOO X1. Model X1
     * also returns FOO X1, this time by prefixing the manufacturer and a space.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER.toUpperCase();
        String model = Build.MODEL.toUpperCase();
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    /**
     * Returns the Settings.Secure ANDROID_ID. If the lookup throws, the exception is logged and
     * the empty string set before the try is returned, so callers should treat an empty result as
     * unknown.
     */
    public static String getDeviceId(Context mContext) {

        String deviceId = "";
        try {
            deviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            logging.e("getDeviceId", "getDeviceId: ", e);
        }

        return deviceId;
    }

    /**
     * Converts both calendars to Joda DateTime and counts whole days between them, then adds one
     * so both end days count: the 1st to the 3rd of a month gives 2 + 1 = 3. Days are measured
     * between the exact instants, so a second calendar earlier in its day than the first loses a
     * day. A day2 before day1 gives a negative count plus one.
     */
    public static int getDaysBetweenInclusive(Calendar day1, Calendar day2) {
        Date d1 = day1.getTime();
        Date d2 = day2.getTime();
        return Days.daysBetween(new DateTime(d1), new DateTime(d2)).getDays() + 1;   // You have to count both first and last one which is skipped in calculation
    }

    /**
     * The given button title and listener go into the positive button slot, whatever the parameter
     * names say. The dialog is created, shown at once and not returned, so it can only be closed
     * through the dialog argument the listener receives or by cancelling when isCancelable is
     * true.
     */
    public static void displayMessage(final Context _context, String strTitle, String strMessage, String strButtonNeutralTitle, android.content.DialogInterface.OnClickListener neutralOnClickListener, boolean isCancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(_context);
        builder.setTitle(strTitle);
        builder.setMessage(strMessage);
        builder.setCancelable(isCancelable);
        builder.setPositiveButton(strButtonNeutralTitle, neutralOnClickListener);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Cancelable dialog with a single OK button whose only action is to dismiss. Use the overload
     * that takes a listener when a tap must trigger work.
     */
    public static void displayMessage(final Context _context, String strTitle, String strMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(_context);
        builder.setTitle(strTitle);
        builder.setMessage(strMessage);
        builder.setCancelable(true);
        builder.setNeutralButton(_context.getString(R.string.ok),
                new android.content.DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * A null anchor view is ignored without error. The TSnackbar is restyled after creation by
     * reaching into its view: a dark gray background from a colour resource, and white message
     * text found through the snackbar_text id.
     */
    public static void showSnackBar(View v, String msg, int nDuration) {
        if (v != null) {
            TSnackbar tSnackbar = TSnackbar.make(v, msg, nDuration);
            View sbView = tSnackbar.getView();
            sbView.setBackgroundResource(R.color.google_dark_gray);
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            tSnackbar.show();
        }
    }

    /**
     * Error variant with the same flow as showSnackBar, but with a dark red background and a
     * warning icon at the left. Both are set before show, so the snackbar is already styled when
     * it appears.
     */
    public static void showSnackBarError(View v, String msg, int nDuration) {
        if (v != null) {
            TSnackbar tSnackbar = TSnackbar.make(v, msg, nDuration);
            View sbView = tSnackbar.getView();
            sbView.setBackgroundResource(R.color.dark_red);
            tSnackbar.setIconLeft(R.drawable.ic_warning_white, 24);
            tSnackbar.setIconPadding(24);
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            tSnackbar.show();
        }
    }

    /**
     * Success variant with an accent-dark background and a check-circle icon. Otherwise it matches
     * the error variant, including doing nothing on a null view.
     */
    public static void showSnackBarSuccess(View v, String msg, int nDuration) {
        if (v != null) {
            TSnackbar tSnackbar = TSnackbar.make(v, msg, nDuration);
            View sbView = tSnackbar.getView();
            sbView.setBackgroundResource(R.color.colorAccentDark);
            tSnackbar.setIconLeft(R.drawable.ic_circle_check_white, 24);
            tSnackbar.setIconPadding(24);
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            tSnackbar.show();
        }
    }

    /**
     * The background argument is passed to setBackgroundResource, so it must be a resource id such
     * as R.color.x, not an ARGB colour value.
     */
    public static void showSnackBar(View v, String msg, int nDuration, int nBackgroundColorResId) {
        if (v != null) {
            TSnackbar tSnackbar = TSnackbar.make(v, msg, nDuration);
            View sbView = tSnackbar.getView();
            sbView.setBackgroundResource(nBackgroundColorResId);
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            tSnackbar.show();
        }
    }


    /**
     * Uses the Material Snackbar instead of TSnackbar, so it keeps the default Material styling.
     * The listener runs when the action text is tapped, and a null view shows nothing.
     */
    public static void showSnackBarWithAction(View v, String msg, int duration, String strAction, View.OnClickListener actionClickListener) {

        if (v != null) {
            Snackbar snackbar = Snackbar
                    .make(v, msg, duration);
            snackbar.setAction(strAction, actionClickListener);
            snackbar.show();
        }

    }

    /**
     * Error-styled TSnackbar that also carries an action. It combines the red background and
     * warning icon of showSnackBarError with an action text and listener.
     */
    public static void showSnackBarErrorWithAction(View v, String msg, int duration, String strAction, View.OnClickListener actionClickListener) {
        if (v != null) {

            TSnackbar tSnackbar = TSnackbar.make(v, msg, duration);
            View sbView = tSnackbar.getView();
            sbView.setBackgroundResource(R.color.dark_red);
            tSnackbar.setIconLeft(R.drawable.ic_warning_white, 24);
            tSnackbar.setIconPadding(24);
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            tSnackbar.setAction(strAction, actionClickListener);
            tSnackbar.show();
        }

    }


    /**
     * Writes the bitmap as PNG to the given file, deleting any existing file first. A null path
     * shows an alert instead of writing. PNG is lossless, so the quality value 90 does not change
     * the output. Write errors are logged and the method returns normally, so callers that need
     * the file should check that it exists.
     */
    public static void saveBitmap(Bitmap bmp, Context mContext, File mFilePath) {

        if (mFilePath == null) {
            SystemLib.displayMessage(mContext, "Bitmap error",
                    "Error creating media file, check storage permissions.");
            return;
        }
        if (mFilePath.exists()) {
            mFilePath.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(mFilePath);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();

        } catch (FileNotFoundException e) {
            logging.d("saveBitmap", "File not found: " + e.getMessage());
        } catch (IOException e) {
            logging.d("saveBitmap", "Error accessing file: " + e.getMessage());
        }

    }

    /**
     * Below API 26 the drawable is cast straight to BitmapDrawable and its bitmap is returned, so
     * any other drawable type throws ClassCastException there. From API 26 on, any drawable is
     * painted into a new ARGB_8888 bitmap of its intrinsic size, which needs a positive intrinsic
     * width and height.
     */
    public static Bitmap getBitmapFromDrawable(Drawable p_drawable) {
        Bitmap mBitmap = null;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            return ((BitmapDrawable) p_drawable).getBitmap();
        } else {
            mBitmap = Bitmap.createBitmap(p_drawable.getIntrinsicWidth(), p_drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mBitmap);
            // Bounds must be set before draw, because a drawable paints only inside its bounds.
            // Matching them to the canvas makes it fill the whole new bitmap.
            p_drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            p_drawable.draw(canvas);
            return mBitmap;
        }
    }

    /**
     * Decodes in two passes. The first pass reads only the dimensions, calculateInSampleSize picks
     * a power-of-two shrink factor against a 180 by 180 target, and the second pass decodes the
     * pixels at that reduced size. RGB_565 stores two bytes per pixel and has no alpha channel. A
     * file that cannot be decoded makes the second pass return null.
     */
    public static Bitmap setImageOptions(File imgFile) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        final int IMAGE_MAX_SIZE = 180;

        options.inJustDecodeBounds = true;
        // Reads only the image size into options
        BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
        // Has to run after the bounds pass, because it reads the outWidth and outHeight that the
        // first decode filled in.
        options.inSampleSize = calculateInSampleSize(options, IMAGE_MAX_SIZE, IMAGE_MAX_SIZE);

        // Switched off again so the second decode returns a Bitmap instead of only filling in the
        // options.
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
    }

    /**
     * Doubles the factor while each half side, divided by the factor, still reaches the requested
     * size, so the decoded image stays at least reqWidth by reqHeight. Example: a 1000 wide by 800
     * high image against 180 has halves 500 and 400. Factor 2 gives 250 and 200, both at least
     * 180, so the factor doubles to 4. Then 125 and 100 fail, leaving 4 and a 250 by 200 decode.
     * Images already within the target keep factor 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }

        }
        return inSampleSize;
    }

    /**
     * Always English, with no switch to Arabic: short month, year and short weekday, producing
     * text like Mar 2024 Fri.
     */
    public static String getMonthYearDayName(Calendar calSelectedDate) {
        return calSelectedDate.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH)
                + " " + calSelectedDate.get(Calendar.YEAR)
                + " " + calSelectedDate.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.ENGLISH);

    }

    /**
     * English gives month then year, such as Mar 2024. When the app language is ar, the order
     * becomes the year followed by the Arabic short month name.
     */
    public static String getMonthYearName(Calendar calSelectedDate) {
        String strMonth = calSelectedDate.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH);
        String strYear = calSelectedDate.get(Calendar.YEAR) + "";
        String strFinalDate = strMonth + " " + strYear;
        if (FlyAkeedApp.Companion.getInstance().getDefaultLang().equals("ar")) {
            strFinalDate = calSelectedDate.get(Calendar.YEAR) + " " + calSelectedDate.getDisplayName(Calendar.MONTH, Calendar.SHORT, new Locale("ar"));
        }

        return strFinalDate;

    }

    /**
     * Short month name, in Arabic when the app language is ar and in English for every other
     * language.
     */
    public static String getMonthNameShort(Calendar calSelectedDate) {
        String strMonth = calSelectedDate.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH);

        String strFinalDate = strMonth;
        if (FlyAkeedApp.Companion.getInstance().getDefaultLang().equals("ar")) {
            strFinalDate = calSelectedDate.getDisplayName(Calendar.MONTH, Calendar.SHORT, new Locale("ar"));
        }

        return strFinalDate;

    }

    /**
     * Plain calendar year as a decimal string, with no locale formatting or digit grouping.
     */
    public static String getYear(Calendar calSelectedDate) {
        return calSelectedDate.get(Calendar.YEAR) + "";
    }

    /**
     * Short weekday name, in English unless the app language is ar.
     */
    public static String getDayName(Calendar calSelectedDate) {
        String strMonthDay = calSelectedDate.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.ENGLISH);


        String strFinalDay = strMonthDay;
        if (FlyAkeedApp.Companion.getInstance().getDefaultLang().equals("ar")) {
            strFinalDay = calSelectedDate.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, new Locale("ar"));
        }

        return strFinalDay;

    }

    /**
     * Fills the static lookup maps from string arrays. Each localised array is read through two
     * contexts forced to en and ar, so both translations are available whatever the device locale.
     * Rows are comma-separated with the code first: country_airport rows become one code-to-name
     * map per language, airline_names rows go into hmAirlineCodeAndDetails, and country rows
     * become CountryRoute objects in hmCountries. Only the first two fields of a row are read,
     * each row needs at least one comma, and a repeated code keeps the last row.
     */
    public static void loadCountryArraylist(Context mContext) {
        // A copy of the current configuration is changed, so the app's own resources keep their
        // locale. createConfigurationContext returns a separate context that resolves resources in
        // the forced language.
        Configuration conf = new Configuration(mContext.getResources().getConfiguration());
        conf.setLocale(new Locale("en"));
        final Context ctxEn = mContext.createConfigurationContext(conf);


        Configuration conf2 = new Configuration(mContext.getResources().getConfiguration());
        conf2.setLocale(new Locale("ar"));
        final Context ctxAr = mContext.createConfigurationContext(conf2);

        String[] arrEn = ctxEn.getResources().getStringArray(R.array.country);
        String[] arrAr = ctxAr.getResources().getStringArray(R.array.country);

        String[] arrAirportsEn = ctxEn.getResources().getStringArray(R.array.country_airport);
        String[] arrAirportsAr = ctxAr.getResources().getStringArray(R.array.country_airport);
        // Read from the caller's context, so airline details come in the current locale rather
        // than a forced one.
        String[] arrAirlineDetails = mContext.getResources().getStringArray(R.array.airline_names);

        // Clearing first makes the loader repeatable: a second call replaces the data instead of
        // merging it with entries from the previous run.
        hmCountries.clear();
        hmCityCodeCityName.clear();
        hmCityCodeCityNameAr.clear();
        hmAirlineCodeAndDetails.clear();
        for (int i = 0; i < arrAirportsEn.length; i++) {
            String[] split = arrAirportsEn[i].split(",");
            hmCityCodeCityName.put(split[0], split[1]);

        }

        for (int i = 0; i < arrAirportsAr.length; i++) {
            String[] split = arrAirportsAr[i].split(",");
            hmCityCodeCityNameAr.put(split[0], split[1]);
        }

        for (int i = 0; i < arrAirlineDetails.length; i++) {
            String[] split = arrAirlineDetails[i].split(",");
            hmAirlineCodeAndDetails.put(split[0], split[1]);
        }


        List<String> asListEn = new ArrayList<>(Arrays.asList(arrEn));
        List<String> asListAr = new ArrayList<>(Arrays.asList(arrAr));

        // Both lists are sorted as whole strings and then paired by index, so English row i and
        // Arabic row i must describe the same place. This holds when both arrays have the same
        // length and every row starts with the same code in both languages, because the code
        // prefix then decides the order. A comma sorts before letters and digits, so a code that
        // is a prefix of another still sorts the same way in both lists.
        Collections.sort(asListEn);
        Collections.sort(asListAr);
        String strName;
        String strNameAr;
        String strAddress;
        String strCode;
        String strAddressAr;

        for (int i = 0; i < asListEn.size(); i++) {

            strName = asListEn.get(i);
            strNameAr = asListAr.get(i);

            // Field 0 is the code and field 1 the address. The Arabic address comes from the
            // Arabic row at the same index.
            strAddress = strName.split(",")[1];
            strCode = strName.split(",")[0];
            strAddressAr = strNameAr.split(",")[1];

            CountryRoute countryRoute = new CountryRoute();
            countryRoute.realmSet$address(strAddress);
            countryRoute.realmSet$address_ar(strAddressAr);

            countryRoute.realmSet$code(strCode);
            // Country names are looked up by code in the airport maps filled above, so a code
            // missing from country_airport leaves the country fields null.
            countryRoute.realmSet$country(hmCityCodeCityName.get(strCode));
            countryRoute.realmSet$country_ar(hmCityCodeCityNameAr.get(strCode));

            hmCountries.put(strCode, countryRoute);

        }

    }

    /**
     * Rebuilds the in-flight service table keyed by numeric service code. Entries built with two
     * drawables are the ones setServices can turn into icons, and label-only entries carry text
     * alone. Codes 8 and 9 are not registered, so lookups for them find nothing. Drawables and
     * strings resolve through the given context, so its locale decides the labels.
     */
    public static void loadServices(Context mContext) {
        hmServices.clear();
        hmServices.put(1, new FlightService(1, AppCompatResources.getDrawable(mContext, R.drawable.ic_youtube_primary), AppCompatResources.getDrawable(mContext, R.drawable.ic_youtube), mContext.getString(R.string.movie)));
        hmServices.put(2, new FlightService(2, mContext.getString(R.string.telephone)));
        hmServices.put(3, new FlightService(3, mContext.getString(R.string.telex)));
        hmServices.put(4, new FlightService(4, mContext.getString(R.string.audio_programming)));
        hmServices.put(5, new FlightService(5, AppCompatResources.getDrawable(mContext, R.drawable.ic_youtube_primary), AppCompatResources.getDrawable(mContext, R.drawable.ic_youtube), mContext.getString(R.string.television)));
        hmServices.put(6, new FlightService(6, mContext.getString(R.string.reservation_book_srv)));
        hmServices.put(7, new FlightService(7, mContext.getString(R.string.duty_free_sales)));
        hmServices.put(10, new FlightService(10, AppCompatResources.getDrawable(mContext, R.drawable.ic_youtube_primary), AppCompatResources.getDrawable(mContext, R.drawable.ic_youtube), mContext.getString(R.string.short_feat_vid)));
        hmServices.put(11, new FlightService(11, mContext.getString(R.string.no_duty_free)));
        hmServices.put(12, new FlightService(12, AppCompatResources.getDrawable(mContext, R.mipmap.ic_power), AppCompatResources.getDrawable(mContext, R.mipmap.ic_power_gray), mContext.getString(R.string.in_seat_power_source)));
        hmServices.put(13, new FlightService(13, AppCompatResources.getDrawable(mContext, R.mipmap.ic_wifi), AppCompatResources.getDrawable(mContext, R.mipmap.ic_wifi_gray), mContext.getString(R.string.internet_access)));
        hmServices.put(14, new FlightService(14, mContext.getString(R.string.e_mail)));
        hmServices.put(15, new FlightService(15, AppCompatResources.getDrawable(mContext, R.drawable.ic_youtube_primary), AppCompatResources.getDrawable(mContext, R.drawable.ic_youtube), mContext.getString(R.string.in_seat_vid_player)));
        hmServices.put(16, new FlightService(16, AppCompatResources.getDrawable(mContext, R.mipmap.ic_lie_flat_seat), AppCompatResources.getDrawable(mContext, R.mipmap.ic_lie_flat_seat_gray), mContext.getString(R.string.lie_flat_seat)));
        hmServices.put(17, new FlightService(17, mContext.getString(R.string.additional_services)));
        hmServices.put(18, new FlightService(18, AppCompatResources.getDrawable(mContext, R.mipmap.ic_wifi), AppCompatResources.getDrawable(mContext, R.mipmap.ic_wifi_gray), mContext.getString(R.string.wifi)));
        hmServices.put(19, new FlightService(19, AppCompatResources.getDrawable(mContext, R.mipmap.ic_lie_flat_seat), AppCompatResources.getDrawable(mContext, R.mipmap.ic_lie_flat_seat_gray), mContext.getString(R.string.lie_flat_seat_first)));
        hmServices.put(20, new FlightService(20, AppCompatResources.getDrawable(mContext, R.mipmap.ic_lie_flat_seat), AppCompatResources.getDrawable(mContext, R.mipmap.ic_lie_flat_seat_gray), mContext.getString(R.string.lie_flat_seat_business)));
        hmServices.put(21, new FlightService(21, AppCompatResources.getDrawable(mContext, R.mipmap.ic_lie_flat_seat), AppCompatResources.getDrawable(mContext, R.mipmap.ic_lie_flat_seat_gray), mContext.getString(R.string.lie_flat_seat_business_economy)));
    }

    /**
     * Replaces the view's background with a new GradientDrawable: a 5-pixel stroke in colorPrimary
     * around a fill from the colorid colour resource. colorid must be a colour resource id, not an
     * ARGB value.
     */
    public static void setSelectionBorder(Context mContext, View v, int colorid) {
        GradientDrawable shape = new GradientDrawable();
        shape.setStroke(5, ContextCompat.getColor(mContext, R.color.colorPrimary));
        shape.setColor(ContextCompat.getColor(mContext, colorid));
        v.setBackground(shape);
    }

    /**
     * Counterpart of setSelectionBorder: the same fill colour without a stroke. Switching between
     * the two keeps the colour and only adds or removes the border.
     */
    public static void removeSelectionBorder(Context mContext, View v, int colorid) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(ContextCompat.getColor(mContext, colorid));
        v.setBackground(shape);
    }

    /**
     * Returns the ARGB colour int of the background, not a resource id. The background must be a
     * non-null ColorDrawable; a GradientDrawable, such as the one setSelectionBorder installs,
     * throws ClassCastException.
     */
    public static int getColorIdBackground(Drawable background) {
        ColorDrawable cd = (ColorDrawable) background;
        return cd.getColor();
    }

    /**
     * Splits a four-digit HHmm string after trimming: 1234 becomes 12:34 and 0905 becomes 09:05.
     * Input shorter than four characters throws StringIndexOutOfBoundsException, and characters
     * after the fourth are dropped.
     */
    public static String timeConverter(String strTime) {
        String strHours = strTime.trim().substring(0, 2);
        String strMinutes = strTime.trim().substring(2, 4); // 1234
        return strHours + ":" + strMinutes;
    }

    /**
     * Parses a six-character ddMMyy string by putting a fixed 20 in front of the year. For
     * example, 150324 becomes 15, 03 and 2024 and is read with ddMMyyyy, so the century is always
     * 2000 to 2099. The result is midnight in the default time zone. Parse errors are printed, not
     * rethrown.
     */
    public static Calendar dateConverter(String strDate) {
        String strDay = strDate.substring(0, 2);
        String strMonth = strDate.substring(2, 4);
        String strYear = "20" + strDate.substring(4);


        SimpleDateFormat dateFormatter2 = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);

        Date dateSelect = null;
        try {
            dateSelect = dateFormatter2.parse(strDay + strMonth + strYear);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        Calendar currentCal = Calendar.getInstance(Locale.ENGLISH);
        currentCal.setTime(dateSelect);
        return currentCal;
    }


    /**
     * Reads a yyMM expiry string and pins the day to 01. For example, 2611 is reordered to 011126
     * and parsed with ddMMyy into the first day of month 11 of year 26. SimpleDateFormat resolves
     * the two-digit year within its usual window around the current date.
     */
    public static Calendar dateExpiryConverter(String strDate) {
        String strYear = strDate.substring(0, 2);
        String strMonth = strDate.substring(2, 4);
        String strDay = "01";

        SimpleDateFormat dateFormatter2 = new SimpleDateFormat("ddMMyy", Locale.ENGLISH);

        Date dateSelect = null;
        try {
            dateSelect = dateFormatter2.parse(strDay + strMonth + strYear);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        Calendar currentCal = Calendar.getInstance(Locale.ENGLISH);
        currentCal.setTime(dateSelect);


        return currentCal;
    }

    /**
     * Turns an API duration string into a label, using h and m in English and the Arabic unit
     * letters otherwise. Empty input and 0 give the zero label. A two-character value is minutes
     * only: 45 gives 45m. A value with a colon is split as hours:minutes and shown as written, so
     * 2:05 gives 2h and 05m. Any other value takes its first two characters as hours and the rest
     * as minutes: 0230 gives 2h and 30m.
     */
    public static String getDurations(String result) {
        String strDuration = "0h and 0m ";
        if (TextUtils.isEmpty(result)) {

            if (!FlyAkeedApp.Companion.getInstance().isEnglish()) {
                return "0س و 0د ";
            } else {

                return strDuration;
            }
        } else {


            // 0 is handled here because its single character would otherwise reach substring(0, 2)
            // in the parsing branch below.
            if (result.equals("0")) {
                if (!FlyAkeedApp.Companion.getInstance().isEnglish()) {
                    return "0س و 0د ";
                } else {
                    return strDuration;
                }
            } else {


                // Exactly two characters are read as a minute count and appended to the unit
                // without any parsing.
                if (result.length() == 2) {
                    if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                        return result + "m";
                    } else {
                        return result + "د ";
                    }
                } else {
                    if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                        if (result.contains(":")) {
                            return result.split(":")[0] + "h and " + result.split(":")[1] + "m ";
                        } else {
                            // Integer.valueOf drops leading zeros, so 0805 shows as 8h and 5m.
                            // Non-digit characters throw NumberFormatException.
                            int nHours = Integer.valueOf(result.substring(0, 2));
                            int nMinutes = Integer.valueOf(result.substring(2));
                            strDuration = nHours + "h and " + nMinutes + "m";
                            // Zero hours are left out, so 0045 reads as 45m instead of 0h and 45m.
                            if (nHours == 0) {
                                strDuration = nMinutes + "m";
                            }
                            return strDuration;
                        }
                    } else {

                        if (result.contains(":")) {
                            return result.split(":")[0] + "س و " + result.split(":")[1] + "د ";
                        } else {
                            // Same parsing as the English branch; only the unit letters and the
                            // trailing space differ.
                            int nHours = Integer.valueOf(result.substring(0, 2));
                            int nMinutes = Integer.valueOf(result.substring(2));
                            strDuration = nHours + "س و " + nMinutes + "د ";
                            if (nHours == 0) {
                                strDuration = nMinutes + "د ";
                            }
                            return strDuration;
                        }


                    }
                }
            }
        }

    }

    /**
     * Sets a logo drawable on each non-null AirlineDetails in the map, matching its carrier code
     * in lower case. Codes without a case get the blank drawable, as does the explicit blank key.
     * getAirlineIcon holds its own copy of this code-to-drawable table, so a new carrier needs a
     * case in both switches. Drawables resolve through the given context.
     */
    public static void loadAirlineIcons(HashMap<String, AirlineDetails> hmAirline, Context mContext) {

        // The loop uses only the key from each entry and fetches the value again through
        // hmAirline.get, which returns the same object the entry holds.
        Iterator iterator = hmAirline.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry pairs = (Map.Entry) iterator.next();
            String strKey = pairs.getKey().toString();
            AirlineDetails airlineDetails = hmAirline.get(strKey);


            // A key mapped to null is logged and skipped, so setIcon is never called on null.
            if (airlineDetails == null) {
                logging.e("loadAirlineIcons", ": not available " + strKey);
            } else {

                // Keys are lower-cased before matching, so codes from the API in upper or mixed
                // case reach the same branch.
                switch (strKey.toLowerCase()) {
                    case "a3":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.a_three));
                        break;
                    case "aa":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.aa));
                        break;
                    case "ab":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.ab));
                        break;
                    case "ac":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.ac));
                        break;
                    case "af":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.af_airline));
                        break;
                    case "ai":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.ai_airline));
                        break;
                    case "am":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.am_airline));
                        break;
                    case "as":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.mipmap.as));
                        break;
                    case "at":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.at_airline));
                        break;
                    case "ay":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.mipmap.ay));
                        break;
                    case "az":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.az_airline));
                        break;
                    case "ba":

                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.ba_airline));
                        break;
                    case "b4":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.b4));
                        break;
                    case "b6":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.mipmap.b_six));
                        break;
                    case "bg":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.bg_airline));
                        break;
                    case "bi":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.bi_airline));
                        break;
                    case "br":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.mipmap.br));
                        break;
                    case "bs":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.bs_airline_logo));
                        break;
                    case "ca":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.ca_airline));
                        break;
                    case "ci":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.ci_airline));
                        break;
                    case "cx":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.cx));
                        break;
                    case "cz":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.cz_airline));
                        break;
                    case "dl":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.dl));
                        break;
                    case "f3":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.f3));
                        break;
                    case "dq":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.dq));
                        break;
                    case "dt":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.dt));
                        break;
                    case "dv":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.dv));
                        break;
                    case "ek":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.ek));
                        break;
                    case "er":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.er_airline_logo));
                        break;
                    case "et":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.et_airline));
                        break;
                    case "ey":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.mipmap.ey));
                        break;
                    case "g9":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.g9));
                        break;
                    case "fi":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.fi_airline));
                        break;
                    case "fz":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.fz));
                        break;
                    case "h9":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.h_nine));
                        break;
                    case "gp":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.gp_airline));
                        break;
                    case "ga":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.ga_airline));
                        break;
                    case "gf":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.gf));
                        break;
                    case "ha":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.mipmap.ha));
                        break;
                    case "hr":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.hr_airline));
                        break;
                    case "j2":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.j_two));
                        break;
                    case "ke":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.ke_airline));
                        break;
                    case "kp":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.mipmap.kp));
                        break;
                    case "k3":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.k3));
                        break;
                    case "jl":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.mipmap.jl));
                        break;
                    case "ka":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.ka));
                        break;
                    case "kk":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.kk));
                        break;
                    case "kl":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.kl));
                        break;
                    case "kq":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.kq));
                        break;
                    case "hu":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.mipmap.hu));
                        break;
                    case "j9":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.j_nine));
                        break;
                    case "hf":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.hf));
                        break;
                    case "ku":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.ku));
                        break;
                    case "lh":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.lh));
                        break;
                    case "lo":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.mipmap.lo));
                        break;
                    case "lx":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.lx));
                        break;
                    case "hm":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.hm));
                        break;
                    case "qf":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.qf));
                        break;
                    case "md":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.md_airline));
                        break;
                    case "na":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.na_airline));
                        break;
                    case "ne":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.ne_airline));
                        break;
                    case "np":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.np_airline));
                        break;
                    case "me":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.me_airline));
                        break;
                    case "mf":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.mf));
                        break;
                    case "mh":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.mh_airline));
                        break;
                    case "nh":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.mipmap.nh));
                        break;
                    case "nx":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.nx));
                        break;
                    case "nz":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.nz_airline));
                        break;
                    case "ok":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.ok));
                        break;
                    case "oz":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.oz));
                        break;
                    case "mi":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.mipmap.mi));
                        break;
                    case "mk":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.mk_airline));
                        break;
                    case "mu":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.mipmap.mu));
                        break;
                    case "ms":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.ms_airline));
                        break;
                    case "pc":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.pc));
                        break;
                    case "pg":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.pg_airline));
                        break;
                    case "pk":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.pk_airline));
                        break;
                    case "pr":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.pr_airline));
                        break;
                    case "ra":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.ra));
                        break;
                    case "ps":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.ps_airline));
                        break;
                    case "qr":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.qr));
                        break;
                    case "sk":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.sk_airline));
                        break;
                    case "sq":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.sq));
                        break;
                    case "sm":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.sm_airline));
                        break;
                    case "r5":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.r_five));
                        break;
                    case "rj":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.rj));
                        break;
                    case "ro":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.mipmap.ro));
                        break;
                    case "sd":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.sd_airline));
                        break;
                    case "su":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.su));
                        break;
                    case "sv":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.saudia_airlines_logo));
                        break;
                    case "sa":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.sa_airline));
                        break;
                    case "sz":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.sz_airline));
                        break;
                    case "tk":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.tk));
                        break;
                    case "tp":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.tp));
                        break;
                    case "tr":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.tr_airline));
                        break;
                    case "w2":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.w_two));
                        break;
                    case "tu":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.tu));
                        break;
                    case "wb":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.wb));
                        break;
                    case "6s":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.six_s));
                        break;
                    case "tc":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.tc_airline_logo));
                        break;
                    case "uk":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.uk));
                        break;
                    case "uj":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.uj));
                        break;
                    case "tg":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.tg_airline));
                        break;
                    case "ua":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.ua_airline));
                        break;
                    case "ul":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.ul));
                        break;
                    case "ux":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.ux));
                        break;
                    case "vn":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.vn_airline));
                        break;
                    case "xy":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.xy));
                        break;
                    case "vl":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.vl));
                        break;
                    case "vs":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.vs));
                        break;
                    case "va":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.va_airline));
                        break;
                    case "9w":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.mipmap.nine_w));
                        break;
                    case "8u":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.eight_u));
                        break;
                    case "8q":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.eight_q));
                        break;
                    case "2j":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.two_j));
                        break;
                    case "3k":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.three_k));
                        break;
                    case "4j":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.four_j));
                        break;
                    case "wy":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.wy));
                        break;
                    // Gives the same drawable as the default branch.
                    case "blank":
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.blank));
                        break;
                    default:
                        airlineDetails.setIcon(ContextCompat.getDrawable(mContext, R.drawable.blank));
                        break;
                }
            }

        }
    }

    /**
     * Looks up one carrier logo. The code is trimmed and lower-cased before the switch, and null,
     * empty or unknown codes return the blank drawable. The result is therefore never null unless
     * loading the resource itself yields null.
     */
    public static Drawable getAirlineIcon(String strCode, Context mContext) {

        Drawable drawable = null;
        if (!TextUtils.isEmpty(strCode)) {

            strCode = strCode.trim().toLowerCase();

            switch (strCode) {
                case "a3":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.a_three);
                    break;
                case "aa":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.aa);
                    break;
                case "ab":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ab);
                    break;
                case "ac":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ac);
                    break;
                case "af":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.af_airline);
                    break;
                case "ai":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ai_airline);
                    break;
                case "am":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.am_airline);
                    break;
                case "as":
                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.as);
                    break;
                case "at":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.at);
                    break;
                case "ay":
                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.ay);
                    break;
                case "az":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.az_airline);
                    break;
                case "ba":

                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ba_airline);
                    break;
                case "b4":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.b4);
                    break;
                case "b6":
                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.b_six);
                    break;
                case "bg":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.bg_airline);
                    break;
                case "bi":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.bi_airline);
                    break;
                case "br":
                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.br);
                    break;
                case "bs":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.bs_airline_logo);
                    break;
                case "ca":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ca_airline);
                    break;
                case "ci":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ci_airline);
                    break;
                case "cx":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.cx);
                    break;
                case "cz":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.cz_airline);
                    break;
                case "dl":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.dl);
                    break;
                case "f3":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.f3);
                    break;
                case "dq":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.dq);
                    break;
                case "dt":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.dt);
                    break;
                case "dv":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.dv);
                    break;
                case "ek":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ek);
                    break;
                case "er":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.er_airline_logo);
                    break;
                case "et":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.et_airline);
                    break;
                case "ey":
                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.ey);
                    break;
                case "g9":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.g9);
                    break;
                case "fi":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.fi_airline);
                    break;
                case "fz":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.fz);
                    break;
                case "h9":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.h_nine);
                    break;
                case "gp":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.gp_airline);
                    break;
                case "ga":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ga_airline);
                    break;
                case "gf":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.gf);
                    break;
                case "ha":
                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.ha);
                    break;
                case "hr":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.hr_airline);
                    break;
                case "j2":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.j_two);
                    break;
                case "ke":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ke_airline);
                    break;
                case "kp":
                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.kp);
                    break;
                case "k3":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.k3);
                    break;
                case "jl":
                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.jl);
                    break;
                case "ka":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ka);
                    break;
                case "kk":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.kk);
                    break;
                case "kl":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.kl);
                    break;
                case "kq":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.kq);
                    break;
                case "hu":
                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.hu);
                    break;
                case "j9":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.j_nine);
                    break;
                case "hf":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.hf);
                    break;
                case "ku":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ku);
                    break;
                case "lh":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.lh);
                    break;
                case "lx":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.lx);
                    break;
                case "hm":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.hm);
                    break;
                case "qf":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.qf);
                    break;
                case "md":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.md_airline);
                    break;
                case "na":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.na_airline);
                    break;
                case "ne":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ne_airline);
                    break;
                case "np":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.np_airline);
                    break;
                case "me":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.me_airline);
                    break;
                case "mf":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.mf);
                    break;
                case "mh":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.mh_airline);
                    break;
                case "nh":
                    drawable = mContext.getResources().getDrawable(R.mipmap.nh);
                    break;
                case "nx":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.nx);
                    break;
                case "nz":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.nz_airline);
                    break;
                case "ok":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ok);
                    break;
                case "oz":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.oz);
                    break;
                case "mi":
                    drawable = mContext.getResources().getDrawable(R.mipmap.mi);
                    break;
                case "mk":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.mk_airline);
                    break;
                case "mu":
                    drawable = mContext.getResources().getDrawable(R.mipmap.mu);
                    break;
                case "ms":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ms_airline);
                    break;
                case "pc":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.pc);
                    break;
                case "pg":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.pg_airline);
                    break;
                case "pk":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.pk_airline);
                    break;
                case "pr":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.pr_airline);
                    break;
                case "ra":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ra);
                    break;
                case "ps":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ps_airline);
                    break;
                case "qr":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.qr);
                    break;
                case "sk":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.sk_airline);
                    break;
                case "sq":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.sq);
                    break;
                case "sm":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.sm_airline);
                    break;
                case "r5":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.r_five);
                    break;
                case "rj":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.rj);
                    break;
                case "sd":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.sd_airline);
                    break;
                case "su":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.su);
                    break;
                case "sv":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.saudia_airlines_logo);
                    break;
                case "sa":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.sa_airline);
                    break;
                case "sz":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.sz_airline);
                    break;
                case "tk":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.tk);
                    break;
                case "tp":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.tp);
                    break;
                case "tr":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.tr_airline);
                    break;
                case "w2":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.w_two);
                    break;
                case "tu":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.tu);
                    break;
                case "wb":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.wb);
                    break;
                case "6s":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.six_s);
                    break;
                case "tc":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.tc_airline_logo);
                    break;
                case "uk":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.uk);
                    break;
                case "uj":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.uj);
                    break;
                case "tg":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.tg_airline);
                    break;
                case "ua":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ua_airline);
                    break;
                case "ul":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ul);
                    break;
                case "ux":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ux);
                    break;
                case "vn":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.vn_airline);
                    break;
                case "xy":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.xy);
                    break;
                case "vl":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.vl);
                    break;
                case "vs":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.vs);
                    break;
                case "va":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.va_airline);
                    break;
                case "9w":
                    drawable = mContext.getResources().getDrawable(R.mipmap.nine_w);
                    break;
                case "8u":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.eight_u);
                    break;
                case "8q":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.eight_q);
                    break;
                case "2j":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.two_j);
                    break;
                case "3k":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.three_k);
                    break;
                case "4j":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.four_j);
                    break;
                case "wy":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.wy);
                    break;
                case "blank":
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.blank);
                    break;
                default:
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.blank);
                    break;
            }
        } else {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.blank);
        }

        return drawable;
    }

    /**
     * Does nothing unless a progress snackbar is passed. After the delay it dismisses the
     * snackbar. If the DEFAULT launcher icon is not enabled, it switches to that icon and stops
     * there. Otherwise it relaunches the splash screen in a fresh task. mContext must be an
     * Activity, because it is cast before the intent is started.
     */
    public static void restartApp(final Context mContext, int delay, final TSnackbar progressSnackBar) {
        if (progressSnackBar != null) {
            // new Handler() binds to the calling thread's Looper, so this method must be called
            // from the main thread or another thread with a Looper.
            new Handler().postDelayed(new
                                              Runnable() {
                                                  public void run() {

                                                      progressSnackBar.dismiss();

                                                      // Switching the launcher icon returns early without
                                                      // starting the splash screen. The relaunch happens
                                                      // only on a run where the default icon is already
                                                      // enabled.
                                                      if (!LauncherIconController.INSTANCE.isEnabled(LauncherIconController.LauncherIcon.DEFAULT)) {
                                                          LauncherIconController.INSTANCE.setIcon(LauncherIconController.LauncherIcon.DEFAULT);
                                                          return;

                                                      }
                                                      final Activity activ = (Activity) mContext;
                                                      Intent intent = new Intent(activ, SplashScreenActivity.class);
                                                      // CLEAR_TASK together with NEW_TASK removes every
                                                      // activity of the current task before the splash
                                                      // screen starts, so back navigation cannot return to
                                                      // the old screens.
                                                      int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                              | Intent.FLAG_ACTIVITY_NEW_TASK
                                                              | Intent.FLAG_ACTIVITY_CLEAR_TASK;
                                                      intent.addFlags(flags);
                                                      // Set before startActivity, so the flag is already
                                                      // in place when the splash screen starts.
                                                      FlyAkeedApp.Companion.getInstance().setRefreshAppOnly(true);
                                                      activ.startActivity(intent);
                                                  }
                                              }
                    , delay);
        }
    }

    /**
     * Maps a cabin word or one-letter code to an enum after trimming and lower-casing; cabin must
     * not be null. The checks run in sequence and a later match overwrites an earlier one, so m
     * first sets ECONOMY and ends as STANDARD_ECONOMY. e and y give ECONOMY, w, b and c give
     * BUSINESS, f gives FIRST_CLASS, and the full words map to their own values. Anything else
     * returns null.
     */
    public static Enums.CABINS getCabin(String cabin) {
        Enums.CABINS cabins = null;
        cabin = cabin.trim().toLowerCase();
        if (cabin.equals("e") || cabin.equals("m") || cabin.equals("y") || cabin.equals("economy")) {
            cabins = Enums.CABINS.ECONOMY;
        }
        if (cabin.equals("w") || cabin.equals("b") || cabin.equals("c") || cabin.equals("business")) {
            cabins = Enums.CABINS.BUSINESS;
        }
        if (cabin.equals("f") || cabin.equals("first class")) {
            cabins = Enums.CABINS.FIRST_CLASS;
        }
        if (cabin.equals("premium economy")) {
            cabins = Enums.CABINS.PREMIUM_ECONOMY;
        }
        if (cabin.equals("m") || cabin.equals("standard economy")) {
            cabins = Enums.CABINS.STANDARD_ECONOMY;
        }
        return cabins;
    }

    /**
     * Turns a cabin value into a display label. The premium, standard and plain economy values all
     * show the same economy string.
     */
    public static String getCabinType(String strCabin, Context mContext) {
        String strBookingClass = "";
        Enums.CABINS cabins = getCabin(strCabin);
        // Input that getCabin cannot map is returned unchanged, so the label may be a raw code.
        if (cabins == null) {
            return strCabin;
        }

        switch (cabins) {
            case ECONOMY:
                strBookingClass = mContext.getString(R.string.economy);
                break;
            case BUSINESS:
                strBookingClass = mContext.getString(R.string.business_only);
                break;
            case FIRST_CLASS:
                strBookingClass = mContext.getString(R.string.first_class);
                break;
            case PREMIUM_ECONOMY:
                strBookingClass = mContext.getString(R.string.economy);
                break;
            case STANDARD_ECONOMY:
                strBookingClass = mContext.getString(R.string.economy);
                break;
        }
        return strBookingClass;
    }

    public static boolean isEmailValid(String strEmail) {
        final String EMAIL_PATTERN =

                "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(strEmail);
        return matcher.matches();

    }

    /**
     * The brand is compared case-insensitively with the English locale, so VISA and Visa both
     * match. Empty, null or unlisted brands return null, which clears the image when passed to
     * setImageDrawable.
     */
    public static Drawable getCreditCardIcon(Context mContext, String strCCBrand) {

        Drawable drawable = null;
        if (!TextUtils.isEmpty(strCCBrand)) {


            switch (strCCBrand.toLowerCase(Locale.ENGLISH)) {
                case "visa":
                    drawable = mContext.getResources().getDrawable(R.mipmap.ic_visa);
                    break;
                case "mastercard":
                    drawable = mContext.getResources().getDrawable(R.mipmap.ic_mastercard);
                    break;
                case "amex":
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_amex_logo);
                    break;
                case "mada":
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_mada_logo);
                    break;
            }
        }

        return drawable;
    }

    /**
     * Returns fixed English labels regardless of the app language. An enum value without a case
     * gives the empty string, and a null argument throws when the switch reads it.
     */
    public static String setIdentification(Enums.IDENTIFICATION identification) {
        String strIdentification = "";
        switch (identification) {
            case PASSPORT:
                strIdentification = "Passport";
                break;
            case IQAMA:
                strIdentification = "Iqama";
                break;
            case NATIONAL_ID:
                strIdentification = "National ID";
                break;
        }
        return strIdentification;
    }

    /**
     * Builds the flight booking progress dialog but does not show it; the caller calls show and
     * later dismiss. Both routes must be non-null, because their codes and title-cased addresses
     * are read unconditionally. Under any theme other than AppTheme.FLYAKEED, text and container
     * colours come from the app's colour getters.
     */
    public static Dialog dialogProgressBooking(Context mContext, boolean isCancelable, CountryRoute countryRouteFrom, CountryRoute countryRouteTo, String strTitle) {
        Dialog dialog = null;

        dialog = new Dialog(mContext);

        dialog.setContentView(R.layout.dialog_booking_flight_layout);
        dialog.setCancelable(isCancelable);

        TextView tvwBookingCodeFrom = dialog.findViewById(R.id.tvwBookingCodeFrom);
        TextView tvwBookingCodeTo = dialog.findViewById(R.id.tvwBookingCodeTo);
        TextView tvwBookingAddressFrom = dialog.findViewById(R.id.tvwBookingAddressFrom);
        TextView tvwBookingAddressTo = dialog.findViewById(R.id.tvwBookingAddressTo);
        TextView tvwBookingFlight = dialog.findViewById(R.id.tvwBookingYourFlight);
        TextView tvwWaitLabel = dialog.findViewById(R.id.tvwWaitLabel);
        ImageView imgBookingFlight = dialog.findViewById(R.id.imgBookingType);
        RelativeLayout relContainer = dialog.findViewById(R.id.relContainer);
        tvwBookingFlight.setText(strTitle);
        // The round-trip icon depends on stored preferences, not on a parameter, so the trip type
        // must be saved before this dialog is built.
        if (PreferencesUtil.Companion.getInstance(mContext).isRoundTrip()) {
            imgBookingFlight.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_roundtrip_gray));

        }

        tvwBookingCodeFrom.setText(countryRouteFrom.realmGet$code());
        tvwBookingAddressFrom.setText(SystemLib.toTitleCase(countryRouteFrom.getAddress()));
        tvwBookingCodeTo.setText(countryRouteTo.realmGet$code());
        tvwBookingAddressTo.setText(SystemLib.toTitleCase(countryRouteTo.getAddress()));
        if (FlyAkeedApp.Companion.getInstance().getAppColorTheme() != AppTheme.FLYAKEED) {
            tvwBookingFlight.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getSecondaryColorRes()));
            tvwBookingCodeFrom.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getEighthColor()));
            tvwBookingCodeTo.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getEighthColor()));
            tvwWaitLabel.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getThirtheenthColor()));


            // The value from getFifthColor is passed to setBackgroundResource, so it is used as a
            // resource id, not a colour int.
            relContainer.setBackgroundResource(FlyAkeedApp.Companion.getInstance().getFifthColor());

        }
        return dialog;


    }

    /**
     * Same dialog as the five-argument overload, plus two extra text lines made visible and filled
     * with strValue and strDuration, coloured like the airport codes under a non-default theme.
     */
    public static Dialog dialogProgressBooking(Context mContext, boolean isCancelable, CountryRoute countryRouteFrom, CountryRoute countryRouteTo, String strTitle, String strValue, String strDuration) {
        Dialog dialog = null;

        dialog = new Dialog(mContext);

        dialog.setContentView(R.layout.dialog_booking_flight_layout);
        dialog.setCancelable(isCancelable);

        TextView tvwBookingCodeFrom = dialog.findViewById(R.id.tvwBookingCodeFrom);
        TextView tvwBookingCodeTo = dialog.findViewById(R.id.tvwBookingCodeTo);
        TextView tvwBookingAddressFrom = dialog.findViewById(R.id.tvwBookingAddressFrom);
        TextView tvwBookingAddressTo = dialog.findViewById(R.id.tvwBookingAddressTo);
        TextView tvwBookingFlight = dialog.findViewById(R.id.tvwBookingYourFlight);
        TextView tvwWaitLabel = dialog.findViewById(R.id.tvwWaitLabel);
        TextView tvwMultipleRoutes = dialog.findViewById(R.id.tvwMultipleRoutes);
        TextView tvwMultipleDuration = dialog.findViewById(R.id.tvwMultipleDuration);
        ImageView imgBookingFlight = dialog.findViewById(R.id.imgBookingType);
        RelativeLayout relContainer = dialog.findViewById(R.id.relContainer);
        // Only this overload sets these two views visible; the other overloads leave them as the
        // layout defines them.
        tvwMultipleRoutes.setVisibility(View.VISIBLE);
        tvwMultipleDuration.setVisibility(View.VISIBLE);
        tvwBookingFlight.setText(strTitle);
        if (PreferencesUtil.Companion.getInstance(mContext).isRoundTrip()) {
            imgBookingFlight.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_roundtrip_gray));

        }

        tvwBookingCodeFrom.setText(countryRouteFrom.realmGet$code());
        tvwBookingAddressFrom.setText(SystemLib.toTitleCase(countryRouteFrom.getAddress()));
        tvwBookingCodeTo.setText(countryRouteTo.realmGet$code());
        tvwBookingAddressTo.setText(SystemLib.toTitleCase(countryRouteTo.getAddress()));
        tvwMultipleRoutes.setText(strValue);
        tvwMultipleDuration.setText(strDuration);
        if (FlyAkeedApp.Companion.getInstance().getAppColorTheme() != AppTheme.FLYAKEED) {
            tvwBookingFlight.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getSecondaryColorRes()));
            tvwBookingCodeFrom.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getEighthColor()));
            tvwBookingCodeTo.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getEighthColor()));
            tvwWaitLabel.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getThirtheenthColor()));
            tvwMultipleRoutes.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getEighthColor()));
            tvwMultipleDuration.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getEighthColor()));


            relContainer.setBackgroundResource(FlyAkeedApp.Companion.getInstance().getFifthColor());

        }
        return dialog;


    }

    /**
     * Variant without theme colours, for which routes may be null. isEsalPayment swaps the title
     * for the processing-payment string. Nothing is shown; the caller owns show and dismiss.
     */
    public static Dialog dialogProgressBooking(Context mContext, boolean isCancelable, CountryRoute countryRouteFrom, CountryRoute countryRouteTo, boolean isEsalPayment) {


        Dialog dialog = null;

        dialog = new Dialog(mContext);

        dialog.setContentView(R.layout.dialog_booking_flight_layout);
        dialog.setCancelable(isCancelable);

        TextView tvwBookingCodeFrom = dialog.findViewById(R.id.tvwBookingCodeFrom);
        TextView tvwBookingCodeTo = dialog.findViewById(R.id.tvwBookingCodeTo);
        TextView tvwBookingAddressFrom = dialog.findViewById(R.id.tvwBookingAddressFrom);
        TextView tvwBookingAddressTo = dialog.findViewById(R.id.tvwBookingAddressTo);
        TextView tvwBookingFlight = dialog.findViewById(R.id.tvwBookingYourFlight);
        ImageView imgRoundType = dialog.findViewById(R.id.imgBookingType);
        if (isEsalPayment) {
            tvwBookingFlight.setText(mContext.getString(R.string.processing_payment));
        }
        // Both routes must be present. If either is null, none of the four route texts and not the
        // trip icon are set.
        if (countryRouteFrom != null && countryRouteTo != null) {

            if (PreferencesUtil.Companion.getInstance(mContext).isRoundTrip()) {
                imgRoundType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_roundtrip_gray));
            }
            tvwBookingCodeFrom.setText(countryRouteFrom.realmGet$code());
            tvwBookingAddressFrom.setText(SystemLib.toTitleCase(countryRouteFrom.getAddress()));
            tvwBookingCodeTo.setText(countryRouteTo.realmGet$code());
            tvwBookingAddressTo.setText(SystemLib.toTitleCase(countryRouteTo.getAddress()));
        }
        return dialog;


    }

    /**
     * Hotel version of the booking progress dialog. It is always non-cancelable, so the caller
     * must dismiss it when the booking call ends. hotelSelected must be non-null, because its name
     * is read unconditionally.
     */
    public static Dialog dialogProgressBookingHotel(Context mContext, Hotel hotelSelected, String strNightsAndRooms) {


        Dialog dialog = null;

        dialog = new Dialog(mContext);

        dialog.setContentView(R.layout.dialog_booking_hotel_layout);
        dialog.setCancelable(false);

        TextView tvwBookingHotel = dialog.findViewById(R.id.tvwBookingHotel);
        TextView tvwHotelName = dialog.findViewById(R.id.tvwHotelName);
        TextView tvwNightAndRoom = dialog.findViewById(R.id.tvwNightAndRoom);
        TextView tvwWaitLabel = dialog.findViewById(R.id.tvwWaitLabel);
        RelativeLayout relContainer = dialog.findViewById(R.id.relativeLayoutMain);

        if (FlyAkeedApp.Companion.getInstance().getAppColorTheme() != AppTheme.FLYAKEED) {
            relContainer.setBackgroundResource(FlyAkeedApp.Companion.getInstance().getFifthColor());
            tvwBookingHotel.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getSecondaryColorRes()));
            tvwWaitLabel.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getThirtheenthColor()));

            tvwHotelName.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getSecondaryColorRes()));
            tvwNightAndRoom.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getThirtheenthColor()));

        }

        tvwHotelName.setText(hotelSelected.getHotelName());
        tvwNightAndRoom.setText(strNightsAndRooms);

        return dialog;


    }

    /**
     * Progress dialog for ticket issuing that reads the static lstPassengers to show a count. One
     * passenger uses the singular string and two or more the plural. A null or empty list leaves
     * both texts as the layout defines them. Whenever the list has entries, the passenger-type
     * line is set to an empty string.
     */
    public static Dialog dialogProgressIssuingTicket(Context mContext, boolean isCancelable) {


        Dialog dialog = null;

        dialog = new Dialog(mContext);

        dialog.setContentView(R.layout.dialog_issuing_ticket_layout);
        dialog.setCancelable(isCancelable);

        TextView tvwNumberPassengers = dialog.findViewById(R.id.tvwNumberPassengers);
        TextView tvwPassengerTypes = dialog.findViewById(R.id.tvwPassengerTypes);
        TextView tvwIssuingTicket = dialog.findViewById(R.id.tvwBookingYourFlight);

        if (FlyAkeedApp.Companion.getInstance().getAppColorTheme() != AppTheme.FLYAKEED) {
            tvwIssuingTicket.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getPrimaryColorRes()));


            tvwNumberPassengers.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getPrimaryColorRes()));

        }
        if (lstPassengers != null && lstPassengers.size() > 0) {
            if (lstPassengers.size() == 1) {
                tvwNumberPassengers.setText(lstPassengers.size() + " " + mContext.getString(R.string.passenger));
            } else {
                tvwNumberPassengers.setText(lstPassengers.size() + " " + mContext.getString(R.string.passengers2));
            }

            tvwPassengerTypes.setText("" + "" + "");
        }
        return dialog;


    }

    /**
     * Shown at once and not cancelable, so back presses and outside taps do nothing. The only exit
     * is the update button, which dismisses the dialog and opens the store page. The dialog is
     * returned so a caller can also dismiss it directly.
     */
    public static AlertDialog displayForceUpdateDialog(final Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogLayout = inflater.inflate(R.layout.dialog_flyakeed_update_layout, null);

        Button btnUpdateApp = dialogLayout.findViewById(R.id.btnUpdateApp);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogLayout);
        builder.setCancelable(false);
        // builder.show creates and shows in one call. The listener below is attached afterwards
        // and captures this dialog, which is why it is final.
        final AlertDialog dialog = builder.show();
        btnUpdateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openPlayStore(context);

            }
        });
        return dialog;
    }

    /**
     * Rate prompt with two buttons, both of which dismiss. Rating opens the store page and records
     * setAppRated(true). Remind-later records setAppRateRemindLater(true). Neither flag is read
     * here.
     */
    public static void displayRateAppDialog(final Context mContext) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        final View dialogLayout = inflater.inflate(R.layout.dialog_rate_flyakeed_layout, null);

        Button btnRemindLater = dialogLayout.findViewById(R.id.btnRemindLater);
        Button btnRateApp = dialogLayout.findViewById(R.id.btnRateApp);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setView(dialogLayout);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.show();
        // Repeats the view and cancelable settings on the shown dialog, after the builder has
        // already applied them.
        dialog.setView(dialogLayout);
        dialog.setCancelable(false);
        try {
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame. getWindow can return null, hence the catch.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        btnRateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openPlayStore(mContext);
                PreferencesUtil.Companion.getInstance(mContext).setAppRated(true);

            }
        });

        btnRemindLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PreferencesUtil.Companion.getInstance(mContext).setAppRateRemindLater(true);

            }
        });
    }

    /**
     * Receipt confirmation that cannot be cancelled. Done dismisses the dialog first and then
     * forwards the click to onClickDone, which must be non-null. The theme only recolours the
     * status text and the button tint.
     */
    public static void displaySuccessReceiptMessageDialog(final Context mContext, final View.OnClickListener onClickDone) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        final View dialogLayout = inflater.inflate(R.layout.dialog_reciept_status_sending_layout, null);

        Button btnDone = dialogLayout.findViewById(R.id.btnDoneReceipt);
        ImageView imgReceiptStatus = dialogLayout.findViewById(R.id.imgReceiptStatus);
        TextView tvwReceiptSubmitStatus = dialogLayout.findViewById(R.id.tvwReceiptSubmitStatus);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setView(dialogLayout);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.show();

        if (FlyAkeedApp.Companion.getInstance().getAppColorTheme() != AppTheme.FLYAKEED) {
            tvwReceiptSubmitStatus.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getPrimaryColorRes()));

            btnDone.setBackgroundTintList(ContextCompat.getColorStateList(mContext, FlyAkeedApp.Companion.getInstance().getSecondaryColorRes()));

        }

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onClickDone.onClick(v);

            }
        });
    }

    /**
     * Single-button alert on the custom layout, unlike the builder-based overloads above. The
     * negative button is hidden, a blank or whitespace-only title hides the title view, and the
     * dialog cannot be cancelled, so the positive button is the only exit. strTitle and the
     * listener must be non-null.
     */
    public static void displayMessage(final Context mContext, String strTitle, String strMessage, String strButtonNeutralTitle, final View.OnClickListener neutralOnClickListener) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        final View dialogLayout = inflater.inflate(R.layout.dialog_alert_layout, null);

        TextView tvwDialogTitle = dialogLayout.findViewById(R.id.tvwDialogTitle);
        TextView tvwDialogMessage = dialogLayout.findViewById(R.id.tvwDialogMessage);

        Button btnNegative = dialogLayout.findViewById(R.id.btnNegative);
        Button btnPositive = dialogLayout.findViewById(R.id.btnPositive);

        tvwDialogTitle.setText(strTitle);
        tvwDialogMessage.setText(strMessage);
        if (strTitle.trim().equals("")) {
            tvwDialogTitle.setVisibility(View.GONE);
        }
        btnNegative.setVisibility(View.GONE);
        btnPositive.setText(strButtonNeutralTitle);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setView(dialogLayout);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.show();
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                neutralOnClickListener.onClick(v);

            }
        });
    }

    /**
     * Shows the fixed passenger-limit message with one button that opens AkeedCareActivity. This
     * dialog is cancelable, so the user can also leave with back or an outside tap.
     */
    public static void displayMessageMoreThanNinePassengers(final Context mContext) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        final View dialogLayout = inflater.inflate(R.layout.dialog_alert_layout, null);

        TextView tvwDialogTitle = dialogLayout.findViewById(R.id.tvwDialogTitle);
        TextView tvwDialogMessage = dialogLayout.findViewById(R.id.tvwDialogMessage);

        Button btnNegative = dialogLayout.findViewById(R.id.btnNegative);
        Button btnPositive = dialogLayout.findViewById(R.id.btnPositive);


        tvwDialogMessage.setText(mContext.getString(R.string.maximum_passenger_reached));
        tvwDialogTitle.setVisibility(View.GONE);

        btnNegative.setVisibility(View.GONE);
        btnPositive.setText(mContext.getString(R.string.go_to_akeedcare));

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setView(dialogLayout);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.show();
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mContext.startActivity(new Intent(mContext, AkeedCareActivity.class));

            }
        });
    }


    // The question dialog on screen, which dismissMessage closes
    private static AlertDialog questionDialog;

    /**
     * Closes the dialog most recently opened by displayQuestionMessage, if it is still showing.
     * The context argument is not used, and dialogs from other methods are not affected.
     */
    public static void dismissMessage(Context mContext) {
        if (questionDialog != null && questionDialog.isShowing()) questionDialog.dismiss();
    }

    /**
     * Two-button question dialog on the shared alert layout. Each button dismisses first and then
     * calls its own listener, and both listeners must be non-null. A blank title hides the title
     * view, and the dialog cannot be cancelled.
     */
    public static void displayQuestionMessage(final Context mContext, String strTitle, String strMessage, String strButtonPositiveTitle, String strButtonNegativeTitle, final View.OnClickListener positiveButtonClickListener, final View.OnClickListener negativeButtonClickListener) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        final View dialogLayout = inflater.inflate(R.layout.dialog_alert_layout, null);

        TextView tvwDialogTitle = dialogLayout.findViewById(R.id.tvwDialogTitle);
        TextView tvwDialogMessage = dialogLayout.findViewById(R.id.tvwDialogMessage);

        Button btnNegative = dialogLayout.findViewById(R.id.btnNegative);
        Button btnPositive = dialogLayout.findViewById(R.id.btnPositive);


        tvwDialogTitle.setText(strTitle);
        tvwDialogMessage.setText(strMessage);
        if (strTitle.trim().equals("")) {
            tvwDialogTitle.setVisibility(View.GONE);
        }
        btnNegative.setText(strButtonNegativeTitle);
        btnPositive.setText(strButtonPositiveTitle);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setView(dialogLayout);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.show();
        // Stored after show so dismissMessage can reach it. A later question dialog overwrites the
        // reference, and the earlier one can then be closed only through its own buttons.
        questionDialog = dialog;
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                positiveButtonClickListener.onClick(v);

            }
        });
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                negativeButtonClickListener.onClick(v);

            }
        });
    }


    /**
     * Failed-recommendation dialog. Routes are read from preferences rather than parameters, so
     * both must have been saved earlier, and their addresses are shown as stored without
     * toTitleCase. The action button dismisses the dialog and then calls successClickListener.
     */
    public static void displayErrorInBookingSummary(final Context mContext, String strTitle, String strMessage, String successTitleButton, final View.OnClickListener successClickListener, boolean is_cancelable) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        final View dialogLayout = inflater.inflate(R.layout.dialog_failed_recommedation_layout, null);

        TextView tvwBookingCodeFrom = dialogLayout.findViewById(R.id.tvwBookingCodeFrom);
        TextView tvwBookingCodeTo = dialogLayout.findViewById(R.id.tvwBookingCodeTo);
        TextView tvwBookingAddressFrom = dialogLayout.findViewById(R.id.tvwBookingAddressFrom);
        TextView tvwBookingAddressTo = dialogLayout.findViewById(R.id.tvwBookingAddressTo);

        TextView tvwFailedRecomMainMessage = dialogLayout.findViewById(R.id.tvwFailedRecomMainMessage);
        TextView tvwFailedRecomSubMessage = dialogLayout.findViewById(R.id.tvwFailedRecomSubMessage);
        ImageView imgBookingFlight = dialogLayout.findViewById(R.id.imgBookingType);


        Button btnAction = dialogLayout.findViewById(R.id.btnAction);


        CountryRoute countryRouteFrom = PreferencesUtil.Companion.getInstance(mContext).getCountryRouteFrom();
        CountryRoute countryRouteTo = PreferencesUtil.Companion.getInstance(mContext).getCountryRouteTo();
        tvwBookingCodeFrom.setText(countryRouteFrom.realmGet$code());
        tvwBookingAddressFrom.setText(countryRouteFrom.getAddress());
        tvwBookingCodeTo.setText(countryRouteTo.realmGet$code());

        tvwBookingAddressTo.setText(countryRouteTo.getAddress());
        tvwFailedRecomMainMessage.setText(strTitle);
        tvwFailedRecomSubMessage.setText(strMessage);

        if (FlyAkeedApp.Companion.getInstance().getAppColorTheme() != AppTheme.FLYAKEED) {
            tvwFailedRecomMainMessage.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getPrimaryColorRes()));
            tvwBookingCodeFrom.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getPrimaryColorRes()));
            tvwBookingCodeTo.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getPrimaryColorRes()));
            btnAction.setBackgroundTintList(ContextCompat.getColorStateList(mContext, FlyAkeedApp.Companion.getInstance().getSecondaryColorRes()));
        }
        if (PreferencesUtil.Companion.getInstance(mContext).isRoundTrip()) {
            imgBookingFlight.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_roundtrip_gray));

        }


        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setView(dialogLayout);
        builder.setCancelable(is_cancelable);
        final AlertDialog dialog = builder.show();
        btnAction.setText(successTitleButton);

        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                successClickListener.onClick(view);
            }
        });
    }


    /**
     * Failed-booking dialog. Like displayErrorInBookingSummary it reads the routes from
     * preferences, but the round-trip icon comes from the isRoundTrip argument. The heading starts
     * as booking_failed. It changes to flight_unavailable only when strMessage exactly equals the
     * please_retry_your_flight_search string in the current language.
     */
    public static void displayFailedBooking(final Context mContext, String strMessage, String successTitleButton, final View.OnClickListener successClickListener, boolean isRoundTrip, boolean is_cancelable) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        final View dialogLayout = inflater.inflate(R.layout.dialog_failed_booking_layout, null);

        TextView tvwBookingCodeFrom = dialogLayout.findViewById(R.id.tvwBookingCodeFrom);
        TextView tvwBookingCodeTo = dialogLayout.findViewById(R.id.tvwBookingCodeTo);
        TextView tvwBookingAddressFrom = dialogLayout.findViewById(R.id.tvwBookingAddressFrom);
        TextView tvwBookingAddressTo = dialogLayout.findViewById(R.id.tvwBookingAddressTo);
        ImageView imgBookSuccess = dialogLayout.findViewById(R.id.imgBookSuccess);
        RelativeLayout relativeLayoutMain = dialogLayout.findViewById(R.id.relativeLayoutMain);
        TextView tvwBookingFailedLabel = dialogLayout.findViewById(R.id.tvwBookingFailedLabel);
        TextView tvwFailedBookingContent = dialogLayout.findViewById(R.id.tvwFailedBookingContent);
        ImageView imgBookingFlight = dialogLayout.findViewById(R.id.imgBookingType);

        Button btnClose = dialogLayout.findViewById(R.id.btnClose);
        // Glide loads the failure image into the ImageView without blocking dialog creation.
        Glide.with(mContext).load(R.drawable.img_booking_failed).into(imgBookSuccess);

        CountryRoute countryRouteFrom = PreferencesUtil.Companion.getInstance(mContext).getCountryRouteFrom();
        CountryRoute countryRouteTo = PreferencesUtil.Companion.getInstance(mContext).getCountryRouteTo();
        tvwBookingCodeFrom.setText(countryRouteFrom.realmGet$code());
        tvwBookingAddressFrom.setText(countryRouteFrom.getAddress());
        tvwBookingCodeTo.setText(countryRouteTo.realmGet$code());
        tvwBookingAddressTo.setText(countryRouteTo.getAddress());
        tvwFailedBookingContent.setText(strMessage);
        tvwBookingFailedLabel.setText(mContext.getText(R.string.booking_failed));

        if (strMessage.equals(mContext.getString(R.string.please_retry_your_flight_search))) {
            tvwBookingFailedLabel.setText(mContext.getText(R.string.flight_unavailable));
        }

        if (FlyAkeedApp.Companion.getInstance().getAppColorTheme() != AppTheme.FLYAKEED) {
            relativeLayoutMain.setBackgroundResource(FlyAkeedApp.Companion.getInstance().getFifthColor());
            tvwBookingFailedLabel.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getSecondaryColorRes()));
            tvwFailedBookingContent.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getThirtheenthColor()));
            tvwBookingCodeFrom.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getEighthColor()));
            tvwBookingCodeTo.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getEighthColor()));
            tvwBookingAddressFrom.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getThirtheenthColor()));
            tvwBookingAddressTo.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getThirtheenthColor()));
            btnClose.setBackgroundTintList(ContextCompat.getColorStateList(mContext, FlyAkeedApp.Companion.getInstance().getNinthColor()));

        }

        if (isRoundTrip) {
            imgBookingFlight.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_roundtrip_gray));

        }


        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setView(dialogLayout);
        builder.setCancelable(is_cancelable);
        final AlertDialog dialog = builder.show();
        btnClose.setText(successTitleButton);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                successClickListener.onClick(view);
            }
        });
    }

    /**
     * Failed card payment dialog showing the flight text, the price and, when a card is given, its
     * brand icon and stored number. The button dismisses the dialog and then calls
     * onClickListener. is_cancelable decides whether back and outside taps also close it.
     */
    public static void displayFailedCardPaymentDialog(Context mContext, String strFlightDetails, String strPrice, CreditCards creditCardSelected, final View.OnClickListener onClickListener, boolean is_cancelable) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        final View dialogLayout = inflater.inflate(R.layout.dialog_failed_payment_layout, null);

        TextView tvwPaymentSuccess = dialogLayout.findViewById(R.id.tvwPaymentSuccess);
        TextView tvwPayAmount = dialogLayout.findViewById(R.id.tvwPayAmount);
        TextView tvwCardNumber = dialogLayout.findViewById(R.id.tvwCardNumber);
        TextView tvwFlightBooked = dialogLayout.findViewById(R.id.tvwFlightBooked);

        ImageView imgCardIcon = dialogLayout.findViewById(R.id.imgCardIcon);

        tvwFlightBooked.setText(strFlightDetails);

        Button btnProceed = dialogLayout.findViewById(R.id.btnUpdateCc);
        tvwPayAmount.setText(strPrice);

        // A payment without a card (Sadad) leaves the card row empty.
        if (creditCardSelected != null) {
            // getCreditCardIcon returns null for an unknown brand, which leaves the icon view
            // empty.
            imgCardIcon.setImageDrawable(getCreditCardIcon(mContext, creditCardSelected.getCc_brand()));

            tvwCardNumber.setText(creditCardSelected.getCc_number());
        }


        if (FlyAkeedApp.Companion.getInstance().getAppColorTheme() != AppTheme.FLYAKEED) {
            tvwPaymentSuccess.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getPrimaryColorRes()));
            tvwPayAmount.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getPrimaryColorRes()));
            btnProceed.setBackgroundTintList(ContextCompat.getColorStateList(mContext, FlyAkeedApp.Companion.getInstance().getSecondaryColorRes()));
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setView(dialogLayout);
        builder.setCancelable(is_cancelable);
        // Kept as a Dialog because the listener only needs dismiss.
        final Dialog dialog = builder.show();

        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onClickListener.onClick(v);
            }
        });
    }

    /**
     * Generic payment failure dialog with a button title chosen by the caller. The lambda
     * dismisses the dialog first and then forwards the view to onClickListener, which must be
     * non-null.
     */
    public static void displayFailedPaymentDialog(Context mContext, String strPrice, final View.OnClickListener onClickListener, boolean is_cancelable, String strButtonTitle) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        final View dialogLayout = inflater.inflate(R.layout.dialog_failed_all_payment_layout, null);


        TextView tvwPayAmount = dialogLayout.findViewById(R.id.tvwPayAmount);

        Button btnProceed = dialogLayout.findViewById(R.id.btnChangePaymentMethod);
        tvwPayAmount.setText(strPrice);


        if (FlyAkeedApp.Companion.getInstance().getAppColorTheme() != AppTheme.FLYAKEED) {
            tvwPayAmount.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getPrimaryColorRes()));
            btnProceed.setBackgroundTintList(ContextCompat.getColorStateList(mContext, FlyAkeedApp.Companion.getInstance().getSecondaryColorRes()));
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setView(dialogLayout);
        builder.setCancelable(is_cancelable);
        final Dialog dialog = builder.show();
        btnProceed.setText(strButtonTitle);

        btnProceed.setOnClickListener(view -> {
            dialog.dismiss();
            onClickListener.onClick(view);
        });
    }

    /**
     * context must be an Activity, because it is cast to find the focused view. If no view has
     * focus, there is no window token to pass and the keyboard is left as it is.
     */
    public static void closeKeyboard(Context context) {
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Walks the view tree depth-first and installs touch listeners that hide the keyboard. Each
     * listener returns false, so the touch is not consumed. Each instanceof check installs a
     * listener on views it does not exclude, and a later setOnTouchListener replaces an earlier
     * one on the same view. mContext must be an Activity.
     */
    private static void setupUI(View view, Context mContext) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            // Returning false leaves the touch unconsumed, so clicks and scrolling on the view
            // still work after the keyboard hides.
            view.setOnTouchListener((view1, event) -> {
                hideSoftKeyboard(((Activity) mContext));
                return false;
            });
        }

        if (!(view instanceof DelayAutoCompleteTextView)) {

            view.setOnTouchListener((view1, event) -> {
                hideSoftKeyboard(((Activity) mContext));
                return false;
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            // Recursion visits every child, so nested containers are covered; containers also
            // receive the listener themselves.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView, mContext);
            }
        }
    }

    /**
     * SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed when the window first takes focus, even if
     * a text field receives the initial focus.
     */
    public static void removeInitSoftKeyboard(Activity mActivity) {
        final Activity activity = mActivity;

        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Success dialog whose only button dismisses it. It cannot be cancelled, so that button is the
     * only exit. Under a non-default theme the title and button are recoloured.
     */
    public static void displayPaymentSuccessDialog(Context mContext, String strTitle, String strMessage) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        final View dialogLayout = inflater.inflate(R.layout.dialog_success_payment_layout, null);

        Button btnCloseDialog = dialogLayout.findViewById(R.id.btnCloseDialog);

        TextView tvwMessage = dialogLayout.findViewById(R.id.tvwSuccessMessage);
        TextView tvwPaymentSuccess = dialogLayout.findViewById(R.id.tvwPaymentSuccess);


        tvwPaymentSuccess.setText(strTitle);
        tvwMessage.setText(strMessage);

        if (FlyAkeedApp.Companion.getInstance().getAppColorTheme() != AppTheme.FLYAKEED) {
            tvwPaymentSuccess.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getPrimaryColorRes()));

            btnCloseDialog.setBackgroundTintList(ContextCompat.getColorStateList(mContext, FlyAkeedApp.Companion.getInstance().getSecondaryColorRes()));

        }


        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setView(dialogLayout);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.show();

        btnCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Same dialog with a callback: the button dismisses first and then calls listener, which must
     * be non-null.
     */
    public static void displayPaymentSuccessDialog(Context mContext, String strTitle, String strMessage, final View.OnClickListener listener) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        final View dialogLayout = inflater.inflate(R.layout.dialog_success_payment_layout, null);

        Button btnCloseDialog = dialogLayout.findViewById(R.id.btnCloseDialog);

        TextView tvwMessage = dialogLayout.findViewById(R.id.tvwSuccessMessage);
        TextView tvwPaymentSuccess = dialogLayout.findViewById(R.id.tvwPaymentSuccess);


        tvwPaymentSuccess.setText(strTitle);
        tvwMessage.setText(strMessage);

        if (FlyAkeedApp.Companion.getInstance().getAppColorTheme() != AppTheme.FLYAKEED) {
            tvwPaymentSuccess.setTextColor(ContextCompat.getColor(mContext, FlyAkeedApp.Companion.getInstance().getPrimaryColorRes()));

            btnCloseDialog.setBackgroundTintList(ContextCompat.getColorStateList(mContext, FlyAkeedApp.Companion.getInstance().getSecondaryColorRes()));

        }


        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setView(dialogLayout);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.show();

        btnCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick(v);

            }
        });
    }

    /**
     * Same effect as closeKeyboard, but typed to Activity so no cast is needed. Does nothing when
     * no view has focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * Shows one service icon for a numeric code, using the table from loadServices; if that has
     * not run, nothing matches. Only codes with an active drawable reach the switch. 1, 5, 10 and
     * 15 go to the entertainment slot, 12 to power, 13 and 18 to wifi, and 16, 19, 20 and 21 to
     * the flat-seat slot. Views are only made visible here, never hidden, so clearing icons left
     * from an earlier flight is the caller's job.
     */
    public static void setServices(int nService, ImageView imgServiceEntertainment, ImageView imgServiceSmoking, ImageView imgServicePower, ImageView imgServiceFlatSeat, ImageView imgServiceWifi) {
        if (hmServices.containsKey(nService)) {
            FlightService flightService = hmServices.get(nService);

            if (flightService.getDrawableActive() != null) {
                switch (nService) {
                    case 1:
                        imgServiceEntertainment.setImageDrawable(flightService.getDrawableActive());
                        imgServiceEntertainment.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        imgServiceEntertainment.setImageDrawable(flightService.getDrawableActive());
                        imgServiceEntertainment.setVisibility(View.VISIBLE);
                        break;
                    case 10:
                        imgServiceEntertainment.setImageDrawable(flightService.getDrawableActive());
                        imgServiceEntertainment.setVisibility(View.VISIBLE);
                        break;
                    case 12:
                        imgServicePower.setImageDrawable(flightService.getDrawableActive());
                        imgServicePower.setVisibility(View.VISIBLE);
                        break;
                    case 13:
                        imgServiceWifi.setImageDrawable(flightService.getDrawableActive());
                        imgServiceWifi.setVisibility(View.VISIBLE);
                        break;
                    case 15:
                        imgServiceEntertainment.setImageDrawable(flightService.getDrawableActive());
                        imgServiceEntertainment.setVisibility(View.VISIBLE);
                        break;
                    case 16:
                        imgServiceFlatSeat.setImageDrawable(flightService.getDrawableActive());
                        imgServiceFlatSeat.setVisibility(View.VISIBLE);
                        break;
                    case 18:
                        imgServiceWifi.setImageDrawable(flightService.getDrawableActive());
                        imgServiceWifi.setVisibility(View.VISIBLE);
                        break;
                    case 19:
                        imgServiceFlatSeat.setImageDrawable(flightService.getDrawableActive());
                        imgServiceFlatSeat.setVisibility(View.VISIBLE);
                        break;
                    case 20:
                        imgServiceFlatSeat.setImageDrawable(flightService.getDrawableActive());
                        imgServiceFlatSeat.setVisibility(View.VISIBLE);
                        break;
                    case 21:
                        imgServiceFlatSeat.setImageDrawable(flightService.getDrawableActive());
                        imgServiceFlatSeat.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * Returns this package's versionName, or an empty string if the lookup fails. A missing
     * package is printed, and any other Throwable is caught by the outer block without a log.
     */
    public static String getCurrentVersionName(Context mContext) {
        String strCurrentVersion = "";
        try {
            try {

                PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                strCurrentVersion = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException exception) {
                exception.printStackTrace();
            }
        } catch (Throwable e) {
        }
        return strCurrentVersion;
    }

    /**
     * Refills lstCurrencies from assets/currency.json, keeping only the objects whose code is USD
     * or SAR, in file order. Each JSON object is turned back into a string and read by Gson into a
     * Currency. A JSONException is logged, and entries added before the error stay in the list.
     */
    public static void loadCurrencies(Context mContext) {


        Gson gson = new Gson();
        try {
            // Cleared first, so repeated calls replace the list instead of appending to it.
            lstCurrencies.clear();
            JSONArray jsonArr = getJsonCurrencies(mContext);
            Currency currency;
            for (int nIndex = 0; nIndex < jsonArr.length(); nIndex++) {
                JSONObject jsonObject = jsonArr.getJSONObject(nIndex);
                currency = gson.fromJson(jsonObject.toString(), Currency.class);
                // Each object must carry a code, because equals is called on it directly.
                if (currency.code.equals("USD") || currency.code.equals("SAR")) {
                    lstCurrencies.add(currency);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
            logging.e("loadCurrencies", "loadCurrencies: ", e);
        }

    }

    /**
     * Reads the whole asset into memory: available() sizes the buffer and a single read fills it.
     * The bytes are decoded as UTF-8, and CR and LF characters are removed before the text is
     * handed to JSONArray. An IOException is printed and the method returns null.
     */
    private static JSONArray getJsonCurrencies(Context mContext) throws JSONException {
        String json = null;

        try {
            InputStream is = mContext.getAssets().open("currency.json");


            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();


            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        json = json.replace("\r", "");
        json = json.replace("\n", "");

        return new JSONArray(json);
    }

    // Now, in the UTC form that generateTimeStamp reads
    public static String getCurrentTimeStamp() {
        // The trailing Z is a quoted literal, not a zone field, so the string is UTC only because
        // the zone is set on the next line. Output is shaped like 2024-03-15T09:30:00.000Z, with
        // Latin digits from the English locale.
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utcFormat.format(new Date());
    }

    /**
     * Parses a UTC timestamp in the getCurrentTimeStamp format. It decides whether the timestamp
     * falls on today by formatting both it and now with simpleDateFormatter. Today shows only the
     * time; other days show month, day, weekday and time. Arabic uses the Arabic helpers with
     * Latin digits. An unparsable string is logged and gives an empty result.
     */
    public static String generateTimeStamp(String strDate) {
        String strTimeStamp = "";
        try {


            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            // The calendar is replaced with one on a zero-offset zone, so parsed fields are read
            // as UTC; the literal Z in the pattern carries no zone information.
            utcFormat.setCalendar(new GregorianCalendar(new SimpleTimeZone(0, "UTC")));

            Date timeStamp = utcFormat.parse(strDate);
            Date currentDate = new Date();
            // simpleDateFormatter has no zone set, so it uses the device's default zone. Both
            // instants become local MM/dd/yyyy keys, and today means the local calendar day, not
            // the UTC day.
            String strTodayDate = simpleDateFormatter.format(currentDate);
            boolean isToday = simpleDateFormatter.format(timeStamp).equals(strTodayDate);

            // The language is read on every call, so a change of app language applies to the next
            // timestamp generated.
            if (FlyAkeedApp.Companion.getInstance().getDefaultLang().equals("ar")) {
                if (isToday) {

                    strTimeStamp = timeStampChatSimpleFormatterTodayAr(timeStamp);
                } else { // not today
                    strTimeStamp = timeStampChatSimpleFormatterAr(timeStamp);
                }

            } else {
                if (isToday) {

                    strTimeStamp = timeStampChatTodayFormatter.format(timeStamp);
                } else { // not today
                    strTimeStamp = timeStampChatSimpleFormatter.format(timeStamp);

                }
            }

        } catch (ParseException ex) {
            logging.e(strDate, "generateTimeStamp: ", ex);

        }
        return strTimeStamp;
    }

    /**
     * The locale tag ar-u-nu-latn gives Arabic month, weekday and AM/PM names, while the nu-latn
     * extension keeps the digits Latin. Every method here whose name ends in Ar or _ar builds a
     * new formatter with this locale on each call.
     */
    public static String timeStampChatSimpleFormatterTodayAr(Date date) {
        SimpleDateFormat simpleDateFormatter = new SimpleDateFormat("hh:mm aa", new Locale.Builder().setLanguageTag("ar-u-nu-latn").build());

        return simpleDateFormatter.format(date);
    }

    /**
     * Capitalises the first non-whitespace character after each whitespace run, lower-cases every
     * other character and leaves whitespace as it is: NEW  york CITY becomes New  York City. Null
     * returns null. Only whitespace starts a new word, so north-east becomes North-east.
     */
    public static String toTitleCase(String input) {
        if (input == null) {
            return null;
        }
        boolean everyStart = true;
        StringBuilder titleCase = new StringBuilder(input);
        int length = titleCase.length();

        for (int nIndex = 0; nIndex < length; nIndex++) {
            char currentChar = titleCase.charAt(nIndex);

            if (everyStart) {

                if (!Character.isWhitespace(currentChar)) {

                    titleCase.setCharAt(nIndex, Character.toTitleCase(currentChar));

                    everyStart = false;
                }

            } else {
                if (Character.isWhitespace(currentChar)) {
                    everyStart = true;
                } else {


                    titleCase.setCharAt(nIndex, Character.toLowerCase(currentChar));

                }
            }

        }
        return titleCase.toString();

    }

    /**
     * Replaces Arabic-Indic digits U+0660 to U+0669 and Extended Arabic-Indic digits U+06F0 to
     * U+06F9 with ASCII 0 to 9 by subtracting the block start minus '0'. Example: U+0663 minus
     * (0x0660 - 0x30) gives 0x33, the character 3. Every other character, including separators and
     * Latin digits, is copied unchanged.
     */
    public static String arabicToDecimal(String strNumber) {
        char[] chars = new char[strNumber.length()];
        for (int i = 0; i < strNumber.length(); i++) {
            char ch = strNumber.charAt(i);
            if (ch >= 0x0660 && ch <= 0x0669)
                ch -= 0x0660 - '0';
            else if (ch >= 0x06f0 && ch <= 0x06F9)
                ch -= 0x06f0 - '0';
            chars[i] = ch;
        }
        return new String(chars);
    }

    /**
     * Non-today form used by generateTimeStamp in Arabic: short month, day, weekday and 12-hour
     * time.
     */
    public static String timeStampChatSimpleFormatterAr(Date date) {
        SimpleDateFormat simpleDateFormatter = new SimpleDateFormat("MMM d EE hh:mm aa", new Locale.Builder().setLanguageTag("ar-u-nu-latn").build());
        return simpleDateFormatter.format(date);

    }

    /**
     * Same pattern and locale as timeStampChatSimpleFormatterTodayAr, so both give identical
     * output.
     */
    public static String timeStampChatTodayFormatterAr(Date date) {
        SimpleDateFormat simpleDateFormatter = new SimpleDateFormat("hh:mm aa", new Locale.Builder().setLanguageTag("ar-u-nu-latn").build());
        return simpleDateFormatter.format(date);

    }

    /**
     * Most methods from here to dateFormatterMonthDayYearAr repeat the pattern of an English
     * static formatter declared near the end of the class, but with the Arabic Latin-digit locale.
     */
    public static String dateFormatterAr(Date inputDate) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("d MMM yyyy", new Locale.Builder().setLanguageTag("ar-u-nu-latn").build());

        return dateFormatter.format(inputDate);
    }

    public static String dateFormatter2Ar(Date inputDate) {
        SimpleDateFormat dateFormatter2 = new SimpleDateFormat("EE, MMM d", new Locale.Builder().setLanguageTag("ar-u-nu-latn").build());

        return dateFormatter2.format(inputDate);
    }

    public static String dateFormatter4Ar(Date inputDate) {
        SimpleDateFormat dateFormatter4 = new SimpleDateFormat("MMM d", new Locale.Builder().setLanguageTag("ar-u-nu-latn").build());

        return dateFormatter4.format(inputDate);
    }

    public static String dateFormatter5Ar(Date inputDate) {
        SimpleDateFormat dateFormatter5 = new SimpleDateFormat("MMMM dd", new Locale.Builder().setLanguageTag("ar-u-nu-latn").build());

        return dateFormatter5.format(inputDate);
    }

    public static String dateFormatter6Ar(Date inputDate) {
        SimpleDateFormat dateFormatter6 = new SimpleDateFormat("EE, dd MMM yyyy", new Locale.Builder().setLanguageTag("ar-u-nu-latn").build());

        return dateFormatter6.format(inputDate);
    }

    public static String dateFormatter7Ar(Date inputDate) {
        SimpleDateFormat dateFormatter7 = new SimpleDateFormat("MMM dd, EE", new Locale.Builder().setLanguageTag("ar-u-nu-latn").build());

        return dateFormatter7.format(inputDate);
    }

    public static String dateFormatter8Ar(Date inputDate) {
        SimpleDateFormat dateFormatter8 = new SimpleDateFormat("MMM dd, yyyy", new Locale.Builder().setLanguageTag("ar-u-nu-latn").build());

        return dateFormatter8.format(inputDate);
    }

    /**
     * The pattern EE, d MMMM gives weekday, day and full month name with no year or time. This
     * differs from the numeric yyyy-MM-dd HH:mm pattern of the static field
     * apiDateTimeFormatter_nosec.
     */
    public static String apiDateTimeFormatter_nosec_ar(Date date) {

        SimpleDateFormat apiDateTimeFormatter_nosec = new SimpleDateFormat("EE, d MMMM", new Locale.Builder().setLanguageTag("ar-u-nu-latn").build());
        return apiDateTimeFormatter_nosec.format(date);

    }

    public static String dateFormatterWithoutYearAr(Date inputDate) {
        SimpleDateFormat dateFormatterWithoutYear = new SimpleDateFormat("d MMM", new Locale.Builder().setLanguageTag("ar-u-nu-latn").build());
        return dateFormatterWithoutYear.format(inputDate);
    }

    public static String dateFormatterWalletTransactionAr(Date inputDate) {
        SimpleDateFormat dateFormatterWalletTransaction = new SimpleDateFormat("dd MMM yyyy", new Locale.Builder().setLanguageTag("ar-u-nu-latn").build());

        return dateFormatterWalletTransaction.format(inputDate);
    }

    public static String dateFormatterBankTransferExpiryAr(Date inputDate) {
        SimpleDateFormat dateFormatterBankTransferExpiry = new SimpleDateFormat("dd MMM yyyy hh:mm aa", new Locale.Builder().setLanguageTag("ar-u-nu-latn").build());

        return dateFormatterBankTransferExpiry.format(inputDate);
    }

    public static String hotelDateformatterAr(Date inputDate) {
        SimpleDateFormat hotelDateformat = new SimpleDateFormat("dd MMM", new Locale.Builder().setLanguageTag("ar-u-nu-latn").build());
        return hotelDateformat.format(inputDate);
    }

    public static String hotelSearchCheckedDateFormatterAr(Date inputDate) {
        SimpleDateFormat hotelSearchCheckedDateformat = new SimpleDateFormat("MMM d, yyyy EE", new Locale.Builder().setLanguageTag("ar-u-nu-latn").build());
        return hotelSearchCheckedDateformat.format(inputDate);
    }

    public static String dateFormatterMonthDayYearAr(Date inputDate) {
        SimpleDateFormat inputDateFormatter = new SimpleDateFormat("MMMM dd, yyyy", new Locale.Builder().setLanguageTag("ar-u-nu-latn").build());
        return inputDateFormatter.format(inputDate);
    }

    /**
     * Parses and formats with one pattern and the Arabic locale. Well-formed input comes back in
     * the same numeric layout, and input that fails to parse is returned unchanged.
     */
    public static String chatDateTimeFormatterAr(String date) {
        SimpleDateFormat dateTimeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", new Locale.Builder().setLanguageTag("ar-u-nu-latn").build());
        try {
            return dateTimeFormatter.format(dateTimeFormatter.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * NEW_TASK lets a non-Activity context, such as the application context, start the view
     * intent. If no installed app can handle it, a long toast is shown instead.
     */
    public static void openPlayStore(Context mContext) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.syribex.flyakeed");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext,
                    "unable to find market app",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Compares the point against the view's rectangle from getLocationOnScreen, so x and y must
     * also be screen coordinates. All comparisons are strict, so a point exactly on an edge is
     * outside: a 100-wide view at x 50 accepts only x strictly between 50 and 150.
     */
    public static boolean isPointInsideView(float x, float y, View view) {
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        int viewX = location[0];
        int viewY = location[1];

        //point is inside view bounds
        return x > viewX && x < (viewX + view.getWidth()) &&
                y > viewY && y < (viewY + view.getHeight());
    }

    /**
     * Cancels the page load straight away, before the dialog appears, so the OK button can only
     * dismiss and cannot let the load continue. The message gives a short code for four primary
     * error kinds. Any other kind leaves the message empty, and the title still shows.
     */
    public static void alertSslErrorDialog(final SslErrorHandler handler, SslError error, Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);

        String message = "";
        switch (error.getPrimaryError()) {
            case SslError.SSL_NOTYETVALID:
                message = " Error code: 04";
                break;
            case SslError.SSL_EXPIRED:
                message = " Error code: 02";
                break;
            case SslError.SSL_IDMISMATCH:
                message = " Error code: 03";
                break;
            case SslError.SSL_UNTRUSTED:
                message = " Error code: 01";
                break;
        }

        handler.cancel();

        builder.setTitle(c.getString(R.string.warning));
        builder.setMessage(message);
        builder.setNeutralButton(c.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Keeps a static reference to the tab so the badge methods can update it from anywhere. The
     * reference stays until another tab replaces it.
     */
    public static void setAkeedCareMenu(BottomBarTab bottomBarTab) {
        akeedCareMenu = bottomBarTab;
    }

    /**
     * Null until setAkeedCareMenu runs. The badge methods check for null and otherwise leave the
     * tab alone.
     */
    private static BottomBarTab akeedCareMenu;

    /**
     * The badge colour is colorTertiary resolved through c, and the count goes to the tab as
     * given.
     */
    public static void setAkeedCareMenuBadge(int count, Context c) {
        if (akeedCareMenu != null) {
            akeedCareMenu.setBadgeBackgroundColor(ContextCompat.getColor(c, R.color.colorTertiary));
            akeedCareMenu.setBadgeCount(count);
        }
    }

    /**
     * The saved badge count in preferences is cleared even when no tab is registered. The
     * application context is used, so no Activity is needed.
     */
    public static void clearAkeedCareMenuBadge() {
        PreferencesUtil.Companion.getInstance(FlyAkeedApp.Companion.getInstance().getApplicationContext()).clearAkeedCareBadgeCount();

        if (akeedCareMenu != null) {
            akeedCareMenu.removeBadge();
        }
    }

    /**
     * Returns the integer versionCode as a string, or an empty string if the package lookup fails.
     */
    public static String getVersionCode(Context c) {
        String version = "";
        try {
            PackageInfo pInfo = null;
            pInfo = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            version = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * Same lookup as getCurrentVersionName, but catching only NameNotFoundException.
     */
    public static String getVersionName(Context c) {
        String version = "";
        try {
            PackageInfo pInfo = null;
            pInfo = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * Builds a multi-line diagnostic text: app version name and code, OS release and SDK level,
     * device name, and free and total space for internal and external storage. The User ID line is
     * added only when saved device details hold data. The text is logged only in the Dev
     * environment and is returned in every case.
     */
    public static String getDeviceDetails(Context c) {
        String s = "App Version: " + SystemLib.getVersionName(c) + " (" + SystemLib.getVersionCode(c) + ")\n";
        s += "OS Version: " + Build.VERSION.RELEASE + "\n";
        s += "OS: Android " + Build.VERSION.SDK_INT + "\n";
        s += "Device Model: " + getDeviceName() + "\n";
        s += "Free Internal Disk Space: " + getAvailableInternalMemorySize() + "\n";
        s += "Total Internal Disk Space: " + getTotalInternalMemorySize() + "\n";
        s += "Free External Disk Space: " + getAvailableExternalMemorySize() + "\n";
        s += "Total External Disk Space: " + getTotalExternalMemorySize() + "\n";

        DeviceDetailsResponse response = PreferencesUtil.Companion.getInstance(c).getDeviceDetails();

        if (response != null && response.data != null) {
            s += "User ID: " + response.data.ad_id;
        }

        if (ApiLibrary.INSTANCE.getFlyAkeedEnvironment() == Environments.Dev) {
            logging.i("DEVICE_ID", s);
        }

        return s;
    }

    /**
     * External storage counts as available only in the MEDIA_MOUNTED state. Any other state,
     * including a read-only mount, makes the external size methods return ERROR.
     */
    private static boolean externalMemoryAvailable() {
        return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);

    }

    /**
     * Free space is available blocks times block size, in bytes, for the data directory, then
     * passed to formatSize. Available blocks are those usable by apps, which can be fewer than the
     * free blocks.
     */
    private static String getAvailableInternalMemorySize() {

        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        return formatSize(availableBlocks * blockSize);

    }

    private static String getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        return formatSize(totalBlocks * blockSize);
    }

    /**
     * Measures the primary external storage directory only when it is mounted. Otherwise it
     * returns the literal ERROR, which then appears as written in the device details.
     */
    private static String getAvailableExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            return formatSize(availableBlocks * blockSize);
        } else {
            return "ERROR";
        }
    }

    private static String getTotalExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long totalBlocks = stat.getBlockCountLong();
            return formatSize(totalBlocks * blockSize);
        } else {
            return "ERROR";
        }
    }

    /**
     * Divides by 1024 up to three times, stopping once the value is below 1024, with integer
     * division truncating each step. It then inserts commas every three digits from the right.
     * 5,368,709,120 bytes becomes 5GB. 1,059,061,760 bytes becomes 1,034,240 KB, then 1010 MB,
     * shown as 1,010MB. Values under 1024 bytes get no suffix.
     */
    private static String formatSize(long size) {
        String suffix = null;

        if (size >= 1024) {
            suffix = "KB";
            size /= 1024;
            if (size >= 1024) {
                suffix = "MB";
                size /= 1024;
                if (size >= 1024) {
                    suffix = "GB";
                    size /= 1024;
                }
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        // Starting at length minus three and stepping back by three places the commas from the
        // right. With four digits, the single comma lands after the first digit.
        int commaOffset = resultBuffer.length() - 3;
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }

        if (suffix != null) resultBuffer.append(suffix);
        return resultBuffer.toString();
    }

    public static void printLog(String message) {
        logging.d("SystemLib", message);
    }

    /**
     * Turns an error body into text for the user. Empty input returns generalErrorMessage
     * untouched. A body containing html becomes isidedErrorMessage plus JSON_IO_ERROR_CODE.
     * Otherwise it reads error_message, then message, and code from the JSON. In Prod and Staging
     * a non-empty server text replaces the general one, and in Arabic only if isArabic accepts it.
     * Elsewhere the code is appended: English, seat taken and 42 give Seat taken (42). Unparsable
     * JSON falls back like html. The result must be non-empty for the capitalisation at the end.
     */
    public static String generateErrorMessage(String errorMessage, String generalErrorMessage, String isidedErrorMessage, String TAG) {
        logging.e(TAG, "errorMessage onResponse: " + errorMessage);
        if (!TextUtils.isEmpty(errorMessage)) {
            try {
                if (errorMessage.contains("html")) {
                    // HTML body instead of JSON
                    errorMessage = isidedErrorMessage + " " + JSON_IO_ERROR_CODE;
                    // The html path capitalises and returns here, so it skips the JSON parsing and
                    // the shared capitalisation below.
                    return Character.toString(errorMessage.charAt(0)).toUpperCase() + errorMessage.substring(1);
                }

                JSONObject jsonObject = new JSONObject(errorMessage);
                // optString returns an empty string for a missing key, never null, so the lookup
                // falls back from error_message to message and then to empty text.
                String tmpErrorMessage = jsonObject.optString("error_message", jsonObject.optString("message"));
                String code = jsonObject.optString("code");
                if (ApiLibrary.INSTANCE.getFlyAkeedEnvironment() == Environments.Prod ||
                        ApiLibrary.INSTANCE.getFlyAkeedEnvironment() == Environments.Staging) {
                    if (!FlyAkeedApp.Companion.getInstance().isEnglish()) {
                        // isArabic accepts an empty string, so the emptiness check is what rejects
                        // a missing server message here.
                        if (SystemLib.isArabic(tmpErrorMessage) && !TextUtils.isEmpty(tmpErrorMessage)) {
                            generalErrorMessage = tmpErrorMessage;
                        }
                    } else {
                        if (!TextUtils.isEmpty(tmpErrorMessage)) {
                            generalErrorMessage = tmpErrorMessage;
                        }
                    }
                } else {
                    if (!FlyAkeedApp.Companion.getInstance().isEnglish()) {
                        if (SystemLib.isArabic(tmpErrorMessage)) {
                            if (tmpErrorMessage != null && !TextUtils.isEmpty(tmpErrorMessage)) {
                                generalErrorMessage = tmpErrorMessage + " (" + code + ") ";
                            } else {
                                generalErrorMessage = generalErrorMessage + " (" + code + ") ";
                            }

                        } else {
                            generalErrorMessage = generalErrorMessage + " (" + code + ") ";
                        }
                    } else {
                        if (tmpErrorMessage != null && !TextUtils.isEmpty(tmpErrorMessage)) {
                            generalErrorMessage = tmpErrorMessage + " (" + code + ") ";
                        } else {
                            generalErrorMessage = generalErrorMessage + " (" + code + ") ";
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                logging.e(TAG, "onResponse: ", e);
                generalErrorMessage = isidedErrorMessage + " " + JSON_IO_ERROR_CODE;
            }

            // Upper-cases only the first character and leaves the rest as they are. Every
            // non-empty, non-html input reaches this line, including the JSON failure fallback.
            generalErrorMessage = Character.toString(generalErrorMessage.charAt(0)).toUpperCase() + generalErrorMessage.substring(1);
        }
        return generalErrorMessage;
    }

    /**
     * Chooses text for a thrown failure. IOException gives generalErrorMessage as it is.
     * IllegalStateException gives isidedErrorMessage with RETROFIT_ILLEGAL_STATE_EXCEPTION_CODE,
     * and any other Throwable gives isidedErrorMessage with RETROFIT_ERROR_CODE. The throwable's
     * message is logged but never used in the result. The timeout replacement fires only when the
     * chosen text is exactly timeout in any letter case, which can happen only on the IOException
     * path with such a general message.
     */
    public static String generateFailureErrorMessage(Throwable t, String generalErrorMessage, String isidedErrorMessage, String TAG) {
        logging.e(TAG, "onFailure: ", t);
        t.printStackTrace();
        String errorMessage = isidedErrorMessage + " " + RETROFIT_ERROR_CODE;
        if (t instanceof IOException) {
            errorMessage = generalErrorMessage;

        } else if (t instanceof IllegalStateException) {
            errorMessage = isidedErrorMessage + " " + RETROFIT_ILLEGAL_STATE_EXCEPTION_CODE;
        }

        if (errorMessage.toLowerCase(Locale.ENGLISH).equals("timeout")) {
            errorMessage = "Slow internet connection. Please try again.";
        }
        return errorMessage;
    }

    /**
     * Returns true when every character, after trimming and removing ASCII spaces, is in the
     * Arabic block U+0600 to U+06FF or Presentation Forms-B U+FE70 to U+FEFF. Latin letters,
     * Western digits, newlines or ASCII punctuation make it false. An empty or all-space string
     * returns true because the loop never runs. text must not be null.
     */
    public static boolean isArabic(String text) {
        text = text.trim().replaceAll(" ", "");
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            // Arabic block and Arabic Presentation Forms-B
            if ((c >= 0x0600 && c <= 0x06FF) || (c >= 0xFE70 && c <= 0xFEFF)) {

                // Stepping by charCount keeps the index on code-point boundaries. Every accepted
                // code point lies in the Basic Multilingual Plane, so the step is always 1 here,
                // and a surrogate pair fails the range check first.
                i += Character.charCount(c);

            } else {
                return false;
            }
        }
        return true;
    }


    /**
     * Reads a declared field by class name through reflection, making it accessible first. object
     * is the instance to read and may be null for a static field. Any failure, such as an unknown
     * class or field or an object of the wrong type, is printed and returns null. A null result
     * therefore cannot be told apart from a field that holds null.
     */
    public static Object getPrivateField(String className, String name, Object object) {
        try {
            Class<?> clazz = Class.forName(className);
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Opens the promotions page in WebViewActivity. The base address depends on the API
     * environment: Dev and Staging each have their own, and every other value uses the default.
     * The app language is appended to the path. Nothing happens without internet. The screen is
     * reported to Firebase Analytics only for an Activity context, and a logged-in user's token is
     * passed as USER_TOKEN.
     */
    public static void goToSpecialOffers(Context c) {
        String url = "https://travel-portal.example/";

        if (ApiLibrary.INSTANCE.getFlyAkeedEnvironment() == Environments.Dev) {
            url = "https://ci-staging.travel-portal.example/";
        } else if (ApiLibrary.INSTANCE.getFlyAkeedEnvironment() == Environments.Staging) {
            url = "https://prod-staging.travel-portal.example/";
        }

        url += "mobile_web/external/index.html#/promo/" + FlyAkeedApp.Companion.getInstance().getDefaultLang();

        if (FlyAkeedApp.Companion.getInstance().isInternetAvailable(c)) {
            if (c instanceof Activity)
                FirebaseAnalytics.getInstance(c).setCurrentScreen((Activity) c, FirebaseScreenNames.display_offers.name(), null);
            Intent intent = new Intent(c, WebViewActivity.class);
            // NEW_TASK with MULTIPLE_TASK starts the web screen in a new task, which also lets a
            // non-Activity context start it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.putExtra("URL_WEB", url);

            if (PreferencesUtil.Companion.getInstance(c).isUserLogged())
                intent.putExtra("USER_TOKEN", PreferencesUtil.Companion.getInstance(c).getLoggedUser().getToken());

            intent.putExtra("TITLE", c.getString(R.string.special_offers));
            c.startActivity(intent);

        }
    }

    /**
     * Builds a static map image request centred on lat,lng, with one labelled marker at the same
     * point, a 500 by 500 size at scale 2 and the roadmap type. %7C is the URL-encoded pipe that
     * separates marker options. The parameters are joined without encoding, so label, colour and
     * coordinates must already be URL-safe. c is not used.
     */
    public static String getMapPhoto(Context c, String lat, String lng, String label, String labelColor, int zoom,
                                     String googleKey) {
        return ApiLibrary.staticMapBaseUrl + "?center=" + lat + "," +
                lng + "&zoom=" + zoom + "&size=500x500&scale=2&maptype=roadmap&markers=color:" +
                labelColor + "%7Clabel:" + label + "%7C" + lat + "," + lng +
                "&key=" + googleKey;
    }

    /**
     * Reads a yyyy-MM-dd string by fixed positions: 1990-07-21 gives year 1990, month 07 and day
     * 21, which are joined as 21071990 for the ddMMyyyy parser. Null or empty input returns null.
     * Everything from position 8 on is taken as the day, so any trailing text goes to the parser
     * too.
     */
    public static Calendar dateConverterYearMonthDay(String strDateBirthDay) {

        Calendar currentCal = null;
        if (strDateBirthDay != null && !strDateBirthDay.equals("")) {
            currentCal = Calendar.getInstance(Locale.ENGLISH);

            String strYear = strDateBirthDay.substring(0, 4);
            String strMonth = strDateBirthDay.substring(5, 7);
            String strDay = strDateBirthDay.substring(8);

            SimpleDateFormat dateFormatter2 = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);

            Date dateSelect = null;
            try {
                dateSelect = dateFormatter2.parse(strDay + strMonth + strYear);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            currentCal.setTime(dateSelect);
        }
        return currentCal;
    }

    /**
     * Shared English-locale formatters. SimpleDateFormat keeps working state inside the instance,
     * so these shared objects should be used from one thread at a time, and other threads should
     * create their own.
     */
    public static final SimpleDateFormat dateFormatter_en = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat dateFormatter2 = new SimpleDateFormat("EE, MMM d", Locale.ENGLISH);
    public static final SimpleDateFormat dateFormatter4_en = new SimpleDateFormat("MMM d", Locale.ENGLISH);
    public static final SimpleDateFormat dateFormatter5_en = new SimpleDateFormat("MMMM dd", Locale.ENGLISH);
    public static final SimpleDateFormat dateFormatter6_en = new SimpleDateFormat("EE, dd MMM yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat dateFormatter7_en = new SimpleDateFormat("MMM dd, EE", Locale.ENGLISH);
    public static final SimpleDateFormat dateFormatter8_en = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat dateFormatterMonthDayYear_en = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat dateExpiryFormatter = new SimpleDateFormat("MM/yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat dateExpiryFormatter2 = new SimpleDateFormat("yyMM", Locale.ENGLISH);
    public static final SimpleDateFormat dateExpiryFormatter3 = new SimpleDateFormat("MM/yy", Locale.ENGLISH);
    public static final SimpleDateFormat dateFormatterWithoutYear_en = new SimpleDateFormat("d MMM", Locale.ENGLISH);
    /**
     * generateTimeStamp formats both the timestamp and now with this formatter to compare calendar
     * days, so changing its pattern or zone changes what counts as today.
     */
    public static final SimpleDateFormat simpleDateFormatter = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat simpleDateFormatter2 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat apiDateTimeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    public static final SimpleDateFormat apiDateTimeFormatter_nosec = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
    public static final SimpleDateFormat apiDateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public static final SimpleDateFormat dateFormatterHotelCheck = new SimpleDateFormat("EE MMMM d, yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat dateFormatterWalletTransaction = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat dateFormatterBankTransferExpiry = new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH);
    /**
     * English patterns that generateTimeStamp uses for the other-day and today cases.
     */
    public static final SimpleDateFormat timeStampChatSimpleFormatter = new SimpleDateFormat("MMM d EE hh:mm aa", Locale.ENGLISH);
    public static final SimpleDateFormat timeStampChatTodayFormatter = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
    public static final SimpleDateFormat hotelDateformat = new SimpleDateFormat("dd MMM", Locale.ENGLISH);
    public static final SimpleDateFormat hotelSearchCheckedDateFormatter = new SimpleDateFormat("MMM d, yyyy EE", Locale.ENGLISH);
    public static final SimpleDateFormat bdayAndExpiryDateFormatter = new SimpleDateFormat("yyMMdd", Locale.ENGLISH);
    public static final SimpleDateFormat transactionDetailInvoiceDateDateFormatter = new SimpleDateFormat("d MMM yyyy hh:mm aa", Locale.ENGLISH);
    private static NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
    private static NumberFormat nfHotel = NumberFormat.getNumberInstance(Locale.ENGLISH);
    private static NumberFormat nfWithDecimals = NumberFormat.getNumberInstance(Locale.ENGLISH);
    /**
     * These casts return the same objects as the number formats above. Pattern or fraction-digit
     * changes made through them therefore apply everywhere those objects are used.
     */
    public static DecimalFormat priceFormatHotels = (DecimalFormat) nfHotel;
    public static DecimalFormat priceFormatWithDecimals = (DecimalFormat) nfWithDecimals;
    /**
     * ddMMyy, the same layout that dateConverter reads before it expands the year.
     */
    public static final SimpleDateFormat calendarCellDateFormatter = new SimpleDateFormat("ddMMyy", Locale.ENGLISH);

    /**
     * Filled by loadCountryArraylist with CountryRoute objects keyed by code. LinkedHashMap keeps
     * insertion order, so iteration follows the sorted English rows.
     */
    public static LinkedHashMap<String, CountryRoute> hmCountries = new LinkedHashMap<String, CountryRoute>();

    /**
     * Per-language code-to-name maps used only while loadCountryArraylist builds hmCountries; each
     * call rebuilds them.
     */
    private static LinkedHashMap<String, String> hmCityCodeCityName = new LinkedHashMap<>();
    private static LinkedHashMap<String, String> hmCityCodeCityNameAr = new LinkedHashMap<>();
    /**
     * Maps a carrier code to the second field of its airline_names row. loadCountryArraylist fills
     * it from the caller's locale.
     */
    public static LinkedHashMap<String, String> hmAirlineCodeAndDetails = new LinkedHashMap<String,
            String>();

    /**
     * Service table keyed by numeric service code. loadServices writes it and setServices reads
     * it.
     */
    private static LinkedHashMap<Integer, FlightService> hmServices = new LinkedHashMap<Integer, FlightService>();

    /**
     * This map and the collections below are public static state that screens read and write
     * directly. This class only reads lstPassengers, in dialogProgressIssuingTicket, and never
     * clears any of them, so their contents last as long as the process.
     */
    public static LinkedHashMap<String, AirlineDetails> airlineDetailsHashMap = new LinkedHashMap<>();
    public static ArrayList<Passengers> lstPassengers = new ArrayList<>();
    public static LinkedHashMap<String, HashMap<String, RecommendationResponse.SeatRow>> hmSeatsSelectedPerFlight = new LinkedHashMap<>();

    public static LinkedHashMap<String, Outbound> selectedUnavailableOutbound = new LinkedHashMap<>();
    public static LinkedHashMap<String, InBound> selectedUnavailableInbound = new LinkedHashMap<>();
    public static String[] PASSENGER_TYPES = new String[]{"Adult", "Child", "Infant"};

    /**
     * Filled by loadCurrencies with the USD and SAR entries of currency.json, in file order.
     */
    public static ArrayList<Currency> lstCurrencies = new ArrayList<>();

}
