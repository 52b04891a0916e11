package androidx.compose.foundation.lazy.layout;

import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine;

import kotlin.jvm.functions.Function2;

/**
 * Two two-argument callbacks share this class, selected by the tag in a. Tag 0 measures: it pairs
 * the captured d0 factory with the incoming h2 scope and asks the r0 measure object for a result.
 * Any other tag forwards the captured a_2 value and state machine, plus the incoming AdContent
 * state and OnMainContent event, to InsertionPlaybackStateMachine.adContentOnMainContent.
 */
public final class n0 implements Function2 {
    public final int a;
    public final Object b;
    public final Object c;

    public n0(int i, Object first, Object second) {
        this.a = i;
        this.b = first;
        this.c = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            case 0:
                d0 factory = (d0) this.b;
                r0 measure = (r0) this.c;
                androidx.compose.ui.layout.h2 scope = (androidx.compose.ui.layout.h2) first;
                // The scope is wrapped in a new s0 together with the factory on every call. The
                // field a of the incoming unit.b value is passed as the second argument, and the
                // result goes back unchanged.
                return measure.a(new s0(factory, scope), ((androidx.compose.ui.unit.b) second).a);
            default:
                return InsertionPlaybackStateMachine.adContentOnMainContent((com.tinder.a.c.a_2) this.b, (InsertionPlaybackStateMachine) this.c, (InsertionPlaybackStateMachine.State.AdContent) first, (InsertionPlaybackStateMachine.Event.OnMainContent) second);
        }
    }
}
