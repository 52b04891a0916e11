/*
 * Swaps two tagged layers while the seek bar is touched: the show-while-seeking layer appears and
 * the hide-while-seeking one goes away, reversing on release.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import com.fentatia.player.PlayerEvents
import com.fentatia.player.R

@SuppressLint("CheckResult")
internal class ShowHideViewsWhileSeekingDelegate(
    val events: PlayerEvents
) : ControllerDelegate {

    init {
        // startWith(false) runs the released branch once at construction.
        events.onSeekBarTouched().startWith(false).subscribe(::onSeekBarTouched)
    }

    fun onSeekBarTouched(isTouched: Boolean) {
        if (isTouched) {
            events.hideLayer(R.id.tag_layer_hide_while_seeking)
            events.showLayer(R.id.tag_layer_show_while_seeking)
        } else {
            events.syncLayerWithControls(R.id.tag_layer_hide_while_seeking)
            events.hideLayer(R.id.tag_layer_show_while_seeking)
        }
    }
}
