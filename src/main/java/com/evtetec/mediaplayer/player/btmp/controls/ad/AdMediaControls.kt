/*
 * Builds the ad variant of the player controls. It hands the shared composite an ad container that
 * locks controls during playback, a spinner, an ad-styled seek bar, caption and fullscreen
 * controls, top and bottom groups and an ad bottom group, all built from the same view helpers and
 * courier.
 */
package com.evtetec.mediaplayer.player.btmp.controls.ad

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.player.btmp.closedcaption.ClosedCaptionActionProvider
import com.evtetec.mediaplayer.player.btmp.controls.ControlType
import com.evtetec.mediaplayer.player.btmp.controls.DisneyMediaControlsComposite
import com.evtetec.mediaplayer.player.btmp.controls.shared.AdFullscreenControl
import com.evtetec.mediaplayer.player.btmp.controls.shared.BottomContainerControlGroup
import com.evtetec.mediaplayer.player.btmp.controls.shared.CaptionControl
import com.evtetec.mediaplayer.player.btmp.controls.shared.SpinnerControl
import com.evtetec.mediaplayer.player.btmp.controls.shared.TopContainerControlGroup
import com.evtetec.mediaplayer.player.btmp.injection.BtmpViewHelpers

class AdMediaControls(
        viewHelpers: BtmpViewHelpers,
        closedCaptionActionProvider: ClosedCaptionActionProvider,
        courier: Courier
) : DisneyMediaControlsComposite(
        courier, AdContainerControlGroup(),
        null, SpinnerControl(),
        AdSeekBarControl(viewHelpers.activityHelper, viewHelpers.drawableHelper),
        BottomContainerControlGroup(),
        null, null,
        CaptionControl(closedCaptionActionProvider, viewHelpers.menuHelper),
        AdFullscreenControl(viewHelpers.stringHelper, viewHelpers.activityHelper),
        TopContainerControlGroup(viewHelpers.toolbarHelper),
        BottomAdControlGroup(viewHelpers.activityHelper),
        null) {

    /**
     * Tags this composite as the ad control set.
     */
    override val controlType = ControlType.AD
}
