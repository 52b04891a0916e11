/*
 * Stores a URI, component data and a PrismGroupCardBinder so that a later Unit call builds the
 * view-more action through PrismGroupCardBinder.createViewMoreAction.
 */
package com.evtetec.prism.cards.ui;

import android.net.Uri;

import com.evtetec.prism.card.ComponentData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrismGroupCardSecondFunction implements Function1 {
    public final Uri uri;
    public final PrismGroupCardBinder binder;
    public final ComponentData data;

    public PrismGroupCardSecondFunction(Uri uri, ComponentData data, PrismGroupCardBinder binder) {
        this.uri = uri;
        this.binder = binder;
        this.data = data;
    }

    /**
     * The argument is cast to Unit; the stored values are passed as uri, binder, data.
     */
    @Override
    public final Object invoke(Object unit) {
        return PrismGroupCardBinder.createViewMoreAction(this.uri, this.binder, this.data, (Unit) unit);
    }
}
