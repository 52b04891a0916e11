/*
 * Produces the deep-link event for the main view model, and first sends a notification-click
 * telemetry event when the link came from a notification.
 */
package com.solrotix.fantasy.activity.main.viewmodel;

import com.evtetec.TimeProvider;
import com.solrotix.fantasy.application.telemetry.events.FantasyAppNotificationClickedEvent;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

public final class NotificationClickCallable implements Callable<Observable<MainEvent>> {
    public final boolean extractedFromNotification;
    public final ActivityMainResultFactory resultFactory;
    public final String deepLinkId;
    public final boolean notificationFlag;

    public NotificationClickCallable(boolean z, ActivityMainResultFactory activityMainResultFactory, String str, boolean z2) {
        this.extractedFromNotification = z;
        this.resultFactory = activityMainResultFactory;
        this.deepLinkId = str;
        this.notificationFlag = z2;
    }

    @Override
    public final Observable<MainEvent> call() {
        // Telemetry is sent only for links taken from a notification; because the send happens
        // inside call(), each invocation sends again.
        if (this.extractedFromNotification) {
            // The time and web app id take the event's defaults: now, and none.
            this.resultFactory.getCourier().send(new FantasyAppNotificationClickedEvent(this.deepLinkId, TimeProvider.INSTANCE.currentTimeMillis(), this.notificationFlag, null));
        }
        // Always emits exactly one CincoDeepLink and then completes; it carries the id and the
        // same flag that gated the telemetry.
        return Observable.just(new MainEvent.CincoDeepLink(this.deepLinkId, this.extractedFromNotification));
    }
}
