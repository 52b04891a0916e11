/*
 * Captures the inputs of PlayerControlsLayoutKt.PlayerControlsLayout and replays them on invoke
 * with the composer. The inputs are play/pause and jump-button state, two show flags, a
 * DeviceSize, two float and two int layout values, an action callback, a Function3 overlay and
 * accessibility text. Primitives are copied at construction, and objects are held by reference.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;
import androidx.compose.ui.k;

import com.solrotix.disney.media.player.accessibility.AccessibilityText;
import com.solrotix.disney.media.player.features.jump.JumpButtonsViewState;
import com.solrotix.disney.media.player.features.playpause.PlayPauseState;
import com.solrotix.disney.media.player.ui.utils.DeviceSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ControlsTimelineLambda implements Function2 {
    public final AccessibilityText $accessibilityState;
    /**
     * The two floats and the ints regionGap and progressLine are copied by value. They are passed
     * in the order padding, height, gap, line.
     */
    public final float $controlsGroupPadding;
    public final float $groupHeight;
    /**
     * A single Function1 receives every action. This wrapper never calls it itself.
     */
    public final Function1 $onAction;
    public final Function3 $overlay;
    /**
     * Typed DeviceSize though named panelState; forwarded as the sixth argument.
     */
    public final DeviceSize $panelState;
    public final int $progressLine;
    public final int $regionGap;
    public final k $modifier;
    public final PlayPauseState $playPauseState;
    public final JumpButtonsViewState $seekAmount;
    public final boolean $showControls;
    public final boolean $showProgressBar;

    public ControlsTimelineLambda(k modifier, PlayPauseState playPauseState, JumpButtonsViewState seekAmount, boolean showControls, boolean showProgressBar, DeviceSize panelState, float controlsGroupPadding, float groupHeight, int regionGap, int progressLine, Function1 onAction, Function3 overlay, AccessibilityText accessibilityState, int changed) {
        this.$modifier = modifier;
        this.$playPauseState = playPauseState;
        this.$seekAmount = seekAmount;
        this.$showControls = showControls;
        this.$showProgressBar = showProgressBar;
        this.$panelState = panelState;
        this.$controlsGroupPadding = controlsGroupPadding;
        this.$groupHeight = groupHeight;
        this.$regionGap = regionGap;
        this.$progressLine = progressLine;
        this.$onAction = onAction;
        this.$overlay = overlay;
        this.$accessibilityState = accessibilityState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Number) changedArg).intValue();
        k modifier = this.$modifier;
        PlayPauseState playPauseState = this.$playPauseState;
        JumpButtonsViewState seekAmount = this.$seekAmount;
        boolean showControls = this.$showControls;
        boolean showProgressBar = this.$showProgressBar;
        DeviceSize panelState = this.$panelState;
        float controlsGroupPadding = this.$controlsGroupPadding;
        float groupHeight = this.$groupHeight;
        int regionGap = this.$regionGap;
        int progressLine = this.$progressLine;
        Function1 onAction = this.$onAction;
        Function3 overlay = this.$overlay;
        AccessibilityText accessibilityState = this.$accessibilityState;
        // Flags are always e3.e(1), independent of changedArg and of the constructor's changed
        // argument.
        int changed = e3.e(1);
        // Thirteen captured values precede the composer and flags, in constructor order.
        PlayerControlsLayoutKt.PlayerControlsLayout(modifier, playPauseState, seekAmount, showControls, showProgressBar, panelState, controlsGroupPadding, groupHeight, regionGap, progressLine, onAction, overlay, accessibilityState, composer, changed);
        return Unit.INSTANCE;
    }
}
