/*
 * A Function1 that routes its argument by kind. Kind 0 casts the target to AuthDisneyBrain and the
 * argument to IdentityResult for AuthDisneyBrain.onLogoutSuccess, and every other kind casts them
 * to DefaultSocketClient and InternalSessionState for DefaultSocketClient.onSessionStateChanged.
 */
package com.evtetec.cuento.webapp.auth.disney;

import com.evtetec.identity.core.IdentityResult;
import com.jalnovo.sdk.internal.session.InternalSessionState;
import com.jalnovo.sdk.internal.sockets.DefaultSocketClient;

import kotlin.jvm.functions.Function1;

public final class AuthDisneyFunction implements Function1<Object, Object> {
    // Selects which target the function forwards to.
    public final int kind;
    public final Object target;

    public AuthDisneyFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return AuthDisneyBrain.onLogoutSuccess((AuthDisneyBrain) obj, (IdentityResult) p1);
            default:
                // Reached for any kind other than 0, so a kind of 1 and a kind of 5 both end here.
                return DefaultSocketClient.onSessionStateChanged((DefaultSocketClient) obj, (InternalSessionState) p1);
        }
    }
}
