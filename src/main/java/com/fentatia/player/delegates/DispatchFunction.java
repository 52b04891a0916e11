/*
 * Returns the result of one of three static calls chosen by kind, casting target and argument to
 * the types each call takes. Kind 0 needs a PlaybackSessionDelegate and a Boolean for
 * clearEndingError. Kind 1 needs the logout handler and a Throwable for handleLogoutError. Any
 * other kind needs a ProfileUpdateProviderDs and a ProfileUpdate.
 */
package com.fentatia.player.delegates;

import com.evtetec.cuento.webapp.auth.disney.AuthDisneyBrain;
import com.evtetec.marketingprivacy.profile.ProfileUpdate;
import com.evtetec.marketingprivacy.profile.ProfileUpdateProviderDs;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
    // Selects the call that invoke makes.
    public final int kind;
    public final Object target;

    public DispatchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            return PlaybackSessionDelegate.clearEndingError((PlaybackSessionDelegate) this.target, (Boolean) obj);
        }
        // Kind 2, and any value other than 0 and 1, ends here.
        if (i != 1) {
            return ProfileUpdateProviderDs.markInitialized((ProfileUpdateProviderDs) this.target, (ProfileUpdate) obj);
        }
        return AuthDisneyBrain.handleLogoutError((AuthDisneyBrain) this.target, (Throwable) obj);
    }
}
