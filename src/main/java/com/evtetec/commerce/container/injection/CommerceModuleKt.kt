/*
 * String qualifier names; JvmName fixes the Java facade class as CommerceModuleKt.
 */
@file:JvmName("CommerceModuleKt")

package com.evtetec.commerce.container.injection

const val QUALIFIER_COMMERCE_VARIANT_CONTEXT_SOURCE = "QUALIFIER_COMMERCE_VARIANT_CONTEXT_SOURCE"
const val SCREEN_BACKGROUND_URL = "SCREEN_BACKGROUND_URL"
