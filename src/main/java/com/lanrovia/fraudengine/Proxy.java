/*
 * Sends a proxy-detection query and hands the parsed answer back through an iOnProxyResult
 * callback on the Android main thread. performFraudCheck calls fraudCheck, which runs
 * performPrecheck and builds a form body from the global strictness plus prepareRequest's fields.
 * It passes that body to get with a Callback that routes network failures to handleFailure and
 * replies to handleResponse, which copies JSON fields into a ProxyResult. All keys, parameter
 * names, fallbacks and messages are read by index from the static decodedStrings table, which the
 * static initializer fills before any method can run.
 */
package com.lanrovia.fraudengine;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanrovia.fraudengine.interfaces.iOnProxyResult;
import com.lanrovia.fraudengine.requests.ProxyRequest;
import com.lanrovia.fraudengine.results.ProxyResult;
import com.lanrovia.fraudengine.utilities.BaseAPI;
import com.lanrovia.fraudengine.utilities.LanroViaException;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * Proxy - used for accessing the proxy detection API via a static callable class.
 */
public class Proxy extends BaseAPI {

    private static final String TAG = "";
    /**
     * Table of 71 strings looked up by position. Entries 0 to 2 are the strictness parameter name,
     * the first argument to get and the log tag. Entries 3 to 52 are response keys and their
     * fallbacks, 53 and 54 are failure messages, and 55 to 70 are request parameter names and flag
     * values.
     */
    private static String[] decodedStrings = null;

    /**
     * Decodes the strings used in this class.
     */
    static {
        // Java runs this block once when the class is initialized, before any static method
        // executes, so every index lookup below sees a filled array.
        initDecodedStrings();
    }

    /**
     * Actual method that performs the IPQS API fraud check
     *
     * @param request         The Request object containing user input
     * @param callbackHandler The result callbackHandler
     * @throws LanroViaException Exception representing an issue
     */
    private static void fraudCheck(ProxyRequest request, final iOnProxyResult callbackHandler) throws LanroViaException {
        // When performPrecheck returns false, nothing is sent and callbackHandler is never called.
        // Any LanroViaException this method throws can only come from this check, because
        // everything after it is caught.
        if (performPrecheck()) {
            try {
                FormBody.Builder params = new FormBody.Builder();
                // Strictness from the LanroVia singleton goes on every request, separately from
                // the per-request transaction strictness that prepareRequest may add.
                params.add(decodedStrings[0], String.valueOf(LanroVia.getInstance().getStrictness()));
                prepareRequest(request, params);

                get(decodedStrings[1], params.build(), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network-level failure gives the caller the same generic failure result
                        // as a local error.
                        handleFailure(callbackHandler);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Any HTTP reply, whatever its status code, goes to handleResponse, where
                        // success is decided by the JSON body rather than by the status.
                        handleResponse(callbackHandler, call, response);
                    }
                });
            } catch (Exception e) {
                // Exceptions raised while building parameters or starting the request end here,
                // for example a null key or value in the custom map. They are reported to the
                // callback as a failure result instead of reaching the caller.
                Log.e(decodedStrings[2], e.getMessage());
                handleFailure(callbackHandler);
            }
        }
    }

    /**
     * Executed on failure of fraudCheck()
     *
     * @param callbackHandler The result callbackHandler
     */
    private static void handleFailure(final iOnProxyResult callbackHandler) {
        // Only the message [54] and success false are set, so every other field keeps
        // ProxyResult's default.
        final ProxyResult result = new ProxyResult();
        result.setMessage(decodedStrings[54]);
        result.setSuccess(false);

        // Posting to the main looper makes onResult run on the UI thread, whichever thread
        // reported the failure.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callbackHandler.onResult(result);
            }
        });
    }

    /**
     * Executed on response of fraudCheck()
     *
     * @param callbackHandler The result callbackHandler
     * @param call Overridden call object
     * @param response Overridden response object
     * @throws IOException Error parsing response
     */
    private static void handleResponse(final iOnProxyResult callbackHandler, Call call, Response response) throws IOException {
        final ProxyResult result = new ProxyResult();

        // The raw body is stored before parsing, so a failure result still carries the server's
        // text. Only JSONException and NumberFormatException are turned into a failure here; an
        // IOException from reading the body propagates out of this method.
        try {
            // Initial assignment
            result.setRaw(response.body().string());

            // Parsing the JSON response body
            JSONObject json = new JSONObject(result.getRaw());

            // Assigning data from original JSON to new object
            result.setMessage(json.getString(decodedStrings[3]));
            // Message and success use getString and getBoolean, so a missing key throws
            // JSONException and the whole result becomes a failure. Every later field uses
            // optString with a fallback and fails only if its text cannot be parsed.
            result.setSuccess(json.getBoolean(decodedStrings[4]));
            // optString returns a JSON value's text form, so JSON true becomes "true".
            // Boolean.valueOf is true only for "true" in any letter case, so "1", "yes" or an
            // empty string all give false.
            result.setProxy(Boolean.valueOf(json.optString(decodedStrings[5], decodedStrings[6])));
            result.setIsp(json.optString(decodedStrings[7], decodedStrings[8]));
            result.setOrg(json.optString(decodedStrings[9], decodedStrings[10]));
            // A JSON number 1234 is read as "1234" and becomes 1234. Text such as "12.5" or ""
            // makes Integer.valueOf throw NumberFormatException, which sends the whole result to
            // the failure branch.
            result.setAsn(Integer.valueOf(json.optString(decodedStrings[11], decodedStrings[12])));

            result.setHost(json.optString(decodedStrings[13], decodedStrings[14]));
            result.setCountryCode(json.optString(decodedStrings[15], decodedStrings[16]));
            result.setCity(json.optString(decodedStrings[17], decodedStrings[18]));
            result.setRegion(json.optString(decodedStrings[19], decodedStrings[20]));
            result.setCrawler(Boolean.valueOf(json.optString(decodedStrings[21], decodedStrings[22])));

            result.setConnectionType(json.optString(decodedStrings[23], decodedStrings[24]));
            // Float.valueOf accepts decimal text, so a JSON 37.75 read as "37.75" gives 37.75f. A
            // non-numeric value aborts to the failure branch, and fields set before this line keep
            // their values.
            result.setLatitude(Float.valueOf(json.optString(decodedStrings[25], decodedStrings[26])));
            result.setLongitude(Float.valueOf(json.optString(decodedStrings[27], decodedStrings[28])));
            result.setTimezone(json.optString(decodedStrings[29], decodedStrings[30]));
            result.setVpn(Boolean.valueOf(json.optString(decodedStrings[31], decodedStrings[32])));

            result.setTor(Boolean.valueOf(json.optString(decodedStrings[33], decodedStrings[34])));
            result.setRecentAbuse(Boolean.valueOf(json.optString(decodedStrings[35], decodedStrings[36])));
            result.setBotStatus(Boolean.valueOf(json.optString(decodedStrings[37], decodedStrings[38])));
            result.setMobile(Boolean.valueOf(json.optString(decodedStrings[39], decodedStrings[40])));
            // The fraud score is parsed the same way as the coordinates: 85 becomes "85", then
            // 85.0f.
            result.setFraudScore(Float.valueOf(json.optString(decodedStrings[41], decodedStrings[42])));

            result.setOperatingSystem(json.optString(decodedStrings[43], decodedStrings[44]));
            result.setBrowser(json.optString(decodedStrings[45], decodedStrings[46]));
            result.setDeviceModel(json.optString(decodedStrings[47], decodedStrings[48]));
            result.setDeviceBrand(json.optString(decodedStrings[49], decodedStrings[50]));
            result.setRequestID(json.optString(decodedStrings[51], decodedStrings[52]));
        } catch (JSONException | NumberFormatException e) {
            // Message [53] replaces any message already copied from the JSON, but fields assigned
            // before the failing line are left as they were.
            result.setMessage(decodedStrings[53]);
            result.setSuccess(false);
        }

        // Exactly one result is posted per reply, on the main thread, so onResult can touch views
        // directly.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callbackHandler.onResult(result);
            }
        });
    }

    /**
     * Invokes proxy detection API with parameters from "request"
     *
     * @param request         The request parameters to query the API with
     * @param callbackHandler The callback event handler for the response of the request
     * @throws LanroViaException Exception representing an issue
     */
    public static void performFraudCheck(ProxyRequest request, iOnProxyResult callbackHandler) throws LanroViaException {
        // The answer arrives only through callbackHandler, and that handler is not invoked when
        // the precheck fails.
        fraudCheck(request, callbackHandler);
    }

    /**
     * Adds the ProxyRequest fields to the request parameters
     *
     * @param request The ProxyRequest object passed into {@link #fraudCheck(ProxyRequest, iOnProxyResult)}
     * @param builder The Builder object we are using to build the request parameters
     */
    private static void prepareRequest(ProxyRequest request, FormBody.Builder builder) {
        // Each field is added only when non-null, so an unset field is left out of the body rather
        // than sent empty. Parameter names come from index 55 onward.
        if (request.getIp() != null) builder.add(decodedStrings[55], request.getIp());
        if (request.getUserAgent() != null) builder.add(decodedStrings[56], request.getUserAgent());
        if (request.getUserLanguage() != null) builder.add(decodedStrings[57], request.getUserLanguage());
        // Boolean options become one of two fixed strings. For example, fast true sends [59] and
        // fast false sends [60], both under the name [58].
        if (request.getFast() != null) builder.add(decodedStrings[58], request.getFast() ? decodedStrings[59] : decodedStrings[60]);
        if (request.getMobile() != null) builder.add(decodedStrings[61], request.getMobile() ? decodedStrings[62] : decodedStrings[63]);
        if (request.getAllowPublicAccessPoints() != null)
            builder.add(decodedStrings[64], request.getAllowPublicAccessPoints() ? decodedStrings[65] : decodedStrings[66]);
        if (request.getLighterPenalties() != null)
            builder.add(decodedStrings[67], request.getLighterPenalties() ? decodedStrings[68] : decodedStrings[69]);
        if (request.getTransactionStrictness() != null)
            builder.add(decodedStrings[70], String.valueOf(request.getTransactionStrictness()));

        // Custom entries are added last, and FormBody keeps duplicate names, so a custom key equal
        // to a built-in name adds a second value instead of replacing it. getCustom must not
        // return null, since the loop would then throw and fraudCheck would report a failure.
        for (Map.Entry<String, String> entry : request.getCustom().entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Fills the table of strings used in this class by decoding their obfuscated forms.
     */
    private static void initDecodedStrings() {
        // The size 71 must exceed the highest index read anywhere in the class, which is 70.
        // Adding a string needs both a larger size and a new assignment here.
        decodedStrings = new String[71];
        decodedStrings[0] = StringDecoder.decode("", "");
        decodedStrings[1] = StringDecoder.decode("", "");
        decodedStrings[2] = StringDecoder.decode("", "");
        decodedStrings[3] = StringDecoder.decode("", "");
        decodedStrings[4] = StringDecoder.decode("", "");
        decodedStrings[5] = StringDecoder.decode("", "");
        decodedStrings[6] = StringDecoder.decode("", "");
        decodedStrings[7] = StringDecoder.decode("", "");
        decodedStrings[8] = StringDecoder.decode("", "");
        decodedStrings[9] = StringDecoder.decode("", "");
        decodedStrings[10] = StringDecoder.decode("", "");
        decodedStrings[11] = StringDecoder.decode("", "");
        decodedStrings[12] = StringDecoder.decode("", "");
        decodedStrings[13] = StringDecoder.decode("", "");
        decodedStrings[14] = StringDecoder.decode("", "");
        decodedStrings[15] = StringDecoder.decode("", "");
        decodedStrings[16] = StringDecoder.decode("", "");
        decodedStrings[17] = StringDecoder.decode("", "");
        decodedStrings[18] = StringDecoder.decode("", "");
        decodedStrings[19] = StringDecoder.decode("", "");
        decodedStrings[20] = StringDecoder.decode("", "");
        decodedStrings[21] = StringDecoder.decode("", "");
        decodedStrings[22] = StringDecoder.decode("", "");
        decodedStrings[23] = StringDecoder.decode("", "");
        decodedStrings[24] = StringDecoder.decode("", "");
        decodedStrings[25] = StringDecoder.decode("", "");
        decodedStrings[26] = StringDecoder.decode("", "");
        decodedStrings[27] = StringDecoder.decode("", "");
        decodedStrings[28] = StringDecoder.decode("", "");
        decodedStrings[29] = StringDecoder.decode("", "");
        decodedStrings[30] = StringDecoder.decode("", "");
        decodedStrings[31] = StringDecoder.decode("", "");
        decodedStrings[32] = StringDecoder.decode("", "");
        decodedStrings[33] = StringDecoder.decode("", "");
        decodedStrings[34] = StringDecoder.decode("", "");
        decodedStrings[35] = StringDecoder.decode("", "");
        decodedStrings[36] = StringDecoder.decode("", "");
        decodedStrings[37] = StringDecoder.decode("", "");
        decodedStrings[38] = StringDecoder.decode("", "");
        decodedStrings[39] = StringDecoder.decode("", "");
        decodedStrings[40] = StringDecoder.decode("", "");
        decodedStrings[41] = StringDecoder.decode("", "");
        decodedStrings[42] = StringDecoder.decode("", "");
        decodedStrings[43] = StringDecoder.decode("", "");
        decodedStrings[44] = StringDecoder.decode("", "");
        decodedStrings[45] = StringDecoder.decode("", "");
        decodedStrings[46] = StringDecoder.decode("", "");
        decodedStrings[47] = StringDecoder.decode("", "");
        decodedStrings[48] = StringDecoder.decode("", "");
        decodedStrings[49] = StringDecoder.decode("", "");
        decodedStrings[50] = StringDecoder.decode("", "");
        decodedStrings[51] = StringDecoder.decode("", "");
        decodedStrings[52] = StringDecoder.decode("", "");
        decodedStrings[53] = StringDecoder.decode("", "");
        decodedStrings[54] = StringDecoder.decode("", "");
        decodedStrings[55] = StringDecoder.decode("", "");
        decodedStrings[56] = StringDecoder.decode("", "");
        decodedStrings[57] = StringDecoder.decode("", "");
        decodedStrings[58] = StringDecoder.decode("", "");
        decodedStrings[59] = StringDecoder.decode("", "");
        decodedStrings[60] = StringDecoder.decode("", "");
        decodedStrings[61] = StringDecoder.decode("", "");
        decodedStrings[62] = StringDecoder.decode("", "");
        decodedStrings[63] = StringDecoder.decode("", "");
        decodedStrings[64] = StringDecoder.decode("", "");
        decodedStrings[65] = StringDecoder.decode("", "");
        decodedStrings[66] = StringDecoder.decode("", "");
        decodedStrings[67] = StringDecoder.decode("", "");
        decodedStrings[68] = StringDecoder.decode("", "");
        decodedStrings[69] = StringDecoder.decode("", "");
        decodedStrings[70] = StringDecoder.decode("", "");
    }
}
