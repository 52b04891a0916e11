/*
 * Acts as a zero-argument callback selected by tag a_4. Case 0 reads a list from a state holder,
 * and case 1 runs the optional f_3 callback of an h3. Cases 2 to 4 pass b to static helpers and
 * return their result. Any other tag runs b as an optional callback.
 */
package androidx.compose.foundation.text;

import com.braze.images.DefaultBrazeImageLoader;
import com.braze.models.IBrazeLocation;
import com.evtetec.dmp.sgai.SGAIPlugin;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class z implements Function0 {
    public final int a_4;
    public final Object b;

    public z(Object obj, int i) {
        this.a_4 = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a_4) {
            case 0:
                androidx.compose.runtime.u4 state = (androidx.compose.runtime.a2) this.b;
                // A null holder gives null rather than an empty list, so callers must handle null.
                if (state != null) {
                    return (List) state.getValue();
                }
                return null;
            case 1:
                Function0<Unit> function0 = ((androidx.compose.foundation.text.selection.h3) this.b).f_3;
                // f_3 may be unset; then nothing runs and Unit is still returned.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                return DefaultBrazeImageLoader.a((String) this.b);
            case 3:
                return com.braze.models.outgoing.event.a.b((IBrazeLocation) this.b);
            case 4:
                return SGAIPlugin.observeAssetErrorMessage((Throwable) this.b);
            default:
                Function0 function02 = (Function0) this.b;
                if (function02 != null) {
                    function02.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
