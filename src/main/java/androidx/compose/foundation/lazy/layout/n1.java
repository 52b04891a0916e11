package androidx.compose.foundation.lazy.layout;

import com.braze.BrazeUser;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.evtetec.identity.core.IdentityResult;
import com.evtetec.mydisney.repository.OnboardingIdentityProvider;

import kotlin.jvm.functions.Function1;

/**
 * Three one-argument callbacks share this class, selected by the tag in a. Tag 0 starts a scroll
 * of an o1 node to a requested index. Tag 1 forwards a BrazeUser to UserJavascriptInterfaceBase.n,
 * and any other tag passes an IdentityResult to OnboardingIdentityProvider.onAccountDeleted.
 */
public final class n1 implements Function1 {
    public final int a;
    public final Object b;

    public n1(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                o1 node = (o1) this.b;
                int intValue = (Integer) obj;
                g0 itemProvider = node.o.invoke();
                // Valid indexes run from 0 to the count minus 1. With 5 items, 0 through 4 pass,
                // while -1 or 5 go to d.a with a message that contains the index and the count.
                if (intValue < 0 || intValue >= itemProvider.getItemCount()) {
                    androidx.compose.foundation.internal.d.a(androidx.appcompat.widget.z0.b(intValue, "Can't scroll to index ", ", it is out of bounds [0, ").append(itemProvider.getItemCount()).append(')').toString());
                }
                // Hands o1.a for this node and index to kotlinx.coroutines.f.c together with
                // node.A1(). The callback then returns TRUE at once and does not wait for that
                // work.
                kotlinx.coroutines.f.c(node.A1(), null, null, new o1.a(node, intValue, null), 3);
                return Boolean.TRUE;
            case 1:
                return UserJavascriptInterfaceBase.n((String) this.b, (BrazeUser) obj);
            default:
                return OnboardingIdentityProvider.onAccountDeleted((OnboardingIdentityProvider) this.b, (IdentityResult) obj);
        }
    }
}
