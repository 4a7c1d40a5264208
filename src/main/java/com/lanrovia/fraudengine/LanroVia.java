/*
 * Holds the settings of one shared engine object: an app key, an Android activity and context, a
 * custom endpoint, a strictness level and four feature flags. Callers get the object from
 * getInstance and fill it in through setters, and only setAppKey checks its input. A static
 * initializer fills the shared strings table before any object exists, and setAppKey and toString
 * take their message and labels from it. equals and hashCode cover the same nine values, and both
 * read the context through getContext, so a context derived from the activity counts the same as a
 * stored one.
 */
package com.lanrovia.fraudengine;

import android.app.Activity;
import android.content.Context;

import com.lanrovia.fraudengine.utilities.LanroViaException;

import unnamed.StringDecoder;

public class LanroVia {
    public static final String TAG = "";
    /**
     * Filled by initStrings from the static block. Index 0 is the bad-key message and indexes 1 to
     * 10 are the labels toString puts between values, so the array must keep 11 slots.
     */
    public static String[] strings = null;
    public String appKey;
    public Activity activity;
    public Context context;
    public String customEndpoint;
    /**
     * Non-null defaults here matter for hashCode and equals, which fall back to 43 or a null check
     * only when a setter has stored null.
     */
    public Integer strictness = 0;
    public Boolean askLocationPermission = false;
    public Boolean askLocalNetworkPermission = false;
    public Boolean checkClipboard = false;
    public Boolean captureAdvertisingID = false;
    /**
     * Created lazily by getInstance and kept for the life of the class, so every caller shares one
     * set of settings.
     */
    public static LanroVia instance = null;
    
    static {
        // Runs once when the class loads, so strings is ready before setAppKey or toString can
        // run.
        initStrings();
    }

    public static LanroVia getInstance() {
        if (instance == null) {
            instance = new LanroVia();
        }
        return instance;
    }

    public String getAppKey() {
        return this.appKey;
    }

    /**
     * Only the length is checked, so any 64-character string is accepted. A 63-character key
     * throws and leaves the previous key in place, and a null key throws NullPointerException from
     * length().
     */
    public void setAppKey(String key) throws LanroViaException {
        if (key.length() != 64) {
            throw new LanroViaException(strings[0]);
        }
        this.appKey = key;
    }

    // The stored context, else the one derived from the activity.
    public Context getContext() {
        // Returns null when neither a context nor an activity has been set.
        return this.context != null ? this.context : this.activity != null ? this.activity.getApplicationContext() : null;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Integer getStrictness() {
        return this.strictness;
    }

    public void setStrictness(Integer strictness) {
        this.strictness = strictness;
    }

    public Boolean getAskLocationPermission() {
        return this.askLocationPermission;
    }

    public void setAskLocationPermission(Boolean askLocationPermission) {
        this.askLocationPermission = askLocationPermission;
    }

    public Boolean getAskLocalNetworkPermission() {
        return this.askLocalNetworkPermission;
    }

    public void setAskLocalNetworkPermission(Boolean askLocalNetworkPermission) {
        this.askLocalNetworkPermission = askLocalNetworkPermission;
    }

    public Boolean getCheckClipboard() {
        return this.checkClipboard;
    }

    public void setCheckClipboard(Boolean checkClipboard) {
        this.checkClipboard = checkClipboard;
    }

    public Boolean getCaptureAdvertisingID() {
        return this.captureAdvertisingID;
    }

    public void setCaptureAdvertisingID(Boolean captureAdvertisingID) {
        this.captureAdvertisingID = captureAdvertisingID;
    }

    public String getCustomEndpoint() {
        return this.customEndpoint;
    }

    public void setCustomEndpoint(String customEndpoint) {
        this.customEndpoint = customEndpoint;
    }

    /**
     * Subclasses can override this to refuse equality with a plain LanroVia. equals calls it on
     * the other object so that the test holds in both directions.
     */
    public boolean canEqual(Object other) {
        return other instanceof LanroVia;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LanroVia)) {
            return false;
        }
        LanroVia other = (LanroVia) obj;
        if (!other.canEqual(this)) {
            return false;
        }
        Integer strictness = getStrictness();
        Integer otherStrictness = other.getStrictness();
        if (strictness == null ? otherStrictness != null : !strictness.equals(otherStrictness)) {
            return false;
        }
        Boolean askLocationPermission = getAskLocationPermission();
        Boolean otherAskLocationPermission = other.getAskLocationPermission();
        if (askLocationPermission == null ? otherAskLocationPermission != null : !askLocationPermission.equals(otherAskLocationPermission)) {
            return false;
        }
        Boolean askLocalNetworkPermission = getAskLocalNetworkPermission();
        Boolean otherAskLocalNetworkPermission = other.getAskLocalNetworkPermission();
        if (askLocalNetworkPermission == null ? otherAskLocalNetworkPermission != null : !askLocalNetworkPermission.equals(otherAskLocalNetworkPermission)) {
            return false;
        }
        Boolean checkClipboard = getCheckClipboard();
        Boolean otherCheckClipboard = other.getCheckClipboard();
        if (checkClipboard == null ? otherCheckClipboard != null : !checkClipboard.equals(otherCheckClipboard)) {
            return false;
        }
        Boolean captureAdvertisingID = getCaptureAdvertisingID();
        Boolean otherCaptureAdvertisingID = other.getCaptureAdvertisingID();
        if (captureAdvertisingID == null ? otherCaptureAdvertisingID != null : !captureAdvertisingID.equals(otherCaptureAdvertisingID)) {
            return false;
        }
        String appKey = getAppKey();
        String otherAppKey = other.getAppKey();
        if (appKey == null ? otherAppKey != null : !appKey.equals(otherAppKey)) {
            return false;
        }
        // Uses getContext rather than the field, so two objects with no stored context but the
        // same activity compare equal if their application contexts are equal.
        Context context = getContext();
        Context otherContext = other.getContext();
        if (context == null ? otherContext != null : !context.equals(otherContext)) {
            return false;
        }
        Activity activity = getActivity();
        Activity otherActivity = other.getActivity();
        if (activity == null ? otherActivity != null : !activity.equals(otherActivity)) {
            return false;
        }
        String customEndpoint = getCustomEndpoint();
        String otherCustomEndpoint = other.getCustomEndpoint();
        // The last field decides the result directly: two null endpoints match, and otherwise
        // String.equals decides.
        return customEndpoint == null ? otherCustomEndpoint == null : customEndpoint.equals(otherCustomEndpoint);
    }

    @Override
    public int hashCode() {
        Integer strictness = getStrictness();
        int nullHash = 43;
        // This is the usual running hash of result = result * 59 + fieldHash starting from 1,
        // where a null field adds 43. With the default strictness of 0 this gives 0 + 59 = 59.
        int hash = (strictness == null ? 43 : strictness.hashCode()) + 59;
        Boolean askLocationPermission = getAskLocationPermission();
        // Each step adds the next field's hash and multiplies by 59, so field order changes the
        // result. With the default false flag, whose Boolean hash is 1237, this gives (59 * 59 +
        // 1237) * 59 = 4718 * 59 = 278362.
        int afterLocation = (hash * 59 + (askLocationPermission == null ? 43 : askLocationPermission.hashCode())) * 59;
        Boolean askLocalNetworkPermission = getAskLocalNetworkPermission();
        int afterLocalNetwork = (afterLocation + (askLocalNetworkPermission == null ? 43 : askLocalNetworkPermission.hashCode())) * 59;
        Boolean checkClipboard = getCheckClipboard();
        int afterClipboard = (afterLocalNetwork + (checkClipboard == null ? 43 : checkClipboard.hashCode())) * 59;
        Boolean captureAdvertisingID = getCaptureAdvertisingID();
        int afterAdvertisingID = (afterClipboard + (captureAdvertisingID == null ? 43 : captureAdvertisingID.hashCode())) * 59;
        String appKey = getAppKey();
        int afterAppKey = (afterAdvertisingID + (appKey == null ? 43 : appKey.hashCode())) * 59;
        Context context = getContext();
        int afterContext = (afterAppKey + (context == null ? 43 : context.hashCode())) * 59;
        Activity activity = getActivity();
        int afterActivity = (afterContext + (activity == null ? 43 : activity.hashCode())) * 59;
        String customEndpoint = getCustomEndpoint();
        // The final field is added without another multiply. Overflow wraps silently, as int
        // arithmetic does.
        return afterActivity + (customEndpoint != null ? customEndpoint.hashCode() : nullHash);
    }

    @Override
    public String toString() {
        // Labels and values alternate, with strings[1] before the key and strings[10] after the
        // endpoint. Null fields print as "null", and getContext may show a context derived from
        // the activity.
        return strings[1] + getAppKey() + strings[2] + getContext() + strings[3] + getActivity() + strings[4] + getStrictness() + strings[5] + getAskLocationPermission() + strings[6] + getAskLocalNetworkPermission() + strings[7] + getCheckClipboard() + strings[8] + getCaptureAdvertisingID() + strings[9] + getCustomEndpoint() + strings[10];
    }

    /**
     * Any extra label needs a new slot here, a larger array and a matching index in toString.
     */
    public static void initStrings() {
        strings = new String[11];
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
    }
}
