/*
 * A Function0 that returns one of six values chosen by a. Value 0 gives the static z1.d_3, and
 * values 1 to 4 call KeyForwardingPlayer.previousName, c.a, m.E and BrazePushReceiver.Companion.v.
 * Every other value, negatives included, calls InAppMessageFullView.i.
 */
package androidx.compose.ui.text;

import com.fentatia.player.media.KeyForwardingPlayer;
import com.braze.push.BrazePushReceiver;
import com.braze.ui.inappmessage.views.InAppMessageFullView;

import kotlin.jvm.functions.Function0;

public final class y1 implements Function0 {
    public final int a;

    public y1(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // The static field is read on each call, so invoke returns whatever z1.d_3 holds
                // at that moment.
                return z1.d_3;
            case 1:
                return KeyForwardingPlayer.previousName();
            case 2:
                return com.braze.communication.dust.c.a();
            case 3:
                return com.braze.managers.m.E();
            case 4:
                return BrazePushReceiver.Companion.v();
            default:
                return InAppMessageFullView.i();
        }
    }
}
