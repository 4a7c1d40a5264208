/*
 * Holds the inputs of one IP check: the address, user agent and language, four flags, a
 * transaction strictness level and extra string pairs. equals and hashCode cover all nine fields
 * in the same fixed order, and toString interleaves them with the labels array filled once by the
 * static block. Unlike the other fields, mobile starts as TRUE in the constructor, so a fresh
 * instance is not all-null and differs from one whose mobile was set to null or FALSE.
 */
package com.lanrovia.fraudengine.requests;

import java.util.HashMap;

import unnamed.StringDecoder;

public class ProxyRequest {
    public Boolean allowPublicAccessPoints;
    /**
     * Initialized empty by the constructor; setCustom(HashMap) swaps the reference and
     * setCustom(String, String) adds to the current map.
     */
    public HashMap custom;
    public Boolean fast;
    public String ip;
    public Boolean lighterPenalties;
    /**
     * Non-null from construction, so it affects equals and hashCode of even an untouched instance.
     */
    public Boolean mobile;
    public Integer transactionStrictness;
    public String userAgent;
    public String userLanguage;

    public boolean canEqual(Object other) {
        return (other instanceof ProxyRequest);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ProxyRequest)) {
            return false;
        }
        ProxyRequest request = (ProxyRequest) other;
        // The other object's canEqual decides, so equality holds only when both sides accept each
        // other's type.
        if (!request.canEqual(this)) {
            return false;
        }
        Boolean thisFast = getFast();
        Boolean otherFast = request.getFast();
        // Every field uses this null-safe form: both null match, one null fails, otherwise the
        // wrapper's equals compares values.
        if (thisFast == null ? otherFast != null : !thisFast.equals(otherFast)) {
            return false;
        }
        Boolean thisMobile = getMobile();
        Boolean otherMobile = request.getMobile();
        if (thisMobile == null ? otherMobile != null : !thisMobile.equals(otherMobile)) {
            return false;
        }
        Boolean thisAllowPublicAccessPoints = getAllowPublicAccessPoints();
        Boolean otherAllowPublicAccessPoints = request.getAllowPublicAccessPoints();
        if (thisAllowPublicAccessPoints == null ? otherAllowPublicAccessPoints != null
                : !thisAllowPublicAccessPoints.equals(otherAllowPublicAccessPoints)) {
            return false;
        }
        Boolean thisLighterPenalties = getLighterPenalties();
        Boolean otherLighterPenalties = request.getLighterPenalties();
        if (thisLighterPenalties == null ? otherLighterPenalties != null : !thisLighterPenalties.equals(otherLighterPenalties)) {
            return false;
        }
        Integer thisTransactionStrictness = getTransactionStrictness();
        Integer otherTransactionStrictness = request.getTransactionStrictness();
        if (thisTransactionStrictness == null ? otherTransactionStrictness != null
                : !thisTransactionStrictness.equals(otherTransactionStrictness)) {
            return false;
        }
        String thisUserAgent = getUserAgent();
        String otherUserAgent = request.getUserAgent();
        if (thisUserAgent == null ? otherUserAgent != null : !thisUserAgent.equals(otherUserAgent)) {
            return false;
        }
        String thisUserLanguage = getUserLanguage();
        String otherUserLanguage = request.getUserLanguage();
        if (thisUserLanguage == null ? otherUserLanguage != null : !thisUserLanguage.equals(otherUserLanguage)) {
            return false;
        }
        String thisIp = getIp();
        String otherIp = request.getIp();
        // Compares the address text exactly, so the same address written in two different text
        // forms counts as different.
        if (thisIp == null ? otherIp != null : !thisIp.equals(otherIp)) {
            return false;
        }
        HashMap<String, String> thisCustom = getCustom();
        HashMap<String, String> otherCustom = request.getCustom();
        // HashMap equality ignores insertion order and compares key-value pairs only.
        if (thisCustom == null ? otherCustom != null : !thisCustom.equals(otherCustom)) {
            return false;
        }
        return true;
    }

    public Boolean getAllowPublicAccessPoints() {
        return this.allowPublicAccessPoints;
    }

    /**
     * Returns the live map, not a copy, so callers that change it also change this request's
     * equality and hash.
     */
    public HashMap<String, String> getCustom() {
        return this.custom;
    }

    public Boolean getFast() {
        return this.fast;
    }

    public String getIp() {
        return this.ip;
    }

    public Boolean getLighterPenalties() {
        return this.lighterPenalties;
    }

    public Boolean getMobile() {
        return this.mobile;
    }

    public Integer getTransactionStrictness() {
        return this.transactionStrictness;
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    public String getUserLanguage() {
        return this.userLanguage;
    }

    @Override
    public int hashCode() {
        // Fields enter in the same order as equals checks them; 59 is the multiplier and 43 stands
        // for null. Example: a fresh instance has fast null and mobile TRUE, so the hash starts at
        // 43 + 59 = 102 and then becomes 102 * 59 + 1231 = 7249.
        int nullHash = 43;
        Boolean bool = getFast();
        int hash = ((bool == null) ? 43 : bool.hashCode()) + 59;
        bool = getMobile();
        hash = hash * 59 + ((bool == null) ? 43 : bool.hashCode());
        bool = getAllowPublicAccessPoints();
        hash = hash * 59 + ((bool == null) ? 43 : bool.hashCode());
        bool = getLighterPenalties();
        hash = hash * 59 + ((bool == null) ? 43 : bool.hashCode());
        Integer integer = getTransactionStrictness();
        hash = hash * 59 + ((integer == null) ? 43 : integer.hashCode());
        String str = getUserAgent();
        hash = hash * 59 + ((str == null) ? 43 : str.hashCode());
        str = getUserLanguage();
        hash = hash * 59 + ((str == null) ? 43 : str.hashCode());
        str = getIp();
        hash = hash * 59 + ((str == null) ? 43 : str.hashCode());
        HashMap hashMap = getCustom();
        // A map's hash is the sum of its entry hashes, so an empty map adds 0 after the last
        // multiplication.
        hash = hash * 59 + ((hashMap == null) ? nullHash : hashMap.hashCode());
        return hash;
    }

    public void setAllowPublicAccessPoints(Boolean allowPublicAccessPoints) {
        this.allowPublicAccessPoints = allowPublicAccessPoints;
    }

    /**
     * Stores the given map by reference; passing null makes setCustom(String, String) throw
     * NullPointerException.
     */
    public void setCustom(HashMap<String, String> custom) {
        this.custom = custom;
    }

    public void setFast(Boolean fast) {
        this.fast = fast;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLighterPenalties(Boolean lighterPenalties) {
        this.lighterPenalties = lighterPenalties;
    }

    public void setMobile(Boolean mobile) {
        this.mobile = mobile;
    }

    public void setTransactionStrictness(Integer transactionStrictness) {
        this.transactionStrictness = transactionStrictness;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setUserLanguage(String userLanguage) {
        this.userLanguage = userLanguage;
    }

    @Override
    public String toString() {
        // Fields appear in a different order than equals and hashCode use, user agent first and
        // custom map last, with ten labels around nine values.
        String[] parts = labels;
        return parts[0] + getUserAgent() + parts[1] + getUserLanguage() + parts[2] + getFast() + parts[3] + getMobile() + parts[4] + getAllowPublicAccessPoints() + parts[5] + getLighterPenalties() + parts[6] + getTransactionStrictness() + parts[7] + getIp() + parts[8] + getCustom() + parts[9];
    }

    public ProxyRequest() {
        this.custom = new HashMap<String, String>();
        // The only field given a non-null default; setMobile(null) brings back the null state.
        this.mobile = Boolean.TRUE;
    }

    /**
     * Overwrites any previous value for the same key in the current map.
     */
    public void setCustom(String key, String value) {
        this.custom.put(key, value);
    }

    public static String[] labels;
    /**
     * Fills ten text pieces from StringDecoder.decode; toString reads parts[0] through parts[9],
     * so a shorter array would throw ArrayIndexOutOfBoundsException.
     */
    public static void initLabels() {
        labels = new String[]{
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
    }

    static {
        // Runs once at class load, before any instance can call toString.
        initLabels();
    }
}
