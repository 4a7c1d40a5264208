/*
 * Sends an email check to a remote service and hands an EmailResult to the caller's callback on
 * the main thread. The public entry performFraudCheck delegates to fraudCheck, which sends nothing
 * unless performPrecheck passes. It then builds a form body from the global strictness setting
 * plus the request fields added by prepareRequest, and sends it through BaseAPI.get. The network
 * callback routes errors to handleFailure and replies to handleResponse, which parses the JSON
 * reply into the result. Every field name, default value and message comes from the shared strings
 * table, which the static initializer fills before any method can run.
 */
package com.lanrovia.fraudengine;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanrovia.fraudengine.interfaces.iOnEmailResult;
import com.lanrovia.fraudengine.requests.EmailRequest;
import com.lanrovia.fraudengine.results.EmailResult;
import com.lanrovia.fraudengine.utilities.BaseAPI;
import com.lanrovia.fraudengine.utilities.LanroViaException;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class Email extends BaseAPI {

    private static final String TAG = "";
    /**
     * Indexed by fixed positions: 0 is the strictness field name, 1 the endpoint passed to
     * BaseAPI.get, 2 the log tag, 3 to 50 the response keys and their defaults, 51 and 52 the two
     * failure messages, and 53 to 61 the request field names and values.
     */
    private static String[] strings = null;

    static {
        initStrings();
    }

    private static void fraudCheck(EmailRequest emailRequest, final iOnEmailResult callback) throws LanroViaException {
        // If the precheck returns false, the method returns without sending anything and without
        // calling the callback.
        if (performPrecheck()) {
            try {
                FormBody.Builder formBodyBuilder = new FormBody.Builder();
                // Strictness is read from the LanroVia singleton on every call and added before
                // the request's own fields.
                formBodyBuilder.add(strings[0], String.valueOf(LanroVia.getInstance().getStrictness()));
                prepareRequest(emailRequest, formBodyBuilder);
                // The Callback methods may run off the main thread, which is why both handlers
                // post their result through a main-looper Handler.
                BaseAPI.get(strings[1], formBodyBuilder.build(), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handleFailure(callback);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        handleResponse(callback, call, response);
                    }
                });
            } catch (Exception e) {
                // Any exception while building or sending the request is logged and then reported
                // as a failure, so the caller still receives one result.
                Log.e(strings[2], e.getMessage());
                handleFailure(callback);
            }
        }
    }

    /**
     * Builds a result that carries only the strings[52] message and success false, and posts it to
     * the main thread so the callback can touch the UI.
     */
    private static void handleFailure(final iOnEmailResult callback) {
        final EmailResult result = new EmailResult();
        result.setMessage(strings[52]);
        result.setSuccess(false);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }

    private static void handleResponse(final iOnEmailResult callback, Call call, Response response) throws IOException {
        final EmailResult result = new EmailResult();
        try {
            // Reading the body consumes it, so the text is kept in the result first and then
            // parsed from that stored copy.
            result.setRaw(response.body().string());
            JSONObject json = new JSONObject(result.getRaw());
            // Message and success use getString and getBoolean, so a missing key throws
            // JSONException and sends the result down the failure path. The other keys use
            // optString with the next table entry as the default. For example, if key strings[15]
            // is absent, Integer.valueOf(strings[16]) is parsed, and a non-numeric value throws
            // NumberFormatException.
            result.setMessage(json.getString(strings[3]));
            result.setSuccess(json.getBoolean(strings[4]));
            // Boolean.valueOf gives true only for the text "true" in any case and false for
            // anything else, so the boolean fields never throw.
            result.setValid(Boolean.valueOf(json.optString(strings[5], strings[6])));
            result.setTimedOut(Boolean.valueOf(json.optString(strings[7], strings[8])));
            result.setDisposable(Boolean.valueOf(json.optString(strings[9], strings[10])));
            result.setFirstName(json.optString(strings[11], strings[12]));
            result.setDeliverability(json.optString(strings[13], strings[14]));
            result.setSMTPScore(Integer.valueOf(json.optString(strings[15], strings[16])));
            result.setOverallScore(Integer.valueOf(json.optString(strings[17], strings[18])));
            result.setCatchAll(Boolean.valueOf(json.optString(strings[19], strings[20])));
            result.setGeneric(Boolean.valueOf(json.optString(strings[21], strings[22])));
            result.setCommon(Boolean.valueOf(json.optString(strings[23], strings[24])));
            result.setDNSValid(Boolean.valueOf(json.optString(strings[25], strings[26])));
            result.setHoneypot(Boolean.valueOf(json.optString(strings[27], strings[28])));
            result.setFrequentComplainer(Boolean.valueOf(json.optString(strings[29], strings[30])));
            result.setSuspect(Boolean.valueOf(json.optString(strings[31], strings[32])));
            result.setRecentAbuse(Boolean.valueOf(json.optString(strings[33], strings[34])));
            result.setFraudScore(Float.valueOf(json.optString(strings[35], strings[36])));
            result.setLeaked(Boolean.valueOf(json.optString(strings[37], strings[38])));
            result.setSuggestedDomain(json.optString(strings[39], strings[40]));
            // java.time exists only from API 26. Below that, firstSeen and domainAge are never
            // set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // getJSONObject throws if the nested object is missing. optString without a
                // default returns an empty string for a missing key, which OffsetDateTime.parse
                // rejects with DateTimeParseException.
                result.setFirstSeen(OffsetDateTime.parse(json.getJSONObject(strings[41]).optString(strings[42])));
                result.setDomainAge(OffsetDateTime.parse(json.getJSONObject(strings[43]).optString(strings[44])));
            }
            result.setSpamTrapScore(json.optString(strings[45], strings[46]));
            result.setSanitizedEmail(json.optString(strings[47], strings[48]));
            result.setRequestID(json.optString(strings[49], strings[50]));
        } catch (JSONException | NumberFormatException | DateTimeParseException ignore) {
            result.setMessage(strings[51]);
            result.setSuccess(false);
        }
        // Success and parse failure both reach the callback on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }

    /**
     * Public entry point. It passes straight to fraudCheck, so it has the same precheck behaviour
     * and the same callback rules.
     */
    public static void performFraudCheck(EmailRequest emailRequest, iOnEmailResult callback) throws LanroViaException {
        fraudCheck(emailRequest, callback);
    }

    /**
     * Each nullable option is added only when set, so unset options are left out of the form
     * entirely. Boolean options map to one of two table entries, for example fast true to
     * strings[55] and false to strings[56].
     */
    private static void prepareRequest(EmailRequest emailRequest, FormBody.Builder formBuilder) {
        if (emailRequest.getEmail() != null) {
            formBuilder.add(strings[53], emailRequest.getEmail());
        }
        if (emailRequest.getFast() != null) {
            formBuilder.add(strings[54], emailRequest.getFast() ? strings[55] : strings[56]);
        }
        if (emailRequest.getTimeout() != null) {
            formBuilder.add(strings[57], String.valueOf(emailRequest.getTimeout()));
        }
        if (emailRequest.getSuggestDomain() != null) {
            formBuilder.add(strings[58], emailRequest.getSuggestDomain() ? strings[59] : strings[60]);
        }
        if (emailRequest.getAbuseStrictness() != null) {
            formBuilder.add(strings[61], String.valueOf(emailRequest.getAbuseStrictness()));
        }
        // getCustom must not return null. FormBody.Builder.add appends, so a custom key equal to
        // an earlier field name is sent as a second field rather than replacing the first.
        for (Map.Entry<String, String> entry : emailRequest.getCustom().entrySet()) {
            formBuilder.add(entry.getKey(), entry.getValue());
        }
    }

    // Decodes the encoded string table used by this class.
    private static void initStrings() {
        // The size 62 matches the highest index used in the class, 61. Each slot is filled exactly
        // once, in order.
        strings = new String[62];
        strings[0] = StringDecoder.decode("", "");
        strings[1] = StringDecoder.decode("", "");
        strings[2] = StringDecoder.decode("", "");
        strings[3] = StringDecoder.decode("", "");
        strings[4] = StringDecoder.decode("", "");
        strings[5] = StringDecoder.decode("", "");
        strings[6] = StringDecoder.decode("", "");
        strings[7] = StringDecoder.decode("", "");
        strings[8] = StringDecoder.decode("", "");
        strings[9] = StringDecoder.decode("", "");
        strings[10] = StringDecoder.decode("", "");
        strings[11] = StringDecoder.decode("", "");
        strings[12] = StringDecoder.decode("", "");
        strings[13] = StringDecoder.decode("", "");
        strings[14] = StringDecoder.decode("", "");
        strings[15] = StringDecoder.decode("", "");
        strings[16] = StringDecoder.decode("", "");
        strings[17] = StringDecoder.decode("", "");
        strings[18] = StringDecoder.decode("", "");
        strings[19] = StringDecoder.decode("", "");
        strings[20] = StringDecoder.decode("", "");
        strings[21] = StringDecoder.decode("", "");
        strings[22] = StringDecoder.decode("", "");
        strings[23] = StringDecoder.decode("", "");
        strings[24] = StringDecoder.decode("", "");
        strings[25] = StringDecoder.decode("", "");
        strings[26] = StringDecoder.decode("", "");
        strings[27] = StringDecoder.decode("", "");
        strings[28] = StringDecoder.decode("", "");
        strings[29] = StringDecoder.decode("", "");
        strings[30] = StringDecoder.decode("", "");
        strings[31] = StringDecoder.decode("", "");
        strings[32] = StringDecoder.decode("", "");
        strings[33] = StringDecoder.decode("", "");
        strings[34] = StringDecoder.decode("", "");
        strings[35] = StringDecoder.decode("", "");
        strings[36] = StringDecoder.decode("", "");
        strings[37] = StringDecoder.decode("", "");
        strings[38] = StringDecoder.decode("", "");
        strings[39] = StringDecoder.decode("", "");
        strings[40] = StringDecoder.decode("", "");
        strings[41] = StringDecoder.decode("", "");
        strings[42] = StringDecoder.decode("", "");
        strings[43] = StringDecoder.decode("", "");
        strings[44] = StringDecoder.decode("", "");
        strings[45] = StringDecoder.decode("", "");
        strings[46] = StringDecoder.decode("", "");
        strings[47] = StringDecoder.decode("", "");
        strings[48] = StringDecoder.decode("", "");
        strings[49] = StringDecoder.decode("", "");
        strings[50] = StringDecoder.decode("", "");
        strings[51] = StringDecoder.decode("", "");
        strings[52] = StringDecoder.decode("", "");
        strings[53] = StringDecoder.decode("", "");
        strings[54] = StringDecoder.decode("", "");
        strings[55] = StringDecoder.decode("", "");
        strings[56] = StringDecoder.decode("", "");
        strings[57] = StringDecoder.decode("", "");
        strings[58] = StringDecoder.decode("", "");
        strings[59] = StringDecoder.decode("", "");
        strings[60] = StringDecoder.decode("", "");
        strings[61] = StringDecoder.decode("", "");
    }
}
