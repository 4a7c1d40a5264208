/*
 * Shared HTTP helpers for the SDK, inherited by PermissionHandler. They build request URLs from
 * the LanroVia singleton's custom endpoint and app key, send form bodies with OkHttp, and check
 * that the singleton is configured. getAbsoluteUrl and performPrecheck both read the singleton, so
 * it must be set up before either is called.
 */
package com.lanrovia.fraudengine.utilities;

import android.util.Base64;

import com.lanrovia.fraudengine.LanroVia;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import unnamed.StringDecoder;

public class BaseAPI {
    protected static final String BASE_URL = "";
    protected static final String API_ROUTE = "";
    protected static final String SDK_VERSION = "";
    protected static final String SECURE_PREFIX = "";
    // Precheck error messages (0-2) and URL parts (3-10)
    private static final String[] strings = {
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
    };

    /**
     * Decodes with Base64.DEFAULT and builds the string with the platform default charset;
     * malformed input makes Base64.decode throw IllegalArgumentException.
     */
    public static String convert(String str) {
		return new String(Base64.decode(str, Base64.DEFAULT));
	}

    /**
     * Despite its name, this sends a POST with the given body, using a new OkHttpClient on every
     * call. enqueue runs the call asynchronously, so the callback fires on an OkHttp thread. If
     * enqueue throws, onFailure receives null for both the call and the exception, so callback
     * code must allow nulls.
     */
    public static void get(String url, RequestBody body, Callback callback) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(getAbsoluteUrl(url))
                .post(body)
                .build();
        try {
            client.newCall(request).enqueue(callback);
        } catch (Exception e) {
            callback.onFailure(null, null);
        }
    }

    /**
     * There are three URL shapes. A custom endpoint that starts with strings[3] is used as it is.
     * Any other custom endpoint is wrapped between strings[6] and strings[7]. With no custom
     * endpoint, the URL starts with strings[9]. Every shape then ends with the relative URL, a
     * separator and the app key. An empty endpoint still counts as set, since only null is tested.
     */
    public static String getAbsoluteUrl(String relativeUrl) {
        LanroVia ipqs = LanroVia.getInstance();
        if (ipqs.getCustomEndpoint() != null) {
            if (ipqs.getCustomEndpoint().startsWith(strings[3])) {
                return ipqs.getCustomEndpoint() + strings[4] + relativeUrl + strings[5] + ipqs.getAppKey();
            }
            return strings[6] + ipqs.getCustomEndpoint() + strings[7] + relativeUrl + strings[8] + ipqs.getAppKey();
        } else {
            return strings[9] + relativeUrl + strings[10] + ipqs.getAppKey();
        }
    }

    /**
     * Tests the app key, activity and context in that order and throws with the matching message
     * on the first null. It never returns false, so callers rely on the exception alone.
     */
    public static Boolean performPrecheck() throws LanroViaException {
        LanroVia ipqs = LanroVia.getInstance();
        if (ipqs.getAppKey() == null) {
            throw new LanroViaException(strings[0]);
        }
        if (ipqs.getActivity() == null) {
            throw new LanroViaException(strings[1]);
        }
        if (ipqs.getContext() == null) {
            throw new LanroViaException(strings[2]);
        }
        return true;
    }
}
