/*
 * Declares the three native proxy calls that MelProxyApi makes, so its primary constructor can
 * take any implementation in place of the JNI one.
 */
package com.jalvivik.nve.player.mel

import com.jalvivik.androidmediaplugin.AdManager
import com.jalvivik.androidmediaplugin.Player2

import org.astonbitecode.j4rs.api.Instance

interface NativeMelProxy {
  fun nInitProxy(playbackSession: Instance<Player2>, interstitialController: Instance<AdManager>)
  fun nDeInitProxy()
  fun nInjectRecipe(recipe: Instance<String>): Instance<String>
}
