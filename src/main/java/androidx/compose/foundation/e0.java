/*
 * Holds a static helper that calls restore on bVar.a() and then h(j) on bVar, plus an RxJava
 * Function that forwards each item to toBufferingStopState.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.drawscope.a;

import com.fentatia.player.delegates.QoEDelegate;

import io.reactivex.functions.Function;

public final class e0 implements Function {

    public static void a(a.b bVar, long j) {
        bVar.a().restore();
        bVar.h(j);
    }

    @Override
    public Object apply(Object obj) {
        return QoEDelegate.toBufferingStopState(obj);
    }

}
