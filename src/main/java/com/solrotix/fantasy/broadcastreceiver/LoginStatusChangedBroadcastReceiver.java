/*
 * Sends and receives in-app login state changes. sendLoginStatusChangedEvent puts a LoginState
 * under EXTRA_IS_LOGGED_IN and posts it through RootBroadcastReceiver, and the final onReceive
 * reads it back and passes it to the subclass. Subclasses implement the two-argument callback, or
 * override the three-argument one to also get the intent.
 */
package com.solrotix.fantasy.broadcastreceiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.solrotix.utilities.LogHelper;

public abstract class LoginStatusChangedBroadcastReceiver extends RootBroadcastReceiver {

    public enum LoginState{
        LOGGED_OUT,
        TRIAL,
        LOGGED_IN
    }

    private static final String TAG = LoginStatusChangedBroadcastReceiver.class.getSimpleName();

    //Extras
    public static final String EXTRA_IS_LOGGED_IN = "EXTRA_IS_LOGGED_IN";
    public static final String EXTRA_LOGIN_TYPE = "EXTRA_LOGIN_TYPE";

    //Intent Types
    public static final String EVENT_LOGIN_STATUS_CHANGED = "com.solrotix.fantasy.lm.logged_in_status_changed";

    public abstract void onReceive(Context context, LoginState loginState);

    /**
     * By default this passes the call on to the abstract two-argument callback and drops the
     * intent.
     */
    public void onReceive(Context context, LoginState loginState, Intent intent) {
        onReceive(context, loginState);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle data = intent.getExtras();;
        // If the extras are missing or lack this key, only a warning is logged and no subclass
        // callback runs.
        if(data != null && data.containsKey(EXTRA_IS_LOGGED_IN)) {
            onReceive(context, (LoginState) data.getSerializable(EXTRA_IS_LOGGED_IN), intent);
        } else {
            LogHelper.w(TAG, "Login Status Intent is malformed. Please include a value for LoginStatusChangedBroadcastReceiver.EXTRA_IS_LOGGED_IN in Intent extras.");
        }
    }

    @Override
    protected IntentFilter getIntentFilter() {
        return new IntentFilter(EVENT_LOGIN_STATUS_CHANGED);
    }

    public static void sendLoginStatusChangedEvent(LoginState loginStatus) {
        Intent i = new Intent(EVENT_LOGIN_STATUS_CHANGED);
        // LoginState is an enum, so it is stored as a Serializable extra, which onReceive casts
        // back to LoginState.
        i.putExtra(EXTRA_IS_LOGGED_IN, loginStatus);
        RootBroadcastReceiver.postBroadcast(i);
    }
}
