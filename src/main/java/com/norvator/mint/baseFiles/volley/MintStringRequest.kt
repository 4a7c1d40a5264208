package com.norvator.mint.baseFiles.volley

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.StringRequest
import java.nio.charset.Charset

/**
 * The app's string request: the backend answers JSON in UTF-8, so a response that names no charset
 * is read as UTF-8 rather than Volley's ISO-8859-1 default.
 */
open class MintStringRequest(
    method: Int,
    url: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener?
) : StringRequest(method, url, listener, errorListener) {

    override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
        val charset = HttpHeaderParser.parseCharset(response.headers, Charsets.UTF_8.name())
        val parsed = String(response.data ?: ByteArray(0), Charset.forName(charset))
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response))
    }
}
