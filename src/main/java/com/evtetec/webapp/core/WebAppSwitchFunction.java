/*
 * Function1 whose behaviour is set by an integer variant chosen at construction, with target
 * holding what that branch needs: a String id, a DefaultEventEdgeManager or a
 * DefaultSocketManager.
 */
package com.evtetec.webapp.core;

import com.evtetec.webapp.service.api.config.model.WebApp;
import com.jalnovo.sdk.eventedge.MessageEnvelope;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager;
import com.jalnovo.sdk.internal.sockets.DefaultSocketManager;
import com.jalnovo.sdk.internal.sockets.SocketConnectionStateWithSeverity;

import kotlin.jvm.functions.Function1;

public final class WebAppSwitchFunction implements Function1 {
    public final int variant;
    /**
     * Its runtime type must match the variant, for example a String for variant 0.
     */
    public final Object target;

    public WebAppSwitchFunction(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variant 0 checks the incoming WebApp against the target String with
        // WebAppGateway.hasWebAppId; variant 1 routes a MessageEnvelope through
        // routeAgeVerificationRequest; any other value passes a SocketConnectionStateWithSeverity
        // to resendOnConnected. If the target or the argument does not match the cast,
        // ClassCastException is thrown.
        switch (this.variant) {
            case 0:
                return WebAppGateway.hasWebAppId((WebApp) obj, (String) this.target);
            case 1:
                return DefaultEventEdgeManager.routeAgeVerificationRequest((DefaultEventEdgeManager) this.target, (MessageEnvelope) obj);
            default:
                return DefaultSocketManager.resendOnConnected((DefaultSocketManager) this.target, (SocketConnectionStateWithSeverity) obj);
        }
    }
}
