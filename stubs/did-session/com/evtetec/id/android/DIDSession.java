// Stands in for DIDSession of the older sign-in library (the app's session with the web sign-in service, which is not
// rebuilt): the callbacks its requests answer through, the tracker its answer helpers log to, and the anonymous SWID
// it hands out while nobody is signed in. It starts no sign-in, so nobody is ever signed in through it.
package com.evtetec.id.android;

import android.content.Context;

import com.evtetec.id.android.log.DIDTracker;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class DIDSession {

    public interface RequestSuccess {
        void onSuccess(JSONObject result);
    }

    public interface RequestFailure {
        void onFailure(DIDException error);
    }

    private static volatile String anonymousSWID;

    final DIDTracker didTracker;

    private DIDSessionDelegate delegate;
    private DIDOptionalConfigs defaultOptionalConfigs;
    private boolean started;

    DIDSession(Context context) {
        didTracker = DIDTracker.getInstance(context);
    }

    public DIDSession(Context context, DIDSessionDelegate delegate) {
        this(context);
        this.delegate = delegate;
    }

    /**
     * Starts the session signed out and tells the delegate that it is made.
     */
    public void start() {
        started = true;
        if (delegate != null) {
            delegate.onCreate();
        }
    }

    public void stop() {
        started = false;
    }

    /**
     * Nobody is signed in, so the session is already signed out: the delegate hears so.
     */
    public void logout() {
        if (delegate != null) {
            delegate.onLogout();
        }
    }

    /**
     * No UNID is issued without the sign-in service.
     */
    public Map<String, String> getUNID() {
        return Collections.emptyMap();
    }

    public void setDefaultOptionalConfigs(DIDOptionalConfigs configs) {
        defaultOptionalConfigs = configs;
    }

    /**
     * The light box answers as cancelled: the delegate hears that it closed, nobody signed in.
     */
    public void launchLogin() {
        if (delegate != null) {
            delegate.onClose();
        }
    }

    public void launchSocialRegistration() {
        if (delegate != null) {
            delegate.onClose();
        }
    }

    /**
     * No session is signed in, so there is no token to refresh: the refresh fails.
     */
    public void forceTokenRefresh() {
        if (delegate != null) {
            delegate.onForceTokenRefreshFailure(new DIDException("No signed-in session"));
        }
    }

    public void forceTokenRefresh(RequestSuccess requestSuccess, RequestFailure requestFailure) {
        if (requestFailure != null) {
            requestFailure.onFailure(new DIDException("No signed-in session"));
        }
    }

    /**
     * The SWID that stands for the signed-out guest; a new one is made after each clear.
     */
    public static synchronized String getAnonymousSWID() {
        if (anonymousSWID == null) {
            anonymousSWID = "{" + UUID.randomUUID().toString().toUpperCase(Locale.US) + "}";
        }
        return anonymousSWID;
    }

    public static synchronized void clearAnonymousSWID(Context context) {
        anonymousSWID = null;
    }
}
