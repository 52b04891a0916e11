/*
 * Assembles the video-on-demand set of player controls and hands them to the shared composite. The
 * ten controls are built from the injected resources, view helpers and caption provider, and the
 * control type is tagged as VOD. This class adds no behaviour of its own.
 */
package com.evtetec.mediaplayer.player.btmp.controls.vod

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
 * The four constructor parameters are only forwarded. The drawable helper goes to both the
 * play/pause and seek bar controls. The menu helper and caption action provider go to the caption
 * control. The string and activity helpers go to the fullscreen control, and the toolbar helper
 * goes to the top container group.
 */
class VideoOnDemandMediaControls(
    playerControlResources: PlayerControlResources,
    viewHelpers: BtmpViewHelpers,
    closedCaptionActionProvider: ClosedCaptionActionProvider,
    courier: Courier
) : DisneyMediaControlsComposite(
    courier,
    ContainerControlGroup(),
    PlayPauseControl(playerControlResources, viewHelpers.drawableHelper),
    SpinnerControl(),
    VideoOnDemandSeekBarControl(viewHelpers.drawableHelper),
    BottomContainerControlGroup(),
    VideoOnDemandJumpControl(),
    DoubleTapJumpControl(),
    CaptionControl(closedCaptionActionProvider, viewHelpers.menuHelper),
    ContentFullscreenControl(viewHelpers.stringHelper, viewHelpers.activityHelper),
    TopContainerControlGroup(viewHelpers.toolbarHelper)
) {
    /**
     * Overrides the composite's control type with the VOD value.
     */
    override val controlType = ControlType.VOD
}
