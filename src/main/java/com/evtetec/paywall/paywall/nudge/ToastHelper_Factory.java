/*
 * Dagger factory for ToastHelper, which needs both an Activity and a ToastCreator. get asks each
 * provider for an instance, the activity first, and passes both to newInstance, which calls the
 * constructor. No instance is kept, so repeated calls build separate helpers.
 */
package com.evtetec.paywall.paywall.nudge;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ToastHelper_Factory implements Factory<ToastHelper> {
    private final Provider<Activity> activityProvider;

    private final Provider<ToastCreator> toastCreatorProvider;

    private ToastHelper_Factory(Provider<Activity> activityProvider, Provider<ToastCreator> toastCreatorProvider) {
        this.activityProvider = activityProvider;
        this.toastCreatorProvider = toastCreatorProvider;
    }

    public static ToastHelper_Factory create(Provider<Activity> activityProvider,
            Provider<ToastCreator> toastCreatorProvider) {
        return new ToastHelper_Factory(activityProvider, toastCreatorProvider);
    }

    public static ToastHelper newInstance(Activity activity, ToastCreator toastCreator) {
        return new ToastHelper(activity, toastCreator);
    }

    @Override
    public ToastHelper get() {
        return newInstance(this.activityProvider.get(), this.toastCreatorProvider.get());
    }
}
