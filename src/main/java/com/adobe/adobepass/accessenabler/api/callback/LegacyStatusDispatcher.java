/*
 * Builds the parameter list for a tracking event from stored session state and device info, hands
 * it to the delegate, and sends a keyed map of some of the same values to the companion app when
 * one is available. The static sendTrackingData does all the work, and the lazily created
 * singleton from getInstance holds no state. The event type decides which entries lead the
 * positional list. For types 0 to 3 the three device fields are then appended last, so the
 * delegate reads the list by position.
 */
package com.adobe.adobepass.accessenabler.api.callback;

import android.os.Bundle;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.adobe.adobepass.accessenabler.api.AccessEnablerContext;
import com.adobe.adobepass.accessenabler.api.utils.amazon.CompanionAppCommunicator;
import com.adobe.adobepass.accessenabler.models.AuthenticationToken;
import com.adobe.adobepass.accessenabler.models.Event;
import com.adobe.adobepass.accessenabler.utils.Utils;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;

@Instrumented
public class LegacyStatusDispatcher {
    private static final String LOG_TAG = LegacyStatusDispatcher.class.getName();
    private static LegacyStatusDispatcher instance = null;

    /**
     * Synchronized on the class so that concurrent first calls share one instance.
     */
    public static synchronized LegacyStatusDispatcher getInstance() {
        if (instance == null) {
            instance = new LegacyStatusDispatcher();
        }
        return instance;
    }

    /**
     * Sends tracking data for the given event to the delegate and, when available,
     * to the Amazon SSO companion app.
     *
     * @param event         the tracked event
     * @param value         whether the authentication or authorization succeeded
     * @param isPassiveAuth passive (cached) authentication flag, may be null
     */
    public static void sendTrackingData(Event event, boolean value, Boolean isPassiveAuth) {
        // Positional list for the delegate; missing values are added as null rather than skipped,
        // so each entry keeps its position.
        ArrayList<String> params = new ArrayList<>();
        // Keyed copy for the companion app; it holds fewer values than params, for example the
        // type 1 passive flag goes only into params.
        HashMap<String, String> extensionData = new HashMap<>();
        extensionData.put("event", event.getName());
        // The event name and mvpdId are put for every type, but the map is only sent when the
        // switch does not return.
        extensionData.put("mvpdId", AccessEnablerContext.getAccessEnablerStorageManager()
            .getCurrentMvpdId());

        // Type 0 adds five leading entries, type 1 six, types 2 and 3 one each; any other type
        // logs and returns without notifying the delegate or the companion app.
        switch (event.getType()) {
            case 0:
                if (value) {
                    // If no token is stored, the hashed session GUID becomes null, but its entry
                    // is still added at the same position.
                    AuthenticationToken authenticationToken =
                        AccessEnablerContext.getAccessEnablerStorageManager()
                        .getAuthenticationToken(false);
                    params.add("true");
                    extensionData.put("authenticated", "true");
                    params.add(AccessEnablerContext.getAccessEnablerStorageManager()
                        .getCurrentMvpdId());
                    String hashedSessionGuid;
                    if (authenticationToken != null) {
                        hashedSessionGuid = Utils.hash(authenticationToken.getSessionGuid(), "MD5");
                    } else {
                        hashedSessionGuid = null;
                    }
                    params.add(hashedSessionGuid);
                    extensionData.put("authnGuid", hashedSessionGuid);

                    // Null when the caller passed no flag, otherwise the text "true" or "false".
                    String cachedData =
                        isPassiveAuth != null
                            ? isPassiveAuth.toString() : null;
                    params.add(cachedData);
                    extensionData.put("cached", cachedData);

                    String regcode = AccessEnablerContext.getAccessEnablerContext().getRegcode();
                    params.add(regcode);
                    extensionData.put("regCode", regcode);
                } else {
                    // The four nulls keep the failure list as long as the success list, so the
                    // device fields stay at indices 5 to 7 in both cases.
                    params.add("false");
                    extensionData.put("authenticated", "false");
                    params.add(null); // MVPD ID
                    params.add(null); // Hashed Session GUID
                    params.add(null); // Passive Authentication
                    params.add(null); // Regcode
                }
                break;
            case 1:
                AuthenticationToken at = AccessEnablerContext.getAccessEnablerStorageManager()
                    .getAuthenticationToken(false);
                // Authorized only when the caller said so and a token is stored; for example,
                // value true with no stored token gives "false".
                String isAuthorized = value && at != null ? "true" : "false";
                params.add(isAuthorized);
                extensionData.put("authorized", isAuthorized);
                params.add(AccessEnablerContext.getAccessEnablerStorageManager()
                    .getCurrentMvpdId());
                String hashedSessionGuidAuthz;
                if (at != null) {
                    hashedSessionGuidAuthz = Utils.hash(at.getSessionGuid(), "MD5");
                } else {
                    hashedSessionGuidAuthz = null;
                }
                params.add(hashedSessionGuidAuthz);
                extensionData.put("authnGuid", hashedSessionGuidAuthz);

                // Passive authentication flag, only sent in the params list
                params.add(isPassiveAuth != null ? isPassiveAuth.toString() : null);

                // Error code and detail come from the event and are added even when null, which
                // keeps type 1 at six leading entries.
                String authzErrorCode = event.getErrorCode();
                params.add(authzErrorCode);
                extensionData.put("error", authzErrorCode);

                String authzErrorDetails = event.getErrorDetail();
                params.add(authzErrorDetails);
                extensionData.put("detail", authzErrorDetails);

                break;
            case 2:
                params.add(AccessEnablerContext.getAccessEnablerStorageManager()
                    .getCurrentMvpdId());

                break;
            case 3:
                LogInstrumentation.d(LOG_TAG, "Logout");
                params.add("true");

                break;
            default:
                LogInstrumentation.d(LOG_TAG, "Invalid event type.");
                return;
        }

        // Device type, client type and OS follow the type-specific entries; for type 1 they land
        // at indices 6 to 8.
        params.add(AccessEnablerContext.getAccessEnablerContext().getDeviceInfo().getDeviceType());
        params.add(AccessEnablerContext.getAccessEnablerContext().getDeviceInfo().getClientType());
        params.add(AccessEnablerContext.getAccessEnablerContext().getDeviceInfo().getOs());

        // The delegate is always notified first, whether or not a companion app is present.
        AccessEnabler.getDelegate().sendTrackingData(event, params);

        if (AccessEnablerContext.isAmazonSSOCompanionAppAvailable) {
            // The map is wrapped in a Bundle under the key "result" and sent as message 17.
            Bundle responseData = new Bundle();
            responseData.putSerializable("result", extensionData);

            CompanionAppCommunicator.getInstance()
                .sendMessage(17, responseData);
        }
    }
}
