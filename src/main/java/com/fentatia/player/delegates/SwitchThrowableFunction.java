/*
 * Wraps a captured object as a Function1 with three branches. Id 0 reacts to an active-session
 * change given an RxOptional, id 1 hands a PlaybackSession to the DRM repository, and any other id
 * passes a web-view Throwable to a handler built on a Function2; each branch casts both the
 * captured object and the argument.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.util.RxOptional;
import com.evtetec.dmp.PlaybackSession;
import com.evtetec.dmp.internal.DrmRepository;
import com.evtetec.espnbetsheet.injection.EspnBetViewModule;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchThrowableFunction implements Function1 {
    public final int caseId;
    public final Object captured;

    public SwitchThrowableFunction(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return AdQoEDelegate.handleActiveSessionChanged((AdQoEDelegate) this.captured, (RxOptional) obj);
            case 1:
                return DrmRepository.onPlaybackSession((DrmRepository) this.captured, (PlaybackSession) obj);
            default:
                return EspnBetViewModule.handleWebViewError((Function2) this.captured, (Throwable) obj);
        }
    }
}
