/*
 * Holds a manager, a Map, a transaction and a boolean until a Configuration arrives through
 * invoke. All five are then passed to DefaultSocketManager.startWithConfiguration, and its result
 * is returned.
 */
package com.jalnovo.sdk.internal.sockets;

import com.jalnovo.sdk.internal.configuration.Configuration;
import com.jalnovo.sdk.internal.service.ServiceTransaction;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class SocketManagerConfigurationHandler implements Function1 {
    public final Map map;
    public final boolean flag;
    public final ServiceTransaction transaction;
    public final DefaultSocketManager manager;

    public SocketManagerConfigurationHandler(DefaultSocketManager defaultSocketManager, Map map, ServiceTransaction serviceTransaction, boolean z) {
        this.manager = defaultSocketManager;
        this.map = map;
        this.transaction = serviceTransaction;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // The call order is manager, map, transaction, flag, then the Configuration last, which is
        // not the constructor's order; a non-Configuration argument fails the cast.
        return DefaultSocketManager.startWithConfiguration(this.manager, this.map, this.transaction, this.flag, (Configuration) obj);
    }
}
