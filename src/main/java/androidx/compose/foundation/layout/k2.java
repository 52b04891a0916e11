/*
 * Kind 0 runs as the body of a y0 effect. When holder.t is zero it registers the holder's listener
 * u on the view. It then counts one more user in t and returns an l2 for the same holder and view.
 * Any other kind calls DefaultComponentCatalogKt.createGroupBinder with the captured
 * RecyclerView.t, the ImageResourceIdProvider and the View argument.
 */
package androidx.compose.foundation.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.prism.cards.ui.DefaultComponentCatalogKt;
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

// Shared lambda class; the kind selects which body runs.
public final class k2 implements Function1 {
    public final int a;
    public final Object b;
    public final Object c;

    public k2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.a) {
            case 0:
                m2 holder = (m2) this.b;
                View view = (View) this.c;
                androidx.compose.runtime.y0 DisposableEffect = (androidx.compose.runtime.y0) arg;
                m0 listener = holder.u;
                // Only the first user registers the listener on the view.
                if (holder.t == 0) {
                    WeakHashMap<View, androidx.core.view.l1> weakHashMap = androidx.core.view.z0.a;
                    androidx.core.view.z0.d.l(view, listener);
                    // Insets are requested right away only when the view is already attached to a
                    // window.
                    if (view.isAttachedToWindow()) {
                        view.requestApplyInsets();
                    }
                    view.addOnAttachStateChangeListener(listener);
                    androidx.core.view.z0.q(view, listener);
                }
                // t counts every call, including the first. A later call on the same holder, with
                // t above zero, only increments it and skips all registration.
                holder.t++;
                return new l2(holder, view);
            default:
                return DefaultComponentCatalogKt.createGroupBinder((RecyclerView.t) this.b, (ImageResourceIdProvider) this.c, (View) arg);
        }
    }
}
