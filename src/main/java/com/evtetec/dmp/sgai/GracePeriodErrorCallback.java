/*
 * Binds a grace-period validator and an asset. When invoked with an Exception, it reports them
 * through GracePeriodValidatorImpl.markFailed.
 */
package com.evtetec.dmp.sgai;

import com.evtetec.dmp.sgai.amp.Asset;

import kotlin.jvm.functions.Function1;

public final class GracePeriodErrorCallback implements Function1 {

    public final Asset asset;
    public final GracePeriodValidatorImpl validator;

    public GracePeriodErrorCallback(GracePeriodValidatorImpl gracePeriodValidatorImpl, Asset asset) {
        validator = gracePeriodValidatorImpl;
        this.asset = asset;
    }

    @Override
    public final Object invoke(Object obj) {
        Asset asset = this.asset;
        // The argument must be an Exception; a Throwable that is not one, such as an Error, fails
        // this cast.
        Exception e = (Exception) obj;
        return GracePeriodValidatorImpl.markFailed(validator, asset, e);
    }
}
