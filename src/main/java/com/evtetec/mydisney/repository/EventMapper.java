/*
 * A Kotlin one-argument mapper whose selector chooses between two unrelated conversions: selector
 * 0 tests a OneIdEvent, and every other value converts a PlaybackVariant.
 */
package com.evtetec.mydisney.repository;

import com.evtetec.mydisney.OneIdEvent;
import com.jalnovo.sdk.internal.media.PlaybackVariant;
import com.jalnovo.sdk.internal.media.offline.db.converters.HlsPlaylistVariantConverter;

import kotlin.jvm.functions.Function1;

public final class EventMapper implements Function1 {
    /**
     * Set once in the constructor; only 0 is distinguished, so negative or larger values all fall
     * through to the playback branch.
     */
    public final int selector;

    public EventMapper(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast before the call, so passing the type meant for the other branch
        // throws ClassCastException.
        switch (this.selector) {
            case 0:
                OneIdEvent event = (OneIdEvent) obj;
                return OnboardingIdentityProvider.isNotCloseEvent(event);
            default:
                PlaybackVariant it = (PlaybackVariant) obj;
                return HlsPlaylistVariantConverter.convertVariant(it);
        }
    }
}
