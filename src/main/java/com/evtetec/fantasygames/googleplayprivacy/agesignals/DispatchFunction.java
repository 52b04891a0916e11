/*
 * Wraps a Kotlin function and an integer variant as an RxJava Function. Each apply call uses the
 * variant to pick one of three static helpers and passes it the stored function and the input
 * value. The constructor takes the function first and the variant second.
 */
package com.evtetec.fantasygames.googleplayprivacy.agesignals;

import com.fentatia.player.delegates.DelegateMapperFunction;
import com.evtetec.commerce.prism.components.ProfileUpdateFunction;
import com.evtetec.mydisney.OneIdService;
import com.jalnovo.sdk.internal.media.offline.DefaultOfflineMediaApi;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/** Shared function whose {@code variant} selects which mapping is applied. */
public final class DispatchFunction implements Function {
    public final int variant;
    public final Function1 function;

    public DispatchFunction(Function1 delegateMapperFunction, int variant) {
        this.variant = variant;
        this.function = delegateMapperFunction;
    }

    @Override
    public final Object apply(Object value) {
        // Variant 0 casts the function to DelegateMapperFunction and variant 1 to
        // ProfileUpdateFunction. Every other value, including negatives, takes the default branch.
        // A function of a different type fails the cast there with ClassCastException.
        switch (variant) {
            case 0:
                return AgeSignalsService.invokeRetryPublisherFunction((DelegateMapperFunction) function, value);
            case 1:
                return OneIdService.applyFunction((ProfileUpdateFunction) function, value);
            default:
                return DefaultOfflineMediaApi.applyFunction((ProfileUpdateFunction) function, value);
        }
    }
}
