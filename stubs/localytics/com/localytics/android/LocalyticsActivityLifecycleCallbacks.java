// Stand-in for com.localytics.android.LocalyticsActivityLifecycleCallbacks (the Localytics SDK, not served): opens
// the Localytics session while a screen is resumed and closes and uploads it when the screen pauses, through the
// Localytics stand-in (which sends nothing).
package com.localytics.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class LocalyticsActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * The SDK takes the application; the stand-in's session needs nothing of it.
     */
    public LocalyticsActivityLifecycleCallbacks(Context context) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Localytics.openSession();
        Localytics.tagScreen(activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Localytics.closeSession();
        Localytics.upload();
    }

    // The session follows resumes and pauses only; the other lifecycle steps change nothing.
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
