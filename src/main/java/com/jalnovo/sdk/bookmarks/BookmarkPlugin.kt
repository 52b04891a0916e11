package com.jalnovo.sdk.bookmarks

import com.jalnovo.sdk.bookmarks.storage.SharedPreferencesBookmarkStore
import com.jalnovo.sdk.internal.plugin.TransactionProviderExtension
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry

/**
 * The plugin for the bookmarks kept on the device. It needs a [BookmarksPluginExtra] (the
 * application, whose storage keeps them) and registers the [BookmarksApi].
 */
class BookmarkPlugin : Plugin {

    override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
        val bookmarksExtra = extra as BookmarksPluginExtra
        val api = DefaultBookmarksApi(
            SharedPreferencesBookmarkStore(bookmarksExtra.application),
            registry.getExtension(TransactionProviderExtension::class.java).instance
        )
        registry.registerPluginApi(BookmarksApi::class.java, api)
    }
}
