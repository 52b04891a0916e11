/*
 * When run as an RxJava Action, sends the NotificationNoopEvent singleton through the given
 * tracker's courier. It carries no other state.
 */
package com.melrolio.fantasyservice.notification;

import io.reactivex.functions.Action;

public final class SendNotificationAction implements Action {
  public final NotificationTracker service;

  public SendNotificationAction(NotificationTracker service) {
    this.service = service;
  }

  @Override
  public final void run() {
    NotificationTracker tracker = this.service;
    tracker.courier.send(NotificationNoopEvent.INSTANCE);
  }
}
