/*
 * Stores a link, a PublishSubject and component data so that a click on a View is handed to
 * BodyComponentBinder.onLinkClicked with all three.
 */
package com.evtetec.prism.cards.ui;

import android.view.View;

import com.evtetec.model.core.Link;
import com.evtetec.prism.card.ComponentData;

import kotlin.jvm.functions.Function1;

public final class LinkClickHandler implements Function1 {
    public final io.reactivex.subjects.PublishSubject subject;
    public final Link link;
    public final ComponentData data;

    public LinkClickHandler(Link link, io.reactivex.subjects.PublishSubject subject, ComponentData data) {
        this.subject = subject;
        this.link = link;
        this.data = data;
    }

    /**
     * The argument is cast to View; the clicked view is passed last, after subject, link and data.
     */
    @Override
    public final Object invoke(Object view) {
        return BodyComponentBinder.onLinkClicked(this.subject, this.link, this.data, (View) view);
    }
}
