/*
 * Compose content lambda that forwards its captured modifier, session control, enabled flag and
 * event callback to PlayerScreenKt.PlayerSurface and returns Unit.
 */
package com.solrotix.disney.media.player.ui;

import androidx.compose.runtime.e3;

import com.solrotix.media.init.PlaybackSessionControl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerHostContent implements Function2 {

    public final androidx.compose.ui.k modifier;

    public final PlaybackSessionControl sessionControl;

    public final boolean enabled;

    public final Function1 onEvent;

    public PlayerHostContent(androidx.compose.ui.k kVar, PlaybackSessionControl playbackSessionControl, boolean z, Function1 function1, int i) {
        this.modifier = kVar;
        this.sessionControl = playbackSessionControl;
        this.enabled = z;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o oVar = (androidx.compose.runtime.o) obj;
        ((Integer) obj2).getClass();
        // The second argument is only null-checked by the getClass call just before this line; the
        // value passed on comes from the fixed constant 1, not from that argument.
        int e = e3.e(1);
        PlayerScreenKt.PlayerSurface(this.modifier, this.sessionControl, this.enabled, this.onEvent, oVar, e);
        return Unit.INSTANCE;
    }
}
