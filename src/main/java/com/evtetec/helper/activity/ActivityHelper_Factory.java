/*
 * Dagger factory that builds ActivityHelper instances. create wraps an Activity provider, and get
 * asks that provider for an Activity and constructs the helper through newInstance.
 */
package com.evtetec.helper.activity;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * A {@link dagger.internal.Factory} for {@link ActivityHelper}.
 */
public final class ActivityHelper_Factory implements Factory<ActivityHelper> {

    private final Provider<Activity> activityProvider;

    private ActivityHelper_Factory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ActivityHelper get() {
        // The provider is queried on every call and nothing is cached, so each call returns a
        // separate ActivityHelper.
        return newInstance(activityProvider.get());
    }

    public static ActivityHelper_Factory create(Provider<Activity> activityProvider) {
        return new ActivityHelper_Factory(activityProvider);
    }

    public static ActivityHelper newInstance(Activity activity) {
        return new ActivityHelper(activity);
    }
}
