/*
 * Stores a URI, component data and a DefaultGroupCardBinder so that a later call with a Unit
 * produces the footer action through DefaultGroupCardBinder.createFooterAction.
 */
package com.evtetec.prism.cards.ui;

import android.net.Uri;

import com.evtetec.prism.card.ComponentData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardFooterEventMapper implements Function1 {
    public final DefaultGroupCardBinder binder;
    public final Uri uri;
    public final ComponentData data;

    public CardFooterEventMapper(Uri uri, ComponentData data, DefaultGroupCardBinder binder) {
        this.binder = binder;
        this.uri = uri;
        this.data = data;
    }

    /**
     * The three stored values are passed in the order uri, binder, data, with the argument cast to
     * Unit.
     */
    @Override
    public final Object invoke(Object unit) {
        return DefaultGroupCardBinder.createFooterAction(this.uri, this.binder, this.data, (Unit) unit);
    }
}
