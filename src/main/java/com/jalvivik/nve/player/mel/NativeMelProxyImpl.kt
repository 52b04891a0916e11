/*
 * Implements NativeMelProxy with JNI methods. The companion init loads jni_mediax_player when the
 * class initializes, before any external method can be called.
 */
package com.jalvivik.nve.player.mel

import com.jalvivik.androidmediaplugin.AdManager
import com.jalvivik.androidmediaplugin.Player2

import org.astonbitecode.j4rs.api.Instance

class NativeMelProxyImpl: NativeMelProxy {
    companion object {
        init {
            System.loadLibrary("jni_mediax_player")
        }
    }

    external override fun nInitProxy(playbackSession: Instance<Player2>, interstitialController: Instance<AdManager>)
    external override fun nDeInitProxy()
    external override fun nInjectRecipe(recipe: Instance<String>): Instance<String>
}
