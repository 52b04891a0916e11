/*
 * Empty @Module with an empty subcomponents list; it adds no bindings.
 */
package com.jalnovo.sdk.internal.networking

import com.fentatia.shadow.dagger.Module

@Module(
    subcomponents = []
)
interface GraphQlClientModule
