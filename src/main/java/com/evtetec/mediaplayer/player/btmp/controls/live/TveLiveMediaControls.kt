/*
 * Assembles the control set for live TV playback by handing a fixed set of controls to
 * DisneyMediaControlsComposite: the root container group, a spinner, bottom and top container
 * groups, caption and content fullscreen controls, and a bottom live control group. The helpers in
 * BtmpViewHelpers supply the menu, string, activity and toolbar dependencies, and each instance
 * builds its own control objects.
 */
package com.evtetec.mediaplayer.player.btmp.controls.live

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.player.btmp.closedcaption.ClosedCaptionActionProvider
import com.evtetec.mediaplayer.player.btmp.controls.ControlType
import com.evtetec.mediaplayer.player.btmp.controls.DisneyMediaControlsComposite
import com.evtetec.mediaplayer.player.btmp.controls.shared.BottomContainerControlGroup
import com.evtetec.mediaplayer.player.btmp.controls.shared.CaptionControl
import com.evtetec.mediaplayer.player.btmp.controls.shared.ContainerControlGroup
import com.evtetec.mediaplayer.player.btmp.controls.shared.ContentFullscreenControl
import com.evtetec.mediaplayer.player.btmp.controls.shared.SpinnerControl
import com.evtetec.mediaplayer.player.btmp.controls.shared.TopContainerControlGroup
import com.evtetec.mediaplayer.player.btmp.injection.BtmpViewHelpers

/**
 * The container group is passed by position while the rest use named arguments, so its place in
 * the superclass parameter list must hold if that constructor changes.
 */
class TveLiveMediaControls(
    viewHelpers: BtmpViewHelpers,
    closedCaptionActionProvider: ClosedCaptionActionProvider,
    courier: Courier
) : DisneyMediaControlsComposite(
    courier,
    ContainerControlGroup(),
    spinnerControl = SpinnerControl(),
    bottomContainerControlGroup = BottomContainerControlGroup(),
    captionControl = CaptionControl(closedCaptionActionProvider, viewHelpers.menuHelper),
    fullscreenControl = ContentFullscreenControl(viewHelpers.stringHelper, viewHelpers.activityHelper),
    topContainerControlGroup = TopContainerControlGroup(viewHelpers.toolbarHelper),
    bottomLiveControlGroup = BottomLiveControlGroup()
) {
    /**
     * Identifies this composite's control set as TVE_LIVE.
     */
    override val controlType: ControlType = ControlType.TVE_LIVE
}
