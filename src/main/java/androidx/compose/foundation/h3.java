/*
 * Three producers keyed by tag a. Tag 0 boxes j3's o.a_4.v() as a Float, tag 1 passes the held
 * String to g.a, and any other tag reports whether the held publisher's source is enabled.
 */
package androidx.compose.foundation;

import com.solrotix.disney.media.player.analytics.providers.AppDataPublisher;

import kotlin.jvm.functions.Function0;

public final class h3 implements Function0 {

    public final Object b;
    public final int a;

    public h3(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return Float.valueOf(((j3) this.b).o.a_4.v());
            case 1:
                return com.braze.managers.g.a((String) this.b);
            default:
                // Boxing and then comparing with Boolean.TRUE yields the same value as isEnabled()
                // itself.
                return Boolean.valueOf(((AppDataPublisher) this.b).source.isEnabled()).equals(Boolean.TRUE);
        }
    }
}
