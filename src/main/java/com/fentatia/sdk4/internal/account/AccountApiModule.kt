/*
 * Dagger module that binds the default account and user profile implementations to their API
 * interfaces and includes the bindings from AccountExtensionModule.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.sdk4.account.AccountApi
import com.fentatia.sdk4.account.DefaultAccountApi
import com.fentatia.sdk4.account.DefaultUserProfileApi
import com.fentatia.sdk4.account.UserProfileApi
import com.fentatia.sdk4.extension.account.AccountExtensionModule
import com.fentatia.sdk4.internal.annotations.PluginScope
import com.fentatia.shadow.dagger.Binds
import com.fentatia.shadow.dagger.Module

@Module(includes = [AccountExtensionModule::class])
internal interface AccountApiModule {

    /**
     * Both bindings are plugin-scoped, so each component hands out one shared instance.
     */
    @PluginScope
    @Binds
    fun api(service: DefaultAccountApi): AccountApi

    @PluginScope
    @Binds
    fun userProfileApi(service: DefaultUserProfileApi): UserProfileApi
}
