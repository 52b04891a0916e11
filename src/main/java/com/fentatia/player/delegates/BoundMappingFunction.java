/*
 * RxJava Function that holds one object and, on each apply, passes it with the incoming item to
 * MediaStuckDelegate.testPlaybackContext, returning that call's result.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Function;

public final class BoundMappingFunction implements Function {
    /**
     * Stored as Object but cast to SwitchMappingFunction on every apply, so a source of any other
     * type throws ClassCastException there.
     */
    public final Object source;

    public BoundMappingFunction(Object obj) {
        this.source = obj;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return MediaStuckDelegate.testPlaybackContext((SwitchMappingFunction) this.source, obj);
    }
}
