/*
 * Converts an asset insertion strategy into an AdInsertionType. ADPARTNER and NONE both become
 * none, so the two cannot be told apart after conversion.
 */
@file:JvmName("AssetInsertionStrategyKt")

package com.jalnovo.sdk.media

import com.jalnovo.sdk.media.qoe.AdInsertionType

internal fun AssetInsertionStrategy.toAdInsertionType(): AdInsertionType = when (this) {
    AssetInsertionStrategy.NONE,
    AssetInsertionStrategy.ADPARTNER -> AdInsertionType.none
    AssetInsertionStrategy.SGAI -> AdInsertionType.sgai
    AssetInsertionStrategy.SSAI -> AdInsertionType.ssai
}
