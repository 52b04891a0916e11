/*
 * Implements Function1 with two behaviours chosen by kind. Kind 0 passes the stored QoEDelegate
 * and a Boolean argument to QoEDelegate.setFirstLiveWindowEdge. Any other kind treats the target
 * as a NotificationTracker and the argument as a Throwable, sends two failure events through the
 * tracker's courier, and returns Unit.
 */
package com.fentatia.player.delegates;

import com.evtetec.courier.Courier;
import com.evtetec.telx.event.ErrorEvent;
import com.melrolio.fantasyservice.notification.NotificationTracker;
import com.melrolio.fantasyservice.notification.NotificationTrackingFailure;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QoEFunction implements Function1 {
    public final int kind;
    public final Object target;

    public QoEFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return QoEDelegate.setFirstLiveWindowEdge((QoEDelegate) this.target, (Boolean) obj);
            default:
                NotificationTracker notificationTracker = (NotificationTracker) this.target;
                Throwable th = (Throwable) obj;
                Courier courier = notificationTracker.courier;
                String message = th.getMessage();
                // A throwable with a null message yields an empty string, so
                // NotificationTrackingFailure never receives null.
                courier.send(new NotificationTrackingFailure(message == null ? "" : message));
                // This second event embeds the throwable's toString, which carries its class name
                // as well as its message.
                courier.send(new ErrorEvent("NotificationService error tracking opened alert: " + th));
                return Unit.INSTANCE;
        }
    }
}
