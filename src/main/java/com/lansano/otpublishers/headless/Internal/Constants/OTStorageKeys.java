/*
 * Holds fixed sets of storage key names as static members. The plain set of known keys is what
 * isKnownKey checks, unless the OTCmpUtils.useDefaultUserPrefs flag switches the lookup to
 * ConsentPreferenceKeys.preferenceKeys instead. A second set pairs key names with a type suffix of
 * int, string, bool or long, joined by a dot. Every member is static, so callers read them through
 * the class name without creating an instance.
 */
package com.lansano.otpublishers.headless.Internal.Constants;

import com.lansano.otpublishers.headless.cmp.OTCmpUtils;
import com.lansano.otpublishers.headless.cmp.ConsentPreferenceKeys;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Declared final, so it cannot be subclassed, and it holds only static members read through the
 * class name.
 */
public final class OTStorageKeys {
    /**
     * Matching is exact and case-sensitive through String.equals, so a name that differs only in
     * letter case counts as a different key. HashSet.contains(null) returns false rather than
     * throwing. The set is built once, when the class is loaded.
     */
    public static final HashSet<String> keys = new HashSet<>(Arrays.asList(
            "OneTrustBannerShownToUser",
            "OT_IAB_DEFAULT_AVL",
            "FIRST_TIME_CONSENT_LOG",
            "OTT_USER_CONSENT_LOCATION",
            "OT_CONSENTED_LOCATION",
            "OTT_CONSENT_STATUS",
            "OTT_USER_CONSENT_STATUS",
            "OTT_DEFAULT_USER",
            "OTT_LAST_GIVEN_CONSENT",
            "OTT_LAST_RE_CONSENT_DATE",
            "OTT_PROFILE_SYNC_PROFILE_STRING",
            "OTT_PROFILE_SYNC_PROFILE_AUTH",
            "OTT_PROFILE_TENANT_ID",
            "OTT_PROFILE_SYNC_GROUP_ID",
            "OTT_PROFILE_CONSENT_RECEIPT",
            "OTT_PROFILE_ALL_PURPOSES_UPDATED_AFTER_SYNC",
            "OT_ProfileSyncETag",
            "OTT_DATA_SUBJECT_IDENTIFIER",
            "OTT_CREATE_CONSENT_PROFILE_STRING",
            "OT_IAB_ACTIVE_VENDORLIST",
            "OT_IAB_TCStr_Created",
            "OT_IAB_TCStr_LastUpdated",
            "OT_IAB_TC_STR_CREATED_IN_MILLISECONDS",
            "OT_IAB_TC_STR_LAST_UPDATED_IN_MILLISECONDS",
            "INTERACTION_TYPE",
            "OT_GOOGLE_ACTIVE_VENDOR_LIST",
            "OT_GENERAL_VENDORS",
            "OTT_IAB_CONSENTABLE_PURPOSES",
            "OT_INTERNAL_SDK_STATUS_MAP",
            "OTT_DATA_SUBJECT_IDENTIFIER_TYPE",
            "OTT_IDENTIFIER_TYPE",
            "OT_HAS_GROUP_CONFIG_CHANGED",
            "OT_PROFILE_SYNC_IAB_CONSENT_EXPIRED",
            "OT_SDK_API_FETCH_TIMESTAMP",
            "OT_GPP_DATA_BACKUP",
            "OT_SAVED_TC_STRING_TYPE_DEFAULT",
            "OT_ALL_CONSENTED_GROUPS",
            "IS_IAB2_V2_TEMPLATE",
            "IS_IAB2_V0_TEMPLATE",
            "OT_DATA_DOWNLOADED_GEO_LOCATION",
            "OT_CL_DEFAULT_TRANSACTION_VALUES",
            "OT_CL_DEFAULT_PAYLOAD",
            "OT_GPP_IS_ENABLED"
    ));

    /**
     * Which set answers depends on the static OTCmpUtils.useDefaultUserPrefs flag at call
     * time. While it is true, the keys set is never consulted, so a key listed only in keys
     * reports as unknown.
     */
    public static boolean isKnownKey(String key) {
        // For example, with the flag false, isKnownKey("OT_GPP_IS_ENABLED") finds the name in keys
        // and returns true. A typed form such as "OT_GPP_DATA_BACKUP.string" returns false,
        // because typedKeys is never checked here.
        return OTCmpUtils.useDefaultUserPrefs ? ConsentPreferenceKeys.preferenceKeys.contains(key) : keys.contains(key);
    }

    // Keys suffixed with the type of their stored value
    public static final HashSet<String> typedKeys = new HashSet<>(Arrays.asList(
            // Int
            "OneTrustBannerShownToUser.int",
            "OTT_USER_CONSENT_STATUS.int",

            // String
            "OT_IAB_DEFAULT_AVL.string",
            "OTT_USER_CONSENT_LOCATION.string",
            "OT_CONSENTED_LOCATION.string",
            "OTT_CONSENT_STATUS.string",
            "OTT_LAST_GIVEN_CONSENT.string",
            "OTT_LAST_RE_CONSENT_DATE.string",
            "OT_IAB_ACTIVE_VENDORLIST.string",
            "OT_IAB_TCStr_Created.string",
            "OT_IAB_TCStr_LastUpdated.string",
            "INTERACTION_TYPE.string",
            "OT_GOOGLE_ACTIVE_VENDOR_LIST.string",
            "OT_GENERAL_VENDORS.string",
            "OTT_IAB_CONSENTABLE_PURPOSES.string",
            "OT_INTERNAL_SDK_STATUS_MAP.string",
            "OT_ALL_CONSENTED_GROUPS.string",
            "OT_GPP_DATA_BACKUP.string",

            // Boolean
            "FIRST_TIME_CONSENT_LOG.bool",
            "OT_SAVED_TC_STRING_TYPE_DEFAULT.bool",

            // Long
            "OT_IAB_TC_STR_CREATED_IN_MILLISECONDS.long",
            "OT_IAB_TC_STR_LAST_UPDATED_IN_MILLISECONDS.long"
    ));
}
