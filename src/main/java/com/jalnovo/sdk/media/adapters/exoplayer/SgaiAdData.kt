package com.jalnovo.sdk.media.adapters.exoplayer

import android.os.Handler
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdMetadata
import com.jalnovo.sdk.media.qoe.PresentationType

/**
 *  Carries SGAI ad metadata together with its [Handler] and [PresentationType].
 */
internal class SgaiAdData(
    val qoeMetaData: AdMetadata,
    val handler: Handler,
    val presentationType: PresentationType,
)
