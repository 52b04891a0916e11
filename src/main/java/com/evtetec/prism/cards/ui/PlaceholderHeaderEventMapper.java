/*
 * Stores a URI, component data and a DefaultGroupPlaceholderComponentBinder so that a later Unit
 * call builds an action through DefaultGroupPlaceholderComponentBinder.createViewMoreAction.
 */
package com.evtetec.prism.cards.ui;

import android.net.Uri;

import com.evtetec.prism.card.ComponentData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceholderHeaderEventMapper implements Function1 {
    public final Uri uri;
    public final DefaultGroupPlaceholderComponentBinder binder;
    public final ComponentData data;

    public PlaceholderHeaderEventMapper(Uri uri, ComponentData data, DefaultGroupPlaceholderComponentBinder binder) {
        this.uri = uri;
        this.binder = binder;
        this.data = data;
    }

    /**
     * The argument is cast to Unit; the call goes to createViewMoreAction with uri, binder, data.
     */
    @Override
    public final Object invoke(Object unit) {
        return DefaultGroupPlaceholderComponentBinder.createViewMoreAction(this.uri, this.binder, this.data, (Unit) unit);
    }
}
