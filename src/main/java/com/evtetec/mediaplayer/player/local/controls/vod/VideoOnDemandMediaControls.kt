/*
 * Assembles the video-on-demand player controls by passing the courier and a fixed set of control
 * instances to the DisneyMediaControlsComposite constructor. Most controls are the shared ones,
 * and the seek bar and jump control are the VOD subclasses in this package. Each control gets its
 * dependencies from viewHelpers when it is built. The drawable helper goes to play/pause and the
 * seek bar, and the menu helper goes to captions. The string and activity helpers go to
 * fullscreen, and the toolbar helper goes to the top group.
 */
package com.evtetec.mediaplayer.player.local.controls.vod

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
 * Holds all the Video On-demand controls for the DisneyMediaPlayerView
 */
class VideoOnDemandMediaControls(playerControlResources: PlayerControlResources,
                                 viewHelpers: DisneyMediaPlayerViewHelpers,
                                 closedCaptionActionProvider: ClosedCaptionActionProvider,
                                 courier: Courier)
    : DisneyMediaControlsComposite(courier,
        ContainerControlGroup(),
        PlayPauseControl(playerControlResources, viewHelpers.getDrawableHelper()),
        SpinnerControl(),
        VideoOnDemandSeekBarControl(viewHelpers.getDrawableHelper()),
        BottomContainerControlGroup(),
        VideoOnDemandJumpControl(),
        DoubleTapJumpControl(),
        CaptionControl(closedCaptionActionProvider, viewHelpers.getMenuHelper()),
        ContentFullscreenControl(viewHelpers.getStringHelper(), viewHelpers.getActivityHelper()),
        TopContainerControlGroup(viewHelpers.getToolbarHelper())) {

    /**
     * Tags this set of controls with the VOD control type, which is the only member this composite
     * adds.
     */
    override val controlType = ControlType.VOD
}
