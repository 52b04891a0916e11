/*
 * Wraps an OkHttpClient as an Extension, exposing it through the public instance property.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.plugin.Extension
import okhttp3.OkHttpClient

class OkHttpClientEdgeSdkProvider(val instance: OkHttpClient) : Extension
