/*
 * Supplies Android SharedPreferences from a CommerceContainerDependencies module: create() binds
 * the module, and get() calls the static getSharedPreferences, which fetches the preferences and
 * rejects null before returning them.
 */
package com.evtetec.commerce.container.injection;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommerceContainerDependencies_GetSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetSharedPreferencesFactory(CommerceContainerDependencies dependencies) {
        // Set once, and the module is the factory's only state.
        this.module = dependencies;
    }

    @Override
    public SharedPreferences get() {
        // No preferences are read or written here; only the SharedPreferences object is passed on.
        return getSharedPreferences(this.module);
    }

    public static CommerceContainerDependencies_GetSharedPreferencesFactory create(CommerceContainerDependencies dependencies) {
        return new CommerceContainerDependencies_GetSharedPreferencesFactory(dependencies);
    }

    /**
     * The value passes through Preconditions.checkNotNullFromProvides first.
     */
    public static SharedPreferences getSharedPreferences(CommerceContainerDependencies instance) {
        SharedPreferences returnObj = instance.getSharedPreferences();
        // A null preferences object throws NullPointerException here.
        Preconditions.checkNotNullFromProvides(returnObj);
        return returnObj;
    }
}
