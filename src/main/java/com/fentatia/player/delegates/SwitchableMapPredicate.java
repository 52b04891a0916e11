/*
 * Lets one bound Function1 act as both an RxJava Function and an RxJava Predicate. The apply
 * method picks a static mapper by kind: kind 0 maps subtitles and any other value resolves a
 * location. The test method ignores kind and always filters through DustEventBuffer.
 */
package com.fentatia.player.delegates;

import com.jalnovo.sdk.internal.eventedge.EventPredicate;
import com.jalnovo.sdk.internal.location.DefaultLocationResolver;
import com.jalnovo.sdk.internal.location.LocationFunction;
import com.jalnovo.sdk.internal.telemetry.DustEventBuffer;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Mapping function (selected by {@code kind}) and predicate backed by a bound Function1.
 */
public final class SwitchableMapPredicate implements Function, Predicate {

    public final Function1 handler;
    public final int kind;

    public SwitchableMapPredicate(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public Object apply(Object arg) {
        if (kind == 0) {
            return SubtitleRendererDelegate.mapSubtitle((SubtitleMapper) handler, (Object) arg);
        }
        return DefaultLocationResolver.resolveLocation((LocationFunction) handler, (Object) arg);
    }

    @Override
    public boolean test(Object arg) {
        // The handler must be an EventPredicate here whatever kind was given, so an instance used
        // as a predicate needs a handler of that type.
        return DustEventBuffer.filterEvent((EventPredicate) handler, arg);
    }
}
