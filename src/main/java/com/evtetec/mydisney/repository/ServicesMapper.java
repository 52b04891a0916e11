/*
 * A Kotlin one-argument mapper with two branches chosen by the selector: recovering from a
 * lightbox error during onboarding, or mapping a Services configuration through the GraphQL device
 * manager.
 */
package com.evtetec.mydisney.repository;

import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.device.DefaultGraphQlDeviceManager;

import kotlin.jvm.functions.Function1;

public final class ServicesMapper implements Function1 {
    public final int selector;

    public ServicesMapper(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The selector is final and is the only state, so one instance always takes the same
        // branch; a wrong argument type throws ClassCastException.
        switch (this.selector) {
            case 0:
                Throwable error = (Throwable) obj;
                return OnboardingIdentityProvider.recoverLightboxError(error);
            default:
                Services service = (Services) obj;
                return DefaultGraphQlDeviceManager.mapServices(service);
        }
    }
}
