/*
 * Declares a bookmark fetch that returns a GraphQlResponse typed by a runtime Type.
 */
package com.fentatia.sdk4.content.bookmark

import com.fentatia.core.annotations.api.Experimental
import com.fentatia.sdk4.content.GraphQlResponse
import com.jalnovo.sdk.plugin.PluginApi
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.lang.reflect.Type

interface BookmarkApi : PluginApi {
    fun <T> getBookmarks(type: Type): Single<GraphQlResponse<T>>
}

/**
 * The anonymous TypeToken subclass keeps the reified T's full generic type, so a List<Foo> is not
 * erased to List.
 */
@Experimental
inline fun <reified T> BookmarkApi.getBookmarks() = getBookmarks<T>(object : TypeToken<T>() {}.type)
