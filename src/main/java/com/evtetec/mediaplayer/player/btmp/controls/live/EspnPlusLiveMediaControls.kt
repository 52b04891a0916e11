/*
 * Builds the live control set by passing new control instances to DisneyMediaControlsComposite
 * along with the courier. Each control is handed only the helpers it uses from viewHelpers:
 * drawableHelper for play/pause, menuHelper for captions, stringHelper and activityHelper for
 * fullscreen, and toolbarHelper for the top container. The live seek bar and live jump control
 * take the place of their shared versions, and the bug group is passed by name as
 * bottomLiveControlGroup. Each new composite gets its own instances, so no state is shared between
 * composites.
 */
package com.evtetec.mediaplayer.player.btmp.controls.live

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.player.btmp.closedcaption.ClosedCaptionActionProvider
import com.evtetec.mediaplayer.player.btmp.controls.ControlType
import com.evtetec.mediaplayer.player.btmp.controls.DisneyMediaControlsComposite
import com.evtetec.mediaplayer.player.btmp.controls.shared.BottomContainerControlGroup
import com.evtetec.mediaplayer.player.btmp.controls.shared.CaptionControl
import com.evtetec.mediaplayer.player.btmp.controls.shared.ContainerControlGroup
import com.evtetec.mediaplayer.player.btmp.controls.shared.ContentFullscreenControl
import com.evtetec.mediaplayer.player.btmp.controls.shared.DoubleTapJumpControl
import com.evtetec.mediaplayer.player.btmp.controls.shared.PlayPauseControl
import com.evtetec.mediaplayer.player.btmp.controls.shared.SpinnerControl
import com.evtetec.mediaplayer.player.btmp.controls.shared.TopContainerControlGroup
import com.evtetec.mediaplayer.player.btmp.injection.BtmpViewHelpers

/**
 * A [DisneyMediaControlsComposite] for E+ live content.
 *
 * Uses [LiveSeekBarControl], [LiveJumpControl] and [BottomLiveControlGroup] for live playback.
 */
internal class EspnPlusLiveMediaControls(
    viewHelpers: BtmpViewHelpers,
    playerControlResources: PlayerControlResources,
    closedCaptionActionProvider: ClosedCaptionActionProvider,
    courier: Courier
) : DisneyMediaControlsComposite(
    courier,
    ContainerControlGroup(),
    PlayPauseControl(
        playerControlResources,
        viewHelpers.drawableHelper
    ),
    SpinnerControl(),
    LiveSeekBarControl(),
    BottomContainerControlGroup(),
    LiveJumpControl(),
    DoubleTapJumpControl(),
    CaptionControl(
        closedCaptionActionProvider,
        viewHelpers.menuHelper
    ),
    ContentFullscreenControl(
        viewHelpers.stringHelper,
        viewHelpers.activityHelper
    ),
    TopContainerControlGroup(
        viewHelpers.toolbarHelper
    ),
    bottomLiveControlGroup = BottomLiveControlGroup()
) {
    /**
     * Marks this composite as the E_PLUS_LIVE kind for code that tells the control types apart.
     */
    override val controlType = ControlType.E_PLUS_LIVE
}
