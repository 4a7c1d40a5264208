/*
 * Performs a blocking HTTP GET without credentials and returns the body as UTF-8 text. Any non-2xx
 * status, timeout or error gives null, and on Android the call has to run off the main thread.
 */
package com.lannodex.core.api;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequestUtils {
    private final Context context;

    public HttpRequestUtils(Context context) {
        this.context = context;
    }

    /** A synchronous GET without credentials: the body of a 2xx answer, else null. */
    public String getResponseNoAuth(String url, String contentType, String accept) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", contentType);
            connection.setRequestProperty("Accept", accept);
            // getResponseCode sends the request. For example, 204 passes and yields an empty
            // string, while 404 returns null without reading a body.
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies only the n bytes filled by each 8 KB read until read returns -1.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            Log.w("HttpRequestUtils", "GET " + url + " failed", e);
            return null;
        } finally {
            // Runs on every path, including the early null return.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
