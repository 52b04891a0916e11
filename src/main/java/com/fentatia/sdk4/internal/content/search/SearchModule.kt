/*
 * Dagger module that supplies DefaultSearchApi wherever SearchApi is injected, with one shared
 * instance for each PluginScope.
 */
package com.fentatia.sdk4.internal.content.search

import com.fentatia.sdk4.content.search.DefaultSearchApi
import com.fentatia.sdk4.content.search.SearchApi
import com.fentatia.sdk4.internal.annotations.PluginScope
import com.fentatia.shadow.dagger.Binds
import com.fentatia.shadow.dagger.Module

@Module
internal interface SearchModule {

    @PluginScope @Binds fun api(service: DefaultSearchApi): SearchApi

}
