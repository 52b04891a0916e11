/*
 * Callbacks to open a titled list of reactions and to dismiss it.
 */
package com.evtetec.reactions.injection

import com.evtetec.reactions.model.Reaction

interface ContentReactionHandler {
    fun openContentReaction(title: String, reactions: List<Reaction>)
    fun dismiss()
}
