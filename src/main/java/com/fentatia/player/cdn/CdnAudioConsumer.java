/*
 * Consumer that routes each emitted item to one of two handlers by index, passing the target cast
 * to the type that handler needs.
 */
package com.fentatia.player.cdn;

import com.fentatia.player.delegates.PreferredAudioAndSubtitleDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CdnAudioConsumer implements Consumer {
    public final int index;
    public final Object target;

    public CdnAudioConsumer(Object obj, int index) {
        this.index = index;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                SDKCDNFallbackHandlerDelegate.endPlaybackHandler((SDKCDNFallbackHandlerDelegate) this.target, obj);
                return;
            default:
                // Any index but 0 treats the target as a Function1 and hands it, after the item,
                // to the tracks-changed helper.
                PreferredAudioAndSubtitleDelegate.invokeOnTracksChanged(obj, (Function1) this.target);
                return;
        }
    }
}
