/*
 * Stores a URI, component data and a PrismGroupCardBinder so that a later Unit call builds the
 * footer action through PrismGroupCardBinder.createFooterAction.
 */
package com.evtetec.prism.cards.ui;

import android.net.Uri;

import com.evtetec.prism.card.ComponentData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrismGroupCardBindFunction implements Function1 {
    public final PrismGroupCardBinder binder;
    public final Uri uri;
    public final ComponentData data;

    public PrismGroupCardBindFunction(Uri uri, ComponentData data, PrismGroupCardBinder binder) {
        this.binder = binder;
        this.uri = uri;
        this.data = data;
    }

    /**
     * The argument is cast to Unit; the stored values are passed as uri, binder, data.
     */
    @Override
    public final Object invoke(Object unit) {
        return PrismGroupCardBinder.createFooterAction(this.uri, this.binder, this.data, (Unit) unit);
    }
}
