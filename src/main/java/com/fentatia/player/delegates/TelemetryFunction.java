/*
 * Implements Function1 over four unrelated actions, with the kind deciding how the stored target
 * and the argument are cast. Kind 0 applies a Boolean to a ShutterViewDelegate, kind 1 passes the
 * stored WebApp and the argument WebApp to WebAppLifetime.isKeepAliveMatch, and kind 2 passes a
 * String target and a Session to DefaultTelemetryManager. Other kinds report a Throwable to a
 * Function2 callback.
 */
package com.fentatia.player.delegates;

import com.evtetec.webapp.core.lifecycle.WebAppLifetime;
import com.evtetec.webapp.service.api.config.model.WebApp;
import com.jalnovo.sdk.internal.telemetry.DefaultTelemetryManager;
import com.jalnovo.sdk.orchestration.common.Session;
import com.solrotix.espnwebview.view.EspnWebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TelemetryFunction implements Function1 {
    public final int kind;
    public final Object target;

    public TelemetryFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ShutterViewDelegate.applyShutterToggle((ShutterViewDelegate) this.target, (Boolean) obj);
            case 1:
                return WebAppLifetime.isKeepAliveMatch((WebApp) this.target, (WebApp) obj);
            case 2:
                return DefaultTelemetryManager.handleSession((String) this.target, (Session) obj);
            default:
                Function2 callback = (Function2) this.target;
                Throwable throwable = (Throwable) obj;
                // The throwable goes to a helper twice, along with the label "throwable", a view
                // class literal and the callback; the branch then returns Unit.
                androidx.glance.appwidget.t0.c(throwable, "throwable", EspnWebView.class, callback, throwable);
                return Unit.INSTANCE;
        }
    }
}
