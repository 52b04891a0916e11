/*
 * Function1 adapter that binds a DefaultEventEdgeManager and forwards it, with the argument cast
 * to a Kotlin Pair, to DefaultEventEdgeManager$restoreFromStorage$2.invoke$lambda$3, returning
 * that result.
 */
package com.jalnovo.sdk.internal.eventedge;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class RestoreFromStorageMapper implements Function1 {
    public final DefaultEventEdgeManager manager;

    public RestoreFromStorageMapper(DefaultEventEdgeManager defaultEventEdgeManager) {
        this.manager = defaultEventEdgeManager;
    }

    @Override
    public final Object invoke(Object obj) {
        return DefaultEventEdgeManager$restoreFromStorage$2.invoke$lambda$3(this.manager, (Pair) obj);
    }
}
