@file:JvmName("TextRendererTypeKt")

package com.fentatia.player.subtitle

import com.fentatia.player.stream.config.StreamConfig

/**
 * extension function to get the text renderer type from stream config
 */
fun StreamConfig?.textRenderer() =
    TextRendererType.getOrDefault(this?.textRendererType)
