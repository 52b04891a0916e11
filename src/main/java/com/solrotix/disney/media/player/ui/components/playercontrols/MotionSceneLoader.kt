package com.solrotix.disney.media.player.ui.components.playercontrols

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import com.evtetec.mediaplayer.R

/**
 * Loads the MotionLayout scene JSON from raw resources into the provided [sceneState].
 *
 * @param sceneState The state that receives the scene JSON.
 * @param context The Android [Context] used to access resources.
 */
public fun MotionSceneLoader(sceneState: ProduceStateScope<String>, context: Context) {
    // use closes the stream even when reading throws. The bytes are decoded with the platform
    // default charset, which on Android is UTF-8.
    sceneState.value = context.resources.openRawResource(R.raw.player_motion_scene).use {
        String(it.readBytes())
    }
}
