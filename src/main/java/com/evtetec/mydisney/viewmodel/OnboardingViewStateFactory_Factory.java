/*
 * A Dagger factory for OnboardingViewStateFactory, which needs no dependencies, so create returns
 * one shared factory held in a nested holder class that is initialized on first access.
 */
package com.evtetec.mydisney.viewmodel;

import dagger.internal.Factory;

public final class OnboardingViewStateFactory_Factory implements Factory<OnboardingViewStateFactory> {
    public static OnboardingViewStateFactory_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OnboardingViewStateFactory newInstance() {
        return new OnboardingViewStateFactory();
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public OnboardingViewStateFactory get() {
        // The factory is shared, but each get still constructs a new OnboardingViewStateFactory.
        return newInstance();
    }

    public static final class InstanceHolder {
        static final OnboardingViewStateFactory_Factory INSTANCE = new OnboardingViewStateFactory_Factory();

        private InstanceHolder() {}
    }
}
