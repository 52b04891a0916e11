/*
 * Holds a target and a kind. Kind 0 passes a Task to a static call, and any other kind reports
 * whether an AppDataPublisher's current session shows casting as active.
 */
package com.braze.managers;

import com.google.android.gms.tasks.Task;
import com.solrotix.disney.media.player.analytics.AnalyticsSessionInfo;
import com.solrotix.disney.media.player.analytics.providers.AppDataPublisher;

import kotlin.jvm.functions.Function0;

public final class SubscriptionFlagFunction implements Function0 {
    public final int kind;
    public final Object target;

    public SubscriptionFlagFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return b0.a((Task) this.target);
            default:
                AnalyticsSessionInfo sessionInfo = ((AppDataPublisher) this.target).analyticsSource.getSessionInfo();
                // True only when session info exists and castingActive is set; a null session info
                // gives false. The boxed Boolean is returned as Object.
                return Boolean.valueOf(sessionInfo != null && sessionInfo.castingActive).equals(Boolean.TRUE);
        }
    }
}
