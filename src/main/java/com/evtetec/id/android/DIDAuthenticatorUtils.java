package com.evtetec.id.android;

import com.evtetec.id.android.localdata.DIDLocalData;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the local data that records which authenticator logged the current guest in, stored after
 * the guest data once a login completes (SSO, social or the session manager's own). Like the other
 * local data keys, the key is scoped by the client id.
 */
@DIDInternalElement
public final class DIDAuthenticatorUtils {

    private static final String TAG = DIDAuthenticatorUtils.class.getSimpleName();

    private DIDAuthenticatorUtils() {
    }

    /**
     * The "&lt;clientId&gt;.authenticator" entry with the logged in guest's token authenticator, or
     * null when it can't be built.
     */
    @DIDInternalElement
    public static DIDLocalData createAuthenticatorData() {
        DIDGuest guest = DIDGuest.getInstance();
        String authenticator = (guest.getTokenInternal() != null) ? guest.getTokenInternal().getAuthenticator() : null;
        try {
            JSONObject data = new JSONObject();
            data.put(DIDSessionConfig.getClientId() + "." + DIDToken.AUTHENTICATOR_KEY, authenticator == null ? "" : authenticator);
            JSONObject json = new JSONObject();
            json.put("data", data);
            return new DIDLocalData(json.toString());
        } catch (JSONException | DIDLocalData.LocalDataException e) {
            DIDLogger.logException(TAG, e);
            return null;
        }
    }
}
