/*
 * Defers a call to PlayerControlsKt2.PlayerControlsLayout with twenty-two captured values. These
 * are a modifier, the remaining time, eight playback and layout flags, back, close and settings
 * callbacks, and nine h slots. invoke casts the first argument to the composer type and forwards
 * the values in constructor order. After them come the composer and the stored flags ORed with 1
 * through e3.e.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.internal.h;
import androidx.compose.runtime.o;
import androidx.compose.ui.k;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
    /**
     * The nine h fields are passed in constructor order, top first and actionsRight last, not in
     * field declaration order.
     */
    public final h $actions;
    public final h $actionsRight;
    public final h $center;
    public final h $centerRight;
    public final h $left;
    public final h $leftStatic;
    public final Function0 $onBack;
    public final Function0 $onClose;
    public final Function0 $onSettings;
    public final h $right;
    public final h $rightStatic;
    public final h $top;
    public final k $modifier;
    public final boolean $showAudio;
    public final boolean $showSeekBar;
    public final boolean $showSubtitles;
    /**
     * A long copied at construction; every invoke passes this same value.
     */
    public final long $timeRemainingMs;
    public final boolean $isCompact;
    public final boolean $isExpanded;
    public final boolean $isLive;
    public final boolean $isMuted;
    public final boolean $isPlaying;
    /**
     * The only stored flag word; no $$default value is kept or passed.
     */
    public final int $$changed;

    /**
     * This is the order used in the invoke call. The eight booleans sit between the long and the
     * three callbacks, so inserting a flag shifts every later position.
     */
    public SectionLambda(k modifier, long timeRemainingMs, boolean isPlaying, boolean isMuted, boolean isLive, boolean showSeekBar, boolean showSubtitles, boolean showAudio, boolean isCompact, boolean isExpanded, Function0 onBack, Function0 onClose, Function0 onSettings, h top, h leftStatic, h rightStatic, h left, h center, h centerRight, h right, h actions, h actionsRight, int changed) {
        this.$modifier = modifier;
        this.$timeRemainingMs = timeRemainingMs;
        this.$isPlaying = isPlaying;
        this.$isMuted = isMuted;
        this.$isLive = isLive;
        this.$showSeekBar = showSeekBar;
        this.$showSubtitles = showSubtitles;
        this.$showAudio = showAudio;
        this.$isCompact = isCompact;
        this.$isExpanded = isExpanded;
        this.$onBack = onBack;
        this.$onClose = onClose;
        this.$onSettings = onSettings;
        this.$top = top;
        this.$leftStatic = leftStatic;
        this.$rightStatic = rightStatic;
        this.$left = left;
        this.$center = center;
        this.$centerRight = centerRight;
        this.$right = right;
        this.$actions = actions;
        this.$actionsRight = actionsRight;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Number) changedArg).intValue();
        k modifier = this.$modifier;
        long timeRemainingMs = this.$timeRemainingMs;
        boolean isPlaying = this.$isPlaying;
        boolean isMuted = this.$isMuted;
        boolean isLive = this.$isLive;
        boolean showSeekBar = this.$showSeekBar;
        boolean showSubtitles = this.$showSubtitles;
        boolean showAudio = this.$showAudio;
        boolean isCompact = this.$isCompact;
        boolean isExpanded = this.$isExpanded;
        Function0 onBack = this.$onBack;
        Function0 onClose = this.$onClose;
        Function0 onSettings = this.$onSettings;
        h top = this.$top;
        h leftStatic = this.$leftStatic;
        h rightStatic = this.$rightStatic;
        h left = this.$left;
        h center = this.$center;
        h centerRight = this.$centerRight;
        h right = this.$right;
        h actions = this.$actions;
        h actionsRight = this.$actionsRight;
        // ORing with 1 keeps the caller's higher bits: a stored 4 becomes 5, and a stored 5 stays
        // 5.
        int changed = e3.e(this.$$changed | 1);
        // The composer and flags are appended after the twenty-two captured values.
        PlayerControlsKt2.PlayerControlsLayout(modifier, timeRemainingMs, isPlaying, isMuted, isLive, showSeekBar, showSubtitles, showAudio, isCompact, isExpanded, onBack, onClose, onSettings, top, leftStatic, rightStatic, left, center, centerRight, right, actions, actionsRight, composer, changed);
        return Unit.INSTANCE;
    }
}
