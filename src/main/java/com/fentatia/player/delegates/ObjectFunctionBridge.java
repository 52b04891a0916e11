/*
 * Kotlin Function1 that casts its stored target and argument according to id and returns the
 * static helper's result. A String, a Boolean, a Boolean and a String go to the interaction,
 * ticker, flag-filter and event-buffer helpers for ids 0 through 2 and higher.
 */
package com.fentatia.player.delegates;

import com.evtetec.extension.rx.FlatFilterKt;
import com.jalnovo.sdk.internal.telemetry.DustEventBuffer;

import kotlin.jvm.functions.Function1;

public final class ObjectFunctionBridge implements Function1 {

    // Selects which call invoke makes.
    public final int id;

    public final Object target;

    public ObjectFunctionBridge(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // Id 0 requires a String argument; ids 1 and 2 require a Boolean.
                return AwaitUserInteractionDelegate.handleStringInteraction((AwaitUserInteractionDelegate) this.target, (String) obj);
            case 1:
                return TickerDelegate.updateInsertionTickEmission((TickerDelegate) this.target, (Boolean) obj);
            case 2:
                // The target passes through uncast, so any object works as long as filterByFlag
                // accepts it.
                return FlatFilterKt.filterByFlag(this.target, (Boolean) obj);
            default:
                // Ids above 2 take a String argument and a DustEventBuffer target.
                return DustEventBuffer.handleString((DustEventBuffer) this.target, (String) obj);
        }
    }
}
