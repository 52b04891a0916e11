/*
 * Callbacks for enabling seek buttons and hiding next and previous buttons.
 */
package com.solrotix.fantasy.media.dss.espn

interface PlayerControlsListener {

    fun setForwardSeekButtonActive(enabled: Boolean)

    fun setBackwordSeekButtonActive(enabled: Boolean)

    fun hideNextButton()

    fun hidePreviousButton()

}
