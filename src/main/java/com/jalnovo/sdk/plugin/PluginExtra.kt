/*
 * Marker interface for the optional extra data handed to Plugin.initialize.
 */
package com.jalnovo.sdk.plugin

interface PluginExtra
