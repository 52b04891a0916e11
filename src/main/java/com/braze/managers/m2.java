/*
 * Defers one of two reads of a stored object until invoke runs. The constructor's index decides
 * which type the object is cast to and what is read from it.
 */
package com.braze.managers;

import com.solrotix.disney.media.player.analytics.providers.AppDataPublisher;

import kotlin.jvm.functions.Function0;

public final class m2 implements Function0 {
    public final Object b;
    public final int a;

    public m2(Object value, int index) {
        this.a = index;
        this.b = value;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return g.b((d) this.b);
            default:
                String referringApp = ((AppDataPublisher) this.b).publishers.source.getReferringApp();
                // A null referring app becomes the empty string, so this branch never returns
                // null.
                return referringApp == null ? "" : referringApp;
        }
    }
}
