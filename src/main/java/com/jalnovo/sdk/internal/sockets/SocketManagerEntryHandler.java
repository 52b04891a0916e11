/*
 * Holds a manager, a MessageEnvelope and a Map.Entry so that a String passed to invoke completes
 * the call to DefaultSocketManager.sendSessionAuthentication, whose result is returned.
 */
package com.jalnovo.sdk.internal.sockets;

import com.jalnovo.sdk.eventedge.MessageEnvelope;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class SocketManagerEntryHandler implements Function1 {
    public final Map.Entry entry;
    public final MessageEnvelope envelope;
    public final DefaultSocketManager manager;

    public SocketManagerEntryHandler(DefaultSocketManager defaultSocketManager, MessageEnvelope messageEnvelope, Map.Entry entry) {
        this.manager = defaultSocketManager;
        this.entry = entry;
        this.envelope = messageEnvelope;
    }

    @Override
    public final Object invoke(Object obj) {
        // The envelope comes before the entry, the reverse of the constructor's order, and the
        // String goes last; a non-String argument fails the cast.
        return DefaultSocketManager.sendSessionAuthentication(this.manager, this.envelope, this.entry, (String) obj);
    }
}
