// Stands in for DIDSession of the older sign-in library (the app's session with the web sign-in service, which is not
// rebuilt): the callbacks its requests answer through, the tracker its answer helpers log to, and the anonymous SWID
// it hands out while nobody is signed in. It starts no sign-in, so nobody is ever signed in through it.
package com.evtetec.id.android;

import android.content.Context;

import com.evtetec.id.android.log.DIDTracker;

import java.util.Locale;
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

    DIDSession(Context context) {
        didTracker = DIDTracker.getInstance(context);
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
