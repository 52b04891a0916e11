/*
 * Combines two unrelated two-argument callbacks in one class, and the tag in field a, fixed by the
 * chosen constructor, picks the branch. Tag 0 casts the first argument to runtime o, unboxes but
 * ignores the Integer, and calls a on the held p0 with e3.e(1). Tag 1 hands the held transition,
 * an AdContent state and an OnFailed event to adContentOnFailed.
 */
package androidx.compose.animation.core;

import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class o0 implements Function2 {

    public final Object b;
    public final int a;

    /**
     * The int argument is ignored, so this constructor always yields tag 0.
     */
    public o0(p0 p0Var, int i) {
        this.a = 0;
        this.b = p0Var;
    }

    public o0(com.tinder.a.c.a_2 transition) {
        this.a = 1;
        this.b = transition;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (a) {
            case 0:
                androidx.compose.runtime.o oVar = (androidx.compose.runtime.o) obj;
                ((Integer) obj2).intValue();
                ((p0) this.b).a(oVar, androidx.compose.runtime.e3.e(1));
                return Unit.INSTANCE;

            // Only the second constructor sets a tag other than 0, namely 1, so this branch serves
            // it.
            default:
                return InsertionPlaybackStateMachine.adContentOnFailed((com.tinder.a.c.a_2) this.b, (InsertionPlaybackStateMachine.State.AdContent) obj, (InsertionPlaybackStateMachine.Event.OnFailed) obj2);

        }

    }
}
