/*
 * Shared logging constants: storage keys, the destination names DIDLoggerStrategyFactory matches,
 * a UTC-style timestamp format and error category names.
 */
package com.evtetec.id.android.log;

import com.evtetec.id.android.processor.DIDInternalElement;

import java.text.SimpleDateFormat;
import java.util.Locale;

@DIDInternalElement
public interface DIDLogConstants {

    /** Common tracking parameters and event details. **/
    String NOT_LOGGED_IN = "Not logged in";
    /**
     * Storage and parameter keys used when tracking events.
     */
    String DISNEY_ID_STORAGE = "DisneyID";
    String DID_ANON_SWID = "did.anonSwid";
    String NEWRELIC_UUID_PARAM = "did.newrelic.uuid";

    /** Logger Destinations **/
    String NEW_RELIC_INSIGHT_LOGGER = "newrelic";
    /**
     * Destination names are compared case-insensitively by the strategy factory.
     */
    String LOG_GO_COM = "log.go.com";

    /** Date format for logging timestamps. **/
    SimpleDateFormat LOG_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);

    /** Error logging specific CONSTANTS. **/
    String ERROR_WEAK_REFERENCE_MISSING = "WEAK_REFERENCE_MISSING";
    String ERROR_LOGGING_CONTEXT_FAILURE = "LOGGING_CONTEXT_FAILURE";
    String ERROR_BROWSER_LAUNCH_FAILURE = "BROWSER_LAUNCH_FAILURE";
    String ERROR_USER_CANCELLED = "USER_CANCELLED";
    String ERROR_UNKNOWN_CATEGORY = "UNKNOWN_ERROR";
    String ERROR_FAILURE_BY_DESIGN_CATEGORY = "FAILURE_BY_DESIGN";
    /**
     * Also holds the values of ERROR_UNKNOWN_CATEGORY and ERROR_FAILURE_BY_DESIGN_CATEGORY, at
     * indexes 2 and 3.
     */
    String [] ERROR_CATEGORY_SEVERITY = {
            "GC_CODE_OR_CONFIG_ERROR",
            "SYSTEM_UNAVAILABLE",
            "UNKNOWN_ERROR",
            "FAILURE_BY_DESIGN",
            "FAILURE_CONTACT_CSR",
            "ACTIONABLE_INPUT",
            "ADVISORY"
    };

}
