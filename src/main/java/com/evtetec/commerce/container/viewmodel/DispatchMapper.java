/*
 * Pairs an RxJava BiConsumer and a Function on one dependency. The accept method routes its two
 * values to the pod error callback. The apply method picks by kind between the onboarding result
 * mapper (0) and the immersive card click mapper (any other value).
 */
package com.evtetec.commerce.container.viewmodel;

import com.fentatia.player.plugin.SwitchedFunction2;
import com.evtetec.dmp.sgai.InterstitialManager;
import com.evtetec.dmp.sgai.PodErrorCallback;
import com.evtetec.prism.cards.ui.EnhancedImmersiveCardBinderKt;
import com.evtetec.prism.cards.ui.ImmersiveCardClickFunction;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;

public final class DispatchMapper implements Function, BiConsumer {
    public final int kind;
    public final kotlin.f dependency;

    public DispatchMapper(kotlin.f dependency, int i) {
        this.kind = i;
        this.dependency = dependency;
    }

    @Override // io.reactivex.functions.BiConsumer
    public void accept(Object first, Object second) {
        InterstitialManager.invokePodErrorCallback((PodErrorCallback) this.dependency, first, second);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return CommerceContainerResultFactory.invokeOnboardingResultMapper((SwitchedFunction2) this.dependency, value);
            default:
                return EnhancedImmersiveCardBinderKt.applyMapper((ImmersiveCardClickFunction) this.dependency, value);
        }
    }
}
