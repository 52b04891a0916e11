package com.jalnovo.sdk.account.rx

import com.jalnovo.sdk.plugin.PluginApi

/** An API for Account */
interface AccountApi : PluginApi
