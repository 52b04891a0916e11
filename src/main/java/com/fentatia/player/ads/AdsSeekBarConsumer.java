/*
 * Sends seek-bar and related stream values to one of four handlers chosen by kind. Each branch
 * except kind 0 casts the Function1 target to a narrower type first; kind 0 passes it through as a
 * plain Function1.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.seekbar.SeekBarViewModel;
import com.fentatia.player.delegates.seekbar.SeekInsertionMapper;
import com.evtetec.marketingprivacy.MarketingPrivacyService;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeConnectionManager;
import com.jalnovo.sdk.internal.eventedge.EdgeCallback;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AdsSeekBarConsumer implements Consumer {
    public final int kind;
    /**
     * Kinds 1 and 2 both cast to SeekInsertionMapper, and every other kind above 2 casts to
     * EdgeCallback.
     */
    public final Function1 target;

    public AdsSeekBarConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Value first, then function; kind 0 is the only branch here with that argument
                // order.
                InsertionTimeRemainingTextViewDelegate.acceptVodAdTime(obj, this.target);
                return;
            case 1:
                SeekBarViewModel.dispatch11((SeekInsertionMapper) this.target, obj);
                return;
            case 2:
                MarketingPrivacyService.acceptCacheInitResult((SeekInsertionMapper) this.target, obj);
                return;
            default:
                // Every kind outside 0 to 2 lands here, including negative values.
                DefaultEventEdgeConnectionManager.onEdgeEvent((EdgeCallback) this.target, obj);
                return;
        }
    }
}
