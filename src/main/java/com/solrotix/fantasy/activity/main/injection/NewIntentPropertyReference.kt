/*
 * Represents NewIntent's intent property as a Kotlin property reference. get casts the receiver to
 * NewIntent and returns its intent, so any other receiver type throws ClassCastException.
 */
package com.solrotix.fantasy.activity.main.injection

import android.content.Intent
import com.evtetec.mvi.relay.NewIntent
import kotlin.jvm.internal.PropertyReference1Impl

class NewIntentPropertyReference(owner: Class<*>, name: String, signature: String, flags: Int) :
		PropertyReference1Impl(owner, name, signature, flags) {
	override fun get(receiver: Any?): Intent  = (receiver as NewIntent).intent

	companion object {

		@JvmField
		val INTENT_PROPERTY = NewIntentPropertyReference(NewIntent::class.java, "intent",
				"getIntent()Landroid/content/Intent;", 0)
	}
}
