/*
 * Binds a RemoteAdResolverImpl so that a two-argument Kotlin function call forwards a List and an
 * Ad, with the stored resolver placed first, to RemoteAdResolverImpl.setupRegex$lambda$1 and
 * returns its result.
 */
package com.evtetec.dmp.sgai.service;

import com.evtetec.dmp.sgai.model.Ad;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class AdResolutionFunction
implements Function2 {
    public final RemoteAdResolverImpl resolver;

    public AdResolutionFunction(RemoteAdResolverImpl remoteAdResolverImpl) {
        this.resolver = remoteAdResolverImpl;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The casts throw ClassCastException if a caller passes anything other than a List and an
        // Ad.
        List list = (List)first;
        Ad ad = (Ad)second;
        return RemoteAdResolverImpl.setupRegex$lambda$1(this.resolver, list, ad);
    }
}
