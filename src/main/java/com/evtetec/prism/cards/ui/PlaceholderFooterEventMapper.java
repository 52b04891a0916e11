/*
 * Stores a URI, component data and a DefaultGroupPlaceholderComponentBinder so that a later Unit
 * call builds the footer action through DefaultGroupPlaceholderComponentBinder.createFooterAction.
 */
package com.evtetec.prism.cards.ui;

import android.net.Uri;

import com.evtetec.prism.card.ComponentData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceholderFooterEventMapper implements Function1 {
    public final DefaultGroupPlaceholderComponentBinder binder;
    public final Uri uri;
    public final ComponentData data;

    public PlaceholderFooterEventMapper(Uri uri, ComponentData data, DefaultGroupPlaceholderComponentBinder binder) {
        this.binder = binder;
        this.uri = uri;
        this.data = data;
    }

    /**
     * The argument is cast to Unit; the stored values are passed in the order uri, binder, data.
     */
    @Override
    public final Object invoke(Object unit) {
        return DefaultGroupPlaceholderComponentBinder.createFooterAction(this.uri, this.binder, this.data, (Unit) unit);
    }
}
