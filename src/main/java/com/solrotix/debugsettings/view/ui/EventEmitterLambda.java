/*
 * Click callback that pushes a ButtonPressEvent for the captured DropdownConfirm item into the
 * shared PublishSubject.
 */
package com.solrotix.debugsettings.view.ui;

import androidx.compose.runtime.a2;

import com.solrotix.debugsettings.event.DebugSettingsEvent;
import com.solrotix.debugsettings.models.DebugSettingsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventEmitterLambda implements Function0 {
    public final io.reactivex.subjects.PublishSubject events;
    public final DebugSettingsItem.DropdownConfirm model;
    public final a2 textState;

    public EventEmitterLambda(io.reactivex.subjects.PublishSubject events, DebugSettingsItem.DropdownConfirm model, a2 textState) {
        this.events = events;
        this.model = model;
        this.textState = textState;
    }

    @Override
    public Object invoke() {
        // The text is read from textState at click time, so the event carries the value current at
        // that moment; the cast needs a String or null, and the last argument is always false.
        DebugSettingsEvent.ButtonPressEvent event = new DebugSettingsEvent.ButtonPressEvent(model.id, (String) textState.getValue(), false);
        // As with any PublishSubject, the event reaches only the subscribers present at this
        // moment and is not replayed to later ones.
        this.events.onNext(event);
        return Unit.a;
    }
}
