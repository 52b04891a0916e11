/*
 * Declares ConverterModule, an empty @Module interface contributing no bindings at all.
 */
package com.jalnovo.sdk.internal.networking

import com.fentatia.shadow.dagger.Module

@Module
interface ConverterModule
