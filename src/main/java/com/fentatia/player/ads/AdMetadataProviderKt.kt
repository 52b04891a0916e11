/*
 * Maps a nullable b_2 to a PresentationType by trying c_2.a, c_2.b, c_2.c, then i() == Content, in
 * order; a null receiver yields unknown.
 */
package com.fentatia.player.ads

import com.jalvivik.androidmediaplugin.b_2
import com.jalvivik.androidmediaplugin.c_2
import com.jalnovo.sdk.media.qoe.PresentationType

fun b_2?.derivePresentationType(): PresentationType {
    return when {
        this?.let { c_2.a(this) } == true -> PresentationType.ad
        this?.let { c_2.b(this) } == true -> PresentationType.bumper
        this?.let { c_2.c(this) } == true -> PresentationType.slug
        this?.i() == com.jalvivik.androidmediaplugin.data.c_2.Content -> PresentationType.main
        else -> PresentationType.unknown
    }
}
