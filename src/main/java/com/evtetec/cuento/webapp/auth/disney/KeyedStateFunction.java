/*
 * A Function1 that carries a string key alongside a target and routes by kind. Kind 0 passes the
 * brain, the key and a Map to AuthDisneyBrain.resolveCookieUpdate, and any other kind passes the
 * socket client, the key and a SocketsClientState to DefaultSocketClient.sendSocketMessage.
 */
package com.evtetec.cuento.webapp.auth.disney;

import com.jalnovo.sdk.internal.sockets.DefaultSocketClient;
import com.jalnovo.sdk.internal.sockets.SocketsClientState;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class KeyedStateFunction implements Function1<Object, Object> {
    // Selects which target the function forwards to.
    public final int kind;
    public final Object target;
    public final String key;

    /**
     * The arguments come in the order key, then kind, then target, which differs from the order of
     * the fields.
     */
    public KeyedStateFunction(String str, int i, Object obj) {
        this.kind = i;
        this.target = obj;
        this.key = str;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return AuthDisneyBrain.resolveCookieUpdate((AuthDisneyBrain) obj, this.key, (Map) p1);
            default:
                return DefaultSocketClient.sendSocketMessage((DefaultSocketClient) obj, this.key, (SocketsClientState) p1);
        }
    }
}
