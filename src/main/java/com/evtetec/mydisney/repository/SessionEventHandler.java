/*
 * A stateless two-argument function that casts its inputs to a OneIdSession and an IdentityEvent
 * and forwards them, in that order, to pairSessionEventLightbox.
 */
package com.evtetec.mydisney.repository;

import com.evtetec.identity.core.IdentityEvent;
import com.evtetec.mydisney.OneIdSession;

import kotlin.jvm.functions.Function2;

public final class SessionEventHandler implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return OnboardingIdentityProvider.pairSessionEventLightbox((OneIdSession) obj, (IdentityEvent) obj2);
    }
}
