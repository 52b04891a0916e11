/*
 * Dagger module with no bindings of its own; it only includes RetryManagerModule.
 */
package com.fentatia.sdk4.internal.retry

import com.fentatia.shadow.dagger.Module

@Module(includes = [RetryManagerModule::class])
interface WorkManagerModule
