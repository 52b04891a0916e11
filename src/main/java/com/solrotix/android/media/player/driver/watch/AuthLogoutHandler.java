/*
 * Finishes a logout by setting the shared manager's login status to false, with null for each
 * other field, and then forwarding to the optional wrapped callback. Errors are only logged and
 * are not passed on to that callback.
 */
package com.solrotix.android.media.player.driver.watch;

import androidx.annotation.Nullable;

import com.solrotix.utilities.LogHelper;
import com.solrotix.watchespn.sdk.AuthLogoutCallback;

public class AuthLogoutHandler implements AuthLogoutCallback {

    private static final String LOG_TAG = "AuthLogoutHandler";

    private AuthLogoutCallback callback;

    public  AuthLogoutHandler(@Nullable AuthLogoutCallback callback){
        this.callback = callback;
    }

    @Override
    public void onLogoutComplete() {
           WatchEspnManager.getInstance().setLoginStatus(false, null, null, null, null, null, null, null);
           if (callback != null) {
               callback.onLogoutComplete();
           }
    }

    @Override
    public void onError() {
        LogHelper.d(LOG_TAG,"Error with Adobe Access enabler");
    }
}
