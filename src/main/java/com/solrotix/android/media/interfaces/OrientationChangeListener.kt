package com.solrotix.android.media.interfaces

/**
 * Receives the newly detected device orientation as an integer.
 */
interface OrientationChangeListener {
    /**
     * Called when the orientation of the device changes.
     * @param newOrientation - provide the new detected orientation of device
     */
    fun onOrientationChanged(newOrientation: Int)
}
