/*
 * Captures a resolver and an index, so that a one-argument Kotlin function call passes both of
 * them, plus its argument cast to PodResponse, to RemoteAdResolverImpl.splitLoop$lambda$1.
 */
package com.evtetec.dmp.sgai.service;

import kotlin.jvm.functions.Function1;

public final class PodResponseFunction
implements Function1 {
    public final RemoteAdResolverImpl resolver;
    /**
     * This is set once in the constructor, so every call made through one instance carries the
     * same index.
     */
    public final int index;

    public PodResponseFunction(RemoteAdResolverImpl remoteAdResolverImpl, int n) {
        this.resolver = remoteAdResolverImpl;
        this.index = n;
    }

    @Override
    public final Object invoke(Object value) {
        int n = this.index;
        PodResponse podResponse = (PodResponse)value;
        return RemoteAdResolverImpl.splitLoop$lambda$1(this.resolver, n, podResponse);
    }
}
