/*
 * A Kotlin function over one captured target, routed by variant. Variant 0 hands its argument to
 * DSSVttText.handleMatch with a DSSVttText target. Variant 1 applies semantics using a String
 * target. Any other variant maps a List through a SubscriptionsResultFactory target.
 */
package com.fentatia.player.exo.text.webvtt;

import androidx.compose.ui.semantics.h0;

import com.evtetec.espnbetsheet.view.ui.EspnBetComposablesKt;
import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsResultFactory;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.f;

public final class VttTextFunction implements Function1 {

    // Selects which wrapped call this instance performs.
    public final int variant;

    /**
     * Its type must match the variant, because each branch casts it differently.
     */
    public final Object target;

    public VttTextFunction(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return DSSVttText.handleMatch((DSSVttText) this.target, (f) obj);
            case 1:
                return EspnBetComposablesKt.applySemantics((String) this.target, (h0) obj);
            default:
                // Every variant other than 0 or 1 reaches this branch, so the target must then be
                // a SubscriptionsResultFactory and the argument a List.
                return SubscriptionsResultFactory.mapResults((SubscriptionsResultFactory) this.target, (List) obj);
        }
    }
}
