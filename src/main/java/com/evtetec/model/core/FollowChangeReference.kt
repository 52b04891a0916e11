/*
 * Describes a change to followed content. UpdateFollow maps each reference to its new follow flag,
 * and RemoveFollow lists references to drop. Both expose the affected references as one set.
 */
package com.evtetec.model.core

sealed class FollowChangeReference {
    abstract val references: Set<Content.Reference<*>>

    data class UpdateFollow(
        val followUpdates: Map<Content.Reference<*>, Boolean>
    ) : FollowChangeReference() {
        override val references: Set<Content.Reference<*>>
            get() = followUpdates.keys
    }

    data class RemoveFollow(
        override val references: Set<Content.Reference<*>>
    ) : FollowChangeReference()
}
