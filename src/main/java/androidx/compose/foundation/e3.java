/*
 * Three factories with no captured object, keyed by tag a: a new p3 built with 0,
 * Braze.Companion.h(), or describePreRollResolving().
 */
package androidx.compose.foundation;

import com.braze.Braze;
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialController;

import kotlin.jvm.functions.Function0;

public final class e3 implements Function0 {

    public final int a;

    public e3(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                // Every call creates a separate p3 rather than reusing one.
                return new p3(0);
            case 1:
                return Braze.Companion.h();
            default:
                return SgaiInterstitialController.describePreRollResolving();
        }
    }
}
