package com.jalnovo.sdk.bookmarks

import android.app.Application
import com.jalnovo.sdk.plugin.PluginExtra

/**
 * What the [BookmarkPlugin] needs from the app: the application, whose storage keeps the bookmarks.
 */
class BookmarksPluginExtra(val application: Application) : PluginExtra
