/*
 * Captures an inline item, its component data, the inline action view and two schedulers, so that
 * a later Unit signal can trigger CardExtensionsKt.handleInlineActionClick. invoke reads the five
 * fields and returns that call's result.
 */
package com.evtetec.prism.cards.ui.helper;

import com.evtetec.model.core.Inline;
import com.evtetec.prism.card.ComponentData;

import io.reactivex.Scheduler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InlineActionClickFunction implements Function1 {
    public final ComponentData componentData;
    public final Inline inline;
    public final Scheduler ioScheduler;
    public final Scheduler mainScheduler;
    public final InlineActionView inlineActionView;

    /**
     * The parameter order here differs from the order used in invoke: the view comes third here
     * but is forwarded fifth, after both schedulers.
     */
    public InlineActionClickFunction(Inline inline, ComponentData componentData, InlineActionView inlineActionView, Scheduler ioScheduler, Scheduler mainScheduler) {
        this.inline = inline;
        this.componentData = componentData;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.inlineActionView = inlineActionView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        Inline inline = this.inline;
        InlineActionView inlineActionView = this.inlineActionView;
        Scheduler ioScheduler = this.ioScheduler;
        Scheduler mainScheduler = this.mainScheduler;
        ComponentData componentData = this.componentData;
        // Input other than Unit or null throws ClassCastException.
        Unit unit = (Unit) input;
        return CardExtensionsKt.handleInlineActionClick(inline, componentData, ioScheduler, mainScheduler, inlineActionView, unit);
    }
}
