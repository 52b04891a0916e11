/*
 * Selector 0 returns Braze.G(), and any other value passes the fixed string "feed_displayed" to
 * event.a.q.
 */
package com.braze;

import kotlin.jvm.functions.Function0;

public final class k1 implements Function0 {
    public final int a;

    public k1(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        if (this.a != 0) {
            return com.braze.models.outgoing.event.a.q("feed_displayed");
        }
        return Braze.G();
    }
}
