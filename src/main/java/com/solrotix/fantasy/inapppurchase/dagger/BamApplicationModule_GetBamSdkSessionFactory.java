/*
 * Adapts the module's session method to Dagger's Factory interface: get() and provideInstance both
 * end in proxyGetBamSdkSession.
 */
package com.solrotix.fantasy.inapppurchase.dagger;

import com.jalnovo.sdk.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BamApplicationModule_GetBamSdkSessionFactory implements Factory<Session> {
    private final BamApplicationModule module;

    public BamApplicationModule_GetBamSdkSessionFactory(BamApplicationModule module) {
        this.module = module;
    }

    @Override
    public Session get() {
        return provideInstance(module);
    }

    public static Session provideInstance(BamApplicationModule module) {
        return proxyGetBamSdkSession(module);
    }

    public static BamApplicationModule_GetBamSdkSessionFactory create(BamApplicationModule module) {
        return new BamApplicationModule_GetBamSdkSessionFactory(module);
    }

    /**
     * Calls the module on every invocation and throws NullPointerException with this message if it
     * returns null; this class keeps no cached session.
     */
    public static Session proxyGetBamSdkSession(BamApplicationModule instance) {
        return Preconditions.checkNotNull(
                instance.getBamSdkSession(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
