/*
 * Fetches widget metadata and its general configuration as JSON files under a configuration base
 * URL and company key, and caches the results through WidgetLocalRepository.
 * getGeneralConfigurations is the entry point. On a background task it fetches the widget JSON by
 * widget id through getWidget, which also records the widget's hash. When registration is
 * requested, the hash changed, or no config is cached, it then fetches the config JSON named by
 * that hash through getWidgetGeneralConfig, which stores the upload, location and extension
 * settings. getWidgetHash serves a flag object from cache when the requested hash matches the
 * stored one. The extension helpers use the cached list to decide whether a file is accepted.
 */
package com.lannodex.core.ui.uikit.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import com.lannodex.commons.data.KBMPrefSettings;
import com.lannodex.commons.json.GsonUtils;
import com.lannodex.commons.task.KBMAsyncTask;
import com.lannodex.commons.task.KBMTask;
import com.lannodex.core.LannoDex;
import com.lannodex.core.api.LannoDexConstants;
import com.lannodex.core.api.HttpRequestUtils;
import com.lannodex.core.api.account.user.LannoDexUserPreference;
import com.lannodex.core.feed.ApiResponse;
import com.lannodex.core.listeners.KBMGenericCallback;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class WidgetService {

    /**
     * Prefers the configuration URL saved in user preferences, otherwise uses the third entry of
     * LannoDexConstants.CDN_LOCATIONS. buildWidgetJsonUrl appends the company key with no
     * separator, so the base must carry its own trailing one.
     */
    public static String getBaseUrl(Context applicationContext) {
        String configBaseUrl = LannoDexUserPreference.getInstance(applicationContext).getConfigurationUrl();
        if (!TextUtils.isEmpty(configBaseUrl)) {
            return configBaseUrl;
        }
        return LannoDexConstants.CDN_LOCATIONS[2];
    }

    @Nullable
    public static String buildWidgetJsonUrl(@NonNull Context context, @Nullable String jsonId) {
        // Returns null when either the company key or the id is empty. Every caller here checks
        // the result with TextUtils.isEmpty before fetching.
        if (TextUtils.isEmpty(LannoDex.getInstance(context).getCompanyKey()) || TextUtils.isEmpty(jsonId)) {
            return null;
        } else {
            String companyKey = LannoDex.getInstance(context).getCompanyKey();
            jsonId = jsonId + ".json";
            // Example: base B, company key K and id abc give B + "K/live/abc.json".
            return getBaseUrl(context) + companyKey + "/live/" + jsonId;
        }
    }

    public static void updateStoredWidgetHash(@NonNull Context context, @NonNull KBMWidget kbmWidget) {
        String storedWidgetHash = WidgetLocalRepository.getInstance(context).getWidgetHash();
        // A missing stored hash, or one that differs from the fetched hash, replaces the stored
        // hash and clears the cached hash response, so getWidgetHash cannot serve a body that
        // belonged to the old hash. A fetched null hash against a stored one also counts as
        // different and clears the stored hash. Equal hashes leave both values untouched.
        if (storedWidgetHash == null
                || TextUtils.isEmpty(storedWidgetHash)
                || !storedWidgetHash.equals(kbmWidget.getWidgetHash())) {
            WidgetLocalRepository.getInstance(context).setWidgetHash(kbmWidget.getWidgetHash());
            WidgetLocalRepository.getInstance(context).setWidgetHashResponse(null);
        }
    }

    /**
     * The callback may be null. When present it gets true only when a config fetch ran and
     * returned success. Every other path reports false, including the case where nothing needed
     * refetching.
     */
    public static void getGeneralConfigurations(Context context, final KBMGenericCallback<Boolean, Exception> callback, boolean registerUser) {
        final WidgetLocalRepository widgetLocalRepository = WidgetLocalRepository.getInstance(context);
        // Read before the task starts because getWidget overwrites the stored hash through
        // updateStoredWidgetHash. Reading it afterwards would always match the new hash and hide
        // the change.
        final String storedWidgetHash = widgetLocalRepository.getWidgetHash();
        KBMTask.execute(new KBMAsyncTask<Void, ApiResponse<KBMWidget>>() {
            @Override
            public ApiResponse<KBMWidget> doInBackground() throws Exception {
                return getWidget(context);
            }

            @Override
            public void onPostExecute(ApiResponse<KBMWidget> kbmWidgetApiResponse) {
                // A failed or empty widget fetch goes straight to the final branch and reports
                // false.
                if (kbmWidgetApiResponse.isSuccess() && kbmWidgetApiResponse.getResponse() != null) {
                    final String currentWidgetHash = kbmWidgetApiResponse.getResponse().getWidgetHash();
                    final String storedGeneralConfigResponse = widgetLocalRepository.getGeneralConfigResponse();

                    // Refetch rules: registration was asked for, either hash is empty, the hash
                    // changed, or no config body is cached. Example: stored "h1" and fetched "h2"
                    // refetch. Both "h1" with a cached config and registerUser false report false
                    // without any network call.
                    if (registerUser || (TextUtils.isEmpty(storedWidgetHash)
                            || TextUtils.isEmpty(currentWidgetHash)
                            || !currentWidgetHash.equals(storedWidgetHash)
                            || TextUtils.isEmpty(storedGeneralConfigResponse))) {
                        KBMTask.execute(new KBMAsyncTask<Void, ApiResponse<String>>() {
                            @Override
                            public ApiResponse<String> doInBackground() throws Exception {
                                // With an empty current hash, a fetch is attempted only when there
                                // is no callback, and getWidgetGeneralConfig then returns its
                                // empty-hash status. With a callback, null comes back here and is
                                // reported as false.
                                if (!TextUtils.isEmpty(currentWidgetHash) || callback == null) {
                                    return getWidgetGeneralConfig(context, currentWidgetHash, registerUser);
                                }
                                return null;
                            }

                            @Override
                            public void onPostExecute(ApiResponse<String> apiStringResponse) {
                                // Null (no fetch) and an unsuccessful response both give false.
                                if (apiStringResponse != null) {
                                    if (!apiStringResponse.isSuccess()) {
                                        if (callback != null)
                                            callback.onSuccess(false);
                                    } else {
                                        if (callback != null)
                                            callback.onSuccess(true);
                                    }
                                } else {
                                    if (callback != null)
                                        callback.onSuccess(false);
                                }
                            }
                        });
                    } else if (callback != null) {
                        callback.onSuccess(false);
                    }
                } else if (callback != null) {
                    callback.onSuccess(false);
                }
            }
        });
    }

    /**
     * Performs a blocking HTTP request, so it must run off the UI thread as
     * getGeneralConfigurations arranges. Every failure sets a descriptive status and leaves the
     * response unset. A parse exception's message becomes the status.
     */
    @NonNull
    public static ApiResponse<KBMWidget> getWidget(@NonNull Context context) {
        ApiResponse<KBMWidget> apiResponse = new ApiResponse<>();
        // The id comes from preferences or from the meta-data fallback in WidgetLocalRepository.
        String widgetId = WidgetLocalRepository.getInstance(context).getWidgetId();
        if (!TextUtils.isEmpty(widgetId)) {
            String widgetUrl = buildWidgetJsonUrl(context, widgetId);
            if (!TextUtils.isEmpty(widgetUrl)) {
                String response = new HttpRequestUtils(context).getResponseNoAuth(widgetUrl, "application/json", "application/json");
                if (!TextUtils.isEmpty(response)) {
                    try {
                        KBMWidget kbmWidget = (KBMWidget) GsonUtils.getObjectFromJson(response, KBMWidget.class);
                        if (kbmWidget != null) {
                            // The new hash is stored here before returning, which is why
                            // getGeneralConfigurations captured the old one beforehand.
                            updateStoredWidgetHash(context, kbmWidget);
                            apiResponse.setResponse(kbmWidget);
                            apiResponse.setStatus("success");
                        } else {
                            apiResponse.setStatus("Got empty api response.");
                        }
                    } catch (Exception e) {
                        apiResponse.setStatus(e.getMessage());
                    }
                } else {
                    apiResponse.setStatus("Got empty api response.");
                }
            } else {
                apiResponse.setStatus("Json-id or company-key is null/empty.");
            }
        } else {
            apiResponse.setStatus("Widget-id is null/empty.");
        }
        return apiResponse;
    }

    @SuppressLint("LogNotTimber")
    @NonNull
    public static ApiResponse<String> getWidgetGeneralConfig(@NonNull Context context, @Nullable String widgetHash, boolean registerUser) {
        ApiResponse<String> apiResponse = new ApiResponse<>();
        if (!TextUtils.isEmpty(widgetHash)) {
            String widgetUrl = buildWidgetJsonUrl(context, widgetHash);
            if (!TextUtils.isEmpty(widgetUrl)) {
                String response = new HttpRequestUtils(context).getResponseNoAuth(widgetUrl, "application/json", "application/json");
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject masterResponseObject = new JSONObject(response);
                        // A missing generalConfiguration key, or a missing or non-boolean flag
                        // below, throws JSONException. The catch turns its message into the
                        // status.
                        JSONObject responseObject = masterResponseObject.getJSONObject("generalConfiguration");
                        if (responseObject != null) {
                            WidgetLocalRepository widgetLocalRepository = WidgetLocalRepository.getInstance(context);
                            // The four settings are written before the appId check, so an appId
                            // error still leaves them updated while the cached config body stays
                            // as it was.
                            widgetLocalRepository.setImageUploadEnabled(responseObject.getBoolean("imageUploadEnabled"));
                            widgetLocalRepository.setFileUploadEnabled(responseObject.getBoolean("fileUploadEnabled"));
                            widgetLocalRepository.setShareLocationEnabled(responseObject.getBoolean("shareLocationEnabled"));
                            widgetLocalRepository.setSupportedExtensions(responseObject.getString("supportedFileExtensions"));
                            // && binds tighter than ||, so the else-if reads as (registerUser and
                            // no appId) or (appId present and empty or JSON null). Example:
                            // registerUser false with no appId falls through to success.
                            if (registerUser && masterResponseObject.has("appId") && !TextUtils.isEmpty(masterResponseObject.getString("appId")) && !masterResponseObject.isNull("appId")) {
                                KBMPrefSettings.getInstance(context).setApplicationKey(masterResponseObject.getString("appId"));
                            } else if (registerUser && !masterResponseObject.has("appId")
                                    || masterResponseObject.has("appId") && (TextUtils.isEmpty(masterResponseObject.getString("appId")) || masterResponseObject.isNull("appId"))) {
                                // a missing appId is only an error when it is needed, an empty one always is
                                apiResponse.setStatus("error");
                                return apiResponse;
                            }
                            // Caching the raw body lets getGeneralConfigurations skip later
                            // fetches while the hash stays the same.
                            widgetLocalRepository.setGeneralConfigResponse(response);
                            apiResponse.setStatus("success");
                            apiResponse.setResponse(response);
                        } else {
                            apiResponse.setStatus("Got empty api response.");
                        }
                    } catch (Exception e) {
                        apiResponse.setStatus(e.getMessage());
                    }
                } else {
                    apiResponse.setStatus("Got empty api response.");
                }
            } else {
                apiResponse.setStatus("Json-id or company-key are null/empty.");
            }
        } else {
            apiResponse.setStatus("Widget-hash-id is null/empty.");
        }
        return apiResponse;
    }

    @SuppressLint("LogNotTimber")
    @NonNull
    public static ApiResponse<KBMWidgetHash> getWidgetHash(@NonNull Context context, @Nullable String widgetHash) {
        ApiResponse<KBMWidgetHash> apiResponse = new ApiResponse<>();
        String storedWidgetHash = WidgetLocalRepository.getInstance(context).getWidgetHash();
        String storedWidgetHashResponse = WidgetLocalRepository.getInstance(context).getWidgetHashResponse();
        // A cache hit needs a non-empty stored hash equal to the requested one and a cached body.
        // A body that fails to parse or parses to null is ignored, and the method goes on to the
        // network path.
        if (storedWidgetHash != null
                && !TextUtils.isEmpty(storedWidgetHash)
                && storedWidgetHash.equals(widgetHash)
                && !TextUtils.isEmpty(storedWidgetHashResponse)) {
            try {
                KBMWidgetHash kbmWidgetHash = (KBMWidgetHash) GsonUtils.getObjectFromJson(storedWidgetHashResponse, KBMWidgetHash.class);
                if (kbmWidgetHash != null) {
                    apiResponse.setResponse(kbmWidgetHash);
                    apiResponse.setStatus("success");
                    return apiResponse;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when the cache missed or could not be parsed. An empty widgetHash cannot hit the
        // cache and ends here with an error status.
        if (!TextUtils.isEmpty(widgetHash)) {
            String widgetUrl = buildWidgetJsonUrl(context, widgetHash);
            if (!TextUtils.isEmpty(widgetUrl)) {
                String response = new HttpRequestUtils(context).getResponseNoAuth(widgetUrl, "application/json", "application/json");
                if (!TextUtils.isEmpty(response)) {
                    try {
                        KBMWidgetHash kbmWidgetHash = (KBMWidgetHash) GsonUtils.getObjectFromJson(response, KBMWidgetHash.class);
                        if (kbmWidgetHash != null) {
                            // Only the raw body is cached, and only when widgetHash equals the
                            // stored hash; the stored hash is left as is.
                            if (widgetHash.equals(storedWidgetHash)) {
                                WidgetLocalRepository.getInstance(context).setWidgetHashResponse(response);
                            }
                            apiResponse.setResponse(kbmWidgetHash);
                            apiResponse.setStatus("success");
                        } else {
                            apiResponse.setStatus("Got empty api response.");
                        }
                    } catch (Exception e) {
                        apiResponse.setStatus(e.getMessage());
                    }
                } else {
                    apiResponse.setStatus("Got empty api response.");
                }
            } else {
                apiResponse.setStatus("Json-id or company-key are null/empty.");
            }
        } else {
            apiResponse.setStatus("Widget-hash-id is null/empty.");
        }
        return apiResponse;
    }

    /**
     * Returns true, meaning reject, when both inputs are empty, when no extension can be derived,
     * or when the extension is not in the cached list. Example: uri "doc.pdf" with list "pdf,png"
     * gives "pdf", found, so false. The match is exact, so "PDF" is not found in [pdf].
     */
    public static boolean isFileExtensionNotSupported(@NonNull Context context, @Nullable String requestUri, @Nullable String requestMimeType) {
        if (TextUtils.isEmpty(requestUri) && TextUtils.isEmpty(requestMimeType)) {
            return true;
        }
        String requestExtension = MimeTypeMap.getFileExtensionFromUrl(requestUri);
        // The URL's extension takes priority. The MIME type is consulted only when the URL yields
        // none, and getExtensionFromMimeType returns null for unknown types.
        if (TextUtils.isEmpty(requestExtension)) {
            requestExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(requestMimeType);
        }
        // Read as: not supported unless the extension is non-empty and in the list.
        return !(!TextUtils.isEmpty(requestExtension)
                ? WidgetLocalRepository.getInstance(context).getSupportedExtensionsAsList().contains(requestExtension) : false);
    }

    /**
     * Extension checks apply whenever a widget id is available, whether stored or from the
     * meta-data fallback.
     */
    public static boolean shouldCheckForSupportedFileFormats(Context context) {
        return !TextUtils.isEmpty(WidgetLocalRepository.getInstance(context).getWidgetId());
    }

}
