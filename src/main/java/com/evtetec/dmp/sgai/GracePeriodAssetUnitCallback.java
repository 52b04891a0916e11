/*
 * Same shape as the played callback, but invoking it with a Unit routes the bound validator and
 * asset to GracePeriodValidatorImpl.markCancelled.
 */
package com.evtetec.dmp.sgai;

import com.evtetec.dmp.sgai.amp.Asset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GracePeriodAssetUnitCallback implements Function1 {

    public final Asset asset;
    public final GracePeriodValidatorImpl validator;

    public GracePeriodAssetUnitCallback(GracePeriodValidatorImpl gracePeriodValidatorImpl, Asset asset) {
        validator = gracePeriodValidatorImpl;
        this.asset = asset;
    }

    @Override
    public final Object invoke(Object obj) {
        Asset asset = this.asset;
        // The cast accepts null, so a null argument reaches markCancelled as is.
        Unit unit = (Unit) obj;
        return GracePeriodValidatorImpl.markCancelled(validator, asset, unit);
    }
}
