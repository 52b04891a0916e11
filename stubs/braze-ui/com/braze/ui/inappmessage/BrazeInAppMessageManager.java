// Stand-in for Braze's android-sdk-ui (not served): the in-app message manager singleton. It keeps the custom
// listener that decides, before a message is shown, whether to show it, and the activity that messages would be
// shown in; this build shows no in-app message views.
package com.braze.ui.inappmessage;

import android.app.Activity;

import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener;

public final class BrazeInAppMessageManager {

    private static final BrazeInAppMessageManager INSTANCE = new BrazeInAppMessageManager();

    private IInAppMessageManagerListener customListener;
    private Activity activity;

    private BrazeInAppMessageManager() {
    }

    public static BrazeInAppMessageManager getInstance() {
        return INSTANCE;
    }

    public void setCustomInAppMessageManagerListener(IInAppMessageManagerListener listener) {
        customListener = listener;
    }

    public void registerInAppMessageManager(Activity activity) {
        this.activity = activity;
    }

    public void unregisterInAppMessageManager(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }
}
