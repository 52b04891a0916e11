/*
 * Dagger module that supplies DefaultBookmarkApi wherever BookmarkApi is injected, with one shared
 * instance for each PluginScope.
 */
package com.fentatia.sdk4.internal.content.bookmark

import com.fentatia.sdk4.content.bookmark.BookmarkApi
import com.fentatia.sdk4.content.bookmark.DefaultBookmarkApi
import com.fentatia.sdk4.internal.annotations.PluginScope
import com.fentatia.shadow.dagger.Binds
import com.fentatia.shadow.dagger.Module

@Module
internal interface BookmarkModule {

    @PluginScope @Binds fun api(service: DefaultBookmarkApi): BookmarkApi

}
