/*
 * Builds the ad set of player controls by handing a fixed, ordered list of controls to
 * DisneyMediaControlsComposite. Three positions in that list are passed as null. The helpers from
 * viewHelpers are handed only to the controls that take them, and courier goes to the composite.
 * The set reports AD as its control type.
 */
package com.evtetec.mediaplayer.player.local.controls.ad

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.player.closedcaption.ClosedCaptionActionProvider
import com.evtetec.mediaplayer.player.local.controls.ControlType
import com.evtetec.mediaplayer.player.local.controls.DisneyMediaControlsComposite
import com.evtetec.mediaplayer.player.local.controls.shared.AdFullscreenControl
import com.evtetec.mediaplayer.player.local.controls.shared.BottomContainerControlGroup
import com.evtetec.mediaplayer.player.local.controls.shared.CaptionControl
import com.evtetec.mediaplayer.player.local.controls.shared.SpinnerControl
import com.evtetec.mediaplayer.player.local.controls.shared.TopContainerControlGroup
import com.evtetec.mediaplayer.player.local.injection.DisneyMediaPlayerViewHelpers

class AdMediaControls(
    viewHelpers: DisneyMediaPlayerViewHelpers,
    closedCaptionActionProvider: ClosedCaptionActionProvider,
    courier: Courier
) : DisneyMediaControlsComposite(
    courier,
    AdContainerControlGroup(),
    null,
    SpinnerControl(),
    AdSeekBarControl(
        viewHelpers.activityHelper,
        viewHelpers.drawableHelper
    ),
    BottomContainerControlGroup(),
    null,
    null,
    CaptionControl(
        closedCaptionActionProvider,
        viewHelpers.menuHelper
    ),
    AdFullscreenControl(
        viewHelpers.stringHelper,
        viewHelpers.activityHelper
    ),
    TopContainerControlGroup(viewHelpers.toolbarHelper),
    BottomAdControlGroup(viewHelpers.activityHelper)
) {
    /**
     * A computed property, so every read returns AD.
     */
    override val controlType: ControlType
        get() = ControlType.AD
}
