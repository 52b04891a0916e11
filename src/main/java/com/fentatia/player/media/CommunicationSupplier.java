/*
 * Kotlin Function0 that maps an id, fixed once by the constructor, to one of five static calls;
 * invoke reruns the chosen call each time and hands back its result as an Object.
 */
package com.fentatia.player.media;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of the static call selected by {@code id}.
 */
public final class CommunicationSupplier implements Function0 {
    public final int id;

    public CommunicationSupplier(int i) {
        id = i;
    }

    @Override
    public final Object invoke() {
        // There is no range check: ids 0 to 3 match a case, and 4, 99 or -1 all reach the default.
        switch (id) {
            case 0:
                return KeyForwardingPlayer.communicationValue();
            case 1:
                return com.braze.communication.e.a();
            case 2:
                return com.braze.managers.q.a();
            case 3:
                return com.braze.requests.b.h();
            default:
                return com.braze.triggers.managers.f.m();
        }
    }
}
