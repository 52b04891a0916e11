package androidx.compose.foundation.lazy.layout;

import com.evtetec.dmp.media3.ads.ExtKt;
import com.evtetec.dmp.sgai.amp.Asset;

import kotlin.jvm.functions.Function0;

/**
 * Returns a value chosen by the tag in a. Tag 0 yields a g0 from a state-held function, tag 1
 * delegates to com.braze.storage.b.a, and any other tag asks ExtKt for the unmapped-asset message
 * of the captured Asset.
 */
public final class l0 implements Function0 {
    public final int a;
    public final Object b_3;

    public l0(Object obj, int i) {
        this.a = i;
        this.b_3 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // Reads the Function0 currently stored in the a2 state and calls it, so each call
                // uses whichever function is stored at that moment.
                return (g0) ((Function0) ((androidx.compose.runtime.a2) this.b_3).getValue()).invoke();
            case 1:
                return com.braze.storage.b.a((com.braze.storage.b) this.b_3);
            default:
                return ExtKt.unmappedAssetMessage((Asset) this.b_3);
        }
    }
}
