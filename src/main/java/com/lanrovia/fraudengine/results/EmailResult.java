package com.lanrovia.fraudengine.results;

import java.time.OffsetDateTime;

import lombok.Data;

/** Result of an email fraud check; raw holds the server's answer as received. */
@Data
public class EmailResult {
    private Boolean success;
    private String message;
    private String raw;
    private Boolean valid, timedOut, disposable, catchAll, generic, common, DNSValid, honeypot;
    private Boolean frequentComplainer, suspect, recentAbuse, leaked;
    private String firstName, deliverability, suggestedDomain, spamTrapScore, sanitizedEmail, requestID;
    private Integer SMTPScore, overallScore;
    private Float fraudScore;
    private OffsetDateTime firstSeen, domainAge;
}
