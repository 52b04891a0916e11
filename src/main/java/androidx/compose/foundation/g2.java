/*
 * Three value producers keyed by tag a. Tag 0 wraps a long taken from the layout x held in i2's A
 * in a geometry e. Tag 1 wraps m.b() in a unit l. Any other tag passes an Activity to
 * BrazeInAppMessageManager.P.
 */
package androidx.compose.foundation;

import android.app.Activity;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class g2 implements Function0 {

    public final Object b;
    public final int a;

    public g2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                i2 i2Var = (i2) this.b;
                androidx.compose.ui.layout.x xVar = (androidx.compose.ui.layout.x) i2Var.A.getValue();
                long W;
                if (xVar != null) {
                    // W(0L) runs only when A holds a non-null x.
                    W = xVar.W(0L);
                } else {
                    // With no x in A, this fixed constant is wrapped instead.
                    W = 9205357640488583168L;
                }
                return new androidx.compose.ui.geometry.e(W);
            case 1:
                return new androidx.compose.ui.unit.l(((androidx.compose.ui.unit.m) this.b).b());
            default:
                return BrazeInAppMessageManager.P((Activity) this.b);
        }
    }
}
