package androidx.compose.foundation.lazy.layout;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * Saves a w1 by returning the map from its d(). An empty map is returned as null rather than as an
 * empty map. The y scope argument is cast but not used.
 */
public final class t1 implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        androidx.compose.runtime.saveable.y scope = (androidx.compose.runtime.saveable.y) first;
        Map<String, List<Object>> saved = ((w1) second).d();
        if (saved.isEmpty()) {
            return null;
        }
        return saved;
    }
}
