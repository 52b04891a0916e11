/*
 * Zero-argument function whose result depends on the selector. Selector 0 reads flag n_3 of the
 * stored node. Only when it is set does it derive data through l.a; otherwise it returns the
 * shared constant data.d.b. Selectors 1 to 3 each forward the stored object to one static helper,
 * and any other value reaches getState.
 */
package androidx.compose.foundation.text.contextmenu.modifier;

import android.app.Activity;

import com.braze.BrazeUser;
import com.evtetec.dmp.media3.ExoPlaybackService;
import com.evtetec.dmp.session.MediaXPlaybackSession;

import kotlin.jvm.functions.Function0;

public final class o implements Function0 {
    public final int a;
    public final Object b;

    public o(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                androidx.compose.ui.k.c textContextMenuDataNode = (q) this.b;
                if (textContextMenuDataNode.n_3) {
                    return l.a(textContextMenuDataNode);
                }
                return androidx.compose.foundation.text.contextmenu.data.d.b;
            case 1:
                return BrazeUser.l((String) this.b);
            case 2:
                return com.braze.managers.m.d((Activity) this.b);
            case 3:
                return ExoPlaybackService.isContinueLoadingAllowed((ExoPlaybackService) this.b);
            default:
                return MediaXPlaybackSession.getState((MediaXPlaybackSession) this.b);
        }
    }
}
