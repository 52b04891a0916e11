/*
 * Kotlin Function1 bound to a stored target. invoke casts the target and argument according to id
 * and returns the helper's result: a QoEDelegate with a PlayerPlaybackContext for 0, or a
 * DefaultEventEdgeConnectionManager with a ResultAvailable otherwise.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.analytics.PlayerPlaybackContext;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeConnectionManager;
import com.jalnovo.sdk.internal.eventedge.ResultAvailable;

import kotlin.jvm.functions.Function1;

public final class ObjectFunctionDispatch implements Function1 {

    // Selects which call invoke makes.
    public final int id;

    public final Object target;

    public ObjectFunctionDispatch(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // FunctionConsumerSession's id 0 branch casts its function to this class and hands
                // it to QoEDelegate.
                return QoEDelegate.resetBufferTypeOnContext((QoEDelegate) this.target, (PlayerPlaybackContext) obj);
            default:
                // Any id other than 0 uses this branch, so both the target and the argument must
                // match these types.
                return DefaultEventEdgeConnectionManager.handleHttpResults((DefaultEventEdgeConnectionManager) this.target, (ResultAvailable) obj);
        }
    }
}
