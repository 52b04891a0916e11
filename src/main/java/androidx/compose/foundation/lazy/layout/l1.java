package androidx.compose.foundation.lazy.layout;

import com.evtetec.dmp.sgai.SGAIPlugin;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Tag 0 returns the result of e() on the captured o1's p field, read fresh on every call. Any
 * other tag returns SGAIPlugin's description of the captured list.
 */
public final class l1 implements Function0 {
    public final int a;
    public final Object b;

    public l1(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return ((o1) this.b).p.e();
            default:
                return SGAIPlugin.describeSucceedPod((List) this.b);
        }
    }
}
