/*
 * Combines an RxJava BiFunction and Function over one stored kotlin.f target. The one-argument
 * apply routes by kind, while the two-argument apply ignores kind and always casts the target to
 * FireWebViewUserFunction for AuthDisneyBrain.combineWebViewEvents.
 */
package com.evtetec.cuento.webapp.auth.disney;

import com.evtetec.dmp.transformer.DispatchingFunction;
import com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpMviModule;
import com.evtetec.paywall.accounthold.view.AccountHoldView;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public final class SwitchingMapper implements BiFunction, Function {
    // Selects which mapper the single-argument apply forwards to.
    public final int kind;
    public final kotlin.f target;

    public SwitchingMapper(kotlin.f target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public Object apply(Object p1) {
        int i = this.kind;
        kotlin.f target = this.target;
        switch (i) {
            // Only kind 1 goes to FullscreenDmpMviModule, and kind 0 and every other value fall
            // through to AccountHoldView.invokeClickMapper.
            case 1:
                return FullscreenDmpMviModule.applyMapper((DispatchingFunction) target, p1);
            default:
                return AccountHoldView.invokeClickMapper((DispatchingFunction) target, p1);
        }
    }

    @Override
    public Object apply(Object t1, Object t2) {
        return AuthDisneyBrain.combineWebViewEvents((FireWebViewUserFunction) this.target, t1, t2);
    }
}
