/*
 * Adapts three unrelated static calls to Kotlin's one-argument Function1, choosing one by the kind
 * code fixed in the constructor. The captured target and the invoke argument are cast to whatever
 * the chosen branch needs. A target or argument of the wrong type for its kind therefore throws
 * ClassCastException only when invoke runs, not when the object is built.
 */
package com.evtetec.dmp.session;

import com.evtetec.dmp.TimelineInfo;
import com.evtetec.extension.rx.BufferUntilKt;
import com.evtetec.webapp.core.viewmodel.WebAppResultFactory;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function1;

public final class SessionFunction implements Function1 {

    public final int kind;
    public final Object target;

    public SessionFunction(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 hands a TimelineInfo to collectPrograms and kind 1 hands a Completable to
        // bufferUntilCompletable. Every other value, negatives included, reaches the String and
        // Boolean branch.
        switch (kind) {
            case 0:
                MediaXPlaybackSession mediaXPlaybackSession = (MediaXPlaybackSession) target;
                TimelineInfo timelineInfo = (TimelineInfo) obj;
                return MediaXPlaybackSession.collectPrograms(mediaXPlaybackSession, timelineInfo);
            case 1:
                Completable completable = (Completable) target;
                return BufferUntilKt.bufferUntilCompletable(completable, obj);
            default:
                String str = (String) target;
                Boolean bool = (Boolean) obj;
                return WebAppResultFactory.openResultForStale(bool, str);
        }
    }
}
