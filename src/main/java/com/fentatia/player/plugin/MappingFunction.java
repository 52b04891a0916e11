/*
 * Wraps a Kotlin Function1 as an RxJava Function for use in a mapping step. The id fixed at
 * construction picks which static helper receives the stored function and each input, and the
 * helper's return value is passed on unchanged.
 */
package com.fentatia.player.plugin;

import androidx.compose.foundation.layout.f2;

import com.fentatia.paywall.purchase.PurchaseFunction;
import com.evtetec.commerce.container.viewmodel.CommerceContainerResultFactory;
import com.evtetec.prism.cards.ui.DefaultGroupPlaceholderComponentBinder;
import com.evtetec.prism.cards.ui.PlaceholderFooterEventMapper;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class MappingFunction implements Function {

    public MappingFunction(Function1 function1, int id) {
        this.id = id;
        this.function = function1;
    }

    @Override
    public final Object apply(Object input) {
        Object result;
        // Each branch casts the stored function to the type its helper needs, so the id and
        // function given to the constructor must match or apply throws ClassCastException.
        switch (id) {
            case 0:
                result = ExoPlaybackSession.mapPlaybackState((PurchaseFunction) this.function, input);
                break;
            case 1:
                result = CommerceContainerResultFactory.invokeOnboardingHandler((f2) this.function, input);
                break;
            // Every id other than 0 and 1 lands here.
            default:
                result = DefaultGroupPlaceholderComponentBinder.mapFooterEvent((PlaceholderFooterEventMapper) this.function, input);
                break;
        }

        return result;
    }

    public final Function1 function;
    public final int id;
}
