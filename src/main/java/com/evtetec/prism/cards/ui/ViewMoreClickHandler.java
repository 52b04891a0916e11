/*
 * Stores a URI and component data so that a later Unit call builds the footer action through
 * NodeComponentBinder.createFooterAction. No binder instance is needed for this call.
 */
package com.evtetec.prism.cards.ui;

import android.net.Uri;

import com.evtetec.prism.card.ComponentData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewMoreClickHandler implements Function1 {
    public final Uri uri;
    public final ComponentData data;

    public ViewMoreClickHandler(Uri uri, ComponentData data) {
        this.uri = uri;
        this.data = data;
    }

    /**
     * The argument is cast to Unit and passed after the stored uri and data.
     */
    @Override
    public final Object invoke(Object unit) {
        return NodeComponentBinder.createFooterAction(this.uri, this.data, (Unit) unit);
    }
}
