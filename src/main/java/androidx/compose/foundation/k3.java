/*
 * Five single-argument callbacks keyed by tag a over captured b. Tag 0 applies a float delta to
 * the p3's a_4, using kotlin.ranges.l.e with 0 and d's value as bounds. It writes only whole steps
 * and carries the fractional remainder in e to the next call. Tags 1 to 4 forward b and the
 * argument to static helpers and return their results.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.f4;

import com.evtetec.commerce.CuentoProductRepository;
import com.evtetec.entitlement.dtci.DtciAllEntitlementRepository;
import com.evtetec.mediaplayer.gateway.MediaGatewayActivity;
import com.jalnovo.sdk.internal.sockets.handler.EncryptedSocketConnectionEventHandler;
import com.jalnovo.sdk.sockets.PairingResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class k3 implements Function1 {

    public final Object b;
    public final int a;

    public k3(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (a) {
            case 0:
                float floatValue = ((Float) obj).floatValue();
                p3 slider = (p3) this.b;
                f4 f4Var = slider.a_4;
                float f = slider.e;
                // The candidate v adds the current a_4, the new delta and the remainder e left
                // over from the previous call.
                float v = f4Var.v() + floatValue + f;
                float v2 = slider.d.v();
                float e = kotlin.ranges.l.e(v, 0.0f, v2);
                // When l.e returns v unchanged, the full delta is reported as consumed; otherwise
                // the change v3 is returned instead.
                boolean areEqual = v == e;
                float v3 = e - f4Var.v();
                // Only the rounded part is written. With a_4 at 10, a delta of 2.7 and e at 0, if
                // l.e leaves 12.7 as it is, a_4 becomes 13, e keeps -0.3, and 2.7 is returned.
                int roundToInt = Math.round(v3);
                f4Var.f(f4Var.v() + roundToInt);
                slider.e = v3 - roundToInt;
                return areEqual ? floatValue : v3;
            case 1:
                return CuentoProductRepository.onProductsLoaded((CuentoProductRepository) this.b, (List) obj);
            case 2:
                return DtciAllEntitlementRepository.toModelSetFromPersisted((DtciAllEntitlementRepository) this.b, (List) obj);
            case 3:
                return MediaGatewayActivity.onCreateError((MediaGatewayActivity) this.b, (Throwable) obj);
            default:
                return EncryptedSocketConnectionEventHandler.pairWithRegion((String) this.b, (PairingResponse) obj);

        }

    }
}
