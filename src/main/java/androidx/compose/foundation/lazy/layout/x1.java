package androidx.compose.foundation.lazy.layout;

import com.solrotix.disney.media.player.viewmodel.PlayerIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Two no-argument actions share this class, selected by the tag in a. Tag 0 creates a w1 from the
 * captured registry and holder. Any other tag runs a captured action and then sends a Rewind(true)
 * intent.
 */
public final class x1 implements Function0 {
    public final int a;
    public final Object b;
    public final Object c;

    public x1(int i, Object first, Object second) {
        this.a = i;
        this.b = first;
        this.c = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                androidx.compose.runtime.saveable.n registry = (androidx.compose.runtime.saveable.n) this.b;
                androidx.compose.runtime.saveable.f holder = (androidx.compose.runtime.saveable.f) this.c;
                // Here kotlin.collections.z.a takes the map slot, where u1 instead passes a
                // restored map.
                return new w1(registry, kotlin.collections.z.a, holder);
            default:
                Function0 action = (Function0) this.b;
                Function1 onIntent = (Function1) this.c;
                // The captured action always runs before the intent is sent, so its effects are
                // already in place when Rewind arrives.
                action.invoke();
                onIntent.invoke(new PlayerIntent.Rewind(true));
                return Unit.a;
        }
    }
}
