package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.e3;

import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The constructor that is used fixes the branch: the content constructor sets tag 0, and the a_2
 * constructor sets tag 1. Tag 0 replays a2.b with a composer, while tag 1 hands the captured a_2
 * value, a Ready state and an OnStop event to InsertionPlaybackStateMachine.readyOnStop.
 */
public final class y1 implements Function2 {
    public final int a;
    public final Object b;

    /**
     * Always selects tag 0. The int argument is not stored, so it has no effect on invoke.
     */
    public y1(androidx.compose.runtime.internal.h content, int i) {
        this.a = 0;
        this.b = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            case 0:
                androidx.compose.runtime.internal.h content = (androidx.compose.runtime.internal.h) this.b;
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) first;
                ((Integer) second).getClass();
                // The flag value is fixed at 7, whatever was passed to the constructor.
                a2.b(content, composer, e3.e(7));
                return Unit.a;
            default:
                return InsertionPlaybackStateMachine.readyOnStop((com.tinder.a.c.a_2) this.b, (InsertionPlaybackStateMachine.State.Ready) first, (InsertionPlaybackStateMachine.Event.OnStop) second);
        }
    }

    /**
     * Selects tag 1, so invoke casts its arguments to Ready and OnStop.
     */
    public y1(com.tinder.a.c.a_2 value) {
        this.a = 1;
        this.b = value;
    }
}
