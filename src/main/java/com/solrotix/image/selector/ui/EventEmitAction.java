package com.solrotix.image.selector.ui;

import com.solrotix.image.selector.model.ImageItem;
import com.solrotix.image.selector.view.SelectorIntent;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventEmitAction implements Function0 {
    public final PublishSubject actor;
    public final ImageItem item;
    public final int position;

    public EventEmitAction(PublishSubject actor, ImageItem item, int position) {
        this.actor = actor;
        this.item = item;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // The intent carries the item URI and the list position captured when this action was
        // created, not the position at click time.
        SelectorIntent.SelectImage intent = new SelectorIntent.SelectImage(item.getData(), position);
        actor.onNext(intent);
        return Unit.a;
    }
}
