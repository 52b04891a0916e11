/*
 * Describes a status as an id, a severity level, an optional message and an optional resource,
 * with no setters after construction. Fixed codes are shared static instances created at class
 * load. Codes that vary by number or resource are built fresh by factory methods, and every path
 * ends in the four-argument build. fromAuthorizationErrorResponse reads the error headers and body
 * text of an authorization response and maps the resulting code onto one of these statuses.
 */
package com.adobe.adobepass.accessenabler.api.callback.model;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import retrofit2.Response;

@Instrumented
public class AdvancedStatus {
    private static final String LOG_TAG =
            AdvancedStatus.class.getName();
    /**
     * Shared instances created once at class load; some take a text from Message, and none carries
     * a resource.
     */
    public final static AdvancedStatus SEC420 = build("SEC420", "error");
    public final static AdvancedStatus SEC412 = build("SEC412", "warning");
    public final static AdvancedStatus CFG100 =
            build("CFG100", "warning", Message.INCORRECT_TIME);
    public final static AdvancedStatus N000 =
            build("N000", "info", Message.USER_NOT_AUTHENTICATED);
    public final static AdvancedStatus N001 =
            build("N001", "info", Message.PASSIVE_AUTHENTICATION);
    public final static AdvancedStatus N005 =
            build("N005", "info", Message.AUTHENTICATION_CANCELED);
    public final static AdvancedStatus N010 = build("N010", "warning");
    public final static AdvancedStatus N011 =
            build("N011", "info", Message.AUTHENTICATED_WITH_TEMP_PASS);
    public final static AdvancedStatus N111 = build("N111", "warning");
    public final static AdvancedStatus N130 = build("N130", "error");
    public final static AdvancedStatus P100 = build("P100", "error");
    public final static AdvancedStatus R400 =
            build("R400", "error", Message.DCR_ERROR_APPLICATION_IS_NOT_REGISTERED);
    public final static AdvancedStatus R401 =
            build("R401", "error", Message.DCR_ERROR_FETCHING_ACCESS_TOKEN);
    public final static AdvancedStatus REG500 =
            build("REG500", "error", Message.DCR_ERROR_FETCHING_REGISTRATION_CODE);

    /**
     * Set only by the constructor; message and resource may be null.
     */
    private String id;
    private String level;
    private String message;
    private String resource;

    private AdvancedStatus(String id, String level, String message, String resource) {
        this.id = id;
        this.level = level;
        this.message = message;
        this.resource = resource;
    }

    /**
     * Derives the id from the number; for example, CFG(404) returns a new object with id "CFG404"
     * at level error.
     */
    public static AdvancedStatus CFG(int cfgCode) {
        return build("CFG" + cfgCode, "error");
    }

    /**
     * Info-level status that carries the resource but no message; Z011 below is built the same
     * way.
     */
    public static AdvancedStatus Z010(String resource) {
        return build("Z010", "info", null, resource);
    }

    public static AdvancedStatus Z011(String resource) {
        return build("Z011", "info", null, resource);
    }

    /**
     * The Z1xx error builders are private and are called only from fromAuthorizationErrorResponse,
     * which supplies the extracted message.
     */
    private static AdvancedStatus Z100(String message, String resource) {
        return build("Z100", "error", message, resource);
    }

    private static AdvancedStatus Z110(String message, String resource) {
        return build("Z110", "error", message, resource);
    }

    private static AdvancedStatus Z120(String message, String resource) {
        return build("Z120", "error", message, resource);
    }

    private static AdvancedStatus Z130(String message, String resource) {
        return build("Z130", "error", message, resource);
    }

    private static AdvancedStatus Z169(String message, String resource) {
        return build("Z169", "error", message, resource);
    }

    public static AdvancedStatus Z500(String resource) {
        return build("Z500", "error", null, resource);
    }

    public static AdvancedStatus build(String id, String level) {
        return build(id, level, null, null);
    }

    public static AdvancedStatus build(String id, String level, String message) {
        return build(id, level, message, null);
    }

    /**
     * Every constant and factory ends here. No validation is done, so any id or level string,
     * including null, is stored as given.
     */
    public static AdvancedStatus build(String id, String level, String message, String resource) {
        return new AdvancedStatus(id, level, message, resource);
    }

    /**
     * Builds an AdvancedStatus from an error response to an AuthZ call.
     *
     * @param response       - The error response from the call to AuthZ
     * @param responseString - The response body text, searched for the error message
     * @param resource       - The resource the authorization was requested for
     * @return - the AdvancedStatus object to handle callbacks
     */
    public static AdvancedStatus fromAuthorizationErrorResponse(
            Response<String> response, String responseString, String resource) {
        // Each header lookup yields null when the header is absent; all three values are logged
        // before they are used.
        String authzErrorCode = response.raw().headers().get("Authzf-Error-Code");
        String authzSubErrorCode = response.raw().headers().get("Authzf-Sub-Error-Code");
        String authzFErrorDetails = response.raw().headers().get("Authzf-Error-Details");

        LogInstrumentation.d(LOG_TAG, "AUTHZ_ERROR_CODE: " + authzErrorCode);
        LogInstrumentation.d(LOG_TAG, "AUTHZ_SUB_ERROR_CODE: " + authzSubErrorCode);
        LogInstrumentation.d(LOG_TAG, "AUTHZ_ERROR_DETAILS: " + authzFErrorDetails);

        // A non-empty sub-error code takes over for the mapping below; for example, code "network"
        // with sub-code "1010" maps to Z110, not Z120.
        if (authzSubErrorCode != null && !authzSubErrorCode.isEmpty()) {
            LogInstrumentation.d(LOG_TAG, "Replacing AUTHZ_ERROR_CODE: " + authzErrorCode +
                    " with AUTHZ_SUB_ERROR_CODE: " + authzSubErrorCode);
            authzErrorCode = authzSubErrorCode;
        }

        // The message defaults to the details header. When both tags appear in the body, the text
        // after the first <details> up to the first </details> replaces it; the + 9 skips the nine
        // characters of the opening tag.
        String authorizationErrorMessage = authzFErrorDetails;
        if (responseString != null) {
            if (responseString.contains("<details>") && responseString.contains("</details>")) {
                int detailsStart = responseString.indexOf("<details>") + 9;
                int detailsEnd = responseString.indexOf("</details>");
                authorizationErrorMessage = responseString.substring(detailsStart, detailsEnd);
            }
        }

        LogInstrumentation.d(LOG_TAG, "Authorization error message: " + authorizationErrorMessage);

        // Unrecognized codes and a missing code both fall back to Z100. "mismatch" returns the
        // shared SEC412, which drops the message and the resource.
        if (authzErrorCode != null) {
            switch (authzErrorCode) {
                case "invalid":
                    return Z130(authorizationErrorMessage, resource);
                case "network":
                    return Z120(authorizationErrorMessage, resource);
                case "1010":
                    return Z110(authorizationErrorMessage, resource);
                case "mismatch":
                    return SEC412;
                case "authzNone":
                    return Z169(authorizationErrorMessage, resource);
                default:
                    return Z100(authorizationErrorMessage, resource);
            }
        }
        return Z100(authorizationErrorMessage, resource);
    }

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    public String getResource() {
        return resource;
    }

    /**
     * Null fields print as the text null, for example { id: SEC420 level: error message: null
     * resource: null }.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{ id: ").append(this.id);
        sb.append(" level: ").append(this.level);
        sb.append(" message: ").append(this.message);
        sb.append(" resource: ").append(this.resource).append(" }");
        return sb.toString();
    }
}
