/*
 * Adapts three unrelated static handlers to the single Kotlin Function1 interface, choosing one by
 * the kind fixed at construction; invoke casts its argument to the type that handler expects and
 * returns its result.
 */
package com.evtetec.commerce.screen.router;

import com.evtetec.dmp.sgai.SGAIPlugin;
import com.evtetec.mydisney.OneIdEvent;
import com.evtetec.mydisney.repository.OnboardingIdentityProvider;

import java.util.Map;

import kotlin.jvm.functions.Function1;

// Shared function object; kind selects which lambda body runs.
public final class ScreenRouterFunction implements Function1 {
    public final int kind;

    public ScreenRouterFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0 or 1, negatives included, reaches handleOneIdEvent; a mismatched
        // argument type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ScreenRouter.navigateEvent$lambda$3((Map.Entry) obj);
            case 1:
                return SGAIPlugin.logObserveAssetGraceError$lambda$27((Throwable) obj);
            default:
                return OnboardingIdentityProvider.handleOneIdEvent((OneIdEvent) obj);
        }
    }
}
