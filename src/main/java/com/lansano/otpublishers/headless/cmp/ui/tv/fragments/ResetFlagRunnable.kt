package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

/**
 * A Runnable that resets a flag in the TvFragment.
 *
 * This class can be used with a Handler or other mechanisms that execute Runnables.
 *
 * @param fragment The instance of TvFragment whose `resetFlag` will be reset.
 */
internal class ResetFlagRunnable(private val fragment: TvFragment) : Runnable {

    /**
     * Intended to run later, for example posted to a Handler, to clear resetFlag after a delay.
     */
    override fun run() {
        fragment.resetFlag = false
    }
}
