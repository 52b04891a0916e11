// Stand-in for the Facebook SDK 3 sign-in session (com.facebook.Session, not served). There is no Facebook
// sign-in here: a session never opens, so every open ends as a failed login (signed out) and the callbacks are
// told so.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class Session {

    private static Session activeSession;

    private final List<StatusCallback> callbacks = new ArrayList<>();
    private SessionState state = SessionState.CREATED;

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static final class OpenRequest {
        private final Fragment fragment;
        private StatusCallback callback;
        private List<String> permissions = new ArrayList<>();

        public OpenRequest(Fragment fragment) {
            this.fragment = fragment;
        }

        public OpenRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }

        public OpenRequest setPermissions(List<String> permissions) {
            this.permissions = permissions;
            return this;
        }
    }

    /**
     * In this stub the context is ignored, whereas the real Session reads the application id
     * through it and loads any cached token.
     */
    public Session(Context context) {
        state = SessionState.CREATED;
    }

    public static synchronized Session getActiveSession() {
        return activeSession;
    }

    public static synchronized void setActiveSession(Session session) {
        activeSession = session;
    }

    public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
        Session session = new Session(activity);
        setActiveSession(session);
        session.addCallback(callback);
        session.failLogin();
        return session;
    }

    /**
     * In this stub the request's permissions and fragment are never read, whereas the real SDK
     * runs login for those permissions.
     */
    public void openForRead(OpenRequest openRequest) {
        if (openRequest.callback != null) {
            addCallback(openRequest.callback);
        }
        failLogin();
    }

    /**
     * This always returns false here, because a session in this stub never reaches OPENING.
     */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return state == SessionState.OPENING;
    }

    public String getAccessToken() {
        // A session here never opens, so it never holds a token.
        return null;
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    public boolean isClosed() {
        return state.isClosed();
    }

    public void addCallback(StatusCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(StatusCallback callback) {
        callbacks.remove(callback);
    }

    public void close() {
        if (!state.isClosed()) {
            changeState(SessionState.CLOSED, null);
        }
    }

    /**
     * In this stub this only closes the session, whereas the real SDK also clears the cached
     * token.
     */
    public void closeAndClearTokenInformation() {
        close();
    }

    private void failLogin() {
        changeState(SessionState.CLOSED_LOGIN_FAILED, new Exception("Facebook sign-in is not available"));
    }

    private void changeState(SessionState newState, Exception exception) {
        state = newState;
        for (StatusCallback callback : new ArrayList<>(callbacks)) {
            callback.call(this, newState, exception);
        }
    }
}
