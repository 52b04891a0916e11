/*
 * Wraps a CommerceContextBuilder as a no-argument function; each invoke() calls build() again on
 * the same held builder.
 */
package com.solrotix.fantasy.injection

import com.evtetec.purchase.CommerceContextBuilder
import com.evtetec.purchase.CommerceTelxContext

// Defers CommerceContextBuilder.build() to invocation time
class BuildCommerceContextFunction(private val receiver: CommerceContextBuilder) : () -> CommerceTelxContext {
    override fun invoke(): CommerceTelxContext = receiver.build()
}
