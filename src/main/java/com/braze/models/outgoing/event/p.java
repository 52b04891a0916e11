/*
 * Defers one of three calls on a captured object until invoke. The object is a string passed to
 * a.j, a Comscore receiver whose delegate is resumed, or a serialization descriptor.
 */
package com.braze.models.outgoing.event;

import com.evtetec.comscore.ComscoreReceiver;
import com.google.android.gms.ads.mediation.customevent.e;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.f;

public final class p implements Function0 {
    public final int a_4;
    public final Object b;

    public p(Object obj, int i) {
        this.a_4 = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a_4) {
            case 0:
                return a.j((String) this.b);
            case 1:
                return ComscoreReceiver.resumeDelegate((ComscoreReceiver) this.b);
            default:
                // Only the descriptor needs to be captured, because its own k_3 field supplies the
                // second argument to e.b.
                f descriptor = (f) this.b;
                return e.b(descriptor, descriptor.k_3);
        }
    }
}
