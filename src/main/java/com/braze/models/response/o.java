/*
 * Defers one of four actions on a captured object until invoke, and the selector decides both the
 * action and how the object is cast. Only the PlayNext branch works purely by side effect and
 * returns Unit, while the others return the called method's result.
 */
package com.braze.models.response;

import androidx.compose.foundation.text.y0;

import com.evtetec.dmp.sgai.SGAIPlugin;
import com.solrotix.disney.media.player.viewmodel.PlayerIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.v0;

public final class o implements Function0 {
    public final int a;
    public final Object b;

    public o(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return g.a((g) this.b);
            case 1:
                return SGAIPlugin.breakSessionEndMessage((Throwable) this.b);
            case 2:
                ((Function1) this.b).invoke(PlayerIntent.PlayNext.INSTANCE);
                // The PlayNext intent is sent to the captured callback only for its effect, so
                // Unit is returned to satisfy Function0.
                return Unit.INSTANCE;
            default:
                // The captured serializer goes into a y0 with selector 2, while i.b gets the name
                // kotlin.Unit, the k.d.a kind and an empty element-descriptor array.
                v0 serializer = (v0) this.b;
                return kotlinx.serialization.descriptors.i.b("kotlin.Unit", kotlinx.serialization.descriptors.k.d.a,
                        new kotlinx.serialization.descriptors.e[0], new y0(serializer, 2));
        }
    }
}
