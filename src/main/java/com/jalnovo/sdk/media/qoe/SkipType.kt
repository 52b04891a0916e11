package com.jalnovo.sdk.media.qoe

/**
 * The kind of skip a seek came from. The QoE events name the same kinds as the pqoe models
 * (skipGeneral, skipIntro, skipRecap, unknown), so both use that one enum.
 */
typealias SkipType = com.jalnovo.sdk.pqoe.models.SkipType
