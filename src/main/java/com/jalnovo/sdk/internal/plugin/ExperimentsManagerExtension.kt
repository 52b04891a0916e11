/*
 * Wraps an ExperimentsManager so it can serve as a plugin Extension.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.plugin.Extension
import com.jalnovo.sdk.session.ExperimentsManager

class ExperimentsManagerExtension(private val instance: ExperimentsManager): Extension
