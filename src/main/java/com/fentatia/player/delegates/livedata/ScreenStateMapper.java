/*
 * Four callbacks share one Function1, picked by the selector set at construction: view
 * clickability, a toggle-selection check on a screen state, matching a service exception against a
 * case, and a subtitle toggle. Each static call gets the captured object first and the argument
 * second.
 */
package com.fentatia.player.delegates.livedata;

import android.view.View;

import com.evtetec.commerce.screen.viewmodel.ScreenViewState;
import com.evtetec.prism.card.ComponentData;
import com.jalnovo.sdk.error.ServiceExceptionCaseMatch;
import com.jalnovo.sdk.internal.error.DefaultErrorManager;
import com.jalnovo.sdk.service.ServiceException;
import com.solrotix.disney.media.player.viewmodel.PlayerIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenStateMapper implements Function1 {
    public final int selector;
    public final Object captured;

    public ScreenStateMapper(Object captured, int selector) {
        this.selector = selector;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return IsClickableViewObserver.applyClickable((View) this.captured, (Boolean) obj);
            case 1:
                return ScreenViewState.isToggleSelectedItem((ScreenViewState) this.captured, (ComponentData.Standard) obj);
            case 2:
                return DefaultErrorManager.matchesErrorCase((ServiceException) this.captured, (ServiceExceptionCaseMatch) obj);
            default:
                Function1 listener = (Function1) this.captured;
                ((Boolean) obj).booleanValue();
                listener.invoke(PlayerIntent.ToggleSubtitles.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
