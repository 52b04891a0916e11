/*
 * Three no-argument callbacks chosen by tag a_4. Tag 0 runs c's callback w, tag 1 calls onStop on
 * the held text e3, and any other tag may send SplashAnimationIntent to a MainActivityView.
 */
package androidx.compose.foundation;

import com.solrotix.fantasy.activity.main.view.MainActivityView;
import com.solrotix.fantasy.activity.main.view.MainViewIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class b implements Function0 {

    public final Object b;
    public final int a_4;

    public b(Object obj, int i) {
        this.a_4 = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (a_4) {
            case 0:
                ((c) this.b).w.invoke();
                // true comes back only after w returns; an exception thrown by w propagates
                // instead.
                return Boolean.TRUE;
            case 1:
                ((androidx.compose.foundation.text.e3) this.b).onStop();
                return Unit.INSTANCE;
            default:
                MainActivityView target = (MainActivityView) this.b;
                // The intent is produced only while isSplashAnimating is set; otherwise the call
                // just returns Unit.
                if (target.isSplashAnimating) {
                    target.produceIntent(MainViewIntent.SplashAnimationIntent.INSTANCE);
                }
                return Unit.INSTANCE;
        }

    }
}
