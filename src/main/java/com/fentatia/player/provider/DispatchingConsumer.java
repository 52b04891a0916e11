/*
 * RxJava Consumer whose id picks the target for each value. Id 0 sets a
 * ClosedCaptionActionProvider's activated state from a Boolean, and any other id passes the value
 * to a TokenFunction.
 */
package com.fentatia.player.provider;

import com.jalnovo.sdk.internal.token.TokenFunction;

import io.reactivex.functions.Consumer;

public final class DispatchingConsumer implements Consumer {
    @Override
    public final void accept(Object value) {
        switch (id) {
            case 0:
                ClosedCaptionActionProvider.updateActivatedState((ClosedCaptionActionProvider)this.function, (Boolean)value);
                break;
            default:
                ((TokenFunction)this.function).invoke(value);
        }
    }

    public final int id;
    /**
     * Typed as Object because it holds a different type per id; a mismatch throws
     * ClassCastException in accept.
     */
    public final Object function;

    public DispatchingConsumer(Object function, int id) {
        this.id = id;
        this.function = function;
    }
}
