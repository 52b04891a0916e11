package androidx.compose.foundation.lazy.layout;

import com.evtetec.dmp.sgai.SGAIPlugin;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Returns one of four values chosen by the tag in a. These are the result of b() on o1's p field,
 * the captured text-style object itself, com.braze.storage.e0.a applied to the captured object, or
 * SGAIPlugin's description of the captured list.
 */
public final class m1 implements Function0 {
    public final int a;
    public final Object b;

    public m1(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return ((o1) this.b).p.b();
            case 1:
                return (androidx.compose.ui.text.style.m) this.b;
            case 2:
                return com.braze.storage.e0.a((com.braze.storage.e0) this.b);
            default:
                return SGAIPlugin.describeNoSucceedPod((List) this.b);
        }
    }
}
