package com.lanrovia.fraudengine.results;

import lombok.Data;

/** Result of an IP address (proxy) fraud check; raw holds the server's answer as received. */
@Data
public class ProxyResult {
    private Boolean success;
    private String message;
    private String raw;
    private Boolean proxy, crawler, vpn, tor, recentAbuse, botStatus, mobile;
    private String isp, org, host, countryCode, city, region, connectionType, timezone;
    private String operatingSystem, browser, deviceModel, deviceBrand, requestID;
    private Integer asn;
    private Float latitude, longitude, fraudScore;
}
