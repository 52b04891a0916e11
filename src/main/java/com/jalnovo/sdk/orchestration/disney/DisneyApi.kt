/*
 * Types the Disney plugin's API as a PluginApi so it can be registered.
 */
package com.jalnovo.sdk.orchestration.disney

import com.jalnovo.sdk.plugin.PluginApi

interface DisneyApi : PluginApi
