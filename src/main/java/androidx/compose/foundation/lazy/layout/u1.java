package androidx.compose.foundation.lazy.layout;

import com.solrotix.disney.media.player.ui.components.seekbar.models.Marker2;
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewState;
import com.solrotix.disney.media.player.viewmodel.PlayerIntent;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Two one-argument callbacks share this class, selected by the tag in a. Tag 0 rebuilds a w1 from
 * a map, using the captured registry and holder. Any other tag turns a final scrub position into a
 * ScrubEnd intent that carries the first active seek-bar marker's position, if there is one.
 */
public final class u1 implements Function1 {
    public final int a;
    public final Object b;
    public final Object c;

    public u1(int i, Object first, Object second) {
        this.a = i;
        this.b = first;
        this.c = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                androidx.compose.runtime.saveable.n registry = (androidx.compose.runtime.saveable.n) this.b;
                androidx.compose.runtime.saveable.f holder = (androidx.compose.runtime.saveable.f) this.c;
                Map map = (Map) obj;
                // The map argument goes straight into the new w1 with no checks, so a null or
                // empty map is passed on as is.
                return new w1(registry, map, holder);
            default:
                MediaPlayerViewState viewState = (MediaPlayerViewState) this.b;
                Function1 onIntent = (Function1) this.c;
                float floatValue = (Float) obj;
                // Scans the markers in order and stops at the first whose active flag is true.
                // Later active markers are ignored.
                Iterator it = ((Iterable) viewState.footerControlsUiState.seekBar.markers).iterator();
                Object found;
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (((Marker2) next).active) {
                            found = next;
                            break;
                        }
                    } else {
                        found = null;
                        break;
                    }
                }
                Marker2 marker = (Marker2) found;
                // For example, a scrub value of 0.7 with an active marker at 0.3 sends
                // ScrubEnd(0.7, 0.3). With no active marker it sends ScrubEnd(0.7, null).
                onIntent.invoke(new PlayerIntent.ScrubEnd(floatValue, marker != null ? Float.valueOf(marker.position.value) : null));
                return Unit.a;
        }
    }
}
