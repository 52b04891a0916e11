/*
 * Three single-argument callbacks chosen by tag a. Tag 0 casts its argument to m and returns Unit;
 * tag 1 sends a Throwable to logResetError; any other tag sends a TransactionResult to
 * onTransactionResult.
 */
package androidx.compose.animation.core;

import com.evtetec.commerce.variant.ModuleVariantResolver;
import com.jalnovo.sdk.internal.service.TransactionResult;
import com.jalnovo.sdk.session.DefaultSessionApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class s1 implements Function1 {

    public final int a;

    public s1(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (a) {
            case 0:
                // The cast is the only effect: a non-m argument throws ClassCastException, while
                // null passes.
                m mVar = (m) obj;
                return Unit.INSTANCE;
            case 1:
                return ModuleVariantResolver.logResetError((Throwable) obj);
            default:
                return DefaultSessionApi.onTransactionResult((TransactionResult) obj);

        }
    }
}
