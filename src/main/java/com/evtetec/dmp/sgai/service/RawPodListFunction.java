/*
 * Captures a RawPod and a boxed size, so that a one-argument Kotlin function call passes both of
 * them, plus its argument cast to List, to RemoteAdResolverImpl.splitList$lambda$6.
 */
package com.evtetec.dmp.sgai.service;

import com.evtetec.dmp.sgai.model.RawPod;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RawPodListFunction
implements Function1 {
    public final RawPod rawPod;
    /**
     * Because the type is the boxed Integer, a null given to the constructor is stored and handed
     * on unchanged.
     */
    public final Integer size;

    public RawPodListFunction(RawPod rawPod, Integer n) {
        this.rawPod = rawPod;
        this.size = n;
    }

    @Override
    public final Object invoke(Object value) {
        Integer n = this.size;
        List list = (List)value;
        return RemoteAdResolverImpl.splitList$lambda$6(this.rawPod, n, list);
    }
}
