/*
 * Sets the ad fullscreen icon's visibility once, when bound to the ad player, from the screen
 * orientation at that moment. The icon shows in landscape and is gone in any other orientation,
 * and show() is overridden to do nothing.
 */
package com.evtetec.mediaplayer.player.local.controls.shared

import android.content.res.Configuration
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.mediaplayer.player.local.DisneyMediaAdPlayer
import com.evtetec.mediaplayer.player.local.controls.DisneyAdPlayerControl

class AdFullscreenControl(stringHelper: StringHelper, activityHelper: ActivityHelper) : FullscreenControl(stringHelper, activityHelper), DisneyAdPlayerControl {
    override fun bind(disneyMediaAdPlayer: DisneyMediaAdPlayer, courier: Courier) {
        if (activityHelper.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            fullscreenIcon.show()
        } else {
            fullscreenIcon.gone()
        }
    }

    /**
     * Empty, so a later show call leaves the icon as bind set it and the orientation check stays
     * in charge.
     */
    override fun show() {
    }
}
