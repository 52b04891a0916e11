/*
 * Four no-argument callbacks keyed by tag a over captured b. Tag 0 calls Q1 on the held i2 and
 * returns Unit; tags 1 to 3 forward b to Braze.o1, b0.a and JsonUtils.a and return their results.
 */
package androidx.compose.foundation;

import android.content.Intent;

import com.braze.Braze;
import com.braze.support.JsonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class e2 implements Function0 {

    public final Object b;
    public final int a;

    public e2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                ((i2) this.b).Q1();
                return Unit.INSTANCE;
            case 1:
                return Braze.o1((Intent) this.b);
            case 2:
                return com.braze.managers.b0.a(this.b);
            default:
                return JsonUtils.a((String) this.b);
        }
    }
}
