/*
 * Declares the two schemes HTTP and HTTPS; @Keep keeps the enum through code shrinking.
 */
package com.jalnovo.sdk.configuration.media

import androidx.annotation.Keep

@Keep
public enum class Protocol { HTTP, HTTPS }
