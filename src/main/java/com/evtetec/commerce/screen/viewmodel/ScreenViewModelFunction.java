/*
 * Stateless Function1 that maps kinds onto six unrelated static handlers; invoke casts the single
 * argument to the type the chosen handler takes and returns whatever it returns.
 */
package com.evtetec.commerce.screen.viewmodel;

import com.evtetec.commerce.prism.components.CommerceComponentDetail;
import com.evtetec.dmp.sgai.SGAIPlugin;
import com.evtetec.mydisney.OneIdSession;
import com.evtetec.mydisney.repository.OnboardingIdentityProvider;
import com.evtetec.telx.ReceiverActionQueue;
import com.jalnovo.sdk.bookmarks.Bookmark;
import com.jalnovo.sdk.internal.error.DefaultErrorManager;
import com.jalnovo.sdk.media.storage.DefaultPlayheadRecorder;
import com.jalnovo.sdk.service.ServiceException;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

// Shared function object; kind selects which lambda body runs.
public final class ScreenViewModelFunction implements Function1 {
    public final int kind;

    public ScreenViewModelFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case fixes the argument type: 0 a CommerceComponentDetail, 1 a Throwable, 2 a
        // OneIdSession, 3 a Pair, 4 a ServiceException. Kind 5 and any value outside 0 to 4 fall
        // to the Bookmark branch, so kind 9 behaves like kind 5. Passing the wrong type for the
        // kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ScreenResultFactoryKt.isStackedToggle$lambda$9((CommerceComponentDetail) obj);
            case 1:
                return SGAIPlugin.logInterstitialStartError$lambda$34((Throwable) obj);
            case 2:
                return OnboardingIdentityProvider.registerBroadcastReceiver$lambda$46((OneIdSession) obj);
            case 3:
                return ReceiverActionQueue.receiveActionEventDisenabled$lambda$13((Pair) obj);
            case 4:
                return DefaultErrorManager.checkSpecialCases$lambda$3((ServiceException) obj);
            default:
                return DefaultPlayheadRecorder.recordProgress$lambda$12((Bookmark) obj);
        }
    }
}
