/*
 * Wraps a stored Function1 as both an RxJava Function and Predicate, so one object can serve
 * map-style and filter-style operators; apply switches on kind, while test ignores it.
 */
package com.evtetec.commerce.variant;

import androidx.compose.foundation.text.p;

import com.fentatia.player.delegates.livedata.ViewBindingMapper;
import com.evtetec.telx.Telx;
import com.jalnovo.sdk.session.DefaultSessionApi;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

// Shared Rx function and predicate; kind selects which apply body runs.
public final class ModuleVariantFunction implements Function, Predicate {
    public final int kind;
    public final Function1 function;

    public ModuleVariantFunction(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object obj) {
        // Kind 0 requires function to be a ViewBindingMapper; any other kind requires p.
        switch (this.kind) {
            case 0:
                return ModuleVariantResolver.resolveVariant$lambda$22((ViewBindingMapper) this.function, obj);
            default:
                return DefaultSessionApi.removeCompov3FeatureFlags$lambda$7((p) this.function, obj);
        }
    }

    @Override
    public boolean test(Object obj) {
        // Runs the same handler whatever kind is and casts function to p, so it throws
        // ClassCastException on an instance built with a ViewBindingMapper.
        return Telx.logInvalidPageDetailException$lambda$42((p) this.function, obj);
    }
}
