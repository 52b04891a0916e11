/*
 * Binds a grace-period validator and an asset. Invoking it with a Unit calls
 * GracePeriodValidatorImpl.markPlayed for that asset and returns the result.
 */
package com.evtetec.dmp.sgai;

import com.evtetec.dmp.sgai.amp.Asset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GracePeriodAssetCallback implements Function1 {

    public final Asset asset;
    public final GracePeriodValidatorImpl validator;

    public GracePeriodAssetCallback(GracePeriodValidatorImpl gracePeriodValidatorImpl, Asset asset) {
        validator = gracePeriodValidatorImpl;
        this.asset = asset;
    }

    @Override
    public final Object invoke(Object obj) {
        Asset asset = this.asset;
        // The Unit argument is cast and forwarded to markPlayed unchanged.
        Unit unit = (Unit) obj;
        return GracePeriodValidatorImpl.markPlayed(validator, asset, unit);
    }
}
