/*
 * Wraps a PlaybackSessionProvider in an Extension.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.media.PlaybackSessionProvider
import com.jalnovo.sdk.plugin.Extension

internal class PlaybackSessionProviderExtension(private val instance: PlaybackSessionProvider) : Extension
