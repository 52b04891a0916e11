/*
 * Binds the suggestion API, client and manager interfaces to their default classes, one instance
 * of each per PluginScope. As a result, DefaultSearchSuggestManager receives
 * DefaultSearchSuggestClient as its client.
 */
package com.fentatia.sdk4.internal.content.suggest

import com.fentatia.sdk4.content.suggest.DefaultSearchSuggestApi
import com.fentatia.sdk4.content.suggest.SearchSuggestApi
import com.fentatia.sdk4.internal.annotations.PluginScope
import com.fentatia.shadow.dagger.Binds
import com.fentatia.shadow.dagger.Module

@Module
internal interface SearchSuggestModule {

    @PluginScope @Binds fun api(service: DefaultSearchSuggestApi): SearchSuggestApi

    @PluginScope @Binds fun client(client: DefaultSearchSuggestClient): SearchSuggestClient

    @PluginScope @Binds fun manager(service: DefaultSearchSuggestManager): SearchSuggestManager
}
