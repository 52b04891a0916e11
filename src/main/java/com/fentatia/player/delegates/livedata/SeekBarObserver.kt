/*
 * Extends the progress wiring for a SeekBarControl: it reuses the parent's three observers and
 * then registers a change listener on the seek bar.
 */
package com.fentatia.player.delegates.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import com.jalvivik.seekbar.SeekBarControl
import com.jalvivik.seekbar.SeekBarListener

class SeekBarObserver : ProgressBarObserver() {

    fun observe(
        lifecycleOwner: LifecycleOwner,
        seekBar: SeekBarControl?,
        onSeekBarChangeListener: SeekBarListener,
        progressLiveData: LiveData<Int>,
        secondaryProgressLiveData: LiveData<Int>,
        maxLiveData: LiveData<Int>
    ) {
        // A SeekBarControl is accepted where the parent expects a ProgressControl, and a null
        // seekBar makes the parent return early.
        super.observe(
            lifecycleOwner,
            seekBar,
            progressLiveData,
            secondaryProgressLiveData,
            maxLiveData
        )

        // The listener is removed before it is added, so a repeated call with the same listener
        // first drops the earlier registration.
        seekBar?.removeSeekBarListener(onSeekBarChangeListener)
        seekBar?.addSeekBarListener(onSeekBarChangeListener)
    }
}
