/*
 * Captures a RawPod and an index, so that a one-argument Kotlin function call passes both of them,
 * plus its argument cast to List, to RemoteAdResolverImpl.splitLoop$lambda$3$lambda$2.
 */
package com.evtetec.dmp.sgai.service;

import com.evtetec.dmp.sgai.model.RawPod;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RawPodIndexFunction
implements Function1 {
    public final RawPod rawPod;
    /**
     * This is fixed at construction, so each call made through one instance sees the same index.
     */
    public final int index;

    public RawPodIndexFunction(RawPod rawPod, int n) {
        this.rawPod = rawPod;
        this.index = n;
    }

    @Override
    public final Object invoke(Object value) {
        int n = this.index;
        List list = (List)value;
        return RemoteAdResolverImpl.splitLoop$lambda$3$lambda$2(this.rawPod, n, list);
    }
}
