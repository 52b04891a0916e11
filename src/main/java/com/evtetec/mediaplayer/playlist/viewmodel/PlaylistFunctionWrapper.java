/*
 * Wraps one target object so it can serve as an RxJava Function or as a Telx event filter, sending
 * each call on to a static helper. apply() picks its helper by id and casts target to the type
 * that helper expects. invoke() always casts target to a Single, so an instance only works through
 * the interface that matches the type its target was built with.
 */
package com.evtetec.mediaplayer.playlist.viewmodel;

import com.evtetec.telx.Telx;
import com.evtetec.telx.TelxContextChain;
import com.evtetec.telx.TelxEvent;
import com.evtetec.webapp.core.viewmodel.WebAppResultFactory;
import com.jalnovo.sdk.internal.telemetry.DustEventBuffer;
import com.jalnovo.sdk.internal.telemetry.modifier;
import com.solrotix.fantasy.application.injection.TelemetryModule;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class PlaylistFunctionWrapper implements Function, Telx.EventFilter {
    // Selects which target apply() delegates to.
    public final int id;
    /**
     * Cast on each call, not at construction, so a wrong type only fails with ClassCastException
     * when apply or invoke runs.
     */
    public final Object target;

    public PlaylistFunctionWrapper(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // Every id other than 0 or 1, negatives included, goes to the modifier branch.
        switch (this.id) {
            case 0:
                return MediaPlaylistResultFactory.applyPlaylistObservable((PlaylistResultMapper) this.target, obj);
            case 1:
                return WebAppResultFactory.applyForegroundFunction((PlaylistResultMapper) this.target, obj);
            default:
                return DustEventBuffer.applyModifier((modifier) this.target, obj);
        }
    }

    @Override // com.evtetec.telx.Telx.EventFilter
    public final Single invoke(TelxEvent telxEvent, TelxContextChain telxContextChain) {
        return TelemetryModule.passThrough((Single) this.target, telxEvent, telxContextChain);
    }
}
