/*
 * A one-argument callback with three bodies chosen by a. Mode 0 runs an offset's a value through
 * the b3's c together with its k_3 and j fields, and wraps the result in a new geometry e. Mode 1
 * passes a Long to the ad-quality delegate's onTimeUpdate. Other modes pass b and a Throwable to
 * the playlist view-model error handler.
 */
package androidx.compose.foundation.gestures;

import com.fentatia.player.delegates.AdQoEDelegate;
import com.evtetec.mediaplayer.playlist.injection.MediaPlaylistViewModelModule;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class v2 implements Function1 {
    /** Selects the body that invoke runs. */
    public final int a;
    public final Object b;

    public v2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                b3 scrollLogic = (b3) this.b;
                return new androidx.compose.ui.geometry.e(scrollLogic.c(scrollLogic.k_3, ((androidx.compose.ui.geometry.e) obj).a, scrollLogic.j));
            case 1:
                return AdQoEDelegate.onTimeUpdate((AdQoEDelegate) this.b, (Long) obj);
            default:
                return MediaPlaylistViewModelModule.handleViewModelError((Function2) this.b, (Throwable) obj);
        }
    }
}
