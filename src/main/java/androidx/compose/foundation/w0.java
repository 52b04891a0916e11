/*
 * Provides a Function1 whose body is picked by the id in field a, using the value in b. Case 0
 * runs a v0 node's optional callback K, and the offset argument is ignored. Case 1 tests whether a
 * WebApp belongs to the URL captured in b. The default asks a DefaultEventEdgeManager whether it
 * accepts a MessageEnvelope.
 */
package androidx.compose.foundation;

import com.evtetec.webapp.core.WebAppGateway;
import com.evtetec.webapp.service.api.config.model.WebApp;
import com.jalnovo.sdk.eventedge.MessageEnvelope;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class w0 implements Function1 {

    /* Selects which body invoke() runs. */
    public final int a;

    /* Value captured for the selected body. */
    public final Object b;

    public w0(Object target, int id) {
        this.a = id;
        this.b = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.a) {
            case 0: {
                v0 node = (v0) this.b;
                androidx.compose.ui.geometry.e offset = (androidx.compose.ui.geometry.e) value;
                Function0<Unit> function0 = node.K;
                // K may be unset; if so the call is a no-op that still returns Unit.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String url = (String) this.b;
                // The WebApp comes from the argument and the URL from the captured value.
                return WebAppGateway.webAppBelongsToUrl((WebApp) value, url);
            }
            default:
                // Returns the manager's verdict on the envelope passed in.
                return DefaultEventEdgeManager.acceptsEnvelope((DefaultEventEdgeManager) this.b, (MessageEnvelope) value);
        }
    }
}
