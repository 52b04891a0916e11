/*
 * Stores a URI, component data and a DefaultGroupCardBinder so that a later call with a Unit
 * produces the view-more action through DefaultGroupCardBinder.createViewMoreAction.
 */
package com.evtetec.prism.cards.ui;

import android.net.Uri;

import com.evtetec.prism.card.ComponentData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardViewMoreEventMapper implements Function1 {
    public final Uri uri;
    public final DefaultGroupCardBinder binder;
    public final ComponentData data;

    public CardViewMoreEventMapper(Uri uri, ComponentData data, DefaultGroupCardBinder binder) {
        this.uri = uri;
        this.binder = binder;
        this.data = data;
    }

    /**
     * The argument must be a Unit; the stored values are passed as uri, binder, data.
     */
    @Override
    public final Object invoke(Object unit) {
        return DefaultGroupCardBinder.createViewMoreAction(this.uri, this.binder, this.data, (Unit) unit);
    }
}
