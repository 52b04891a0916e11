/*
 * Dagger factory for PermissionsHelper. It holds four providers: the activity, the ActivityHelper,
 * the StringHelper and the DialogHelper. create stores them, and get pulls one value from each and
 * hands them to newInstance, which calls the PermissionsHelper constructor directly. newInstance
 * can also be called on its own with instances that are already built.
 */
package com.evtetec.helper.activity;

import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * A {@link dagger.internal.Factory} for {@link PermissionsHelper}.
 */
public final class PermissionsHelper_Factory implements Factory<PermissionsHelper> {

    private final Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;
    private final Provider<ActivityHelper> activityHelperProvider;
    private final Provider<StringHelper> stringHelperProvider;
    private final Provider<DialogHelper> dialogHelperProvider;

    /**
     * Private, so factories come only from create.
     */
    private PermissionsHelper_Factory(
            Provider<androidx.appcompat.app.AppCompatActivity> activityProvider,
            Provider<ActivityHelper> activityHelperProvider,
            Provider<StringHelper> stringHelperProvider,
            Provider<DialogHelper> dialogHelperProvider) {
        this.activityProvider = activityProvider;
        this.activityHelperProvider = activityHelperProvider;
        this.stringHelperProvider = stringHelperProvider;
        this.dialogHelperProvider = dialogHelperProvider;
    }

    @Override
    public PermissionsHelper get() {
        // Each call fetches from all four providers again and returns a new PermissionsHelper.
        // Whether the four dependencies are shared between results depends on what the providers
        // themselves return.
        return newInstance(
                this.activityProvider.get(),
                this.activityHelperProvider.get(),
                this.stringHelperProvider.get(),
                this.dialogHelperProvider.get());
    }

    public static PermissionsHelper_Factory create(
            Provider<androidx.appcompat.app.AppCompatActivity> activityProvider,
            Provider<ActivityHelper> activityHelperProvider,
            Provider<StringHelper> stringHelperProvider,
            Provider<DialogHelper> dialogHelperProvider) {
        return new PermissionsHelper_Factory(
                activityProvider, activityHelperProvider, stringHelperProvider, dialogHelperProvider);
    }

    /**
     * Argument order must match the PermissionsHelper constructor: activity, activity helper,
     * string helper, dialog helper.
     */
    public static PermissionsHelper newInstance(
            androidx.appcompat.app.AppCompatActivity activity, ActivityHelper activityHelper, StringHelper stringHelper,
            DialogHelper dialogHelper) {
        return new PermissionsHelper(activity, activityHelper, stringHelper, dialogHelper);
    }
}
