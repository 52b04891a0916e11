/*
 * Fullscreen control for regular content that shows the icon whenever show() is called. If no
 * computationScheduler is passed, it defaults to a_2.a().
 */
package com.evtetec.mediaplayer.player.local.controls.shared

import com.evtetec.extensions.show
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.StringHelper
import io.reactivex.n
import io.reactivex.schedulers.a_2

class ContentFullscreenControl(stringHelper: StringHelper, activityHelper: ActivityHelper, computationScheduler: n = a_2.a()) :
    FullscreenControl(stringHelper, activityHelper, computationScheduler) {
    override fun show() {
        fullscreenIcon.show()
    }
}
