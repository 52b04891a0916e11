/*
 * Fullscreen control for content playback that shows its icon on every show call. The caller can
 * pass the scheduler handed to FullscreenControl, which defaults to the computation scheduler.
 */
package com.evtetec.mediaplayer.player.btmp.controls.shared

import com.evtetec.extensions.show
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.StringHelper
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class ContentFullscreenControl(
    stringHelper: StringHelper,
    activityHelper: ActivityHelper,
    computationScheduler: Scheduler = Schedulers.computation()
) : FullscreenControl(stringHelper, activityHelper, computationScheduler) {
    override fun show() {
        fullscreenIcon.show()
    }
}
