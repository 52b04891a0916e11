/*
 * Declares PurchaseModule, an empty @Module interface contributing no bindings at all.
 */
package com.jalnovo.sdk.internal.purchase

import com.fentatia.shadow.dagger.Module

@Module
interface PurchaseModule
