/*
 * Binds a heading link, a PublishSubject and component data into a click callback that takes the
 * clicked View. invoke passes them to HeadingComponentBinder.onLinkClick in the order subject,
 * link, data, view, and returns that call's result.
 */
package com.evtetec.prism.cards.ui;

import android.view.View;

import com.evtetec.model.core.Link;
import com.evtetec.prism.card.ComponentData;

import kotlin.jvm.functions.Function1;

public final class HeadingComponentClickFunction implements Function1 {
    public final ComponentData componentData;
    public final Link link;
    /**
     * Held by reference, so every invocation hands the same subject instance to onLinkClick.
     */
    public final io.reactivex.subjects.PublishSubject subject;

    public HeadingComponentClickFunction(Link link, io.reactivex.subjects.PublishSubject subject, ComponentData componentData) {
        this.link = link;
        this.subject = subject;
        this.componentData = componentData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        Link link = this.link;
        io.reactivex.subjects.PublishSubject subject = this.subject;
        ComponentData componentData = this.componentData;
        // The argument must be a View or null, otherwise this cast throws ClassCastException.
        View view = (View) input;
        return HeadingComponentBinder.onLinkClick(subject, link, componentData, view);
    }
}
