/*
 * Defers one of two single-argument calls on the stored object, picked by the selector.
 */
package com.braze;

import com.braze.events.InAppMessageEvent;
import com.evtetec.dmp.sgai.model.Ad;
import com.evtetec.dmp.sgai.service.RemoteAdResolverImpl;

import kotlin.jvm.functions.Function0;

public final class m3 implements Function0 {
    public final int a;
    public final Object b;

    public m3(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object obj = this.b;
        if (i == 0) {
            return Braze.z0((InAppMessageEvent) obj);
        }
        // Any selector other than 0 lands here and needs the object to be an Ad, or the cast
        // throws.
        return RemoteAdResolverImpl.describeAd((Ad) obj);
    }
}
