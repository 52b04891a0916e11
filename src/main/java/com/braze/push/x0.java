/*
 * Function0 carrying two untyped values whose meaning depends on the constructor selector.
 * Selector 0 treats them as a device id and an Intent and returns BrazePushReceiver's companion
 * result. Any other selector treats them as a publisher configuration and a configurator, adds the
 * configuration as an analytics client, and then starts analytics.
 */
package com.braze.push;

import android.content.Intent;

import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.solrotix.analytics.tracker.comscore.video.configuration.ComScoreConfigurator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class x0 implements Function0 {
    public final int a;
    public final Object b;
    public final Object c;

    public x0(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                String deviceId = (String) this.b;
                return BrazePushReceiver.Companion.y((Intent) this.c, deviceId);
            default:
                // The fields are held as Object, so a selector paired with the wrong kinds of
                // values fails on these casts with ClassCastException.
                PublisherConfiguration config = (PublisherConfiguration) this.b;
                ComScoreConfigurator configurator = (ComScoreConfigurator) this.c;
                Analytics.getConfiguration().addClient(config);
                Analytics.start(configurator.context);
                return Unit.INSTANCE;
        }
    }
}
