/*
 * Builds a b_2 from d() and a(). A null a(), or one below d(), becomes d().
 */
package com.fentatia.player.plugin

import com.jalvivik.androidmediaplugin.data.n
import com.jalvivik.seekbar.decorators.markers.a_2
import com.jalvivik.seekbar.decorators.markers.b_2

fun n.toSeekBarMarker() = b_2(
    d(),
    a()?.toLong()
        ?.let {
            if (it < d()) d() else it
        }
        ?: d(),
    a_2.None,
    0
)
