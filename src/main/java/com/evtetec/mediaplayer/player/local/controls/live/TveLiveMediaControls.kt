/*
 * Builds a reduced control set for TVE live playback, passing only the container, spinner, bottom
 * container, caption, fullscreen, top container and bottom live controls to the composite. The
 * center, seek bar and both jump controls are left out, which compiles only because those
 * constructor parameters have defaults in the composite. With no seek bar or jump control here,
 * the bottom live group's bug view is the only control in this set that follows the live point.
 */
package com.evtetec.mediaplayer.player.local.controls.live

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.player.closedcaption.ClosedCaptionActionProvider
import com.evtetec.mediaplayer.player.local.controls.ControlType
import com.evtetec.mediaplayer.player.local.controls.DisneyMediaControlsComposite
import com.evtetec.mediaplayer.player.local.controls.shared.BottomContainerControlGroup
import com.evtetec.mediaplayer.player.local.controls.shared.CaptionControl
import com.evtetec.mediaplayer.player.local.controls.shared.ContainerControlGroup
import com.evtetec.mediaplayer.player.local.controls.shared.ContentFullscreenControl
import com.evtetec.mediaplayer.player.local.controls.shared.SpinnerControl
import com.evtetec.mediaplayer.player.local.controls.shared.TopContainerControlGroup
import com.evtetec.mediaplayer.player.local.injection.DisneyMediaPlayerViewHelpers

/**
 * A [DisneyMediaControlsComposite] used for TVE live playback.
 *
 * Has no center, seek bar or jump controls; adds a [ContentFullscreenControl] and a
 * [BottomLiveControlGroup] to the base control groups.
 */
@Suppress("unused")
class TveLiveMediaControls(
    viewHelpers: DisneyMediaPlayerViewHelpers,
    closedCaptionActionProvider: ClosedCaptionActionProvider,
    courier: Courier
) : DisneyMediaControlsComposite(
    courier = courier,
    controlsContainer = ContainerControlGroup(),
    spinnerControl = SpinnerControl(),
    bottomContainerControl = BottomContainerControlGroup(),
    captionControl = CaptionControl(closedCaptionActionProvider, viewHelpers.menuHelper),
    contentFullscreenControl = ContentFullscreenControl(
        stringHelper = viewHelpers.stringHelper,
        activityHelper = viewHelpers.activityHelper
    ),
    topContainerControl = TopContainerControlGroup(viewHelpers.toolbarHelper),
    bottomLiveControl = BottomLiveControlGroup()
) {
    /**
     * Identifies this composite as TVE_LIVE; apart from the constructor wiring, this is the only
     * member the class defines.
     */
    override val controlType: ControlType = ControlType.TVE_LIVE
}
