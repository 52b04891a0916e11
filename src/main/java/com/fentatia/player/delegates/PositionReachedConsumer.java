package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each value and a bound action to PositionReachedDelegate.
 */
public final class PositionReachedConsumer implements Consumer {

    /**
     * The action passed on with each value; it stays fixed for the life of the consumer.
     */
    public final Function1 action;

    public PositionReachedConsumer(Function1 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object input) {
        // Every value is forwarded; no filtering happens here.
        PositionReachedDelegate.invokeOnPositionMarkerSet(input, action);
    }
}
