/*
 * Gives the widget code one access point to persisted widget settings by forwarding each getter
 * and setter to the WidgetSharedPref singleton. Two methods add behaviour of their own. The widget
 * id falls back to Utils.getMetaDataValue under the key com.lannodex.widget.id when no id is
 * stored. The comma-separated extension string is split into a list. Instances hold only a
 * context, so every instance reads and writes the same preferences.
 */
package com.lannodex.core.ui.uikit.widget;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannodex.commons.LannoDexService;
import com.lannodex.commons.commons.core.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WidgetLocalRepository {

    /**
     * Created lazily by getInstance. Later calls return this same object whatever context they
     * pass.
     */
    public static WidgetLocalRepository instance;
    private final Context applicationContext;

    public WidgetLocalRepository(@NonNull Context applicationContext) {
        this.applicationContext = LannoDexService.getContext(applicationContext);
    }

    /**
     * Synchronized on the class, so concurrent first calls build only one instance. The context
     * argument matters only on the first call.
     */
    public synchronized static WidgetLocalRepository getInstance(@NonNull Context applicationContext) {
        if (instance == null) {
            instance = new WidgetLocalRepository(LannoDexService.getContext(applicationContext));
        }
        return instance;
    }

    public boolean getFileUploadEnabled() {
        return WidgetSharedPref.getInstance(applicationContext).isFileUploadEnabled();
    }

    public String getGeneralConfigResponse() {
        return WidgetSharedPref.getInstance(applicationContext).getGeneralConfigResponse();
    }

    public boolean getImageUploadEnabled() {
        return WidgetSharedPref.getInstance(applicationContext).isImageUploadEnabled();
    }

    public boolean getShareLocationEnabled() {
        return WidgetSharedPref.getInstance(applicationContext).isShareLocationEnabled();
    }

    @Nullable
    public String getSupportedExtensions() {
        return WidgetSharedPref.getInstance(applicationContext).getSupportedExtensions();
    }

    @Nullable
    public String getWidgetHash() {
        return WidgetSharedPref.getInstance(applicationContext).getWidgetHash();
    }

    @Nullable
    public String getWidgetHashResponse() {
        return WidgetSharedPref.getInstance(applicationContext).getWidgetHashResponse();
    }

    @Nullable
    public String getWidgetId() {
        String widgetIdInMemory = WidgetSharedPref.getInstance(applicationContext).getWidgetId();
        // A stored id wins. Null or empty falls through to the meta-data value.
        if (!TextUtils.isEmpty(widgetIdInMemory)) {
            return widgetIdInMemory;
        }
        // A value saved with setWidgetId overrides this fallback until it is cleared with null,
        // which removes the preference key.
        return Utils.getMetaDataValue(LannoDexService.getContext(applicationContext), "com.lannodex.widget.id");
    }

    @NonNull
    public List<String> getSupportedExtensionsAsList() {
        // Stays an empty, mutable list when nothing is stored. On success it is replaced by the
        // fixed-size list from Arrays.asList, so callers must not add to or remove from the
        // result.
        List<String> supportedExtensions = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(getSupportedExtensions())) {
                // Example: "pdf,png" gives [pdf, png]. The split keeps spaces, so "pdf, png"
                // yields " png", which contains() in WidgetService will not match against "png".
                supportedExtensions = Arrays.asList(getSupportedExtensions().split(","));
            }
        } catch (Exception e) {
            // Any exception leaves the empty list, which isFileExtensionNotSupported treats as
            // every extension unsupported.
            e.printStackTrace();
        }
        return supportedExtensions;
    }

    public void setFileUploadEnabled(boolean fileUploadEnabled) {
        WidgetSharedPref.getInstance(applicationContext).setFileUploadEnabled(fileUploadEnabled);
    }

    public void setGeneralConfigResponse(String response) {
        WidgetSharedPref.getInstance(applicationContext).setGeneralConfigResponse(response);
    }

    public void setImageUploadEnabled(boolean imageUploadEnabled) {
        WidgetSharedPref.getInstance(applicationContext).setImageUploadEnabled(imageUploadEnabled);
    }

    public void setShareLocationEnabled(boolean shareLocationEnabled) {
        WidgetSharedPref.getInstance(applicationContext).setShareLocationEnabled(shareLocationEnabled);
    }

    public void setSupportedExtensions(String extensions) {
        WidgetSharedPref.getInstance(applicationContext).setSupportedExtensions(extensions);
    }

    /**
     * Passing null removes the stored hash, which is how a cleared cache reads back as null.
     */
    public void setWidgetHash(@Nullable String widgetHash) {
        WidgetSharedPref.getInstance(applicationContext).setWidgetHash(widgetHash);
    }

    public void setWidgetHashResponse(@Nullable String widgetHashResponse) {
        WidgetSharedPref.getInstance(applicationContext).setWidgetHashResponse(widgetHashResponse);
    }

    public void setWidgetId(@Nullable String widgetId) {
        WidgetSharedPref.getInstance(applicationContext).setWidgetId(widgetId);
    }

}
