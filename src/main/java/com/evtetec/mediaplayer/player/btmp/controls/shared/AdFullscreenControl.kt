/*
 * Fullscreen toggle for ad playback whose icon visibility follows the screen orientation at the
 * moment it is bound to an ad manager: shown in landscape, gone otherwise. show() is left empty so
 * a generic show call cannot undo that choice.
 */
package com.evtetec.mediaplayer.player.btmp.controls.shared

import android.content.res.Configuration
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.mediaplayer.player.btmp.BtmpAdManager
import com.evtetec.mediaplayer.player.btmp.controls.DisneyAdPlayerControl

class AdFullscreenControl(
    stringHelper: StringHelper,
    activityHelper: ActivityHelper
) : FullscreenControl(stringHelper, activityHelper), DisneyAdPlayerControl {

    override fun bind(btmpAdManager: BtmpAdManager, courier: Courier) {
        // In this class, orientation is read only here, so after a rotation the icon keeps its old
        // state until bind runs again.
        if (activityHelper.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            fullscreenIcon.show()
        } else {
            fullscreenIcon.gone()
        }
    }

    override fun show() {
        // Visibility is set by orientation in bind
    }
}
