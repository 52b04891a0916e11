package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.plugin.Extension

/**
 * Wraps the DefaultOnlineMediaClient so the offline code obtains it by looking up this extension
 * type.
 */
internal class DefaultOnlineMediaClientExtension(val instance: DefaultOnlineMediaClient) : Extension
