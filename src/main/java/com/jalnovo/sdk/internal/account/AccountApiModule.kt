/*
 * Dependency-injection module that adds no bindings of its own and only pulls in
 * AccountExtensionModule.
 */
package com.jalnovo.sdk.internal.account

import com.fentatia.shadow.dagger.Module
import com.jalnovo.sdk.extension.account.AccountExtensionModule

@Module(
    includes = [AccountExtensionModule::class]
)
interface AccountApiModule
