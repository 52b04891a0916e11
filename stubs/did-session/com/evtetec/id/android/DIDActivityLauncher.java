// Stands in for DIDActivityLauncher of the older sign-in library: starts one of its screens with the request it is to
// answer, as the screens read it (the "com.evtetec.id.android.REQUEST" extra).
package com.evtetec.id.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class DIDActivityLauncher {
    private static final String TAG = DIDActivityLauncher.class.getSimpleName();

    private final Class<? extends Activity> activityClass;

    public DIDActivityLauncher(Class<? extends Activity> activityClass) {
        this.activityClass = activityClass;
    }

    public void attemptLaunch(Context context, DIDRequest request) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("com.evtetec.id.android.REQUEST", request);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    /**
     * Launches on top of the current activity, which stays in the back stack to return to.
     */
    public void attemptLaunchAndSaveCurrentActivity(Context context, DIDRequest request) {
        attemptLaunch(context, request);
    }
}
