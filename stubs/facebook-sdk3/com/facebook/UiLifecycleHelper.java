// Stand-in for the Facebook SDK 3 lifecycle helper (com.facebook.UiLifecycleHelper, not served): keeps an active
// session (never opened: signed out) and the screen's session callback on it while the screen is resumed; no
// Facebook dialog is ever presented, so a pending dialog call ends with an error.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

/**
 * Ties the active session and the screen's callback to the activity lifecycle; onActivityResult
 * passes results to the session, then drops a tracked dialog call with a matching request code.
 */
public class UiLifecycleHelper {

    private static final String PENDING_CALL_KEY = "com.facebook.UiLifecycleHelper.pendingCallKey";

    private final Activity activity;
    private final Session.StatusCallback callback;
    private FacebookDialog.PendingCall pendingCall;

    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (Session.getActiveSession() == null) {
            Session.setActiveSession(new Session(activity));
        }
    }

    public void onResume() {
        Session session = Session.getActiveSession();
        if (session != null && callback != null) {
            session.addCallback(callback);
        }
    }

    public void onPause() {
        Session session = Session.getActiveSession();
        if (session != null && callback != null) {
            session.removeCallback(callback);
        }
    }

    public void onDestroy() {
        pendingCall = null;
    }

    public void onSaveInstanceState(Bundle outState) {
        if (pendingCall != null) {
            outState.putInt(PENDING_CALL_KEY, pendingCall.getRequestCode());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data, null);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, FacebookDialog.Callback dialogCallback) {
        Session session = Session.getActiveSession();
        if (session != null) {
            session.onActivityResult(activity, requestCode, resultCode, data);
        }
        if (pendingCall != null && pendingCall.getRequestCode() == requestCode) {
            FacebookDialog.PendingCall call = pendingCall;
            pendingCall = null;
            if (dialogCallback != null) {
                // Unlike the SDK, a successful share never reaches onComplete.
                dialogCallback.onError(call, new Exception("Facebook dialogs are not available"), data == null ? null : data.getExtras());
            }
        }
    }

    public void trackPendingDialogCall(FacebookDialog.PendingCall pendingCall) {
        this.pendingCall = pendingCall;
    }
}
