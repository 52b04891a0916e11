/*
 * Gives the app two ways to get an identity token: a synchronous read of the cached guest token
 * JSON, and an RxJava Single that forces a refresh through the user manager and emits the new
 * id_token. Both read the same id_token key. The ENV constants number the identity environments,
 * with production as the default.
 */
package com.solrotix.fantasy.util;

import com.evtetec.id.android.DIDException;
import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDSession;
import com.solrotix.onboarding.espnonboarding.EspnUserManager;
import com.solrotix.utilities.LogHelper;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts a gateway to allow app to access some of the DIDSDK functionality
 */

public class DisneyIdManager {
    public static final int ENV_PROD = 0;
    /**
     * ENV_DEFAULT is an alias, so it equals 0 and compares equal to ENV_PROD.
     */
    public static final int ENV_DEFAULT = ENV_PROD;
    public static final int ENV_QA = 1;
    public static final int ENV_STG = 2;

    private static final String TAG = "DisneyIdManager";
    private static final String ID_TOKEN_KEY = "id_token";

    public static String getIdToken() {
        JSONObject result = DIDGuest.getInstance().getTokenJSON();
        // Starts empty, so callers get an empty string rather than null when no token JSON exists
        // or id_token is missing or unreadable.
        String idToken = "";
        if (result != null) {
            try {
                idToken = result.getString(ID_TOKEN_KEY);
            } catch (JSONException e) {
                LogHelper.e(TAG, "Failed to parse DIDGuest JWT Token", e);
            }
        }
        return idToken;
    }

    public static Single<String> refreshToken() {
        // Single.create defers the work: no refresh runs until subscription, and each new
        // subscriber triggers its own forced refresh.
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(final SingleEmitter emitter) throws Exception {
                EspnUserManager.getInstance().forceDidTokenRefresh(new DIDSession.RequestSuccess() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        try {
                            // A literal "null" string in the response is no token, so the
                            // subscriber gets an error, as for a failed refresh.
                            if ("null".equalsIgnoreCase(result.getString(ID_TOKEN_KEY))) {
                                emitter.onError(new JSONException("id_token is null"));
                            } else {
                                emitter.onSuccess(result.getString(ID_TOKEN_KEY));
                            }
                        } catch (JSONException e) {
                            LogHelper.e(TAG, "Failed to parse DIDGuest JWT Token", e);
                            emitter.onError(e);
                        }
                    }
                }, new DIDSession.RequestFailure() {
                    @Override
                    public void onFailure(DIDException errorResult) {
                        // A failed refresh reaches the subscriber as the SDK's own exception,
                        // unwrapped.
                        emitter.onError(errorResult);
                    }
                });
            }
        });
    }
}
