package com.solrotix.analytics.app.publisher

import androidx.compose.foundation.h3
import androidx.compose.foundation.l3
import androidx.compose.foundation.m3
import androidx.compose.foundation.text.x4
import androidx.work.impl.f0
import com.braze.managers.i2
import com.braze.managers.k2
import com.braze.managers.l2
import com.braze.managers.m2
import com.braze.managers.n2
import com.braze.r4
import com.braze.t5
import com.evtetec.dmp.media3.ads.mel.j
import com.solrotix.analytics.core.publisher.PublisherData

/**
 * Each field holds a supplier-like object rather than a plain value, so readers take the current
 * value when they need it. Since this is a data class, equality compares all seventeen of them.
 */
data class PlaybackPublisherData(
    val closedCaptioningEnabled: f0,
    val playLocation: l3,
    val tilePlacement: m3,
    val screen: CurrentAppSectionSupplier,
    val startType: j,
    val isChromecasting: i2,
    val playerOrientation: x4,
    val endCardSecondsRemaining: r4,
    val videoType: PublisherStringSupplier,
    val duration: DurationOrResetSupplier,
    val currentPosition: t5,
    val customMetaData: k2,
    val playbackOption: l2,
    val sourceApplication: m2,
    val resumed: h3,
    val videoFrameRate: com.braze.x4,
    val viewingMode: n2,
) : PublisherData
