/*
 * Builds the entitlement manager by first asking the session provider for a session and then
 * passing it to the module method, with a null check on the result.
 */
package com.solrotix.fantasy.inapppurchase.dagger;

import com.jalnovo.sdk.Session;
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BamApplicationModule_GetUserEntitlementManagerFactory implements Factory<UserEntitlementManager> {
    private final BamApplicationModule module;
    /**
     * Held as a Provider, so the session is resolved at each get() rather than when this factory
     * is constructed.
     */
    private final Provider<Session> bamSdkSessionProvider;

    public BamApplicationModule_GetUserEntitlementManagerFactory(BamApplicationModule module, Provider<Session> bamSdkSessionProvider) {
        this.module = module;
        this.bamSdkSessionProvider = bamSdkSessionProvider;
    }

    @Override
    public UserEntitlementManager get() {
        return provideInstance(module, bamSdkSessionProvider);
    }

    public static UserEntitlementManager provideInstance(BamApplicationModule module, Provider<Session> bamSdkSessionProvider) {
        return proxyGetUserEntitlementManager(module, bamSdkSessionProvider.get());
    }

    public static BamApplicationModule_GetUserEntitlementManagerFactory create(BamApplicationModule module, Provider<Session> bamSdkSessionProvider) {
        return new BamApplicationModule_GetUserEntitlementManagerFactory(module, bamSdkSessionProvider);
    }

    /**
     * Public static entry that skips the provider and takes a ready session; a null from the
     * module triggers NullPointerException with the message below.
     */
    public static UserEntitlementManager proxyGetUserEntitlementManager(BamApplicationModule instance, Session bamSdkSession) {
        return Preconditions.checkNotNull(instance.getUserEntitlementManager(bamSdkSession), "Cannot return null from a non-@Nullable @Provides method");
    }
}
