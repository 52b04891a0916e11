/*
 * Serves as both a one-argument RxJava Function and a two-argument BiFunction around a held Kotlin
 * function. The single-item apply picks one of two static helpers by index. The two-item apply
 * ignores index and always zips through the event-edge helper.
 */
package com.fentatia.player.bif;

import com.evtetec.marketingprivacy.profile.ProfileUpdateFunction;
import com.evtetec.marketingprivacy.profile.ProfileUpdateProviderDs;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeConnectionManager;
import com.jalnovo.sdk.internal.eventedge.EventEdgeZipFunction;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public final class BifEntryMapper implements Function, BiFunction {
    public final int index;
    /**
     * Typed as kotlin.Function so it can hold a one-argument function or the zip function, which
     * each branch casts to the concrete type it needs.
     */
    public final kotlin.Function function;

    public BifEntryMapper(kotlin.Function function, int index) {
        this.index = index;
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        switch (this.index) {
            case 0:
                return BifBitmapManager.applySizeFunction((BifBitmapSizeFunction) this.function, obj);
            default:
                return ProfileUpdateProviderDs.applyAuthenticatedProfile((ProfileUpdateFunction) this.function, obj);
        }
    }

    @Override // io.reactivex.functions.BiFunction
    public Object apply(Object first, Object second) {
        return DefaultEventEdgeConnectionManager.zipToPair((EventEdgeZipFunction) this.function, first, second);
    }
}
