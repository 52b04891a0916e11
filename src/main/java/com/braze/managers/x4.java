/*
 * Captures one object and, on invoke, casts it for one of six branches chosen by the stored index.
 * Each branch returns the result of a helper or accessor. Branch 0 expects an o0, 1 a String, 2 a
 * Card, 3 a data source provider and 4 a Break. Every other index reads getProgress from the
 * stored object.
 */
package com.braze.managers;

import com.braze.models.cards.Card;
import com.braze.ui.widget.BaseCardView;
import com.evtetec.dmp.media3.ExoPlaybackSessionDataSourceProvider;
import com.evtetec.dmp.sgai.InterstitialManager;
import com.evtetec.dmp.sgai.amp.data.Break;

import kotlin.jvm.functions.Function0;

public final class x4 implements Function0 {
    public final Object b;
    public final int a;

    public x4(Object value, int index) {
        this.a = index;
        this.b = value;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return s0.a((o0) this.b);
            case 1:
                return com.braze.triggers.managers.g.c((String) this.b);
            case 2:
                return BaseCardView.a((Card) this.b);
            case 3:
                return ExoPlaybackSessionDataSourceProvider.loadMarkers((ExoPlaybackSessionDataSourceProvider) this.b);
            case 4:
                return InterstitialManager.skipBreakResolveMessage((Break) this.b);
            default:
                return ((com.airbnb.lottie.compose.a) this.b).getProgress();
        }
    }
}
