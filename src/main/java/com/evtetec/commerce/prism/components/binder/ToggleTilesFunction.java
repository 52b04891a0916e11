/*
 * Kotlin function that captures a toggle section and its component data. On each invocation it
 * passes both, together with the input cast to Unit, to
 * ToggleTilesComponentBinder.createTileAction and returns that result.
 */
package com.evtetec.commerce.prism.components.binder;

import com.evtetec.commerce.prism.components.data.ToggleSection;
import com.evtetec.prism.card.ComponentData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleTilesFunction implements Function1 {
    public final ComponentData componentData;
    public final ToggleSection toggleSection;

    public ToggleTilesFunction(ToggleSection toggleSection, ComponentData componentData) {
        this.toggleSection = toggleSection;
        this.componentData = componentData;
    }

    @Override
    public final Object invoke(Object value) {
        // Any argument other than Unit or null fails this cast with ClassCastException.
        return ToggleTilesComponentBinder.createTileAction(this.toggleSection, this.componentData, (Unit) value);
    }
}
