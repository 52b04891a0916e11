/*
 * Marker interface with no members, used as the bound for registered extensions.
 */
package com.jalnovo.sdk.plugin

interface Extension
