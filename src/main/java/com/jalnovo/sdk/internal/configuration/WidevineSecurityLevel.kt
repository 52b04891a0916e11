/*
 * Security levels that Moshi matches by constant name when reading JSON.
 */
package com.jalnovo.sdk.internal.configuration

enum class WidevineSecurityLevel {
    level1,
    level3
}
