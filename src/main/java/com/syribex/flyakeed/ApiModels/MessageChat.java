/*
 * A chat message model with nested types for events, payment data, change requests and extra data.
 * Predicates classify a message by its type or status string, ignoring case; getters pick Arabic
 * or English text and parse numeric strings, with 0 for empty input. The first extra_data entry is
 * turned into an ExtraData object through a Gson round trip on each call. compareTo orders
 * messages newest first by date_created, parsed as a UTC timestamp. Transient fields hold runtime
 * media players and countdown timers.
 */
package com.syribex.flyakeed.ApiModels;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.syribex.flyakeed.Classes.FlyAkeedApp;
import com.syribex.flyakeed.R;
import com.syribex.flyakeed.data.entities.EsalPaymentDetails;
import com.syribex.flyakeed.data.entities.Passengers;
import com.syribex.flyakeed.network.responses.BookingDetailsResponse;
import com.syribex.flyakeed.utils.ExtensionFunctionsKt;
import com.syribex.flyakeed.utils.Logging;
import com.syribex.flyakeed.utils.PreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.regex.Pattern;

import nl.changer.audiowife.AudioWife;

public class MessageChat implements Comparable<MessageChat>{
    public String _id;
    public String status;
    public boolean has_thumbnail = false;
    public String userid;
    public String device;
    public String device_interface;
    public String date_created;
    public String date_created_converted;
    public String date_updated;
    public String date_updated_converted;
    public String guest_id;
    public String identity;
    public String type;
    public String message;
    public String message_ar;
    public String thumbnail;
    public int __v;
    public int ticket_id;
    public List<Seen> seen = new ArrayList<>();
    public ArrayList<Event> events= new ArrayList<>();
    public ArrayList<Object> extra_data = new ArrayList<>();
    public Sender sender;
    public ChangeRequestData change_request_data;
    public CsrStatusResponse.Data csr_status;
    public String group;
    public String pending_id;
    public long index;
    public String original_filename;
    public String mime;
    public AudioInfo audio_info;
    public DocumentInfo document_info;
    public PaymentData payment_data;
    public boolean isTodayChat = false;
    public boolean isNewMessage = false;
    public boolean isChoiceSelected = false;
    /**
     * Transient, so Gson neither writes nor reads these. They hold the audio player and the
     * change-request and payment countdowns that belong to this message while it is on screen.
     */
    public transient AudioWife audioWife;
    public transient CountDownTimer timerChangeRequest;
    public transient CountDownTimer timerChangePayment;
    public transient MediaPlayer mediaPlayer;
    public EsalPaymentDetails esalPaymentDetails;
    /**
     * Starts as "00:00" so there is a display value before any audio length is known.
     */
    public String duration = "00:00";
    public boolean isSending = false;
    public boolean isFirstMessage = false;
    public String category;
    public String total_fees = "";

    /**
     * Falls back to the localized SAR string when currency is empty. A code of "SAR" in any case
     * is also replaced by that string. Any other code is returned unchanged.
     */
    public String getCurrency(Context mContext) {
        String currencyCode = mContext.getString(R.string.sar);
        if(!TextUtils.isEmpty(currency)) {
            currencyCode = currency;
            if(currencyCode.equalsIgnoreCase("SAR")){
                currencyCode = mContext.getString(R.string.sar);
            }
        }

        return currencyCode;
    }

    /**
     * Empty total_fees gives 0. There is no try block, so text that is not a number throws
     * NumberFormatException to the caller, unlike the fee helpers in ChangeRequestData and Total,
     * which return 0.
     */
    public double getTotalFeesAmount() {
        double fees = 0;
        if(!TextUtils.isEmpty(total_fees)) {
            fees = Double.valueOf(total_fees);
        }

        return fees;
    }

    public String currency = "";
    public int attachment_size = 0;
    public ArrayList<ChangeRequestDataEvent> change_request_events = new ArrayList<>();

    /**
     * Each of these type checks lowercases with Locale.ENGLISH, so a device locale such as
     * Turkish, where "I" lowercases to a dotless i, cannot change the comparison.
     */
    public boolean isAudio() {
        return type.toLowerCase(Locale.ENGLISH).equals("audio");
    }

    public boolean isImage() {
        return type.toLowerCase(Locale.ENGLISH).equals("image");
    }

    public boolean isOptions() {
        return type.toLowerCase(Locale.ENGLISH).equals("option");
    }

    public boolean isChangeRequest() {
        return type.toLowerCase(Locale.ENGLISH).equals("change_request");
    }

    public boolean isChangePayment() {
        return type.toLowerCase(Locale.ENGLISH).equals("choose_payment");
    }

    public boolean isSadadInstructions() {
        return type.toLowerCase(Locale.ENGLISH).equals("sadad_payment");
    }

    public boolean isResendChangeRequest() {
        return type.toLowerCase(Locale.ENGLISH).equals("reset_change_request");
    }

    /**
     * Looks only at type, never at mime. Any of the listed extensions, or the bare value
     * "application", counts as a file.
     */
    public boolean isFile() {
        return type.equalsIgnoreCase("pdf") || type.equalsIgnoreCase("doc") ||
                type.equalsIgnoreCase("docx") || type.equalsIgnoreCase("ppt") ||
                type.equalsIgnoreCase("pptx") || type.equalsIgnoreCase("xlsx") ||
                type.equalsIgnoreCase("xls") || type.equalsIgnoreCase("application");
    }

    /**
     * A match on either the type extension or the full mime string is enough.
     */
    public boolean isPdfFile() {
        return type.equalsIgnoreCase("pdf") || mime.equalsIgnoreCase("application/pdf");
    }

    public boolean isWordDoc() {
        return type.equalsIgnoreCase("doc") || type.equalsIgnoreCase("docx") ||
                mime.equalsIgnoreCase("application/doc") || mime.equalsIgnoreCase("application/docx");
    }

    public boolean isPowerPointFile() {
        return type.equalsIgnoreCase("ppt") || type.equalsIgnoreCase("pptx") ||
                mime.equalsIgnoreCase("application/ppt") || mime.equalsIgnoreCase("application/pptx");
    }

    public boolean isExcelFile() {
        return type.equalsIgnoreCase("xls") || type.equalsIgnoreCase("xlsx") ||
                mime.equalsIgnoreCase("application/xls") || mime.equalsIgnoreCase("application/xlsx");
    }

    /**
     * Returns message_ar only when the app is not in English and message_ar is non-empty;
     * otherwise it returns message, which may be null.
     */
    public String getMessage() {
        String text = message;
        if(!FlyAkeedApp.Companion.getInstance().isEnglish() && !TextUtils.isEmpty(message_ar)) {
            text = message_ar;
        }

        return text;
    }

    /**
     * Matches any angle-bracket tag or a character entity such as "&amp;" or "&#39;". One match is
     * enough for true.
     */
    public boolean hasHTMLTags(){
        Pattern html = Pattern.compile("<[^>]*>");
        Pattern amp = Pattern.compile("&(#[0-9]+|[a-zA-Z]+);");

        // Joins the two patterns as alternatives. For example, "a &lt; b" matches through the
        // entity branch, while "x < y" does not match, because no '>' follows the '<'.
        Pattern combined = Pattern.compile("("+html.pattern()+"|"+amp.pattern()+")");

        return combined.matcher(message)
                .find();
    }

    /**
     * Null or empty status gives false. The other text is lowercased before it is compared, so
     * "SEEN" also counts.
     */
    public boolean isSeen() {
        return !TextUtils.isEmpty(status) ? TextUtils.equals(status.toLowerCase(Locale.ENGLISH), "seen") : false;
    }

    public boolean isDelivered() {
        return !TextUtils.isEmpty(status) ? TextUtils.equals(status.toLowerCase(Locale.ENGLISH), "delivered") : false;
    }

    public boolean isSent() {
        return !TextUtils.isEmpty(status) ? TextUtils.equals(status.toLowerCase(Locale.ENGLISH), "sent") : false;
    }

    public void setNewMessage(boolean newMessage) {
        isNewMessage = newMessage;
    }

    public boolean isSendingFailed() {
        return !TextUtils.isEmpty(status) ? TextUtils.equals(status.toLowerCase(Locale.ENGLISH), "failed") : false;
    }

    // The first extra_data entry is parsed as ExtraData unless it is a plain string
    public ExtraData getExtraData() {
        if(extra_data != null && extra_data.size() > 0 && !(extra_data.get(0) instanceof String)) {
            // Gson reads untyped list entries as maps whose numbers are Doubles, so a JSON 1
            // reaches a String field here as "1.0". That is why the ExtraData flags also accept
            // "1.0". A new object is built on every call, and changes to it are not written back
            // to extra_data.
            Gson gson = new Gson();
            return gson.fromJson(gson.toJson(extra_data.get(0)), ExtraData.class);
        }

        return null;
    }

    /**
     * One selectable action attached to a message, with optional Arabic text chosen the same way
     * as the message text.
     */
    public class Event {
        public String type;
        public String selected;
        public String action;
        public String message;
        public String message_ar;
        public EventData data;
        public String token_data;

        /**
         * Only the exact string "1" counts as selected; "1.0" does not.
         */
        public boolean isSelectedAlready() {
            return !TextUtils.isEmpty(selected) ? selected.equals("1") : false;
        }

        public String getMessage() {
            String text = message;
            if(!FlyAkeedApp.Companion.getInstance().isEnglish() && !TextUtils.isEmpty(message_ar)) {
                text = message_ar;
            }

            return text;
        }
    }

    public class EventData {
        public String token;
    }

    public class AudioInfo {
        public String nb_streams;
        public String nb_programs;
        public String format_name;
        public String format_long_name;
        public String start_time;
        public double duration;
        public String size;
        public String bit_rate;
        public String probe_score;
        public String duration_formatted;
    }

    public class DocumentInfo {
        public int number_of_pages = 0;
    }

    public class PaymentData {
        public String payment_method;
        public String cc_number;
        public String cc_brand;

        /**
         * Split means payment_method holds more than one comma-separated entry: "wallet,cc" gives
         * true, while "cc" or an empty value gives false, because "".split(",") yields one
         * element.
         */
        public boolean isSplitPayment() {
            String method = TextUtils.isEmpty(payment_method) ? "" : payment_method.toLowerCase(Locale.ENGLISH);
            String[] methods = method.split(",");
            if(methods != null && methods.length > 1) {
                return  true;
            }else {
                return false;
            }
        }

        /**
         * For a split payment, wallet entries are skipped and the last other entry wins, so
         * "wallet,cc" gives "cc". A single method is returned lowercased as it is.
         */
        private String getPaymentGateway() {
            String method = TextUtils.isEmpty(payment_method) ? "" : payment_method.toLowerCase(Locale.ENGLISH);
            if(isSplitPayment()) {
                String[] methods = method.split(",");
                for(String m : methods) {
                    if(TextUtils.equals(m.toLowerCase(Locale.ENGLISH), "wallet")){

                    }else {
                        method = m;
                    }
                }
            }

            return method;
        }

        public boolean isCardPayment() {
            return getPaymentGateway().equalsIgnoreCase("cc");
        }

        /**
         * Both "esal" and "sadad" count as this gateway.
         */
        public boolean isEsal() {
            String gateway = getPaymentGateway();
            return gateway.equalsIgnoreCase("esal") || gateway.equalsIgnoreCase("sadad");
        }

        public boolean isWallet() {
            return getPaymentGateway().equalsIgnoreCase("wallet");
        }

        public boolean isBankTransfer() {
            return getPaymentGateway().equalsIgnoreCase("bank");
        }

        public boolean isCorporate() {
            return getPaymentGateway().equalsIgnoreCase("corporate");
        }

        public boolean isApplePay() {
            return getPaymentGateway().equalsIgnoreCase("apple");
        }
    }

    public class ChangeRequestData {
        public String change_request_id;
        public String change_request_status;
        public String date_created;
        public String date_updated;
        public String bookingid;
        public String user_admin_id;
        public String booking_ref;
        public String payment_status;
        public String payment_method;
        public String payment_id;
        public String ticket_price_diff;
        public String airline_fee;
        public String service_fee;
        public String valid_type;
        public String expiry_date;
        public String ask_user;
        public BookingDetailsResponse.Itinerary itenirary;
        public ValidTime valid_time;
        public Total total;
        public List<Passenger> passengers = new ArrayList<>();
        /**
         * Accepts "1" or "1.0"; null or empty gives false.
         */
        public boolean isActionEnabled() {
            return !TextUtils.isEmpty(change_request_status) ? change_request_status.equals("1") || change_request_status.equals("1.0") : false;
        }

        /**
         * Empty or unparseable service_fee gives 0 instead of throwing; airlineFees and
         * Total.getAmountFee follow the same rule.
         */
        public double serviceFee() {
            double fees = 0;
            if(!TextUtils.isEmpty(service_fee)) {
                try {
                    fees = Double.valueOf(service_fee);
                }catch (Exception ex) {}
            }

            return fees;
        }

        public double airlineFees() {
            double fees = 0;
            if(!TextUtils.isEmpty(airline_fee)) {
                try {
                    fees = Double.valueOf(airline_fee);
                }catch (Exception ex) {}
            }

            return fees;
        }
    }

    public class Total {
        public String currency;
        public String amount;

        public double getAmountFee() {
            double fees = 0;
            if(!TextUtils.isEmpty(amount)) {
                try {
                    fees = Double.valueOf(amount);
                }catch (Exception ex) {}
            }

            return fees;
        }

        /**
         * Unlike the outer getCurrency, an empty currency gives "" here, not the SAR default.
         */
        public String getCurrencyValue(Context mContext) {
            String currencyCode = "";
            if(!TextUtils.isEmpty(currency)) {
                currencyCode = currency;
                if(currency.equalsIgnoreCase("sar")){
                    currencyCode = mContext.getString(R.string.sar);
                }
            }

            return currencyCode;
        }
    }

    public class ValidTime {
        public String value;
        public String duration;
    }

    public class ExtraData {
        public String type;
        public String action;
        public String from;
        public String to;
        public String userid;
        public String adult;
        public String children;
        public String infant;
        public String one_or_ret;
        public String date;
        public String ret_date;
        public String booking_sadad_id;
        public String bookingid;
        public String updated_at;
        public String created_at;
        public String bill_id;
        public String bill_expiration;
        public String total;
        public String payment_id;
        public String cabin;
        public String trip_type;
        public String currency;
        public String isRoundTrip;
        public String isDisabledPayment = "0";
        public String completed;
        public ArrayList<Passengers> passengers = new ArrayList<>();
        public String status;
        public String event;
        public String status_message;
        public String change_request_id;
        public String old_departure;
        public String new_departure;
        public String old_arrival;
        public String new_arrival;
        public String extra_rebate;
        public String change_request_message_id;
        public String expiry_date;
        public String fees;
        public String is_additional_fee;
        public String is_resend;
        public String esal_biller_name;
        @SerializedName("message_id")
        public String messageIdToCompleteEsal;

        /**
         * Empty counts give 0; non-empty text goes to Integer.valueOf as it is.
         */
        public int getAdults(){
            return !TextUtils.isEmpty(adult) ? Integer.valueOf(adult) : 0;
        }

        public int getChildren(){
            return !TextUtils.isEmpty(children) ? Integer.valueOf(children) : 0;
        }

        public int getInfants(){
            return !TextUtils.isEmpty(infant) ? Integer.valueOf(infant) : 0;
        }

        public boolean isRoundTrip() {
            return !TextUtils.isEmpty(one_or_ret) ? one_or_ret.equalsIgnoreCase("return") : false;
        }

        public boolean isAdditionalFee() {
            return !TextUtils.isEmpty(is_additional_fee) ? is_additional_fee.equals("1") || is_additional_fee.equals("1.0") : false;
        }

        public boolean isResendOnly() {
            return !TextUtils.isEmpty(is_resend) ? is_resend.equals("1") || is_resend.equals("1.0") : false;
        }

        public boolean isDisabled() {
            return !TextUtils.isEmpty(isDisabledPayment) ? isDisabledPayment.equals("1") || isDisabledPayment.equals("1.0") : false;
        }

        public boolean isCompleted() {
            return !TextUtils.isEmpty(completed) ? completed.equals("1") || completed.equals("1.0") : false;
        }

        public double getTotal() {
            double total_d = 0;
            if(!TextUtils.isEmpty(total)) {
                total_d = Double.valueOf(total);
            }

            return total_d;
        }

        /**
         * True only for the three failure events, in any case. Null, empty or any other event
         * gives false.
         */
        public boolean isBookingPaymentOrTicketingFailedEvent() {
            if(!TextUtils.isEmpty(event)) {
                switch (event.toLowerCase(Locale.ENGLISH)) {
                    case "payment_failed":
                    case "ticket_failed":
                    case "booking_failed": {
                        return true;
                    }

                    default: {
                        return false;
                    }
                }
            }else {
                return false;
            }
        }

        /**
         * An unparseable or empty fee is formatted as 0. The formatted amount and the currency
         * text from getCurrency are joined with one space.
         */
        public String getFees(Context mContext) {
            double fees_d = 0;
            if(!TextUtils.isEmpty(fees)) {
                try {
                    fees_d = Double.valueOf(fees);
                }catch (Exception ex) {}
            }
            return ExtensionFunctionsKt.toPriceFormat(fees_d) + " " + getCurrency(mContext);
        }

        /**
         * Only a null currency falls back to the user's default currency from preferences; an
         * empty string is returned as it is. "SAR" in any case becomes the localized SAR string.
         */
        public String getCurrency(Context mContext) {
            String defaultCurrencyCode = PreferencesUtil.Companion.getInstance(mContext).getDefaultCurrency().getCodeTranslated(mContext);
            String currencyCode = this.currency;
            if(currencyCode != null){
                if(currencyCode.toUpperCase(Locale.ENGLISH).equals("SAR")) {
                    currencyCode = mContext.getString(R.string.sar);
                }

                return currencyCode;
            }

            return defaultCurrencyCode;
        }
    }

    public class ChangeRequestDataEvent {
        public String action;
        public String type;
        public String selected;
        public String token_data;
        public String message;
        public String message_ar;

        public boolean isSelectedAlready() {
            return !TextUtils.isEmpty(selected) ? selected.equals("1") : false;
        }

        public String getMessage() {
            String text = message;
            if(!FlyAkeedApp.Companion.getInstance().isEnglish() && !TextUtils.isEmpty(message_ar)) {
                text = message_ar;
            }

            return text;
        }
    }

    /**
     * Parses date_created as an ISO timestamp with a literal 'Z' and a UTC calendar. If the date
     * is empty or cannot be parsed, the current time is returned, and a parse failure is also
     * logged.
     */
    private Date getTimeStampDate() {
        Date currentLocalTime = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setCalendar(new GregorianCalendar(new SimpleTimeZone(0, "UTC")));
        if(!TextUtils.isEmpty(date_created)) {
            try {
                currentLocalTime = sdf.parse(date_created);
            }catch (Exception ex) {
                ex.printStackTrace();
                Logging.INSTANCE.e("Error in date", this._id + ": " + this.message);
            }
        }

        return  currentLocalTime;
    }

    /**
     * Compares the other date with this one, so sorting puts the newest first. For example, if
     * this message is at 10:00 and the other at 11:00, the result is positive and this one sorts
     * after. Both dates are parsed again on every comparison.
     */
    @Override
    public int compareTo(MessageChat o) {
        Date currentTime = getTimeStampDate();
        Date otherTime = o.getTimeStampDate();

        return otherTime.compareTo(currentTime);
    }

    private boolean is_connected;

}
