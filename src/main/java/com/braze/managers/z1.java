/*
 * Subscribes to events on behalf of one stored object. Each trigger call casts that object and the
 * event to the types its index expects and forwards both to a static handler.
 */
package com.braze.managers;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.events.IEventSubscriber;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public final class z1 implements IEventSubscriber {
    public final Object b;
    public final int a;

    public z1(Object value, int index) {
        this.a = index;
        this.b = value;
    }

    @Override
    public final void trigger(Object it) {
        int i = this.a;
        if (i == 0) {
            a0.a((a0) this.b, (com.braze.events.internal.j) it);
        } else {
            // Any non-zero index expects a BrazeUserChangeEvent; an event of another type fails
            // the cast.
            BrazeInAppMessageManager.W((BrazeInAppMessageManager) this.b, (BrazeUserChangeEvent) it);
        }
    }
}
