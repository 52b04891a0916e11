/*
 * Three configuration host names, with no further data or behaviour attached to them.
 */
package com.jalnovo.sdk.internal.configuration

enum class ConfigurationHostName {

    DEV,
    STAGING,
    RELEASE

}
