/*
 * Connects three LiveData streams of Int to a ProgressControl, routing progress, secondary
 * progress and maximum each to its own setter while the lifecycle owner is active. The class is
 * open, and SeekBarObserver reuses this wiring before adding a listener.
 */
package com.fentatia.player.delegates.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jalvivik.seekbar.ProgressControl

open class ProgressBarObserver {

    private fun applyMax(progressBar: ProgressControl, max: Int) {
        progressBar.setMax(max)
    }

    private fun applySecondaryProgress(progressBar: ProgressControl, secondaryProgress: Int) {
        progressBar.setSecondaryProgress(secondaryProgress)
    }

    private fun applyProgress(progressBar: ProgressControl, progress: Int) {
        progressBar.setProgress(progress)
    }

    fun observe(
        lifecycleOwner: LifecycleOwner,
        progressBar: ProgressControl?,
        progressLiveData: LiveData<Int>,
        secondaryProgressLiveData: LiveData<Int>,
        maxLiveData: LiveData<Int>){

        // A null control returns before any observer is registered.
        val control: ProgressControl = progressBar ?: return

        // The three observers are independent, so no ordering between max and progress updates is
        // enforced here.
        progressLiveData.observe(lifecycleOwner, Observer<Int> { applyProgress(control, it) })
        secondaryProgressLiveData.observe(lifecycleOwner, Observer<Int> { applySecondaryProgress(control, it) })
        maxLiveData.observe(lifecycleOwner, Observer<Int> { applyMax(control, it) })
    }
}
