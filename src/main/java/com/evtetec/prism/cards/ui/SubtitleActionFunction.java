/*
 * Holds no state besides type, so one instance applies the same mapping to every input it
 * receives.
 */
package com.evtetec.prism.cards.ui;

import com.solrotix.disney.media.player.analytics.actions.PlaybackPhase;
import com.solrotix.disney.media.player.features.subtitles.ClosedCaptioningIntent;
import com.solrotix.disney.media.player.features.subtitles.SubtitlesViewState;

import kotlin.jvm.functions.Function1;

// Shared function object; type selects which mapping is applied.
public final class SubtitleActionFunction implements Function1 {
    public final int type;

    public SubtitleActionFunction(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch (this.type) {
            case 0:
                // Type 0 forwards a CharSequence to EnhancedInlineCardBinder.hasText and returns
                // its result.
                return EnhancedInlineCardBinder.hasText((CharSequence) input);
            default:
                // Other types cast the input to SubtitlesViewState, which throws on a mismatch.
                // They return a new ClosedCaptioningIntent for PlaybackPhase.START whatever the
                // state holds.
                SubtitlesViewState it = (SubtitlesViewState) input;
                return new ClosedCaptioningIntent(PlaybackPhase.START);
        }
    }
}
