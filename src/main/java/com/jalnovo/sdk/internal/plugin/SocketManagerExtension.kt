/*
 * Internal Extension around a SocketManager whose private instance cannot be read from outside the
 * class.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.sockets.SocketManager
import com.jalnovo.sdk.plugin.Extension

internal class SocketManagerExtension(private val instance: SocketManager) : Extension
