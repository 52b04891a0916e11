/*
 * RxJava Action that sends the shared UserPreferenceUpdateEvent instance through the engine's
 * eventSender each time it runs, with no other payload.
 */
package com.solrotix.fantasy.activity.browser.view;

import com.evtetec.telx.event.UserPreferenceUpdateEvent;

import io.reactivex.functions.Action;

public final class SendPreferenceUpdateAction implements Action {
    public final CincoWebEngine engine;

    public SendPreferenceUpdateAction(CincoWebEngine cincoWebEngine) {
        this.engine = cincoWebEngine;
    }

    @Override
    public final void run() {
        this.engine.eventSender.send(UserPreferenceUpdateEvent.INSTANCE);
    }
}
