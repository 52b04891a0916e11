/*
 * Carries a LoginState over the app-local broadcast bus. sendLoginStatusChangedEvent wraps the
 * state as a serializable extra and posts it, and each registered subclass gets the state back,
 * unwrapped, in its own onReceive. A subclass hears nothing until it is registered with
 * addObserver, which uses the filter given here.
 */
package com.solrotix.fantasy.lm.broadcastreceiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

/** Monitors for changes to the user's login status **/
public abstract class LoginStatusChangedBroadcastReceiver extends RootBroadcastReceiver {
    @SuppressWarnings({"WeakerAccess", "unused"})
    private static final String TAG = LoginStatusChangedBroadcastReceiver.class.getSimpleName();

    /**
     * Event value
     **/
    public static final String EVENT_LOGIN_STATUS_CHANGED = "com.solrotix.fantasy.lm.logged_in_status_changed";

    /** Extras **/
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static final String EXTRA_IS_LOGGED_IN = "EXTRA_IS_LOGGED_IN";
    /**
     * Sent as the value of EXTRA_IS_LOGGED_IN, so that extra holds one of these three states
     * rather than a boolean.
     */
    public enum LoginState {
        LOGGED_OUT,
        TRIAL,
        LOGGED_IN
    }

    /**
     * Subclasses must implement this
     **/
    public abstract void onReceive(Context context, LoginState loginState);

    @Override
    protected IntentFilter getIntentFilter() {
        return new IntentFilter(EVENT_LOGIN_STATUS_CHANGED);
    }

    /**
     * Final so that the unpacking below always runs. Intents without the extra are dropped, while
     * a state sent as null is passed on as null.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        final Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey(EXTRA_IS_LOGGED_IN)) {
            return;
        }

        LoginState loginState = (LoginState) extras.getSerializable(EXTRA_IS_LOGGED_IN);
        onReceive(context, loginState);
    }

    /**
     * Sends a broadcast notifying any observers that this event has occurred
     **/
    public static void sendLoginStatusChangedEvent(LoginState state) {
        Intent intent = new Intent(EVENT_LOGIN_STATUS_CHANGED);
        intent.putExtra(EXTRA_IS_LOGGED_IN, state);
        postBroadcast(intent);
    }
}
