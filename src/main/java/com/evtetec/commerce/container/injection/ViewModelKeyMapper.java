/*
 * Function1 that passes its input, which must be a String, to CommerceContainerViewModelModule and
 * returns that result.
 */
package com.evtetec.commerce.container.injection;

import kotlin.jvm.functions.Function1;

public final class ViewModelKeyMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return CommerceContainerViewModelModule.deferredViewModelTagExtractor$lambda$1((String) obj);
    }
}
