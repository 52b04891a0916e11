/*
 * A stateless Kotlin function whose behaviour is fixed by a case id. Depending on that id, it maps
 * a throwable, tests a lifecycle event or an identity state, logs an error, or wraps a value in an
 * optional, each time by calling a static helper. Instances hold no target, so the argument alone
 * drives the result.
 */
package com.fentatia.player.delegates.trickplay;

import com.evtetec.brand.errorview.injection.ErrorViewMviModule;
import com.evtetec.cuento.webapp.auth.disney.AuthDisneyBrain;
import com.evtetec.identity.core.IdentityState;
import com.evtetec.marketingprivacy.profile.ProfileUpdateProviderDs;
import com.evtetec.mvi.relay.LifecycleEvent;
import com.evtetec.util.SimpleOptionalKt;

import kotlin.jvm.functions.Function1;

public final class TrickPlayErrorMapper implements Function1 {
    // Selects which wrapped call this instance forwards to
    public final int caseId;

    public TrickPlayErrorMapper(int i) {
        this.caseId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return ThumbnailDownloadManager.mapThumbnailError((Throwable) obj);
            case 1:
                return ErrorViewMviModule.isResumeEvent((LifecycleEvent) obj);
            case 2:
                return AuthDisneyBrain.isAccountUpdated((IdentityState) obj);
            case 3:
                return ProfileUpdateProviderDs.logInitialValueError((Throwable) obj);
            // Ids 4 and above, and negative ids, all reach this branch. It accepts any argument
            // type because no cast is made here.
            default:
                return SimpleOptionalKt.wrapOptional(obj);
        }
    }
}
