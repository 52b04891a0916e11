/*
 * Builds the control set for ESPN+ live playback by creating a fresh instance of every control and
 * passing each one by name to the composite's constructor. The view helpers, control resources,
 * caption provider and courier are not stored here. They are only handed on to the controls that
 * use them, such as the play/pause, caption, fullscreen and top container controls. Three of the
 * controls follow the player's live point: the seek bar hides its current time, the jump control
 * hides forward jump, and the bottom live group shows its bug view while playback is live.
 */
package com.evtetec.mediaplayer.player.local.controls.live

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.player.closedcaption.ClosedCaptionActionProvider
import com.evtetec.mediaplayer.player.local.controls.ControlType
import com.evtetec.mediaplayer.player.local.controls.DisneyMediaControlsComposite
import com.evtetec.mediaplayer.player.local.controls.shared.BottomContainerControlGroup
import com.evtetec.mediaplayer.player.local.controls.shared.CaptionControl
import com.evtetec.mediaplayer.player.local.controls.shared.ContainerControlGroup
import com.evtetec.mediaplayer.player.local.controls.shared.ContentFullscreenControl
import com.evtetec.mediaplayer.player.local.controls.shared.DoubleTapJumpControl
import com.evtetec.mediaplayer.player.local.controls.shared.PlayPauseControl
import com.evtetec.mediaplayer.player.local.controls.shared.SpinnerControl
import com.evtetec.mediaplayer.player.local.controls.shared.TopContainerControlGroup
import com.evtetec.mediaplayer.player.local.injection.DisneyMediaPlayerViewHelpers

/**
 * A [DisneyMediaControlsComposite] used for ESPN+ live playback.
 *
 * Combines the base control groups with a [LiveSeekBarControl], a [LiveJumpControl],
 * a [ContentFullscreenControl] and a [BottomLiveControlGroup].
 */
@Suppress("unused")
class EspnPlusLiveMediaControls(
    viewHelpers: DisneyMediaPlayerViewHelpers,
    playerControlResources: PlayerControlResources,
    closedCaptionActionProvider: ClosedCaptionActionProvider,
    courier: Courier
) : DisneyMediaControlsComposite(
    courier = courier,
    controlsContainer = ContainerControlGroup(),
    centerControl = PlayPauseControl(
        playerControlResources = playerControlResources,
        drawableHelper = viewHelpers.drawableHelper
    ),
    spinnerControl = SpinnerControl(),
    seekBarControl = LiveSeekBarControl(),
    bottomContainerControl = BottomContainerControlGroup(),
    plusJumpControl = LiveJumpControl(),
    doubleTapJumpControl = DoubleTapJumpControl(),
    captionControl = CaptionControl(closedCaptionActionProvider, viewHelpers.menuHelper),
    contentFullscreenControl = ContentFullscreenControl(
        stringHelper = viewHelpers.stringHelper,
        activityHelper = viewHelpers.activityHelper
    ),
    topContainerControl = TopContainerControlGroup(viewHelpers.toolbarHelper),
    bottomLiveControl = BottomLiveControlGroup()
) {
    /**
     * This is the only member the class adds; it overrides the composite's control type so that
     * this set is identified as E_PLUS_LIVE, unlike the TVE_LIVE set that shares the same bottom
     * live group.
     */
    override val controlType: ControlType = ControlType.E_PLUS_LIVE
}
