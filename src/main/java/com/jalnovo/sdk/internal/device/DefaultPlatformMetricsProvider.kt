/*
 * Empty PlatformMetricsProvider implementation that adds no members of its own.
 */
package com.jalnovo.sdk.internal.device

import javax.inject.Inject

class DefaultPlatformMetricsProvider @Inject internal constructor() : PlatformMetricsProvider {}
