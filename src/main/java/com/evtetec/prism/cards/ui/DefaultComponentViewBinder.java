/*
 * Implements ComponentViewBinder with bind returning the Observable from
 * DefaultComponentCatalogKt.neverComponentData$default for the given data.
 */
package com.evtetec.prism.cards.ui;

import com.evtetec.prism.card.ComponentBinderUtils;
import com.evtetec.prism.card.ComponentData;
import com.evtetec.prism.card.ComponentViewBinder;

import io.reactivex.Observable;

public final class DefaultComponentViewBinder implements ComponentViewBinder {
    @Override
    public Observable bind(ComponentData data) {
        return DefaultComponentCatalogKt.neverComponentData$default(data);
    }

    /**
     * Unbinding hands this instance to ComponentBinderUtils.clearBinding.
     */
    @Override
    public void unbind() {
        ComponentBinderUtils.clearBinding(this);
    }
}
