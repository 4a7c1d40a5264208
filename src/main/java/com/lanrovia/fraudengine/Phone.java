/*
 * Sends a phone-number lookup to a remote service and turns the JSON reply into a PhoneResult,
 * which it delivers to a caller's listener on the Android main thread. performFraudCheck delegates
 * to fraudCheck. That method runs the inherited precheck, builds a form body from the device
 * country, phone, strictness and custom pairs, and hands it to the inherited get with a callback.
 * Network failures and exceptions while building go to handleFailure, and replies go to
 * handleResponse, which parses the fields. All static methods share one string table filled by the
 * static initializer, so keys, defaults and messages are looked up by index.
 */
package com.lanrovia.fraudengine;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.lanrovia.fraudengine.interfaces.iOnPhoneResult;
import com.lanrovia.fraudengine.requests.PhoneRequest;
import com.lanrovia.fraudengine.results.PhoneResult;
import com.lanrovia.fraudengine.utilities.BaseAPI;
import com.lanrovia.fraudengine.utilities.LanroViaException;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

/**Class for sending phone number fraud score lookup requests.*/
public class Phone extends BaseAPI {

    private static final String TAG = "";

    /**Decoded string table used for endpoints, parameter names and messages.*/
    private static String[] strings;

    static {

        // Runs once when the class loads, so the table is filled before any static method can
        // index into it.
        initStrings();

    }

    /**Sends Phone lookup request to the LanroVia API Server.
     * @param req extended PhoneRequest class with the set parameters for the request.
     * @param listener iOnPhoneResult interface for retrieving results assynchronously.
     * @throws LanroViaException thrown by the precheck.*/
    public static void performFraudCheck(final PhoneRequest req, final iOnPhoneResult listener) throws LanroViaException {

        // Public entry point; all work happens in fraudCheck, including the precheck that may
        // throw.
        fraudCheck(req, listener);

    }

    /**Runs the precheck and sends the request, reporting failures to the listener.
     * @param req request data.
     * @param listener listener that receives the result.
     * @throws LanroViaException thrown by the precheck.*/
    private static void fraudCheck(final PhoneRequest req, final iOnPhoneResult listener)
    throws LanroViaException {

        // When the precheck returns false the method returns without sending anything, and the
        // listener is never called.
        if (performPrecheck()) {

            try {

                FormBody.Builder postParams = new FormBody.Builder();

                // Parameters must all be added before build() is called, because the body is
                // created once from the builder's contents.
                prepareRequest(req, postParams);

                get(strings[0], postParams.build(), new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {

                        // OkHttp reports transport-level failures here, for example no connection;
                        // the caller gets the generic failure result rather than the exception
                        // itself.
                        handleFailure(listener);

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // This runs on OkHttp's callback thread; handleResponse moves delivery of
                        // the result to the main thread.
                        handleResponse(listener, call, response);

                    }

                });

            } catch (Exception e) {

                // An exception thrown while building or sending is logged under table entry 1 and
                // then reported as a failure, so a build error still reaches the listener as a
                // failed result.
                Log.e(strings[1], Objects.requireNonNull(e.getMessage()));

                handleFailure(listener);

            }

        }

    }

    /**Builds request parameters with POST format.
     * @param req request data.
     * @param postParams post formatted parameters.*/
    private static void prepareRequest(PhoneRequest req, FormBody.Builder postParams) {

        //device country
        addCountry(postParams);

        //base
        if (req.getPhone() != null) {

            // The phone is only sent when set; a null phone leaves the field out entirely rather
            // than sending an empty value.
            postParams.add(strings[64], req.getPhone());

        }

        //optional
        if (req.getStrictness() != null) {

            // Strictness is converted with String.valueOf, so a value of 1 is sent as "1".
            postParams.add(strings[65], String.valueOf(req.getStrictness()));

        }

        // Custom pairs are appended after the built-in ones. FormBody.Builder.add appends rather
        // than replaces, so a custom key equal to a built-in one is sent twice.
        for (Map.Entry<String, String> item : req.getCustom().entrySet()) {

            postParams.add(item.getKey(), item.getValue());

        }

    }

    /**Adds device information of country to the request parameters.
     * @param postParams parameters to have the country appended.*/
    private static void addCountry(final FormBody.Builder postParams) {

        Context context = LanroVia.getInstance().getContext();

        // Fallback country used on devices below API 24 (N), where the locale list is not read.
        String hardware = strings[67];

        // Any failure here, such as a missing telephony service, is swallowed, and the request
        // then goes out without a country field.
        try {

            TelephonyManager telephonyManager = (TelephonyManager) LanroVia.getInstance().getContext().
                    getSystemService(strings[69]);

            // Uppercased with Locale.ROOT so the result does not depend on the device language;
            // for example, "gb" becomes "GB".
            String networkCountry = telephonyManager.getNetworkCountryIso().toUpperCase(Locale.ROOT);

            // On API 24 and above, the first locale of the current configuration supplies the
            // country.
            String localeCountry = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? context.getResources()
                    .getConfiguration().getLocales().get(0).getCountry()
                    .toUpperCase(Locale.ROOT) : hardware;

            // The value joins the locale country, table entry 70 and the network country in that
            // order, for example "US", then entry 70, then "GB".
            postParams.add(strings[71], localeCountry + strings[70] + networkCountry);

        } catch (Exception ignored) {

        }

    }

    /**Handles General Errors that occured prior to or during the http request.
     * @param listener used to send the error message back to the listener.*/
    private static void handleFailure(iOnPhoneResult listener) {

        // A fresh result carrying no parsed fields, only a message and success set to false.
        PhoneResult res = new PhoneResult();

        res.setMessage(strings[63]);

        res.setSuccess(false);

        // Posting to the main looper lets listeners touch the UI directly. This holds even when
        // the method is reached from fraudCheck's catch block on the caller's thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {

                listener.onResult(res);

            }

        });

    }

    /**Constructs PhoneResult object from the response body and passes it to the listener on the main thread.
     * @param listener calling listener.
     * @param call the finished call.
     * @param response parsable object.*/
    private static void handleResponse(iOnPhoneResult listener, Call call, Response response) throws IOException {

        // Fields are filled one at a time. On a parse error, the fields set before the failure
        // stay set, while message and success are overwritten below.
        PhoneResult res = new PhoneResult();

        try {

            // An OkHttp body can be read only once, so it is kept as raw text and parsed from that
            // copy.
            res.setRaw(response.body().string());

            JSONObject jsonResponse = new JSONObject(res.getRaw());

            // Message and success use getString and getBoolean, which throw JSONException when the
            // key is missing. Every later field uses optString with a default from the table.
            res.setMessage(jsonResponse.getString(strings[2]));

            res.setSuccess(jsonResponse.getBoolean(strings[3]));

            res.setRequestID(jsonResponse.optString(strings[4], strings[5]));

            res.setFormatted(jsonResponse.optString(strings[6], strings[7]));

            res.setLocalFormat(jsonResponse.optString(strings[8], strings[9]));

            // Boolean.valueOf returns true only for "true", ignoring case; any other text,
            // including a missing key's default, gives false.
            res.setValid(Boolean.valueOf(jsonResponse.optString(strings[10], strings[11])));

            // A non-numeric value such as "abc" makes Float.valueOf throw NumberFormatException,
            // which is caught below; "85" parses to 85.0.
            res.setFraudScore(Float.valueOf(jsonResponse.optString(strings[12], strings[13])));

            res.setRecentAbuse(Boolean.valueOf(jsonResponse.optString(strings[14], strings[15])));

            res.setVoip(Boolean.valueOf(jsonResponse.optString(strings[16], strings[17])));

            res.setPrepaid(Boolean.valueOf(jsonResponse.optString(strings[18], strings[19])));

            res.setRisky(Boolean.valueOf(jsonResponse.optString(strings[20], strings[21])));

            res.setActive(Boolean.valueOf(jsonResponse.optString(strings[22], strings[23])));

            res.setCarrier(jsonResponse.optString(strings[24], strings[25]));

            res.setLineType(jsonResponse.optString(strings[26], strings[27]));

            res.setCountry(jsonResponse.optString(strings[28], strings[29]));

            res.setCity(jsonResponse.optString(strings[30], strings[31]));

            res.setZipcode(jsonResponse.optString(strings[32], strings[33]));

            res.setRegion(jsonResponse.optString(strings[34], strings[35]));

            // Integer.valueOf accepts only whole numbers, so "44" gives 44, while "44.0" throws
            // and turns the whole result into a failure.
            res.setDialingCode(Integer.valueOf(jsonResponse.optString(strings[36], strings[37])));

            res.setActiveStatus(jsonResponse.optString(strings[38], strings[39]));

            res.setSmsDomain(jsonResponse.optString(strings[40], strings[41]));

            res.setUserActivity(jsonResponse.optString(strings[42], strings[43]));

            res.setMnc(jsonResponse.optString(strings[44], strings[45]));

            res.setMcc(jsonResponse.optString(strings[46], strings[47]));

            res.setLeaked(Boolean.valueOf(jsonResponse.optString(strings[48], strings[49])));

            res.setSpammer(Boolean.valueOf(jsonResponse.optString(strings[50], strings[51])));

            res.setName(jsonResponse.optString(strings[52], strings[53]));

            res.setTimezone(jsonResponse.optString(strings[54], strings[55]));

            res.setDoNotCall(Boolean.valueOf(jsonResponse.optString(strings[56], strings[57])));

            res.setAccurateCountryCode(Boolean.valueOf(jsonResponse.optString(strings[58], strings[59])));

            res.setSmsEmail(jsonResponse.optString(strings[60], strings[61]));

        } catch (JSONException | NumberFormatException e) {

            // Replaces any server message already stored with the table's parse-error text.
            res.setMessage(strings[62]);

            res.setSuccess(false);

        }


        // The result is delivered on the main thread whether parsing succeeded or failed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {

                listener.onResult(res);

            }

        });

    }

    /**Fills the string table with decoded values.*/
    private static void initStrings() {

        // The 72 slots cover indices 0 through 71, the range indexed throughout this class.
        String[] values = new String[72];

        // The field is assigned before the slots are filled, so the array reference is already set
        // even if a decode call throws partway.
        strings = values;

        // Each entry comes from a StringDecoder.decode call with two arguments; the index is the
        // only link between an entry and the place it is used.
        values[0] = StringDecoder.decode("", "");
        values[1] = StringDecoder.decode("", "");
        values[2] = StringDecoder.decode("", "");
        values[3] = StringDecoder.decode("", "");
        values[4] = StringDecoder.decode("", "");
        values[5] = StringDecoder.decode("", "");
        values[6] = StringDecoder.decode("", "");
        values[7] = StringDecoder.decode("", "");
        values[8] = StringDecoder.decode("", "");
        values[9] = StringDecoder.decode("", "");
        values[10] = StringDecoder.decode("", "");
        values[11] = StringDecoder.decode("", "");
        values[12] = StringDecoder.decode("", "");
        values[13] = StringDecoder.decode("", "");
        values[14] = StringDecoder.decode("", "");
        values[15] = StringDecoder.decode("", "");
        values[16] = StringDecoder.decode("", "");
        values[17] = StringDecoder.decode("", "");
        values[18] = StringDecoder.decode("", "");
        values[19] = StringDecoder.decode("", "");
        values[20] = StringDecoder.decode("", "");
        values[21] = StringDecoder.decode("", "");
        values[22] = StringDecoder.decode("", "");
        values[23] = StringDecoder.decode("", "");
        values[24] = StringDecoder.decode("", "");
        values[25] = StringDecoder.decode("", "");
        values[26] = StringDecoder.decode("", "");
        values[27] = StringDecoder.decode("", "");
        values[28] = StringDecoder.decode("", "");
        values[29] = StringDecoder.decode("", "");
        values[30] = StringDecoder.decode("", "");
        values[31] = StringDecoder.decode("", "");
        values[32] = StringDecoder.decode("", "");
        values[33] = StringDecoder.decode("", "");
        values[34] = StringDecoder.decode("", "");
        values[35] = StringDecoder.decode("", "");
        values[36] = StringDecoder.decode("", "");
        values[37] = StringDecoder.decode("", "");
        values[38] = StringDecoder.decode("", "");
        values[39] = StringDecoder.decode("", "");
        values[40] = StringDecoder.decode("", "");
        values[41] = StringDecoder.decode("", "");
        values[42] = StringDecoder.decode("", "");
        values[43] = StringDecoder.decode("", "");
        values[44] = StringDecoder.decode("", "");
        values[45] = StringDecoder.decode("", "");
        values[46] = StringDecoder.decode("", "");
        values[47] = StringDecoder.decode("", "");
        values[48] = StringDecoder.decode("", "");
        values[49] = StringDecoder.decode("", "");
        values[50] = StringDecoder.decode("", "");
        values[51] = StringDecoder.decode("", "");
        values[52] = StringDecoder.decode("", "");
        values[53] = StringDecoder.decode("", "");
        values[54] = StringDecoder.decode("", "");
        values[55] = StringDecoder.decode("", "");
        values[56] = StringDecoder.decode("", "");
        values[57] = StringDecoder.decode("", "");
        values[58] = StringDecoder.decode("", "");
        values[59] = StringDecoder.decode("", "");
        values[60] = StringDecoder.decode("", "");
        values[61] = StringDecoder.decode("", "");
        values[62] = StringDecoder.decode("", "");
        values[63] = StringDecoder.decode("", "");
        values[64] = StringDecoder.decode("", "");
        values[65] = StringDecoder.decode("", "");
        values[66] = StringDecoder.decode("", "");
        values[67] = StringDecoder.decode("", "");
        values[68] = StringDecoder.decode("", "");
        values[69] = StringDecoder.decode("", "");
        values[70] = StringDecoder.decode("", "");
        values[71] = StringDecoder.decode("", "");

    }

}
