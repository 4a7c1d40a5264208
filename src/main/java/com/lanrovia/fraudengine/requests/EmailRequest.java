/*
 * Holds the settings of one email check as nullable wrapper fields plus a map of extra string
 * pairs, with value-based equals, hashCode and toString over all six fields. Every field is public
 * as well as reachable through a getter and setter, so code may bypass the accessors. The
 * constructor starts the extra map empty, and the static block fills the shared labels array at
 * class load, which toString then reads.
 */
package com.lanrovia.fraudengine.requests;

import java.util.HashMap;

import unnamed.StringDecoder;

public class EmailRequest {
    /**
     * Starts as an empty map in the constructor; setCustom(HashMap) replaces it by reference, and
     * setCustom(String, String) adds to whichever map is current.
     */
    public HashMap custom;
    public Integer abuseStrictness;
    public String email;
    public Boolean fast;
    public Integer timeout;
    public Boolean suggestDomain;

    /**
     * Called on the other object by equals, so a subclass that overrides this to reject plain
     * EmailRequest instances keeps equals symmetric.
     */
    public boolean canEqual(Object other) {
        return (other instanceof EmailRequest);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof EmailRequest)) {
            return false;
        }
        EmailRequest request = (EmailRequest) other;
        if (!request.canEqual(this)) {
            return false;
        }
        Boolean thisFast = getFast();
        Boolean otherFast = request.getFast();
        // Each field uses the same null-safe test: two nulls match, a null and a value do not, and
        // otherwise the wrapper's own equals decides, so two distinct Integer objects holding 5
        // still match.
        if (thisFast == null ? otherFast != null : !thisFast.equals(otherFast)) {
            return false;
        }
        Integer thisTimeout = getTimeout();
        Integer otherTimeout = request.getTimeout();
        if (thisTimeout == null ? otherTimeout != null : !thisTimeout.equals(otherTimeout)) {
            return false;
        }
        Boolean thisSuggestDomain = getSuggestDomain();
        Boolean otherSuggestDomain = request.getSuggestDomain();
        if (thisSuggestDomain == null ? otherSuggestDomain != null : !thisSuggestDomain.equals(otherSuggestDomain)) {
            return false;
        }
        Integer thisAbuseStrictness = getAbuseStrictness();
        Integer otherAbuseStrictness = request.getAbuseStrictness();
        if (thisAbuseStrictness == null ? otherAbuseStrictness != null : !thisAbuseStrictness.equals(otherAbuseStrictness)) {
            return false;
        }
        String thisEmail = getEmail();
        String otherEmail = request.getEmail();
        if (thisEmail == null ? otherEmail != null : !thisEmail.equals(otherEmail)) {
            return false;
        }
        HashMap<String, String> thisCustom = getCustom();
        HashMap<String, String> otherCustom = request.getCustom();
        // HashMap equality compares entries regardless of insertion order, so maps filled in
        // different orders still match.
        if (thisCustom == null ? otherCustom != null : !thisCustom.equals(otherCustom)) {
            return false;
        }
        return true;
    }

    public Integer getAbuseStrictness() {
        return this.abuseStrictness;
    }

    /**
     * Returns the stored map itself, so changes made through the result show up in this request's
     * equals, hashCode and toString.
     */
    public HashMap<String, String> getCustom() {
        return this.custom;
    }

    public String getEmail() {
        return this.email;
    }

    public Boolean getFast() {
        return this.fast;
    }

    public Boolean getSuggestDomain() {
        return this.suggestDomain;
    }

    public Integer getTimeout() {
        return this.timeout;
    }

    @Override
    public int hashCode() {
        // 43 stands for any null field and 59 is the multiplier, and int overflow wraps silently.
        // Example: with fast TRUE the start is 1231 + 59 = 1290, and a null timeout then gives
        // 1290 * 59 + 43 = 76153.
        int nullHash = 43;
        Boolean bool = getFast();
        int hash = ((bool == null) ? 43 : bool.hashCode()) + 59;
        Integer integer = getTimeout();
        hash = hash * 59 + ((integer == null) ? 43 : integer.hashCode());
        bool = getSuggestDomain();
        hash = hash * 59 + ((bool == null) ? 43 : bool.hashCode());
        integer = getAbuseStrictness();
        hash = hash * 59 + ((integer == null) ? 43 : integer.hashCode());
        String str = getEmail();
        hash = hash * 59 + ((str == null) ? 43 : str.hashCode());
        HashMap hashMap = getCustom();
        hash = hash * 59 + ((hashMap == null) ? nullHash : hashMap.hashCode());
        return hash;
    }

    public void setAbuseStrictness(Integer abuseStrictness) {
        this.abuseStrictness = abuseStrictness;
    }

    public void setCustom(HashMap<String, String> custom) {
        this.custom = custom;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFast(Boolean fast) {
        this.fast = fast;
    }

    public void setSuggestDomain(Boolean suggestDomain) {
        this.suggestDomain = suggestDomain;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    @Override
    public String toString() {
        // Each field value sits between two consecutive labels, so labels must hold at least seven
        // entries; null fields print as null through string concatenation.
        String[] parts = labels;
        return parts[0] + getEmail() + parts[1] + getFast() + parts[2] + getTimeout() + parts[3] + getSuggestDomain() + parts[4] + getAbuseStrictness() + parts[5] + getCustom() + parts[6];
    }

    public EmailRequest() {
        this.custom = new HashMap<String, String>();
    }

    /**
     * Puts into the current map, replacing any earlier value for the same key; if setCustom(null)
     * was called before, this throws NullPointerException.
     */
    public void setCustom(String key, String value) {
        this.custom.put(key, value);
    }

    public static String[] labels;
    /**
     * Builds the text pieces for toString from StringDecoder.decode; being public and static, a
     * later call replaces the array for every instance.
     */
    public static void initLabels() {
        labels = new String[]{
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        };
    }

    static {
        // Runs once when the class loads, so labels is set before any toString call.
        initLabels();
    }
}
