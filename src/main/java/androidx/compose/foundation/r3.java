/*
 * Provides a Function0 whose body is picked by the id in field a, acting on the value held in b.
 * Case 0 looks up a v2 from an s3 node under key x2.a_4 and caches the result and its a() value on
 * the node. Case 1 describes a list of sessions. Case 2 starts one actor for each lifecycle
 * listener of an AnalyticsBroker and returns them as a collection. The default sets a Boolean
 * state to false.
 */
package androidx.compose.foundation;

import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialSession;
import com.solrotix.analytics.broker.AnalyticsBroker;
import com.solrotix.analytics.broker.BrokerFunction2;
import com.solrotix.analytics.broker.BrokerUtil;
import com.solrotix.analytics.broker.LifecycleDispatchReference;
import com.solrotix.analytics.lifecycle.LifecycleObserver;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public final class r3 implements Function0 {

    /* Selects which body invoke() runs. */
    public final int a;

    /* Value captured for the selected body. */
    public final Object b;

    public r3(Object target, int id) {
        this.a = id;
        this.b = target;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0: {
                s3 node = (s3) this.b;
                // The lookup may find nothing; the cast then yields null, which the next two lines
                // handle.
                v2 found = (v2) androidx.compose.ui.node.i.a(node, x2.a_4);
                // z always holds the latest lookup result, so a null here clears any value cached
                // earlier.
                node.z = found;
                // A falls back to null when no v2 was found, keeping it in step with z.
                node.A = found != null ? found.a() : null;
                return Unit.INSTANCE;
            }
            case 1:
                return SgaiInterstitialSession.describeSessions((List) this.b);
            case 2: {
                AnalyticsBroker analyticsBroker = (AnalyticsBroker) this.b;
                // Actors are collected into a mutable builder list first, then passed to n0.b once
                // the loop is done.
                kotlin.collections.builders.g actors = new kotlin.collections.builders.g<>();
                // One actor per lifecycle listener, each forwarding lifecycle events to it.
                for (LifecycleObserver listener : analyticsBroker.lifecycleListeners) {
                    // Each actor shares the broker's scope and the context taken from
                    // pipelineChannel, so all listeners run on the same pipeline.
                    actors.add(BrokerUtil.startActor(analyticsBroker.scope,
                            (CoroutineContext) analyticsBroker.pipelineChannel.getValue(),
                            new LifecycleDispatchReference(2, listener, LifecycleObserver.class,
                                    "trackActivityLifecycleEvent",
                                    "trackActivityLifecycleEvent(Lcom/solrotix/analytics/lifecycle/ActivityLifecycleEvent;)V",
                                    4),
                            new BrokerFunction2(analyticsBroker, 0)));
                }
                // With no listeners, this returns the n0.b result for an empty list.
                return kotlin.collections.n0.b(actors);
            }
            default:
                ((androidx.compose.runtime.a2) this.b).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
