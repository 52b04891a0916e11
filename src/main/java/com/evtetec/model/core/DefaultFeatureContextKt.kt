/*
 * Shared attribute string values; not-applicable is the default for unset context fields.
 */
@file:JvmName("DefaultFeatureContextKt")

package com.evtetec.model.core

const val ATTRIBUTE_VALUE_NOT_APPLICABLE = "not applicable"
const val ATTRIBUTE_VALUE_INLINE = "inline"
