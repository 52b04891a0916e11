/*
 * Keeps session-scoped local data as string preferences in a store obtained from
 * EncryptedSharedPreferences, through one lazily created shared instance. setData walks the keys
 * of a DIDLocalData's JSON and handles each by kind: the client's guest key goes to setGuestData,
 * which also updates DIDGuest; the password is fingerprint-encrypted; a JSON null value removes
 * the stored entry. getData fills the same keys back from storage. For the trust-state key it
 * takes the later of the stored time and the guest token's high-trust time. clearSessionData
 * removes stored keys containing the client id and resets the guest.
 */
package com.evtetec.id.android.localdata;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import androidx.annotation.VisibleForTesting;

import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.fingerprint.DIDFingerprintSupport;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Default strategy for storing local (guest, client, etc) data.
 */
@DIDInternalElement
public class DIDDefaultGuestDataStorageStrategy implements DIDGuestDataStorageStrategy {

    private static final String TAG = DIDDefaultGuestDataStorageStrategy.class.getSimpleName();

    /**
     * Every key written by setData and setGuestData gets this prefix, so "username" is stored as
     * "did.session.username".
     */
    @VisibleForTesting
    static final String PREF_PREFIX = "did.session.";
    @VisibleForTesting
    static final String DID_LOCAL_DATA_PREF = "did_local_data";
    public static final String USERNAME_KEY = "username";
    public static final String PASSWORD_KEY = "password";
    /**
     * Combined with the client id in getTrustStateDataKey, so client id "abc" gives the request
     * key "abc.ts".
     */
    private static final String TRUST_STATE_DATA_KEY = "ts";

    private static DIDDefaultGuestDataStorageStrategy instance = null;
    private final SharedPreferences sharedPreferences;

    private DIDDefaultGuestDataStorageStrategy(Context context) {
        sharedPreferences = EncryptedSharedPreferences.getSharedPreferences(context, DID_LOCAL_DATA_PREF);
    }

    @DIDInternalElement
    public static DIDDefaultGuestDataStorageStrategy getInstance(Context context) {
        // Only the context passed on the first call builds the preferences store; contexts passed
        // later are ignored.
        if (instance == null) {
            instance = new DIDDefaultGuestDataStorageStrategy(context);
        }

        return instance;
    }

    @DIDTrace
    @DIDInternalElement
    @Override
    public void setData(Context context, DIDLocalData data) {
        DIDLogger.d(TAG, "setData() called.");

        JSONObject jsonDataToSet = data.getData();

        // A null or empty request writes nothing and opens no editor.
        if (!DIDUtils.isNullOrEmpty(jsonDataToSet)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();

            Iterator<String> keyIterator = jsonDataToSet.keys();

            while (keyIterator.hasNext()) {
                String key = keyIterator.next();

                try {
                    // The guest entry bypasses this editor: setGuestData opens and applies its
                    // own.
                    if (key.equals(getGuestDataKey())) {
                        setGuestData(jsonDataToSet.getString(key));
                    } else {
                        // A JSON null value means the stored entry should be deleted rather than
                        // overwritten.
                        if (!jsonDataToSet.isNull(key)) {
                            String elementValue = jsonDataToSet.getString(key);

                            if (key.equals(PASSWORD_KEY)) {
                                elementValue = encryptWithFingerprint(context, elementValue);
                            }

                            // encryptWithFingerprint returns null when encryption is unavailable,
                            // so the put is skipped and any previously stored password stays in
                            // place.
                            if (elementValue != null) {
                                editor.putString(PREF_PREFIX + key, elementValue);
                            }
                        } else {
                            editor.remove(PREF_PREFIX + key);
                        }
                    }
                } catch (JSONException e) {
                    DIDLogger.logException(TAG, e);
                }
            }

            // All puts and removals for this call are committed together, asynchronously.
            editor.apply();
        }
    }

    @DIDInternalElement
    @Override
    public DIDLocalData getData(DIDLocalData data) {
        DIDLogger.d(TAG, "getData() called.");

        JSONObject jsonDataToGet = data.getData();

        // Only the key names of the request matter; each value is replaced with the stored string,
        // and keys never stored come back as "".
        if (!DIDUtils.isNullOrEmpty(jsonDataToGet)) {
            Iterator<String> keyIterator = jsonDataToGet.keys();

            while (keyIterator.hasNext()) {
                String key = keyIterator.next();

                if (key.equals(getTrustStateDataKey())) {
                    long localTrustState = DIDUtils.toUnixTime(sharedPreferences.getString(PREF_PREFIX + key, ""));
                    long guestHighTrustTime = DIDGuest.getInstance().getTokenInternal().getHighTrust();

                    // The later time wins. If the stored time parses to 1000 and the guest's
                    // high-trust time is 2000, the key is returned as 2000 formatted in ISO 8601.
                    long correctTrustState = Math.max(localTrustState, guestHighTrustTime);

                    data.setData(key, DIDUtils.toISO8601Time(correctTrustState));
                } else {
                    // A stored password is returned as its encrypted string, not decrypted.
                    data.setData(key, sharedPreferences.getString(PREF_PREFIX + key, ""));
                }
            }
        }

        return data;
    }

    @DIDInternalElement
    @Override
    public void clearData(DIDLocalData data) {
        DIDLogger.d(TAG, "clearData() called.");

        JSONObject jsonDataToClear = data.getData();

        if (!DIDUtils.isNullOrEmpty(jsonDataToClear)) {

            SharedPreferences.Editor editor = sharedPreferences.edit();

            Iterator<String> keyIterator = jsonDataToClear.keys();

            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                editor.remove(PREF_PREFIX + key);

                // Besides removing the stored guest, clearing the guest key also resets the
                // in-memory DIDGuest.
                if (key.equals(getGuestDataKey())) {
                    try {
                        DIDGuest.getInstance().update(null);
                    } catch (DIDGuest.GuestException e) {
                        DIDLogger.logException(TAG, e);
                    }
                }

            }
            editor.apply();
        }
    }

    private String encryptWithFingerprint(Context context, String elementValue) {
        DIDFingerprintSupport fingerprintSupport;
        // Fingerprint support is only looked up on Android M and later; on older versions the
        // method returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintSupport = DIDFingerprintSupport.get(context);
        } else {
            fingerprintSupport = null;
        }

        String cipherStr = null;
        if (fingerprintSupport != null) {
            cipherStr = fingerprintSupport.encryptAfterAuthenticate(elementValue);
        } else {
            DIDLogger.e(TAG, "Unable to encrypt and store password.  Fingerprint support not available.");
        }

        return cipherStr;
    }

    private String getGuestDataKey() {
        // Client id "abc" gives "abc.guest", stored as "did.session.abc.guest".
        return DIDSessionConfig.getClientId() + ".guest";
    }

    private String getTrustStateDataKey() {
        return DIDSessionConfig.getClientId() + "." + TRUST_STATE_DATA_KEY;
    }

    @Override
    @DIDInternalElement
    public void clearSessionData() {
        Map<String, ?> localData = sharedPreferences.getAll();

        // When the store is empty, the guest is not reset either.
        if (!localData.isEmpty()) {
            String clientId = DIDSessionConfig.getClientId();
            SharedPreferences.Editor editor = sharedPreferences.edit();

            for (String key : localData.keySet()) {
                // Matches raw stored keys by substring, so any key containing the client id
                // anywhere is removed, whatever its prefix.
                if (key.contains(clientId)) {
                    editor.remove(key);
                }
            }

            editor.apply();

            try {
                DIDGuest.getInstance().update(null);
            } catch (DIDGuest.GuestException e) {
                DIDLogger.logException(TAG, e);
            }
        }
    }

    @Override
    @DIDInternalElement
    public JSONObject getGuestData() {
        // The null default makes a missing entry return null; an unparsable one is logged and also
        // yields null.
        String guestJSONStr = sharedPreferences.getString(PREF_PREFIX + getGuestDataKey(), null);

        if (!DIDUtils.isNullOrEmpty(guestJSONStr)) {
            try {
                return new JSONObject(guestJSONStr);
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }
        return null;
    }

    @DIDTrace
    @DIDInternalElement
    @Override
    public void setGuestData(String guest) {
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // An empty guest string only removes the stored entry and leaves DIDGuest untouched.
        if (DIDUtils.isNullOrEmpty(guest)) {
            editor.remove(PREF_PREFIX + getGuestDataKey());
        } else {
            JSONObject newGuest = null;

            try {
                newGuest = new JSONObject(guest);
            } catch (JSONException e) {
                // On a parse failure newGuest stays null and is still passed to update below.
                e.printStackTrace();
            }

            try {
                DIDGuest.getInstance().update(newGuest, true);
            } catch (DIDGuest.GuestException e) {
                e.printStackTrace();
            }

            // Stores the guest JSON as DIDGuest holds it after the update, not the raw input
            // string.
            editor.putString(PREF_PREFIX + getGuestDataKey(), DIDGuest.getInstance().getGuestJSON().toString());
        }

        editor.apply();
    }

    @Override
    @DIDInternalElement
    public void clearDataAndLogout() {
        clearSessionData();
    }

    @Override
    @DIDInternalElement
    public void removeAccountCache() {

    }
}
