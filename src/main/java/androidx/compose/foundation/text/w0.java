/*
 * Uses the same tag-switch pattern as a zero-argument callback: a chooses the branch and b is the
 * object it casts. Tags 0 to 2 build or fetch a value from b and return it. Any other tag treats b
 * as a one-argument callback and feeds it PlayerIntent.Play.INSTANCE.
 */
package androidx.compose.foundation.text;

import com.braze.Braze;
import com.braze.configuration.BrazeConfig;
import com.evtetec.dmp.sgai.SGAIPlugin;
import com.evtetec.dmp.sgai.amp.Interstitial;
import com.solrotix.disney.media.player.viewmodel.PlayerIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class w0 implements Function0 {
    public final int a;
    public final Object b;

    public w0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return new l4((androidx.compose.foundation.gestures.u1) this.b);
            case 1:
                return Braze.Q0((BrazeConfig) this.b);
            case 2:
                return SGAIPlugin.describeScheduledInterstitial((Interstitial) this.b);
            default:
                ((Function1) this.b).invoke(PlayerIntent.Play.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
