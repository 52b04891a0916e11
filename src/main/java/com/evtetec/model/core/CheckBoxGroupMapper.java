/*
 * Stateless Kotlin function mapping a CheckBox selection state to its group option value.
 */
package com.evtetec.model.core;

import kotlin.jvm.functions.Function1;

public final class CheckBoxGroupMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ViewOptionSelectionState.Group.optionValue((ViewOptionSelectionState.CheckBox) obj);
    }
}
