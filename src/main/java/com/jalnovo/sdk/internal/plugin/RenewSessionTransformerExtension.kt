/*
 * Wraps RenewSessionTransformers as an Extension, readable back through its public instance
 * property.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.plugin.Extension
import com.jalnovo.sdk.session.RenewSessionTransformers

class RenewSessionTransformerExtension(val instance: RenewSessionTransformers) : Extension
