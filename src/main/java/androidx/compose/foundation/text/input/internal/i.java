/*
 * Zero-argument function with seven selector-chosen branches over one stored object. Selector 0
 * calls d(true) on field w of the stored r and returns true. Selectors 1 to 5 each cast the stored
 * object to the type their static helper expects and return that helper's result. Any other value
 * passes it to Metadata.isDownloadable.
 */
package androidx.compose.foundation.text.input.internal;

import com.evtetec.dmp.media3.ExoPlaybackSession;
import com.evtetec.dmp.sgai.InterstitialManager;
import com.evtetec.model.core.Metadata;

import kotlin.jvm.functions.Function0;

public final class i implements Function0 {
    public final int a;
    public final Object b_3;

    public i(Object obj, int i) {
        this.a = i;
        this.b_3 = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                ((r) this.b_3).w.d(true);
                return Boolean.TRUE;
            case 1:
                return com.braze.communication.dust.h.a((String) this.b_3);
            case 2:
                return com.braze.managers.m.e((com.braze.models.i) this.b_3);
            case 3:
                return com.braze.triggers.managers.b.c((com.braze.triggers.actions.a) this.b_3);
            case 4:
                return ExoPlaybackSession.getAuthorizationType((ExoPlaybackSession) this.b_3);
            case 5:
                return InterstitialManager.describeManager((InterstitialManager) this.b_3);
            default:
                return Metadata.isDownloadable((Metadata) this.b_3);
        }
    }
}
