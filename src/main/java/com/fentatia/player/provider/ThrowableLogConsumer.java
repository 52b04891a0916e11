/*
 * Consumer that casts each value to Throwable and passes it to a.a_4.d; a non-Throwable value
 * throws ClassCastException.
 */
package com.fentatia.player.provider;

import io.reactivex.functions.Consumer;

import timber.log.a;

public final class ThrowableLogConsumer implements Consumer {
    @Override
    public final void accept(Object value) {
        Throwable error = (Throwable)value;
        a.a_4.d(error);
    }
}
