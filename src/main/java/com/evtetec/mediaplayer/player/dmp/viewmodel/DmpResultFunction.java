/*
 * Adapts a Kotlin Function1 to an RxJava Function whose apply chooses its target by kind.
 */
package com.evtetec.mediaplayer.player.dmp.viewmodel;

import com.fentatia.player.exo.text.webvtt.VttTextFunction;
import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsResultFactory;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class DmpResultFunction implements Function {
    public final int kind;

    public final Function1 function;

    public DmpResultFunction(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object object) {
        // kind 0 expects function to be a DmpResultAdIdMapper; every other value, for example 1,
        // expects a VttTextFunction, so a mismatched pair throws ClassCastException.
        switch (this.kind) {
            case 0:
                return DmpResultFactory.applyAdIdMapper((DmpResultAdIdMapper) this.function, object);
            default:
                return SubscriptionsResultFactory.applyTextFunction((VttTextFunction) this.function, object);
        }
    }
}
