package com.evtetec.wizard.decisions

import kotlin.jvm.JvmInline

/**
 * Key into the wizard's local decision context; its string form is the value prefixed with "$"
 */
@JvmInline
value class WizardStateKey(private val value: String) {
    /**
     * The "$" prefix is what processChange searches for in action strings, so raw names without it
     * are never replaced.
     */
    override fun toString(): String = "$$value"
}
