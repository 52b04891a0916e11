/*
 * Zero-argument factory selected by an int. Selector 0 builds a BaseInputConnection on field a of
 * the stored f2, with full-editor mode off through the false argument. Selector 1 obtains a
 * content resolver for an Application through contentResolverOf. Any other value forwards the
 * stored object to a static manager helper.
 */
package androidx.compose.foundation.text.input.internal;

import android.app.Application;
import android.view.inputmethod.BaseInputConnection;

import com.fentatia.player.services.mediaroute.MediaRouteObserver;

import kotlin.jvm.functions.Function0;

public final class e2 implements Function0 {
    public final int a;
    public final Object b;

    public e2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return new BaseInputConnection(((f2) this.b).a, false);
            case 1:
                return MediaRouteObserver.contentResolverOf((Application) this.b);
            default:
                return com.braze.managers.y.a((com.braze.models.dust.d) this.b);
        }
    }
}
