/*
 * A Function1 with no state and no kind that binds a legacy event hero image to the given View by
 * delegating to the component catalog.
 */
package com.evtetec.commerce.prism.components;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewBindingFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return CommerceComponentCatalogKt.bindLegacyEventHeroImage((View) obj);
    }
}
