/*
 * Module that bundles the core SDK bindings with the application-level module.
 */
package com.jalnovo.sdk.internal.android

import com.fentatia.shadow.dagger.Module
import com.jalnovo.sdk.internal.SdkModule

@Module(
  includes = [SdkModule::class, ApplicationModule::class]
)
interface AndroidSdkModule
