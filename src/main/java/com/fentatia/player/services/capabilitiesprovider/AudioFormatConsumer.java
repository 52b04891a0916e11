/*
 * RxJava Consumer adapter that hands each received value, together with the stored Kotlin
 * Function1, to AudioDeviceFormatSupport.invokeAction.
 */
package com.fentatia.player.services.capabilitiesprovider;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AudioFormatConsumer implements Consumer {
    public final Function1 action;

    public AudioFormatConsumer(Function1 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object p0) {
        AudioDeviceFormatSupport.invokeAction(p0, this.action);
    }
}
