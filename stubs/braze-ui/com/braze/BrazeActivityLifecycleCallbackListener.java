// Stand-in for Braze's android-sdk-ui (not served; android-sdk-base is): the activity lifecycle listener that opens
// and closes Braze sessions with the activities and hands the resumed activity to the in-app message manager.
package com.braze;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public class BrazeActivityLifecycleCallbackListener implements Application.ActivityLifecycleCallbacks {

    private final boolean sessionHandlingEnabled;
    private final boolean registerInAppMessageManager;

    public BrazeActivityLifecycleCallbackListener(boolean sessionHandlingEnabled, boolean registerInAppMessageManager) {
        this.sessionHandlingEnabled = sessionHandlingEnabled;
        this.registerInAppMessageManager = registerInAppMessageManager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Sessions follow start and stop; nothing to do on creation.
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (sessionHandlingEnabled) {
            Braze.getInstance(activity.getApplicationContext()).openSession(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (registerInAppMessageManager) {
            BrazeInAppMessageManager.getInstance().registerInAppMessageManager(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (registerInAppMessageManager) {
            BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (sessionHandlingEnabled) {
            Braze.getInstance(activity.getApplicationContext()).closeSession(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // No state of its own to save.
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The session was closed on stop.
    }
}
