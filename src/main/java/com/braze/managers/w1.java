/*
 * Subscribes to events on behalf of one stored object. Each trigger call casts that object and the
 * incoming event to the types its index expects and forwards both to a static handler.
 */
package com.braze.managers;

import com.braze.events.IEventSubscriber;
import com.braze.events.SdkDataWipeEvent;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public final class w1 implements IEventSubscriber {
    public final Object b;
    public final int a;

    public w1(Object value, int index) {
        this.a = index;
        this.b = value;
    }

    @Override
    public final void trigger(Object it) {
        int i = this.a;
        if (i == 0) {
            a0.a((a0) this.b, (com.braze.events.internal.r) it);
        } else {
            // Any non-zero index expects an SdkDataWipeEvent; an event of another type fails the
            // cast.
            BrazeInAppMessageManager.d0((BrazeInAppMessageManager) this.b, (SdkDataWipeEvent) it);
        }
    }
}
