/*
 * Wraps a zero-argument function whose result is picked by a kind fixed at construction.
 */
package com.fentatia.player.subtitle;

import com.braze.models.cards.Card;

import kotlin.jvm.functions.Function0;

public final class CaptionSettingsProvider implements Function0 {
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 builds the subtitle appearance JSON adapter; any other value, negatives included,
        // falls through to Card.g().
        switch (this.kind) {
            case 0:
                return UserCaptionSettings.createSubtitleAppearanceJsonAdapter();
            default:
                return Card.g();
        }
    }

    public CaptionSettingsProvider(int kind) {
        this.kind = kind;
    }
}
