/*
 * Supplies the AdManager used to control interstitials, through one factory method.
 */
package com.fentatia.player.mel

import com.jalvivik.androidmediaplugin.AdManager

interface InterstitialControllerFactory {
    fun interstitialController(): AdManager
}
