/*
 * Lets one stored function act as an RxJava mapper or predicate. apply sends it to the variant
 * resolver for kind 1 or to the marketing-privacy boolean converter otherwise, and test sends it
 * to the open-measurement buffer-event check whatever the kind.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.variant.ModuleVariantResolver;
import com.evtetec.marketingprivacy.MarketingPrivacyService;
import com.evtetec.marketingprivacy.MarketingPrivacySwitchFunction;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class ModuleVariantFunction implements Predicate, Function {
    public final int kind;
    public final Function1 function;

    public ModuleVariantFunction(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                return ModuleVariantResolver.invokeMapFunction((EventOrConsentFunction) this.function, obj);
            default:
                return MarketingPrivacyService.invokeToBoolean((MarketingPrivacySwitchFunction) this.function, obj);
        }
    }

    @Override
    public boolean test(Object obj) {
        // kind is not read here, and the function must be an EventOrConsentFunction, the same type
        // that kind 1 needs in apply.
        return OpenMeasurementDelegate.testBufferEvent((EventOrConsentFunction) this.function, obj);
    }
}
