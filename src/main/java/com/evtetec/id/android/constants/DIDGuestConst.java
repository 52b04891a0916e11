/*
 * Top-level key strings for a guest record's sections, such as compliance, entitlements, banning,
 * account mapping and recovery, plus the s2 cookie and entity tag.
 */
package com.evtetec.id.android.constants;

public interface DIDGuestConst {
    String GUEST_KEY = "guest";
    String COMPLIANCE_KEY = "compliance";
    String NOTIFICATION_KEY = "notification";
    String ENTITLEMENTS_KEY = "entitlements";
    String BANNING_KEY = "banning";
    String ID_RESOLVER_KEY = "idResolver";
    String ACCOUNT_MAPPING_KEY = "accountMapping";
    String ACCOUNT_RECOVERY_KEY = "accountRecovery";
    String TRUST_DOMAIN_KEY = "trustDomain";
    String S2_COOKIE_KEY = "s2";
    /**
     * This key is lower-case "etag", unlike the "eTag" key in address and phone entries.
     */
    String ETAG_KEY = "etag";
}
